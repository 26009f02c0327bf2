/*
 * Configures the shared OkHttp client once from an IHttpNetConfig (disk cache, a dispatcher on the
 * IO pool, network interceptors), then sends Request objects through a task executor and cancels
 * calls by tag. init must run first, because mInit gates addRequestIntercepter and asySend, which
 * throw without it. mConfig supplies the request interceptors that run on every send. The new
 * client is built from BaseHttpClient's current client and stored back there, and cancel works on
 * that shared client's dispatcher.
 */
package com.yy.mobile.http.net;

import android.content.Context;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.http.BaseHttpClient;
import com.yy.mobile.http.Request;
import com.yy.mobile.http.RequestIntercepter;
import com.yy.mobile.http.config.IHttpNetConfig;
import com.yy.mobile.http.interceptor.CacheInterceptor;
import com.yy.mobile.http.utils.FileUtilsV2;
import com.yy.mobile.util.taskexecutor.YYTaskExecutor;
import com.yy.mobile.util.taskexecutor.YYTaskExecutorHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.Cache;
import okhttp3.Call;
import okhttp3.Dispatcher;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public class HttpNetImp implements IHttpNet {
    /**
     * Set only by a successful init; it holds the request interceptors.
     */
    private IHttpNetConfig mConfig = null;
    private List<RequestIntercepter> list = new ArrayList<>();
    /**
     * Set last in init. A failing init throws first, so the flag stays false.
     */
    private AtomicBoolean mInit = new AtomicBoolean(false);

    @Override
    public synchronized void init(@NonNull IHttpNetConfig config) {
        try {
            OkHttpClient.Builder builder = BaseHttpClient.getOkHttpClient().newBuilder();
            //缓存设置
            if (!TextUtils.isEmpty(config.getCacheDir()) && config.getCacheSize() > 0 && config.getContext() != null) {
                File cacheDir;
                String cachePath;
                // 启用外部缓存失败时的备选加载路径，使用内置存储
                if (!BasicConfig.getInstance().isExternalStorageAvailable()) {
                    if (Environment.isExternalStorageRemovable()) {
                        cachePath = config.getContext().getCacheDir().getPath();
                    } else {
                        cachePath = getExternalCacheDir(config.getContext()).getPath();
                    }
                } else {//默认使用应用的内置外部存储。
                    cachePath = getExternalCacheDir(config.getContext()).getPath();
                }
                // The final directory is the base path joined with the configured name, e.g. base
                // "/data/cache" and name "http" give "/data/cache/http".
                cacheDir = new File(cachePath + File.separator + config.getCacheDir());
                int size = config.getCacheSize();
                builder.cache(new Cache(cacheDir, size));
            }

            // 设置请求回调的线程池
            Dispatcher dispatcher = new Dispatcher(YYTaskExecutorHelper.INSTANCE.getIOThreadPool());


            // Async OkHttp calls then run on the shared IO pool instead of OkHttp's own executor.
            builder.dispatcher(dispatcher);
            // CacheInterceptor is added before the config's interceptors, and network interceptors
            // run in the order they are added.
            builder.addNetworkInterceptor(new CacheInterceptor());
            if (config.getInterceptors() != null && config.getInterceptors().size() > 0) {
                for (Interceptor item : config.getInterceptors()) {
                    builder.addNetworkInterceptor(item);
                }
            }
            BaseHttpClient.initOkHttpClient(builder.build());
            mConfig = config;
        } catch (Exception e) {
            // Any failure is rethrown unchecked, leaving mConfig and mInit as they were.
            throw new RuntimeException(e);
        }
        mInit.set(true);
    }

    @Override
    public void addRequestIntercepter(@NonNull RequestIntercepter requestIntercepter) {
        if (!mInit.get()) {
            throw new RuntimeException("use http addInterceptor but have not init,crash!!!");
        }
        // Stored in the config, so it applies to every later asySend.
        mConfig.addRequestIntercepter(requestIntercepter);
    }

    /**
     * 获取应用的外部缓存路径
     */
    private static File getExternalCacheDir(Context context) {
        return new File(FileUtilsV2.getFileDir(false));
    }

    @Override
    public void asySend(@NonNull final Request request) {
        // Defaults to NORMAL task priority.
        asySend(request, YYTaskExecutor.TaskType.NORMAL);
    }

    @Override
    public void asySend(Request request, YYTaskExecutor.TaskType type) {
        if (!mInit.get()) {
            throw new RuntimeException("use http asySend but have not init,crash!!!");
        }
        // Request interceptors run on the caller's thread, in list order, and may change the
        // request before it is queued.
        if (mConfig != null && mConfig.getRequestIntercepters() != null && mConfig.getRequestIntercepters().size() > 0) {
            for (RequestIntercepter item : mConfig.getRequestIntercepters()) {
                item.onIntercept(request);
            }
        }
        // Defaulting the tag to the URL lets cancel(url) find requests sent without a tag.
        if (null == request.getTag()) {
            request.setTag(request.getUrl());
        }
        // Hands the request to the executor with no delay, wrapped in RequestMonitor.
        YYTaskExecutor.execute(new RequestMonitor(request), 0, 0, type);
    }

    @Override
    public void cancel(Object tag) {
        // Queued and running calls are held separately by the dispatcher, so both lists are
        // scanned. Matching uses equals, so an equal URL string matches.
        for (Call call : BaseHttpClient.getOkHttpClient().dispatcher().queuedCalls()) {
            if (call.request().tag().equals(tag)) {
                call.cancel();
            }
        }

        for (Call call : BaseHttpClient.getOkHttpClient().dispatcher().runningCalls()) {
            if (call.request().tag().equals(tag)) {
                call.cancel();
            }
        }
    }
}
