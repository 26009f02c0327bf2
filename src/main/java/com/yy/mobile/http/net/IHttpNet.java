/*
 * Defines the HTTP stack's contract. It is configured with init, takes request intercepters, sends
 * requests asynchronously with an optional task type, and cancels calls by tag.
 */
package com.yy.mobile.http.net;

import com.yy.mobile.http.Request;
import com.yy.mobile.http.RequestIntercepter;
import com.yy.mobile.http.config.IHttpNetConfig;
import com.yy.mobile.util.taskexecutor.YYTaskExecutor;

public interface IHttpNet {
    void init(IHttpNetConfig config);

    void addRequestIntercepter(RequestIntercepter requestIntercepter);

    void asySend(Request request);

    void asySend(Request request, YYTaskExecutor.TaskType type);

    void cancel(Object tag);
}
