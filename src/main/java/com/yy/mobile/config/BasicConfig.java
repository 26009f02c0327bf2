package com.yy.mobile.config;

import android.content.Context;
import android.os.Environment;

/**
 * Holds the app context, which the start hands over, for the parts that have none of their own.
 */
public class BasicConfig {
    private static final BasicConfig sInstance = new BasicConfig();

    /**
     * volatile, so a context set at start is seen by other threads; getAppContext gives null until
     * then.
     */
    private volatile Context mAppContext;

    public static BasicConfig getInstance() {
        return sInstance;
    }

    public Context getAppContext() {
        return mAppContext;
    }

    public void setAppContext(Context context) {
        mAppContext = context;
    }

    public boolean isExternalStorageAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
