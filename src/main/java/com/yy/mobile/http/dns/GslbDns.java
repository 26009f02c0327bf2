/*
 * Creates one process-wide wrapper around the GSLB HTTP DNS service on first use, resolves host
 * names to IP lists, and keeps the service's IPv6 and background settings in line with the
 * device's IP stack. inst() builds the object and runs initHttpDns before publishing it, so
 * callers get a configured service. enableIpv6 caches the last IPv6 decision, even when no service
 * exists yet to receive it.
 */
package com.yy.mobile.http.dns;

import com.yy.gslbsdk.DnsResultInfo;
import com.yy.gslbsdk.GslbEvent;
import com.yy.gslbsdk.HttpDnsService;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.taskexecutor.smartdns.GSLBDnsExecutor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GslbDns {

    private static final String Tag = "GslbDns";
    private final String accountID = "YOUR_GSLB_ACCOUNT_ID";

    private HttpDnsService mHttpDnsService = null;
    /**
     * Volatile so the double-checked locking in inst() publishes a fully built object to other
     * threads.
     */
    private static volatile GslbDns mInstance = null;
    private boolean enableIpv6 = false;

    public static final long E_IPSTACK_NONE = 0L;
    public static final long E_IPSTACK_IPV4 = 1L;
    public static final long E_IPSTACK_IPV6 = 2L;
    public static final long E_IPSTACK_DUAL = 3L;

    private GslbDns() {
     }

    /**
     * The unlocked first check avoids taking the lock once the instance exists. The second check
     * inside the lock stops two racing threads from both creating and initialising a service.
     */
    public static GslbDns inst() {
        if (mInstance == null) {
            synchronized (GslbDns.class) {
                if (mInstance == null) {
                    GslbDns dns = new GslbDns();
                    dns.initHttpDns();
                    // Assigned only after initHttpDns returns, so no thread can see an instance
                    // whose mHttpDnsService is still null.
                    mInstance = dns;
                }
            }
        }
        return mInstance;
    }

    /**
     * Copies the resolved addresses into a new list in the service's order. It returns null, not
     * an empty list, when there is no result or the result has no IPs, so callers must check for
     * null.
     */
    public List<String> getIps(String hostname) {
        DnsResultInfo res = mHttpDnsService.getIpsByHost(hostname);

        if (res == null || res.mIps == null || res.mIps.length <= 0) {
            MLog.info(Tag, "getIpsByHost error.hostname:" + hostname + " mErrorCode:" + (res != null ? res.mErrorCode : "null"));
            return null;
        }
        List<String> list = new ArrayList<>();
        for (int i = 0; i < res.mIps.length; i++) {
            list.add(res.mIps[i]);
        }

        MLog.info(Tag, "hostname:" + hostname + " mDataSource:" + res.mDataSource + " mErrorCode:" + res.mErrorCode + " res.IPList:" + Arrays.asList(res.mIps));

        return list;
    }

    /**
     * The flag is always recorded. The service call is skipped while the service is absent. The
     * network-support flag is pushed for both true and false, but the service's own setEnableIpv6
     * is called only for true.
     */
    public void setEnableIpv6(boolean ableIpv6) {
        enableIpv6 = ableIpv6;
        // 避免过早调用初始化时setEnableIpv6的came
        if (null == mHttpDnsService) {
            return;
        }
        mHttpDnsService.setNetworkSupportV6(ableIpv6);
        if (ableIpv6) {
            mHttpDnsService.setEnableIpv6(ableIpv6);
        }
        MLog.info(Tag, "GslbDns_ setEnableIpv6:" + ableIpv6);
    }

    public boolean isEnableIpv6() {
        return enableIpv6;
    }

    private void initHttpDns() {

        mHttpDnsService = HttpDnsService.getService(BasicConfig.getInstance().getAppContext(), accountID, new GSLBDnsExecutor(), "");
        mHttpDnsService.setLogEnabled(true);
        // Passes config false, so at start-up only an IPv6-only network turns IPv6 on. A
        // dual-stack network needs a later call with config true.
        enableIpv6 = canEnableGslbIpv6(false);
        mHttpDnsService.setEnableIpv6(enableIpv6);
        mHttpDnsService.setHttpsEnable(2);

        mHttpDnsService.setGslbEventMessager(new GslbEvent.GslbEventListener() {
            @Override
            public void onMessage(String message) {
            }
        });
    }

    /**
     * Because && binds tighter than ||, this is (config && isDoubleStack) || isIPv6Only. For
     * example, dual stack with config true gives true, dual stack with config false gives false,
     * and IPv6-only gives true either way. An IPv4-only result is checked first and returns false
     * regardless of the others.
     */
    public static boolean canEnableGslbIpv6(boolean config) {
        boolean isDoubleStack = CommonUtilsKt.INSTANCE.isDoubleStack(false);
        boolean isIPv6Only = CommonUtilsKt.INSTANCE.isIpv6Only(false);
        boolean isIPv4Only = CommonUtilsKt.INSTANCE.isIpv4Only(false);
        //单推ipv4的直接返回false
        if (isIPv4Only) {
            MLog.info(Tag, "canEnableGslbIpv6 config = " + config + "isIPv4Only is true, , isDoubleStack = " + isDoubleStack + ", isIPv6Only = " + isIPv6Only);
            return false;
        }
        MLog.info(Tag, "canEnableGslbIpv6 config = " + config + ", isDoubleStack = " + isDoubleStack + ", isIPv6Only = " + isIPv6Only);
        return config && isDoubleStack || isIPv6Only;
    }

    /**
     * Applies the decision at once on the caller's thread, to the singleton from inst(), using the
     * stack passed in rather than probing it. Example: config false with IPV6_V4 gives false, and
     * IPV6_ONLY gives true.
     */
    public void updateIpv6ConfigAsync(boolean config, CommonUtilsKt.IP currentStack) {
        MLog.info(Tag, "updateIpv6ConfigAsync: current stack is %s, config = %b", currentStack, config);
        if (config && currentStack == CommonUtilsKt.IP.IPV6_V4 || currentStack == CommonUtilsKt.IP.IPV6_ONLY) {
            GslbDns.inst().setEnableIpv6(true);
        } else {
            GslbDns.inst().setEnableIpv6(false);
        }
    }

    /**
     * Does nothing before the service exists. The value is not stored, so a call made that early
     * is lost.
     */
    public void setBackgroundModel(Boolean isBackground) {
        if (null == mHttpDnsService) {
            return;
        }
        mHttpDnsService.setBackgroundModel(isBackground);
    }
}
