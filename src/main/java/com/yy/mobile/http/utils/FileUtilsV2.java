package com.yy.mobile.http.utils;

import android.content.Context;

import com.yy.mobile.config.BasicConfig;

import java.io.File;

public class FileUtilsV2 {
    /**
     * The app's cache folder: the internal one, or with false the external one where there is one.
     */
    public static String getFileDir(boolean internal) {
        // This context is null until the app sets it, and this method then throws.
        Context context = BasicConfig.getInstance().getAppContext();
        File dir = internal ? null : context.getExternalCacheDir();
        return (dir != null ? dir : context.getCacheDir()).getPath();
    }
}
