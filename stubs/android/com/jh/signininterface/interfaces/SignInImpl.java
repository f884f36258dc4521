/* Stand-in for another component's implementation: store sign-in, kept on the device, awarding no points. */
package com.jh.signininterface.interfaces;

import android.content.Context;
import android.content.SharedPreferences;

import com.jh.signininterface.callback.ISignInCallBack;
import com.jh.signininterface.callback.ToStoreSignRes;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Register as ImplerControl (ISignInInterface.SIGNINCOMPONENT, "ISignInInterface"). A sign-in is one per user,
 * store and day, kept in preferences; the state asks whether today's is there. No points code is given.
 */
public class SignInImpl implements ISignInInterface {
    @Override
    public void goToStoreSign(Context context, String storeAppId, String userId, String shopAppId, String storeId,
                              String account, String userName, ISignInCallBack<ToStoreSignRes> callBack) {
        SharedPreferences signs = signs(context);
        String key = key(shopAppId, userId);
        if (signs.getBoolean(key, false)) {
            callBack.fail("今天已签到", false);
            return;
        }
        signs.edit().putBoolean(key, true).apply();
        callBack.success(answer(true));
    }

    @Override
    public void getLiveStoreSignState(Context context, String shopAppId, String userId, ISignInCallBack<ToStoreSignRes> callBack) {
        callBack.success(answer(signs(context).getBoolean(key(shopAppId, userId), false)));
    }

    private static SharedPreferences signs(Context context) {
        return context.getApplicationContext().getSharedPreferences("store_signs", Context.MODE_PRIVATE);
    }

    private static String key(String shopAppId, String userId) {
        return shopAppId + "/" + userId + "/" + new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date());
    }

    private static ToStoreSignRes answer(boolean signed) {
        ToStoreSignRes res = new ToStoreSignRes();
        res.setIsSuccess(signed);
        res.setIsSign(signed ? "1" : "0");
        return res;
    }
}
