/* Stand-in for the maker's framework: the sign-in service's stored account, session and token message. */
package com.jh.common.login;

import android.content.Context;
import android.content.SharedPreferences;

import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;

public class SharedPreferencesUtil {
    private static final String PREFS = "jh_login_session";
    private static final SharedPreferencesUtil INSTANCE = new SharedPreferencesUtil();

    public static SharedPreferencesUtil getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        Context context = AppSystem.getInstance().getContext();
        if (context == null) {
            throw new ContextDTO.UnInitiateException();
        }
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    void saveLogin(String account, String session, String tokenMessage) {
        prefs().edit().putString("account", account).putString("session", session)
                .putString("tokenMsg", tokenMessage).commit();
    }

    public String getAccount() {
        return prefs().getString("account", "");
    }

    /** The signed-in user's context (ContextDTO) as JSON, "" when nobody is signed in. */
    public String getSession() {
        return prefs().getString("session", "");
    }

    /** "session@@refreshToken@@userId@@token" of the current sign-in, "" when nobody is signed in. */
    public String getTokeMsg() {
        return prefs().getString("tokenMsg", "");
    }

    public void clear() {
        prefs().edit().clear().commit();
    }
}
