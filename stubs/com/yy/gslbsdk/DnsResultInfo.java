// Stand-in for the HTTP DNS SDK, which no registry serves.
package com.yy.gslbsdk;

/** One lookup's answer: the addresses, 0 or an error code, and where the answer came from. */
public class DnsResultInfo {
    public String[] mIps = new String[0];
    public int mErrorCode = 0;
    /** 0: the system resolver, the only source of this stand-in. */
    public int mDataSource = 0;
}
