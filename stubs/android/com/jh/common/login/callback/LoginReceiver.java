/* Stand-in for the maker's framework: hands sign-in and sign-out news to the registered LoginCallbacks. */
package com.jh.common.login.callback;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/** Keeps the registered callbacks; ILoginService calls the notify methods, which run on the main thread. */
public class LoginReceiver {
    private static final LoginReceiver INSTANCE = new LoginReceiver();
    private static final List<LoginCallback> CALLBACKS = new ArrayList<LoginCallback>();

    public static LoginReceiver getInstance(Context context) {
        return INSTANCE;
    }

    public static void registerCallBack(Context context, LoginCallback callback) {
        if (callback == null) {
            return;
        }
        synchronized (CALLBACKS) {
            if (!CALLBACKS.contains(callback)) {
                CALLBACKS.add(callback);
            }
        }
    }

    public static void unregisterCallBack(Context context, LoginCallback callback) {
        synchronized (CALLBACKS) {
            CALLBACKS.remove(callback);
        }
    }

    /** Forgets every callback (AppSystem.init does this when a new Application starts). */
    public static void clear() {
        synchronized (CALLBACKS) {
            CALLBACKS.clear();
        }
    }

    private static List<LoginCallback> snapshot() {
        synchronized (CALLBACKS) {
            return new ArrayList<LoginCallback>(CALLBACKS);
        }
    }

    private static void onMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            new Handler(Looper.getMainLooper()).post(r);
        }
    }

    public static void notifyLogin(final String userId, final boolean isAnonymous) {
        onMain(new Runnable() {
            @Override
            public void run() {
                for (LoginCallback c : snapshot()) {
                    c.login(userId, isAnonymous);
                }
            }
        });
    }

    public static void notifyLogout(final String userId) {
        onMain(new Runnable() {
            @Override
            public void run() {
                for (LoginCallback c : snapshot()) {
                    c.logout(userId);
                }
            }
        });
    }

    public static void notifyLoginCancel() {
        onMain(new Runnable() {
            @Override
            public void run() {
                for (LoginCallback c : snapshot()) {
                    c.loginCancel();
                }
            }
        });
    }
}
