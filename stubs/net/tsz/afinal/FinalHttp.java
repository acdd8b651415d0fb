// Stand-in for afinal's FinalHttp (file download only): hands the request on to OkHttp, writes the
// body to the target path and reports onStart/onLoading/onSuccess/onFailure on the main thread.
package net.tsz.afinal;

import android.os.Handler;
import android.os.Looper;

import net.tsz.afinal.http.AjaxCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * All instances share one OkHttp client with 10 s connect and read timeouts. Unlike afinal, whose
 * download returns an HttpHandler that can stop the transfer, download here returns nothing.
 */
public class FinalHttp {
    private static final long LOADING_RATE_MS = 1000;
    private static OkHttpClient sharedClient;

    private final OkHttpClient client;
    private final Handler handler;

    public FinalHttp() {
        synchronized (FinalHttp.class) {
            if (sharedClient == null) {
                sharedClient = new OkHttpClient.Builder()
                        .connectTimeout(10, TimeUnit.SECONDS)
                        .readTimeout(10, TimeUnit.SECONDS)
                        .build();
            }
            client = sharedClient;
        }
        handler = new Handler(Looper.getMainLooper());
    }

    /** Downloads url into the file at target (parent folders are made), in the background. */
    public void download(String url, final String target, final AjaxCallBack<File> callBack) {
        final Request request;
        try {
            request = new Request.Builder().url(url).build();
        } catch (final RuntimeException e) {
            post(new Runnable() {
                @Override
                public void run() {
                    callBack.onFailure(e, 0, e.getMessage());
                }
            });
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                callBack.onStart();
            }
        });
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(callBack, e, 0);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        fail(callBack, new IOException("HTTP " + response.code() + " " + response.message()),
                                response.code());
                        return;
                    }
                    final File file = save(response.body(), new File(target), callBack);
                    post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onSuccess(file);
                        }
                    });
                } catch (IOException e) {
                    fail(callBack, e, 0);
                } finally {
                    response.close();
                }
            }
        });
    }

    private File save(ResponseBody body, File file, AjaxCallBack<File> callBack) throws IOException {
        File dir = file.getAbsoluteFile().getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs() && !dir.isDirectory()) {
            throw new IOException("cannot create " + dir);
        }
        final long count = body.contentLength();
        InputStream in = body.byteStream();
        FileOutputStream out = new FileOutputStream(file);
        long current = 0;
        try {
            byte[] buf = new byte[8192];
            long last = System.currentTimeMillis();
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
                current += len;
                long now = System.currentTimeMillis();
                if (now - last >= LOADING_RATE_MS) {
                    last = now;
                    loading(callBack, count, current);
                }
            }
            out.flush();
        } finally {
            try {
                in.close();
            } catch (IOException ignored) {
            }
            out.close();
        }
        loading(callBack, count < 0 ? current : count, current);
        return file;
    }

    private void loading(final AjaxCallBack<File> callBack, final long count, final long current) {
        post(new Runnable() {
            @Override
            public void run() {
                callBack.onLoading(count, current);
            }
        });
    }

    private void fail(final AjaxCallBack<File> callBack, final Throwable t, final int errorNo) {
        post(new Runnable() {
            @Override
            public void run() {
                callBack.onFailure(t, errorNo, t.getMessage());
            }
        });
    }

    private void post(Runnable r) {
        handler.post(r);
    }
}
