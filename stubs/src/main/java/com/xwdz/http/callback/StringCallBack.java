/*
 * Stand-in for QuietOkHttp's text callback (com.xwdz.http.callback): takes OkHttp's answer and
 * hands its text, or the failure, to the app on the main thread.
 */
package com.xwdz.http.callback;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public abstract class StringCallBack implements Callback {
    private final Handler main = new Handler(Looper.getMainLooper());

    protected abstract void onSuccess(Call call, String response);

    public abstract void onFailure(Call call, Exception e);

    @Override
    public void onFailure(final Call call, final IOException e) {
        main.post(new Runnable() {
            @Override
            public void run() {
                onFailure(call, (Exception) e);
            }
        });
    }

    @Override
    public void onResponse(final Call call, Response response) {
        try {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            final String text = response.body().string();
            main.post(new Runnable() {
                @Override
                public void run() {
                    onSuccess(call, text);
                }
            });
        } catch (IOException e) {
            onFailure(call, e);
        } finally {
            response.close();
        }
    }
}
