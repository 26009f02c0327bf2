package com.yy.mobile.http

import java.util.concurrent.CompletableFuture

/** Completes with the body that a request's listener gets, or fails with its error. */
class FutureListener : Request.Listener {
    /**
     * Completes once; any later callback on the same listener has no effect.
     */
    val result = CompletableFuture<String>()

    override fun onResponse(body: String) {
        result.complete(body)
    }

    override fun onError(error: Exception) {
        result.completeExceptionally(error)
    }
}
