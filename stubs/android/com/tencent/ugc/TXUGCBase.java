/* Stand-in for the Tencent short-video (UGC) SDK (plain): com.tencent.ugc.TXUGCBase, the licence holder. */
package com.tencent.ugc;

import android.content.Context;

/**
 * Keeps the licence address and key the app sets. The licence check refuses: no licence is ever
 * valid here, so getLicenceInfo answers an empty string.
 */
public class TXUGCBase {
    private static final TXUGCBase INSTANCE = new TXUGCBase();

    private String licenceUrl;
    private String key;

    public static TXUGCBase getInstance() {
        return INSTANCE;
    }

    public void setLicence(Context context, String url, String key) {
        this.licenceUrl = url;
        this.key = key;
    }

    /** The licence's details; "" because no licence is valid. */
    public String getLicenceInfo(Context context) {
        return "";
    }

    /** Whether a valid licence was set: never. */
    public boolean isLicenceValid() {
        return false;
    }
}
