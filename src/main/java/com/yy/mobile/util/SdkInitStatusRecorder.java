package com.yy.mobile.util;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Records whether the SDK is installed; the start sets it once it is.
 */
public class SdkInitStatusRecorder {
    private static final AtomicBoolean sInstalled = new AtomicBoolean(false);

    public static AtomicBoolean isInstalled() {
        // Returns the shared flag itself, so a set() on it is seen app-wide.
        return sInstalled;
    }
}
