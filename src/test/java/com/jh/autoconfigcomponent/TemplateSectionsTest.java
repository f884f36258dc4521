/*
 * Checks the home template's smaller sections, opening HomeActivity on one section type at a time.
 * Without a sign-in, the settle-in button must show and open StoreEnterEntrancesActivity. After a
 * sign-in, the advert opens its web page and leaves a visit record on the server, the chart web
 * view loads the report page for store s-1001, and the message ticker shows a message that was
 * posted on the EventControler bus before the page was built. Because each of these loads
 * asynchronously, every check polls the main looper or Home.settle for a bounded number of rounds
 * before asserting.
 */
package com.jh.autoconfigcomponent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jh.autoconfigcomponent.viewcontainer.customize_view.ChartGroupView;
import com.jh.autoconfigcomponent.viewcontainer.customize_view.MineMessageView;
import com.jh.autoconfigcomponent.viewcontainer.flexible_view.MineAdvertView;
import com.jh.autoconfigcomponent.viewcontainer.flexible_view.MineSettleInView;
import com.jh.einfo.settledIn.activity.StoreEnterEntrancesActivity;
import com.jh.eventControler.EventControler;
import com.jh.jhwebview.view.JHWebView;
import com.jh.messagecentercomponentinterface.event.MessageNotifyEvent;
import com.jh.messagecentercomponentinterface.interfaces.MessageCenterActivity;
import com.jh.messagecentercomponentinterface.model.BusinessMessageDTO;
import com.jh.webviewinterface.dto.JHWebViewData;
import com.pelmedor.commonlib.R;
import com.pelmedor.guardian.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import standin.server.StandInServer;

/** The remaining template sections: settle-in button, adverts, report charts and the message ticker. */
@RunWith(RobolectricTestRunner.class)
public class TemplateSectionsTest {
    private StandInServer server;

    @Before
    public void startServer() {
        Home.freshProcess();
        server = StandInServer.start(StandInServer.configuredPort());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the looper until the view shows. */
    private static void waitShown(View view) {
        // The loop is capped at 300 rounds, so a view that never shows ends in the assertion below
        // instead of hanging; each round drains the main looper and then settles.
        for (int i = 0; i < 300 && !view.isShown(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Home.settle();
        }
        assertTrue("not shown: " + view, view.isShown());
    }

    private static String urlOf(Intent started) {
        // The key holding the page isn't fixed here, so every extra is tried and the first
        // JHWebViewData found gives the URL; if none is found, an AssertionError names the intent.
        for (String key : started.getExtras().keySet()) {
            Serializable value = started.getSerializableExtra(key);
            if (value instanceof JHWebViewData) {
                return ((JHWebViewData) value).getUrl();
            }
        }
        throw new AssertionError("no page in " + started);
    }

    @Test
    public void visitorSeesTheSettleInButtonWhichOpensTheSettleInEntrances() {
        // There is no signIn here, unlike the next test, so this is the button a visitor sees.
        HomeActivity home = Home.open(MineSettleInView.class);
        MineSettleInView settle = Home.waitFor(home, MineSettleInView.class);
        View button = settle.findViewById(R.id.settle_in_view);
        waitShown(button);
        // A positive layout height shows the button was given room on the page, not merely marked
        // visible.
        assertTrue(button.getLayoutParams().height > 0);
        button.performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(StoreEnterEntrancesActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void signedInPageShowsTheAdvertChartsAndMessages() {
        // The message is posted before signing in and before the home page exists; both the
        // event's msg code and the message's business code are pacTicker.
        BusinessMessageDTO message = new BusinessMessageDTO();
        message.setMessageContent("Fridge 2 is above 8°C");
        message.setMessageName("Device alarm");
        message.setBusinessCode("pacTicker");
        List<BusinessMessageDTO> messages = new ArrayList<>();
        messages.add(message);
        MessageNotifyEvent event = new MessageNotifyEvent("", 0);
        event.setMsgCode("pacTicker");
        event.setBusinessMessages(messages);
        EventControler.getDefault().post(event);

        Home.signIn();
        HomeActivity home = Home.open(MineAdvertView.class);

        // the advert the server gives for the page; a tap counts the visit and opens its page
        MineAdvertView advert = Home.waitFor(home, MineAdvertView.class);
        View image = advert.findViewById(R.id.advert_view);
        // The advert is polled for up to 100 settles until its layout height becomes positive.
        for (int i = 0; i < 100 && image.getLayoutParams().height <= 0; i++) {
            Home.settle();
        }
        assertTrue(image.getLayoutParams().height > 0);
        image.performClick();
        Intent page = shadowOf(home).getNextStartedActivity();
        assertEquals("https://news.example/food-safety-week", urlOf(page));
        // The visit is recorded after the tap and asynchronously, so the acAdVisits collection is
        // polled before its first entry is read for ad-1 and position 50.
        for (int i = 0; i < 100 && server.collection("acAdVisits").isEmpty(); i++) {
            Home.settle();
        }
        JsonObject visit = server.collection("acAdVisits").get(0);
        assertEquals("ad-1", visit.get("ADId").getAsString());
        assertEquals(50, visit.get("AdPosition").getAsInt());

        // the report chart loads its page for the chosen store
        ChartGroupView charts = Home.waitFor(home, ChartGroupView.class);
        JHWebView chart = Home.find(charts, JHWebView.class).get(0);
        String loaded = null;
        // Each round advances the looper by 100 ms so that delayed loads can run, for up to 100
        // rounds; the expected URL carries chooseStore=1 and storeId s-1001.
        for (int i = 0; i < 100 && loaded == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            loaded = shadowOf(chart).getLastLoadedUrl();
        }
        assertEquals("https://report.example/store-chart.html?chooseStore=1&storeId=s-1001", loaded);

        // the ticker shows the newest message with the unread count, and opens the message centre
        MineMessageView ticker = Home.waitFor(home, MineMessageView.class);
        TextView line = (TextView) ticker.findViewById(R.id.message_view);
        // The ticker line may hold more text after the message, so only its start is compared.
        for (int i = 0; i < 100 && !line.getText().toString().startsWith("Fridge 2 is above 8°C"); i++) {
            Home.settle();
        }
        assertTrue(line.getText().toString(), line.getText().toString().startsWith("Fridge 2 is above 8°C"));
        TextView unread = (TextView) ticker.findViewById(R.id.remind_view);
        assertEquals(View.VISIBLE, unread.getVisibility());
        // The count may carry a +, which is stripped before parsing; at least one unread message
        // is required.
        assertTrue(Integer.parseInt(unread.getText().toString().replace("+", "")) >= 1);
        // Tapping message_contaier must open MessageCenterActivity.
        ticker.findViewById(R.id.message_contaier).performClick();
        Intent centre = shadowOf(home).getNextStartedActivity();
        assertEquals(MessageCenterActivity.class.getName(), centre.getComponent().getClassName());
    }
}
