/*
 * Stand-in for QuietOkHttp (com.xwdz.http), which no registry serves: a file upload posts the
 * files as one multipart form through OkHttp; the callback gets the answer's text.
 */
package com.xwdz.http;

import com.xwdz.http.callback.StringCallBack;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class QuietOkHttp {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static PostFileRequest postFile(String url) {
        return new PostFileRequest(url);
    }

    public static class PostFileRequest {
        private final String url;
        private final MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);

        PostFileRequest(String url) {
            this.url = url;
        }

        /** Each file becomes one part of the form under the given name. */
        public PostFileRequest uploadFile(String name, List<File> files) {
            for (File file : files) {
                body.addFormDataPart(name, file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file));
            }
            return this;
        }

        public void execute(StringCallBack callBack) {
            CLIENT.newCall(new Request.Builder().url(url).post(body.build()).build()).enqueue(callBack);
        }
    }
}
