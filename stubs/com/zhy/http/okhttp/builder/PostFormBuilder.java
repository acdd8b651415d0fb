// Stand-in for okhttputils' PostFormBuilder: a form POST, multipart when files were added.
package com.zhy.http.okhttp.builder;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Posts params as a url-encoded form, or as a multipart form with each added file as a part. This
 * stub never reports upload progress, unlike okhttputils, which counts the written body and calls
 * inProgress as it goes.
 */
public class PostFormBuilder extends OkHttpRequestBuilder<PostFormBuilder> {

    private final List<FileInput> files = new ArrayList<>();

    public PostFormBuilder addFile(String name, String filename, File file) {
        files.add(new FileInput(name, filename, file));
        return this;
    }

    @Override
    public Request buildRequest() {
        RequestBody body;
        if (files.isEmpty()) {
            FormBody.Builder fb = new FormBody.Builder();
            if (params != null) {
                for (Map.Entry<String, String> e : params.entrySet()) {
                    if (e.getKey() != null) {
                        fb.add(e.getKey(), e.getValue() == null ? "" : e.getValue());
                    }
                }
            }
            body = fb.build();
        } else {
            MultipartBody.Builder mb = new MultipartBody.Builder().setType(MultipartBody.FORM);
            if (params != null) {
                for (Map.Entry<String, String> e : params.entrySet()) {
                    if (e.getKey() != null) {
                        mb.addFormDataPart(e.getKey(), e.getValue() == null ? "" : e.getValue());
                    }
                }
            }
            for (FileInput f : files) {
                mb.addFormDataPart(f.key, f.filename, RequestBody.create(mediaTypeOf(f.filename), f.file));
            }
            body = mb.build();
        }
        return newRequestBuilder(url).post(body).build();
    }

    private static MediaType mediaTypeOf(String filename) {
        String type = null;
        try {
            type = URLConnection.getFileNameMap().getContentTypeFor(filename);
        } catch (RuntimeException ignored) {
        }
        return MediaType.parse(type == null ? "application/octet-stream" : type);
    }

    private static final class FileInput {
        final String key;
        final String filename;
        final File file;

        FileInput(String key, String filename, File file) {
            this.key = key;
            this.filename = filename;
            this.file = file;
        }
    }
}
