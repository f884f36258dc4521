package com.jh.jhpay;

import static com.pelmedor.shortvideo.VideoShopTestSupport.find;
import static com.pelmedor.shortvideo.VideoShopTestSupport.host;
import static com.pelmedor.shortvideo.VideoShopTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.support.v4.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.jh.component.getImpl.ImplerControl;
import com.jh.jhpay.payentry.SelectPayTypeDialog;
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

/** VS10: paying an order gets its pay information from the pay service; the payment answers unpaid. */
@RunWith(RobolectricTestRunner.class)
public class PayTest {
    private StandInServer server;

    static class Outcome implements PayInfoCallBack {
        volatile String result;

        @Override
        public void success() {
            result = "paid";
        }

        @Override
        public void failed(int code, String msg) {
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

    private IOpenPayManager pay() {
        return (IOpenPayManager) ImplerControl.getInstance().getImpl("PaymentComponent", "IOpenPayManager", null);
    }

    @Test
    public void alipayOrderIsRequestedAndStaysUnpaid() {
        final Outcome outcome = new Outcome();
        pay().openPayManaher(host(), "o-2001", 2, outcome);
        waitFor(() -> outcome.result != null);
        assertEquals("unpaid", outcome.result);
        JsonObject request = find(server, "payRequests", "OrderId", "o-2001");
        assertNotNull(request);
        assertEquals(20, request.get("PayMode").getAsInt());
    }

    @Test
    public void wechatChosenInTheDialogStaysUnpaidToo() {
        FragmentActivity host = host();
        final Outcome outcome = new Outcome();
        pay().openPayManaher(host, "o-2002", outcome);
        SelectPayTypeDialog dialog = (SelectPayTypeDialog) ShadowDialog.getLatestDialog();
        dialog.selectPayType(1);
        waitFor(() -> outcome.result != null);
        assertEquals("unpaid", outcome.result);
        assertEquals(10, find(server, "payRequests", "OrderId", "o-2002").get("PayMode").getAsInt());
    }

    @Test
    public void anUnknownPayModeAsksTheServiceNothing() {
        pay().openPayManaher(host(), "o-2003", 3, new Outcome());
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(0, server.collection("payRequests").size());
    }
}
