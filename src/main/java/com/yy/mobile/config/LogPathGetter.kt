package com.yy.mobile.config

/**
 * The current flavor's log folder name, from the Spdt lookup.
 */
interface LogPathGetter {
    /**
     * A folder name, such as "meipaiyy" or "vivoyy", not a path.
     */
    val logPath: String
}
