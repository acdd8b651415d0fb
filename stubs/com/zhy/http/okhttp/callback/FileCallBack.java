// Stand-in for okhttputils' FileCallBack: saves the body to destFileDir/destFileName, reporting
// inProgress on the main thread while writing, then onResponse with the file.
package com.zhy.http.okhttp.callback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Saves the body to destFileDir/destFileName. Progress is posted at most every 100 ms and at the
 * last byte, where okhttputils posts after every read.
 */
public abstract class FileCallBack extends Callback<File> {
    private final String destFileDir;
    private final String destFileName;

    public FileCallBack(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File parseNetworkResponse(Response response, int id) throws IOException {
        ResponseBody body = response.body();
        long total = body.contentLength();
        File dir = new File(destFileDir);
        if (!dir.exists() && !dir.mkdirs() && !dir.isDirectory()) {
            throw new IOException("cannot create " + dir);
        }
        File file = new File(dir, destFileName);
        InputStream in = body.byteStream();
        FileOutputStream out = new FileOutputStream(file);
        try {
            byte[] buf = new byte[8192];
            long sum = 0;
            long lastReport = 0;
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
                sum += len;
                long now = System.currentTimeMillis();
                if (total > 0 && (now - lastReport >= 100 || sum == total)) {
                    lastReport = now;
                    postProgress(sum * 1.0f / total, total, id);
                }
            }
            out.flush();
            if (total <= 0) {
                postProgress(1f, sum, id);
            }
        } finally {
            try {
                in.close();
            } catch (IOException ignored) {
            }
            out.close();
        }
        return file;
    }
}
