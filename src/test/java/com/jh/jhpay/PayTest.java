/*
 * Drives the payment component, looked up through ImplerControl, against a server that is started
 * and signed into before each test and stopped after it. Each test opens payment for an order,
 * either with a mode argument or through the chooser dialog. The Outcome callback records the
 * answer; its result stays null until one of the three callbacks fires, so tests poll it for
 * non-null. The tests then check the outcome and the request the server stored in payRequests,
 * found by OrderId.
 */
package com.jh.jhpay;

import static com.pelmedor.shortvideo.VideoShopTestSupport.click;
import static com.pelmedor.shortvideo.VideoShopTestSupport.find;
import static com.pelmedor.shortvideo.VideoShopTestSupport.host;
import static com.pelmedor.shortvideo.VideoShopTestSupport.shows;
import static com.pelmedor.shortvideo.VideoShopTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.google.gson.JsonObject;
import com.jh.component.getImpl.ImplerControl;
import com.jh.paymentcomponentinterface.callback.IOpenPayManager;
import com.jh.paymentcomponentinterface.callback.PayInfoCallBack;
import com.pelmedor.shortvideo.VideoShopTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.server.StandInServer;

/** Paying an order gets its pay information from the pay service; the payment answers unpaid. */
@RunWith(RobolectricTestRunner.class)
public class PayTest {
    private StandInServer server;

    /**
     * Turns each of the three payment answers into one comparable string; result is volatile so a
     * write from a thread other than the polling one is seen by waitFor.
     */
    static class Outcome implements PayInfoCallBack {
        volatile String result;

        @Override
        public void success() {
            result = "paid";
        }

        @Override
        public void failed(int code, String msg) {
            // The code is kept in the text, e.g. failed(3, msg) gives "failed 3", so a failing
            // assertion shows which failure came back.
            result = "failed " + code;
        }

        @Override
        public void cancel() {
            result = "unpaid";
        }
    }

    @Before
    public void setUp() {
        server = VideoShopTestSupport.startServer();
        VideoShopTestSupport.signIn();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * The manager is looked up by component and interface name on every call; the cast throws
     * ClassCastException if the registered object is of another type.
     */
    private IOpenPayManager pay() {
        return (IOpenPayManager) ImplerControl.getInstance().getImpl("PaymentComponent", "IOpenPayManager", null);
    }

    @Test
    public void wechatOrderIsRequestedAndStaysUnpaid() {
        final Outcome outcome = new Outcome();
        pay().openPayManaher(host(), "o-2001", 1, outcome);
        waitFor(() -> outcome.result != null);
        assertEquals("unpaid", outcome.result);
        JsonObject request = find(server, "payRequests", "OrderId", "o-2001");
        assertNotNull(request);
        // Mode argument 1 is expected to reach the server as PayMode 10.
        assertEquals(10, request.get("PayMode").getAsInt());
    }

    @Test
    public void alipayTappedInTheDialogStaysUnpaidToo() {
        FragmentActivity host = host();
        final Outcome outcome = new Outcome();
        pay().openPayManaher(host, "o-2002", outcome);
        View shown = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(shows(shown, "微信支付"));
        assertTrue(shows(shown, "取消"));
        // click returns whether a view with that label was found and clicked, so a missing option
        // fails here rather than at the wait.
        assertTrue(click(shown, "支付宝"));
        waitFor(() -> outcome.result != null);
        assertEquals("unpaid", outcome.result);
        // The option tapped in the dialog is expected to reach the server as PayMode 20.
        assertEquals(20, find(server, "payRequests", "OrderId", "o-2002").get("PayMode").getAsInt());
    }

    @Test
    public void anUnknownPayModeAsksTheServiceNothing() {
        pay().openPayManaher(host(), "o-2003", 3, new Outcome());
        // Nothing is polled in this test, so the main looper is drained once to run any posted
        // work before the count; with mode 3 the collection must stay empty.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(0, server.collection("payRequests").size());
    }
}
