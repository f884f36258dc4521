/*
 * Pushes message packets into MessageCenter and follows where each product type ends up. The
 * destinations checked are the self-check and patrol local stores, the message-centre rows, a
 * posted notification, and the list activity for the type. push wraps one JSON body in a
 * MessagePacket with second type "1". message builds the common body, whose title is what the
 * lists show. setUp starts the server, signs in and empties both local stores, so the counts seen
 * in a test cover only that test's pushes.
 */
package com.jh.precisecontrolcom.message;

import static com.jh.precisecontrolcom.selfexamination.SelfExamTestSupport.host;
import static com.jh.precisecontrolcom.selfexamination.SelfExamTestSupport.shows;
import static com.jh.precisecontrolcom.selfexamination.SelfExamTestSupport.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.jh.common.messagecenter.JHMessage;
import com.jh.common.messagecenter.MessagePacket;
import com.jh.messagecentercomponentinterface.interfaces.MessageCenter;
import com.jh.messagecentercomponentinterface.model.BusinessMessageDTO;
import com.jh.precisecontrolcom.message.activities.DoubtablePharmacyNoticeActivity;
import com.jh.precisecontrolcom.message.activities.IntelligenceDeviceNoticeActivity;
import com.jh.precisecontrolcom.message.activities.NotityAbnormalContentActivity;
import com.jh.precisecontrolcom.message.activities.NotityContentActivity;
import com.jh.precisecontrolcom.message.activities.NotityPatrolContentActivity;
import com.jh.precisecontrolcom.message.activities.NotityTaskEntineToBActivity;
import com.jh.precisecontrolcom.message.activities.NotityTaskEntineToGActivity;
import com.jh.precisecontrolcom.message.activities.OnlinePushDeviceActivity;
import com.jh.precisecontrolcom.message.database.PreciseMesOperate;
import com.jh.precisecontrolcom.message.database.PreciseMesPatrolOperate;
import com.jh.precisecontrolcom.message.receive.NotificationReceiver;
import com.jh.precisecontrolcom.selfexamination.SelfExamTestSupport;
import com.jh.precisecontrolcom.selfexamination.activitys.SelfInspectCheckOptionListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Collections;

import standin.server.StandInServer;

/** Pushed messages of each product type land in their list, the message centre and a notification. */
@RunWith(RobolectricTestRunner.class)
public class PreciseMessagesTest {
    /**
     * The server is only started and stopped here; the screens opened by the tests load from it.
     */
    private StandInServer server;

