package com.yy.mobile.http

/**
 * Sees each request before HttpNetImp sends it.
 */
interface RequestIntercepter {
    /**
     * Runs before the tag is set, so the request's tag is still null here.
     */
    fun onIntercept(request: Request)
}
