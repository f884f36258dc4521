/* Stand-in for the maker's framework: the sign-in screen (a plain stand-in that signs in the user named in the settings). */
package com.jh.common.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.jh.common.login.callback.LoginReceiver;

/**
 * Signs in the user named by the settings (see ILoginService) as soon as it starts and finishes
 * with RESULT_OK; RESULT_CANCELED when no user is set. Started with {@link #EXTRA_LOGOUT} true it
 * signs out instead (also RESULT_OK).
 */
public class LoginActivity extends Activity {
    public static final String EXTRA_LOGOUT = "logout";
    public static final String EXTRA_BACK_HOME = "isBackHome";

    public static void startLogin(Context context) {
        startLogin(context, false);
    }

    public static void startLogin(Context context, boolean isBackHome) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra(EXTRA_BACK_HOME, isBackHome);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void startLoginForResult(Context context, int requestCode) {
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(new Intent(context, LoginActivity.class), requestCode);
        } else {
            startLogin(context);
        }
    }

    /** Starts the screen so that it signs the user out. */
    public static void startLogout(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra(EXTRA_LOGOUT, true);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null && getIntent().getBooleanExtra(EXTRA_LOGOUT, false)) {
            ILoginService.getIntance().logout(this);
            setResult(RESULT_OK);
        } else if (ILoginService.getIntance().isUserLogin() || ILoginService.getIntance().loginFromSettings(this)) {
            setResult(RESULT_OK);
        } else {
            LoginReceiver.notifyLoginCancel();
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
