package com.yy.mobile.http.time

import java.util.UUID

/**
 * Returns a random version 4 UUID string of 36 characters, hyphens included.
 */
object UUIDManager {
    /** A new trace id for each request. */
    fun getTraceId(): String = UUID.randomUUID().toString()
}
