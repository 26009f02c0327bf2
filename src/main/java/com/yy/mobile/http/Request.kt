package com.yy.mobile.http

/**
 * A request that HttpNetImp sends; its listener gets the response body or the error.
 */
class Request(val url: String, val listener: Listener) {
    /**
     * Null while intercepters run; sending sets it to the url, which cancel matches.
     */
    var tag: Any? = null

    interface Listener {
        fun onResponse(body: String)
        fun onError(error: Exception)
    }
}
