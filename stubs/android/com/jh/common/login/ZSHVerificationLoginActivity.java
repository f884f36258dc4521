/* Stand-in for the maker's framework: the verification-code sign-in screen; signs in like LoginActivity. */
package com.jh.common.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class ZSHVerificationLoginActivity extends LoginActivity {

    public static void startLogin(Context context) {
        Intent intent = new Intent(context, ZSHVerificationLoginActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
