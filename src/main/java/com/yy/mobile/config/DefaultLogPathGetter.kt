/*
 * Gives the log folder name "yymobile" through LogPathGetter.
 */
package com.yy.mobile.config

class DefaultLogPathGetter : LogPathGetter {
    override val logPath = "yymobile"
}
