/* Stand-in for the maker's framework: the sign-in service (a plain stand-in that signs in the user named in the settings). */
package com.jh.common.login;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.jh.common.app.application.AddressConfig;
import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.common.bean.UpdatePassword;
import com.jh.common.login.callback.LoginReceiver;
import com.jh.common.login.event.LoginSuccessEvent;
import com.jh.common.login.event.LogoutReAnonymousLoginEvent;

import java.util.UUID;


/**
 * The user named by the settings of assets/address.properties (login.userId, login.account,
 * login.password, login.name, login.nickName, login.orgId, login.orgCode, login.employeeId,
 * login.headIcon) is the only account. {@link #loginFromSettings(Context)} (what LoginActivity
 * does) signs that user in; {@link #logout(Context)} signs out. The signed-in state is kept in
 * ContextDTO's SharedPreferences, so it survives a restart. Sign-in and sign-out are told to the
 * LoginCallbacks of LoginReceiver and posted on the event bus.
 */
public class ILoginService {
    private static final ILoginService INSTANCE = new ILoginService();
    private static final String PREFS = "jh_login";

    public static ILoginService getIntance() {
        return INSTANCE;
    }

    private static String setting(String key, String def) {
        return AddressConfig.getInstance().getSetting(key, def);
    }

    private SharedPreferences loginPrefs() {
        Context context = AppSystem.getInstance().getContext();
        if (context == null) {
            throw new ContextDTO.UnInitiateException();
        }
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** True while a (non-anonymous) user is signed in. */
    public boolean isUserLogin() {
        try {
            return !TextUtils.isEmpty(ContextDTO.getCurrentUserId());
        } catch (ContextDTO.UnInitiateException e) {
            return false;
        }
    }

    /** The id of the signed-in user, "" when nobody is signed in. */
    public String getLastUserId() {
        return getLoginUserId();
    }

    public String getLoginUserId() {
        try {
            return ContextDTO.getCurrentUserId();
        } catch (ContextDTO.UnInitiateException e) {
            return "";
        }
    }

    private String context(String key) {
        try {
            return ContextDTO.prefs().getString(key, "");
        } catch (ContextDTO.UnInitiateException e) {
            return "";
        }
    }

    public String getAccount() {
        return context(ContextDTO.KEY_ACCOUNT);
    }

    public String getCurrentAccount() {
        return getAccount();
    }

    public String getLoginUserName() {
        return context(ContextDTO.KEY_USER_NAME);
    }

    public String getLoginNickName() {
        return context(ContextDTO.KEY_NICK_NAME);
    }

    /** The signed-in account's password, "" when nobody is signed in. */
    public String getPassword() {
        String account = getAccount();
        return TextUtils.isEmpty(account) ? "" : passwordOf(account);
    }

    private String passwordOf(String account) {
        return loginPrefs().getString("password." + account, setting("login.password", ""));
    }

    /** True when the password does NOT have the allowed form (6 to 16 characters, no blanks). */
    public boolean validatePasswordFormat(String password) {
        if (password == null) {
            return true;
        }
        return password.length() < 6 || password.length() > 16 || !password.equals(password.replaceAll("\\s", ""));
    }

    /** Changes the password of the signed-in account when the old password is right. */
    public ContextDTO.ReturnInfo updatePassword(UpdatePassword update) {
        if (update == null || TextUtils.isEmpty(update.getAccount()) || !update.getAccount().equals(getAccount())) {
            return new ContextDTO.ReturnInfo(false, "not signed in");
        }
        if (!passwordOf(update.getAccount()).equals(update.getOldPassword())) {
            return new ContextDTO.ReturnInfo(false, "wrong password");
        }
        if (validatePasswordFormat(update.getNewPassword())) {
            return new ContextDTO.ReturnInfo(false, "invalid password");
        }
        loginPrefs().edit().putString("password." + update.getAccount(), update.getNewPassword()).commit();
        return new ContextDTO.ReturnInfo(true, "");
    }

    /** Signs in with account and password; only the account of the settings exists. */
    public boolean login(Context context, String account, String password, boolean isAnonymous) {
        String known = setting("login.account", "");
        if (TextUtils.isEmpty(known) || !known.equals(account) || !passwordOf(account).equals(password)) {
            return false;
        }
        signIn(isAnonymous);
        return true;
    }

    /** Signs in the user named in the settings (what LoginActivity does); false when none is set. */
    public boolean loginFromSettings(Context context) {
        if (TextUtils.isEmpty(setting("login.userId", ""))) {
            return false;
        }
        signIn(false);
        return true;
    }

    private void signIn(boolean isAnonymous) {
        String userId = setting("login.userId", "");
        String account = setting("login.account", "");
        String name = setting("login.name", account);
        String session = UUID.randomUUID().toString();
        ContextDTO.save(userId, account, name, setting("login.nickName", name), session,
                setting("login.orgId", ""), setting("login.orgCode", ""), setting("login.employeeId", ""),
                setting("login.headIcon", ""));
        SharedPreferencesUtil.getInstance().saveLogin(account, new Gson().toJson(ContextDTO.getInstance()),
                session + "@@" + UUID.randomUUID().toString() + "@@" + userId + "@@" + UUID.randomUUID().toString());
        LoginReceiver.notifyLogin(userId, isAnonymous);
        com.jh.eventControler.EventControler.getDefault().post(new LoginSuccessEvent(userId));
    }

    /** Signs out, then announces the anonymous sign-in that follows; nothing happens when nobody is signed in. */
    public void logout(Context context) {
        String userId = getLoginUserId();
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        ContextDTO.clear();
        SharedPreferencesUtil.getInstance().clear();
        LoginReceiver.notifyLogout(userId);
        LoginReceiver.notifyLogin("", true);
        com.jh.eventControler.EventControler.getDefault().post(new LogoutReAnonymousLoginEvent(userId));
    }
}
