/* Stand-in for the WeChat open SDK (plain): com.tencent.mm.opensdk.openapi.WXAPIFactory. */
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

public class WXAPIFactory {

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI(context, appId);
    }
}
