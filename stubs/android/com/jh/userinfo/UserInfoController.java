/* Stand-in for the maker's framework: the cache of the signed-in user's info (basic, employee, extended). */
package com.jh.userinfo;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.jh.cache.CacheObjectObserver;
import com.jh.cache.CacheState;
import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.common.login.callback.LoginCallback;
import com.jh.common.login.callback.LoginReceiver;

import java.util.ArrayList;
import java.util.List;

/**
 * The basic info is the signed-in user of ContextDTO (null when nobody is signed in). The employee
 * record and extended fields are kept per user in SharedPreferences ("jh_userinfo") as saved. Observers of the
 * basic info hear CHANGEED on sign-in and CLEAR on sign-out.
 */
public class UserInfoController {
    private static UserInfoController instance;
    private static final Gson GSON = new Gson();

    private final List<CacheObjectObserver> basicObservers = new ArrayList<CacheObjectObserver>();

    private UserInfoController() {
        LoginReceiver.registerCallBack(null, new LoginCallback() {
            @Override
            public void login(String userId, boolean isAnonymous) {
                notifyBasic(CacheState.CHANGEED);
            }

            @Override
            public void logout(String userId) {
                notifyBasic(CacheState.CLEAR);
            }

            @Override
            public void loginCancel() {
            }
        });
    }

    public static synchronized UserInfoController getDefault() {
        if (instance == null) {
            instance = new UserInfoController();
        }
        return instance;
    }

    /** Drops the cache (AppSystem.init does this when a new Application starts). */
    public static synchronized void reset() {
        instance = null;
    }

    private void notifyBasic(CacheState state) {
        List<CacheObjectObserver> copy;
        synchronized (basicObservers) {
            copy = new ArrayList<CacheObjectObserver>(basicObservers);
        }
        for (CacheObjectObserver o : copy) {
            o.update(state);
        }
    }

    /** The signed-in user's basic info, or null when nobody is signed in. */
    public BasicUserInfo getBasicUserInfo() {
        try {
            String userId = ContextDTO.getCurrentUserId();
            if (TextUtils.isEmpty(userId)) {
                return null;
            }
            return new BasicUserInfo(userId, ContextDTO.getInstance().getLoginAccount(),
                    ContextDTO.getUserName(), ContextDTO.getInstance().getHeadIcon());
        } catch (ContextDTO.UnInitiateException e) {
            return null;
        }
    }

    /** The basic info now; the observer hears of later changes until detached. */
    public BasicUserInfo getBaseAndAttachObserver(CacheObjectObserver observer) {
        if (observer != null) {
            synchronized (basicObservers) {
                if (!basicObservers.contains(observer)) {
                    basicObservers.add(observer);
                }
            }
        }
        return getBasicUserInfo();
    }

    public void detachBasicUserinfoObserver(CacheObjectObserver observer) {
        synchronized (basicObservers) {
            basicObservers.remove(observer);
        }
    }

    private String userKey(String kind) {
        String userId;
        try {
            userId = ContextDTO.getCurrentUserId();
        } catch (ContextDTO.UnInitiateException e) {
            return null;
        }
        return TextUtils.isEmpty(userId) ? null : kind + "." + userId;
    }

    private static SharedPreferences prefs() {
        Context context = AppSystem.getInstance().getContext();
        if (context == null) {
            throw new ContextDTO.UnInitiateException();
        }
        return context.getSharedPreferences("jh_userinfo", Context.MODE_PRIVATE);
    }

    private <T> T read(String kind, Class<T> clazz) {
        String key = userKey(kind);
        if (key == null) {
            return null;
        }
        String json = prefs().getString(key, null);
        return json == null ? null : GSON.fromJson(json, clazz);
    }

    private void write(String kind, Object value) {
        String key = userKey(kind);
        if (key != null) {
            SharedPreferences.Editor editor = prefs().edit();
            editor.putString(key, GSON.toJson(value)).commit();
        }
    }

    /** The signed-in user's employee record (its id from the sign-in), or null when nobody is signed in. */
    public EmployeeInfo getEmlopyee() {
        if (userKey("employee") == null) {
            return null;
        }
        EmployeeInfo info = read("employee", EmployeeInfo.class);
        if (info == null) {
            info = new EmployeeInfo();
            info.setEmployeeId(ContextDTO.getInstance().getEmployeeId());
        }
        return info;
    }

    public void saveEmpAndNotify(EmployeeInfo info) {
        write("employee", info);
    }

    /** The signed-in user's extended fields as last saved, or null when none are saved. */
    public ExtendInfo getExtendInfo() {
        return read("extend", ExtendInfo.class);
    }

    public void saveExtAndNotify(ExtendInfo info) {
        write("extend", info);
    }
}
