/* Stand-in for the maker's framework: the signed-in user's context (user, org, session), kept in SharedPreferences. */
package com.jh.common.bean;

import android.content.Context;
import android.content.SharedPreferences;

import com.jh.common.app.application.AppSystem;
import com.jh.net.JHHttpClient;

/**
 * The signed-in user's context. ILoginService writes it on sign-in and clears it on sign-out; the
 * values live in the SharedPreferences file {@link #PREFS}. Without an initialised AppSystem the
 * context is not initiated and the static accessors throw {@link UnInitiateException}.
 */
public class ContextDTO {
    public static final String PREFS = "jh_context_dto";
    public static final String KEY_USER_ID = "userId";
    public static final String KEY_ACCOUNT = "account";
    public static final String KEY_USER_NAME = "userName";
    public static final String KEY_NICK_NAME = "nickName";
    public static final String KEY_SESSION_ID = "sessionId";
    public static final String KEY_ORG_ID = "orgId";
    public static final String KEY_ORG_CODE = "orgCode";
    public static final String KEY_EMPLOYEE_ID = "employeeId";
    public static final String KEY_HEAD_ICON = "headIcon";
    public static final String KEY_LAST_USER_ID = "lastUserId";

    /** Thrown when the framework (AppSystem) has not been initialised yet. */
    public static class UnInitiateException extends RuntimeException {
        public UnInitiateException() {
            super("ContextDTO is not initiated.");
        }

        public UnInitiateException(String message) {
            super(message);
        }
    }

    /** The answer of a user-service call (e.g. a password change). */
    public static class ReturnInfo {
        private boolean IsSuccess;
        private String Message;

        public ReturnInfo() {
        }

        public ReturnInfo(boolean isSuccess, String message) {
            this.IsSuccess = isSuccess;
            this.Message = message;
        }

        public boolean isIsSuccess() {
            return IsSuccess;
        }

        public void setIsSuccess(boolean isSuccess) {
            IsSuccess = isSuccess;
        }

        public String getMessage() {
            return Message;
        }

        public void setMessage(String message) {
            Message = message;
        }
    }

    /** The SharedPreferences holding the context; throws UnInitiateException before AppSystem.init. */
    public static SharedPreferences prefs() {
        Context context = AppSystem.getInstance().getContext();
        if (context == null) {
            throw new UnInitiateException();
        }
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    static String value(String key) {
        return prefs().getString(key, "");
    }

    /** The signed-in user's id, "" when nobody is signed in. */
    public static String getCurrentUserId() {
        return value(KEY_USER_ID);
    }

    public static String getUserId() {
        return getCurrentUserId();
    }

    /** The signed-in user's name, "" when nobody is signed in. */
    public static String getUserName() {
        return value(KEY_USER_NAME);
    }

    /** The id of the current sign-in session, "" when nobody is signed in. */
    public static String getCurrentSessionId() {
        return value(KEY_SESSION_ID);
    }

    /** A fresh HTTP client; throws UnInitiateException before AppSystem.init. */
    public static JHHttpClient getWebClient() {
        prefs();
        return new JHHttpClient(AppSystem.getInstance().getContext());
    }

    // The signed-in user's context as a value (what getInstance() reads from the preferences, and
    // what the session JSON of SharedPreferencesUtil holds).
    private String UserId = "";
    private String LoginAccount = "";
    private String LoginUserCode = "";
    private String LoginUserName = "";
    private String NickName = "";
    private String SessionId = "";
    private String LoginOrg = "";
    private String LoginOrgCode = "";
    private String EmployeeId = "";
    private String HeadIcon = "";

    /** The signed-in user's context now (empty values when nobody is signed in or before AppSystem.init). */
    public static ContextDTO getInstance() {
        ContextDTO dto = new ContextDTO();
        if (AppSystem.getInstance().getContext() == null) {
            return dto;
        }
        SharedPreferences p = prefs();
        dto.UserId = p.getString(KEY_USER_ID, "");
        dto.LoginAccount = p.getString(KEY_ACCOUNT, "");
        dto.LoginUserCode = dto.LoginAccount;
        dto.LoginUserName = p.getString(KEY_USER_NAME, "");
        dto.NickName = p.getString(KEY_NICK_NAME, "");
        dto.SessionId = p.getString(KEY_SESSION_ID, "");
        dto.LoginOrg = p.getString(KEY_ORG_ID, "");
        dto.LoginOrgCode = p.getString(KEY_ORG_CODE, "");
        dto.EmployeeId = p.getString(KEY_EMPLOYEE_ID, "");
        dto.HeadIcon = p.getString(KEY_HEAD_ICON, "");
        return dto;
    }

    public String getLoginUserName() {
        return LoginUserName;
    }

    public String getLoginAccount() {
        return LoginAccount;
    }

    /** The code the user signs in with (the account, a phone number). */
    public String getLoginUserCode() {
        return LoginUserCode;
    }

    /** The org (organisation) the user signed in to. */
    public String getLoginOrg() {
        return LoginOrg;
    }

    public String getLoginOrgCode() {
        return LoginOrgCode;
    }

    public String getEmployeeId() {
        return EmployeeId;
    }

    public String getHeadIcon() {
        return HeadIcon;
    }

    /** Writes the signed-in user's context (called by ILoginService on sign-in). */
    public static void save(String userId, String account, String userName, String nickName, String sessionId,
                     String orgId, String orgCode, String employeeId, String headIcon) {
        prefs().edit()
                .putString(KEY_USER_ID, userId)
                .putString(KEY_LAST_USER_ID, userId)
                .putString(KEY_ACCOUNT, account)
                .putString(KEY_USER_NAME, userName)
                .putString(KEY_NICK_NAME, nickName)
                .putString(KEY_SESSION_ID, sessionId)
                .putString(KEY_ORG_ID, orgId)
                .putString(KEY_ORG_CODE, orgCode)
                .putString(KEY_EMPLOYEE_ID, employeeId)
                .putString(KEY_HEAD_ICON, headIcon)
                .commit();
    }

    /** Forgets the signed-in user (the last user id is kept). */
    public static void clear() {
        String last = value(KEY_LAST_USER_ID);
        prefs().edit().clear().putString(KEY_LAST_USER_ID, last).commit();
    }
}
