/* Stand-in for another component's implementation: the share component's settings fetch. */
package com.jh.publicshareinterface.interfaces;

import android.content.Context;

/**
 * Register as ImplerControl ("share", "IShareAppIdServiceFromServer"). The system share sheet
 * needs no third-party app ids, so there is nothing to fetch.
 */
public class ShareAppIdServiceImpl implements IShareAppIdServiceFromServer {
    @Override
    public void getShareAppId(Context context) {
    }
}
