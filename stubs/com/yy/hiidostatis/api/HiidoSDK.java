// Stand-in for the analytics SDK, which no registry serves: it logs each report and keeps it,
// so that a run or a test can read what was reported.
package com.yy.hiidostatis.api;

import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class HiidoSDK {
    private static final HiidoSDK sInstance = new HiidoSDK();

    public final List<Report> reports = new CopyOnWriteArrayList<>();

    public static HiidoSDK instance() {
        return sInstance;
    }

    public void reportReturnCode(int scode, String uri, long timeConsumption, String code) {
        Log.i("HiidoSDK", "reportReturnCode scode=" + scode + " uri=" + uri + " time=" + timeConsumption + " code=" + code);
        reports.add(new Report(scode, uri, timeConsumption, code));
    }

    public static final class Report {
        public final int scode;
        public final String uri;
        public final long timeConsumption;
        public final String code;

        Report(int scode, String uri, long timeConsumption, String code) {
            this.scode = scode;
            this.uri = uri;
            this.timeConsumption = timeConsumption;
            this.code = code;
        }
    }
}
