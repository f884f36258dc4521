/*
 * Checks the sign-in round trip from a built HomeActivity. The LoginActivity that
 * startLoginForResult launches signs in as soon as it is set up, returns RESULT_OK and finishes.
 * After that, ILoginService and ContextDTO report the user, and logout clears the sign-in again.
 */
package com.pelmedor.guardian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.jh.common.bean.ContextDTO;
import com.jh.common.login.ILoginService;
import com.jh.common.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.robolectric.Shadows.shadowOf;

/** A screen that needs a user sends you to the sign-in stand-in, which signs the settings' user in; then out. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    @Test
    public void signsInFromTheLauncherAndOut() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The test relies on starting signed out; a sign-in left over from earlier state would
        // fail this check.
        assertFalse(ILoginService.getIntance().isUserLogin());

        LoginActivity.startLoginForResult(home, 7);
        Intent started = shadowOf(home).getNextStartedActivity();
        // Robolectric does not start the launched activity by itself, so the intent is taken from
        // the home activity's shadow and built by hand; 7 is only the request code.
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class, started).setup();
        assertEquals(Activity.RESULT_OK, shadowOf(login.get()).getResultCode());
        assertTrue(login.get().isFinishing());
        assertTrue(ILoginService.getIntance().isUserLogin());
        assertEquals("u-1001", ContextDTO.getCurrentUserId());

        ILoginService.getIntance().logout(home);
        assertFalse(ILoginService.getIntance().isUserLogin());
    }
}
