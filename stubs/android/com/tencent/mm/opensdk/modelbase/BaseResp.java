/* Stand-in for the WeChat open SDK (plain): com.tencent.mm.opensdk.modelbase.BaseResp. */
package com.tencent.mm.opensdk.modelbase;

/** WeChat's answer to a request: errCode 0 done, -1 failed, -2 the user cancelled. */
public class BaseResp {
    public static final int ERR_OK = 0;
    public static final int ERR_COMM = -1;
    public static final int ERR_USER_CANCEL = -2;

    public int errCode;
    public String errStr;
}
