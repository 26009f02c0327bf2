package com.yy.mobile.util.taskexecutor

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * A cached pool: threads idle for 60 s end, and there is no thread limit.
 */
object YYTaskExecutorHelper {
    /** The IO pool that OkHttp's dispatcher runs the calls on. */
    val IOThreadPool: ExecutorService = Executors.newCachedThreadPool()
}
