/*
 * Runs as a task. run builds the OkHttp request from the app request's url and tag, enqueues it
 * and returns at once. The outcome reaches the listener later, from OkHttp's callback.
 */
package com.yy.mobile.http.net;

import com.yy.mobile.http.BaseHttpClient;
import com.yy.mobile.http.Request;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Sends one request through BaseHttpClient's client, tagged so that cancel(tag) finds the call,
 * and hands the body of a 2xx response, or else the error, to the request's listener.
 */
public class RequestMonitor implements Runnable {
    private final Request mRequest;

    public RequestMonitor(Request request) {
        mRequest = request;
    }

    @Override
    public void run() {
        okhttp3.Request request = new okhttp3.Request.Builder()
                .url(mRequest.getUrl())
                .tag(mRequest.getTag())
                .build();
        // enqueue does not block, so the callbacks below run on the client's dispatcher threads
        // and not on the thread that ran this task.
        BaseHttpClient.getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Connection failures end up here, and so does a call stopped by cancel(tag),
                // which OkHttp reports as an IOException.
                mRequest.getListener().onError(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // try-with-resources closes the body on every path, including non-2xx responses,
                // so the connection is released.
                try (ResponseBody body = response.body()) {
                    if (response.isSuccessful()) {
                        mRequest.getListener().onResponse(body.string());
                    } else {
                        // A non-2xx status becomes an IOException with the code and url, for
                        // example "HTTP 500 <url>", and the body is never read.
                        mRequest.getListener().onError(new IOException("HTTP " + response.code() + " " + mRequest.getUrl()));
                    }
                } catch (IOException e) {
                    mRequest.getListener().onError(e);
                }
            }
        });
    }
}
