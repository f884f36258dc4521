/*
 * Runs ChangePasswordTask on JHTaskExecutor and reads its outcome through a callback, then asks
 * ILoginService which password the account now accepts. Each test signs in first. change() queues
 * a task and waits until the callback has recorded a result, so each test gets that result as a
 * plain return value.
 */
package com.jh.common.login;

import static com.pelmedor.shortvideo.VideoShopTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.jh.app.taskcontrol.JHTaskExecutor;
import com.jh.common.login.task.ChangePasswordTask;
import com.jh.common.regisiter.callback.resultCallBack;
import com.pelmedor.shortvideo.VideoShopTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Changing the signed-in user's password (the old one must be right, the new ones the same). */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordTest {

    /**
     * Records the task's outcome. It holds "ok" after success, the reported error code after
     * failure, and null until either callback has run.
     */
    static class Outcome implements resultCallBack<Object> {
        /**
         * The field is volatile because the callback may run on the executor's thread while
         * waitFor polls it from the test thread.
         */
        volatile String result;

        @Override
        public void success(Object o) {
            result = "ok";
        }

        @Override
        public void failed(String errorCode) {
            result = errorCode;
        }
    }

    @Before
    public void setUp() {
        VideoShopTestSupport.signIn();
    }

    private String change(String oldPassword, String newPassword, String confirm) {
        final Outcome outcome = new Outcome();
        JHTaskExecutor.getInstance().addTask(new ChangePasswordTask(oldPassword, newPassword, confirm,
                RuntimeEnvironment.getApplication(), null, outcome));
        waitFor(() -> outcome.result != null);
        return outcome.result;
    }

    @Test
    public void newPasswordSignsInAndTheOldOneNoLonger() {
        assertEquals("ok", change("123456", "abc12345", "abc12345"));
        ILoginService login = ILoginService.getIntance();
        assertTrue(login.login(RuntimeEnvironment.getApplication(), "13800000001", "abc12345", false));
        // After a successful change, the old password must no longer sign in.
        assertFalse(login.login(RuntimeEnvironment.getApplication(), "13800000001", "123456", false));
    }

    @Test
    public void wrongOldPasswordOrUnequalNewOnesAreRefused() {
        // failed() receives the code as text, so the constants are compared in their
        // String.valueOf form.
        assertEquals(String.valueOf(ChangePasswordTask.ERROR_PASSWORD), change("000000", "abc12345", "abc12345"));
        assertEquals(String.valueOf(ChangePasswordTask.PASSWORD_UNSAME), change("123456", "abc12345", "abc12346"));
        // Neither refused attempt may change the stored password, so the original one must still
        // sign in.
        assertTrue(ILoginService.getIntance().login(RuntimeEnvironment.getApplication(), "13800000001", "123456", false));
    }
}