    @Before
    public void setUp() {
        server = SelfExamTestSupport.startServer();
        SelfExamTestSupport.signIn();
        // Sends Robolectric's log output to standard out, so the app's logging appears in the test
        // run.
        org.robolectric.shadows.ShadowLog.stream = System.out;
        // Both stores are emptied first, so the size checks below count only the messages pushed
        // in the current test.
        PreciseMesOperate.getInstance(RuntimeEnvironment.getApplication()).deleteAll();
        PreciseMesPatrolOperate.getInstance(RuntimeEnvironment.getApplication()).deleteAll();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void push(String type, String json) {
        // The second argument is the packet's second type. Packets with "1" are processed, while a
        // "2" is dropped, as aSecondTypeOtherThanOneIsIgnored shows.
        MessageCenter.getInstance().push(new MessagePacket(type, "1", Collections.singletonList(new JHMessage(json))));
    }

    private static String message(String title, String subType) {
        // The JSON is built by concatenation, so title and subType must contain no quotes or
        // backslashes. Every other field is fixed, giving the same store, company and text each
        // time.
        return "{\"title\":\"" + title + "\",\"content\":\"请完成餐前自查\",\"tip\":\"自查提醒\",\"subType\":\"" + subType
                + "\",\"storeId\":\"s-1001\",\"companyName\":\"Riverside Noodle House\",\"subDate\":\"2024-06-01\"}";
    }

    @Test
    public void selfInspectionPushLandsInListCentreAndNotification() {
        Application app = RuntimeEnvironment.getApplication();
        // Type 21 is shown in the message centre under business code SelfCheckComInspectMessage
        // and is stored with the self-check messages.
        push("21", message("今日自查提醒", "1"));

        BusinessMessageDTO row = null;
        // Rows are read for user id u-1001, and the last row with the self-check business code is
        // kept.
        for (BusinessMessageDTO r : MessageCenter.getInstance().getRows("u-1001")) {
            if ("SelfCheckComInspectMessage".equals(r.getBusinessCode())) {
                row = r;
            }
        }
        assertNotNull("a message-centre row", row);
        // The row's content carries the pushed title, not the body's content field.
        assertEquals("今日自查提醒", row.getMessageContent());

        // Advancing the main looper by three seconds runs any work scheduled within that time, so
        // the notification is in place before it is counted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(nm).getAllNotifications().size());

        Activity host = host();
        // Clicking the row routes by its business code to the self-check message list, which must
        // then show the pushed title.
        MessageCenter.getInstance().click(host, row);
        final NotityContentActivity list = started(host, NotityContentActivity.class);
        SelfExamTestSupport.waitFor(new SelfExamTestSupport.Condition() {
            @Override
            public boolean holds() {
                return shows(list, "今日自查提醒");
            }
        });

        // the notification's tap: the store's check items (sub type 1)
        Intent tap = new Intent(app, NotificationReceiver.class).putExtra("flag", "SelfCheckComInspectMessage")
                .putExtra("subtype", 1).putExtra("storeid", "s-1001").putExtra("companyName", "Riverside Noodle House");
        // The extras match what a notification tap carries. flag picks the business, subtype 1
        // selects the store's check-item list, and storeid reaches that screen as storeId.
        new NotificationReceiver().onReceive(app, tap);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(SelfInspectCheckOptionListActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("s-1001", opened.getStringExtra("storeId"));
    }

    @Test
    public void eachProductTypeLandsInItsList() {
        // Every push uses a different product type, so each title appears in exactly one list
        // below.
        push("22", message("巡查安排", "1"));
        push("24", message("整改通知单", "1"));
        push("103", message("冷柜温度异常", "1"));
        push("106", message("摄像头已上线", "1"));
        // Types 111, 117 and 118 use their own JSON shapes. They carry a name, phone and address,
        // or a task url, instead of the common body.
        push("111", "{\"title\":\"重点药品预警\",\"name\":\"Green Leaf Pharmacy\",\"phone\":\"010-1\",\"address\":\"3 Market Street\",\"dateTime\":\"2024-06-01\"}");
        push("117", "{\"title\":\"新任务待执行\",\"content\":\"五月餐前自查\",\"dateTime\":\"2024-06-01\",\"url\":\"http://127.0.0.1/task\"}");
        push("118", "{\"title\":\"任务已完成\",\"content\":\"五月餐前自查\",\"dateTime\":\"2024-06-01\",\"url\":\"http://127.0.0.1/task\"}");

        assertShown(NotityPatrolContentActivity.class, "巡查安排");
        assertShown(NotityAbnormalContentActivity.class, "整改通知单");
        assertShown(IntelligenceDeviceNoticeActivity.class, "冷柜温度异常");
        assertShown(OnlinePushDeviceActivity.class, "摄像头已上线");
        assertShown(DoubtablePharmacyNoticeActivity.class, "重点药品预警");
        assertShown(NotityTaskEntineToBActivity.class, "新任务待执行");
        assertShown(NotityTaskEntineToGActivity.class, "任务已完成");
    }

    private static void assertShown(Class<? extends Activity> list, final String title) {
        // Each list screen is built with a default intent and polled until its views contain the
        // title.
        final Activity a = Robolectric.buildActivity(list).setup().get();
        SelfExamTestSupport.waitFor(new SelfExamTestSupport.Condition() {
            @Override
            public boolean holds() {
                return shows(a, title);
            }
        });
    }

    @Test
    public void selfAndPatrolMessagesAreKeptApart() {
        push("21", message("自查一", "1"));
        push("22", message("巡查一", "1"));
        Application app = RuntimeEnvironment.getApplication();
        // The type-22 push is kept out of the self-check store, which therefore still holds one
        // message.
        assertEquals(1, PreciseMesOperate.getInstance(app).getMsgAllDTO().size());
        assertEquals("自查一", PreciseMesOperate.getInstance(app).getMsgLastDto().getTitle());
        assertEquals("巡查一", PreciseMesPatrolOperate.getInstance(app).getMsgLastDto().getTitle());
        // Clearing the patrol store leaves the self-check count at 1, which shows the two stores
        // are separate.
        PreciseMesPatrolOperate.getInstance(app).deleteAll();
        assertEquals(1, PreciseMesOperate.getInstance(app).getMsgAllDTO().size());
    }

    @Test
    public void aSecondTypeOtherThanOneIsIgnored() {
        // A type-21 body with second type "2" must write nothing to the self-check store.
        MessageCenter.getInstance().push(new MessagePacket("21", "2",
                Collections.singletonList(new JHMessage(message("不处理", "1")))));
        assertEquals(0, PreciseMesOperate.getInstance(RuntimeEnvironment.getApplication()).getMsgAllDTO().size());
    }
}
