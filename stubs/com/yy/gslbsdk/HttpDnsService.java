// Stand-in for the HTTP DNS SDK, which no registry serves; the HTTP DNS server can't be had, so
// hosts are resolved through the system resolver, on the executor that the service was given.
package com.yy.gslbsdk;

import android.content.Context;
import android.util.Log;

import java.net.Inet6Address;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;

public class HttpDnsService {
    private static final int ERROR_UNRESOLVED = 1;
    private static final String TAG = "HttpDnsService";
    private static HttpDnsService sService;

    private final Executor mExecutor;
    private volatile boolean mEnableIpv6;
    private volatile boolean mNetworkSupportV6;
    private volatile boolean mLogEnabled;
    private volatile boolean mBackground;
    private volatile int mHttpsLevel;
    private volatile GslbEvent.GslbEventListener mEventListener;

    private HttpDnsService(Executor executor) {
        mExecutor = executor;
    }

    public static synchronized HttpDnsService getService(Context context, String accountId,
                                                         Executor executor, String deviceId) {
        if (sService == null) {
            sService = new HttpDnsService(executor);
        }
        return sService;
    }

    public DnsResultInfo getIpsByHost(String host) {
        FutureTask<DnsResultInfo> task = new FutureTask<>(() -> resolve(host));
        mExecutor.execute(task);
        try {
            return task.get();
        } catch (Exception e) {
            DnsResultInfo info = new DnsResultInfo();
            info.mErrorCode = ERROR_UNRESOLVED;
            return info;
        }
    }

    private DnsResultInfo resolve(String host) {
        DnsResultInfo info = new DnsResultInfo();
        List<String> ips = new ArrayList<>();
        try {
            for (InetAddress address : InetAddress.getAllByName(host)) {
                if (!(address instanceof Inet6Address) || (mEnableIpv6 && mNetworkSupportV6)) {
                    ips.add(address.getHostAddress());
                }
            }
        } catch (Exception e) {
            info.mErrorCode = ERROR_UNRESOLVED;
        }
        info.mIps = ips.toArray(new String[0]);
        if (mLogEnabled) {
            Log.i(TAG, host + " -> " + ips + ", error " + info.mErrorCode);
        }
        return info;
    }

    public void setLogEnabled(boolean enabled) {
        mLogEnabled = enabled;
    }

    public void setEnableIpv6(boolean enable) {
        mEnableIpv6 = enable;
    }

    public void setNetworkSupportV6(boolean support) {
        mNetworkSupportV6 = support;
    }

    public void setHttpsEnable(int level) {
        mHttpsLevel = level;
    }

    public void setGslbEventMessager(GslbEvent.GslbEventListener listener) {
        mEventListener = listener;
    }

    public void setBackgroundModel(boolean background) {
        mBackground = background;
    }
}
