// Stand-in for the HTTP DNS SDK, which no registry serves.
package com.yy.gslbsdk;

public class GslbEvent {
    public interface GslbEventListener {
        void onMessage(String message);
    }
}
