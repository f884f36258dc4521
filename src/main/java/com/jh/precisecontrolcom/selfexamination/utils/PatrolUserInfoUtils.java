/*
 * getUserName is static and reads the preferences on every call, so the instance from getInstance
 * holds nothing. A later change to the saved employee info shows up on the next call.
 */
package com.jh.precisecontrolcom.selfexamination.utils;

import android.content.Context;
import android.text.TextUtils;

import com.jh.common.app.application.AppSystem;
import com.jh.common.login.ILoginService;
import com.jh.precisecontrolcom.selfexamination.model.res.UserInfoBean;
import com.google.gson.Gson;

/**
 * Name of the signed-in inspector for watermarks and signatures: the employee name kept in the
 * "basicuserinfosp" preferences, or else the nickname of the sign-in service.
 */
public class PatrolUserInfoUtils {
    private static PatrolUserInfoUtils instance;

    public static synchronized PatrolUserInfoUtils getInstance() {
        if (instance == null) {
            instance = new PatrolUserInfoUtils();
        }
        return instance;
    }

    public static String getUserName() {
        Context context = AppSystem.getInstance().getContext();
        if (context != null) {
            String data = context.getSharedPreferences("basicuserinfosp", Context.MODE_PRIVATE)
                    .getString("employeeinfo", "");
            if (!TextUtils.isEmpty(data)) {
                try {
                    // JSON that Gson cannot parse throws a runtime exception, which is caught
                    // below, and the lookup falls through to the nickname. A bean without a name
                    // does the same.
                    UserInfoBean bean = new Gson().fromJson(data, UserInfoBean.class);
                    if (bean != null && !TextUtils.isEmpty(bean.getName())) {
                        return bean.getName();
                    }
                } catch (RuntimeException ignored) {
                }
            }
        }
        String nick = ILoginService.getIntance().getLoginNickName();
        // The result is never null: a missing nickname gives an empty string.
        return nick == null ? "" : nick;
    }
}
