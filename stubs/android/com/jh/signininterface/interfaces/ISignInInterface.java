/* Stand-in for another component's interface (store sign-in) */
package com.jh.signininterface.interfaces;

import android.content.Context;

import com.jh.signininterface.callback.ISignInCallBack;
import com.jh.signininterface.callback.ToStoreSignRes;

public interface ISignInInterface {
    /** 签到组件注册的名称 */
    String SIGNINCOMPONENT = "signincomponent";

    /** 在门店签到 */
    void goToStoreSign(Context context, String storeAppId, String userId, String shopAppId, String storeId,
                       String account, String userName, ISignInCallBack<ToStoreSignRes> callBack);

    /** 当前用户今天是否已在门店签到 */
    void getLiveStoreSignState(Context context, String shopAppId, String userId, ISignInCallBack<ToStoreSignRes> callBack);
}
