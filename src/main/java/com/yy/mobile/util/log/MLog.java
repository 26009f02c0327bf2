/*
 * Thin wrappers over android.util.Log at info and error level. The format overload runs
 * String.format first, so a pattern that does not match its arguments throws there.
 */
package com.yy.mobile.util.log;

import android.util.Log;

public class MLog {
    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void info(String tag, String format, Object... args) {
        Log.i(tag, String.format(format, args));
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void error(String tag, String msg, Throwable throwable) {
        Log.e(tag, msg, throwable);
    }
}
