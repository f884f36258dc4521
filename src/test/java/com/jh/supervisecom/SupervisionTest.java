/*
 * Drives the supervise component's screens under Robolectric against a local server that setUp
 * starts and signs into and tearDown stops. Screens are opened through the ISuperviseInterfacce
 * implementation looked up by name, or through an activity's static startActivity, and are then
 * fetched from the started intent. After each user action the tests wait on a view, on the
 * activity finishing, or on a record in the server's sdComplaints collection. That record's
 * WorkStatus and other fields then show what was saved. Further tests cover leaving a list while a
 * page load is pending, and routing a supervise push through the message center to its notice
 * list.
 */
package com.jh.supervisecom;

import static com.jh.employeefiles.StaffDevicesTestSupport.find;
import static com.jh.employeefiles.StaffDevicesTestSupport.host;
import static com.jh.employeefiles.StaffDevicesTestSupport.started;
import static com.jh.employeefiles.StaffDevicesTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jh.common.messagecenter.JHMessage;
import com.jh.common.messagecenter.MessagePacket;
import com.jh.component.getImpl.ImplerControl;
import com.jh.employeefiles.StaffDevicesTestSupport;
import com.jh.messagecentercomponentinterface.interfaces.MessageCenter;
import com.jh.messagecentercomponentinterface.model.BusinessMessageDTO;
import com.jh.supervisecom.activity.DirectBossActivityNew;
import com.jh.supervisecom.activity.LetterDetailActivity;
import com.jh.supervisecom.activity.LetterEvaluateActivity;
import com.jh.supervisecom.activity.StoreExposureActivity;
import com.jh.supervisecom.activity.UserLetterListActivityNew;
import com.jh.supervisecom.message.aitivities.NotifySuperviseContentActivity;
import com.jh.supervisecom.message.message.SuperviseMessageHandler;
import com.jh.superviseinterface.contants.SuperviseContants;
import com.jh.superviseinterface.interfaces.ISuperviseInterfacce;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import standin.server.StandInServer;

/** A letter to the person in charge, the letter lists, detail and evaluation, and supervise pushes. */
@RunWith(RobolectricTestRunner.class)
public class SupervisionTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = StaffDevicesTestSupport.startServer();
        StaffDevicesTestSupport.signIn();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Looks the supervise implementation up by the component name constant and interface name.
     * Each test calls it afresh rather than keeping a field.
     */
    private ISuperviseInterfacce supervise() {
        return (ISuperviseInterfacce) ImplerControl.getInstance().getImpl(SuperviseContants.SUPERVISECONTANTS,
                "ISuperviseInterfacce", null);
    }

    @Test
    public void aLetterToThePersonInChargeIsStored() {
        Activity host = host();
        // Opens the letter screen for store s-1003. The problem labels load from the server, so
        // the wait below expects two in the flow layout before one is clicked.
        supervise().startDirectBossActivity(host, "a-1001", "s-1003", "a-1001", 39.9, 116.4, "");
        final DirectBossActivityNew letter = started(host, DirectBossActivityNew.class);
        final com.jh.supervisecom.view.FlowLayout events =
                (com.jh.supervisecom.view.FlowLayout) letter.findViewById(R.id.boss_label_list);
        waitFor(new StaffDevicesTestSupport.Condition() {
            @Override
            public boolean holds() {
                return events.getChildCount() == 2;
            }
        });
        // The second label is chosen, and its title is what the saved letter's Title is expected
        // to hold.
        events.getChildAt(1).performClick();
        EditText problem = (EditText) letter.findViewById(R.id.boss_et_problem);
        assertEquals("请填写问题描述", problem.getHint().toString());
        problem.setText("Someone smokes in the kitchen.");
        TextView commit = (TextView) letter.findViewById(R.id.boss_commit);
        assertEquals("提交", commit.getText().toString());
        commit.performClick();
        // Submitting closes the screen once the server accepts, so finishing marks the point where
        // the record can be looked up.
        waitFor(new StaffDevicesTestSupport.Condition() {
            @Override
            public boolean holds() {
                return letter.isFinishing();
            }
        });
        JsonObject saved = find(server, "sdComplaints", "ComplaintDescription", "Someone smokes in the kitchen.");
        assertNotNull(saved);
        assertEquals("卫生-有虫害", saved.get("Title").getAsString());
        assertEquals("s-1003", saved.get("StoreId").getAsString());
        // A new letter is stored with WorkStatus 0. The answer test below expects 1 after the
        // store replies, and the evaluation test expects 4 once the letter is rated.
        assertEquals("0", saved.get("WorkStatus").getAsString());
        // The same host then opens the user's own letters, where the new letter's row shows the
        // store's name.
        supervise().startMyLetterActivity(host);
        com.jh.supervisecom.activity.MyLetterListActivity mine = started(host, com.jh.supervisecom.activity.MyLetterListActivity.class);
        final RecyclerView rows = (RecyclerView) mine.findViewById(R.id.userLetterRecycleView);
        waitFor(new StaffDevicesTestSupport.Condition() {
            @Override
            public boolean holds() {
                return StaffDevicesTestSupport.shows(rows, "Harbour Bakery");
            }
        });
    }

    @Test
    public void aLabelOfTheEarlierProblemTypeIsNotSubmitted() {
        Activity host = host();
        supervise().startDirectBossActivity(host, "a-1001", "s-1003", "a-1001", 39.9, 116.4, "");
        final DirectBossActivityNew letter = started(host, DirectBossActivityNew.class);
        final com.jh.supervisecom.view.FlowLayout events =
                (com.jh.supervisecom.view.FlowLayout) letter.findViewById(R.id.boss_label_list);
        final RecyclerView types = (RecyclerView) letter.findViewById(R.id.boss_rv_problem);
        waitFor(new StaffDevicesTestSupport.Condition() {
            @Override
            public boolean holds() {
                // Both the labels and the two problem types load asynchronously, so both counts
                // are awaited before clicking.
                return events.getChildCount() == 2 && types.getChildCount() == 2;
            }
        });
        // a label of the first type, then the second type without choosing one of its labels
        events.getChildAt(1).performClick();
        types.getChildAt(1).performClick();
        ((EditText) letter.findViewById(R.id.boss_et_problem)).setText("Dishes come late.");
        letter.findViewById(R.id.boss_commit).performClick();
        // The toast is read straight after the click with no wait, so the letter is refused on the
        // click itself. No record with this description is stored.
        assertEquals("请选择直通项目", ShadowToast.getTextOfLatestToast());
        assertNull(find(server, "sdComplaints", "ComplaintDescription", "Dishes come late."));
    }

    @Test
    public void theDetailOfALetterShowsTheStoresAnswer() {
        Activity host = host();
        // Opens letter cp-2 with both further arguments set to 1. The store's reply arrives with
        // the detail data, so the test waits on its text.
        LetterDetailActivity.startActivity(host, "cp-2", "1", "1");
        LetterDetailActivity detail = started(host, LetterDetailActivity.class);
        final TextView reply = (TextView) detail.findViewById(R.id.letter_detail_tv_reply);
        waitFor(new StaffDevicesTestSupport.Condition() {
            @Override
            public boolean holds() {
                return "晚餐时段已增加人手。".equals(reply.getText().toString());
            }
        });
    }

    @Test
    public void theStoreAnswersAnUnhandledLetter() {
        Activity host = host();
        supervise().startUserLetterListActivity(host, "a-1001", "s-1001", "a-1001");
        final RecyclerView unhandled = (RecyclerView) started(host, UserLetterListActivityNew.class)
                .getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.userLetterRecycleView);
        // Letter cp-1 is the single unhandled letter of store s-1001.
        waitFor(() -> unhandled.getAdapter().getItemCount() == 1);
        // With 0 where the cp-2 test passes 1, the detail offers an editable reply and an operate
        // button whose text the wait below checks.
        LetterDetailActivity.startActivity(host, "cp-1", "0", "1");
        final LetterDetailActivity detail = started(host, LetterDetailActivity.class);
        final TextView operate = (TextView) detail.findViewById(R.id.letter_detail_tv_operate);
        waitFor(new StaffDevicesTestSupport.Condition() {
            @Override
            public boolean holds() {
                return "提交".equals(operate.getText().toString());
            }
        });
        EditText reply = (EditText) detail.findViewById(R.id.letter_detail_et_reply);
        assertEquals("请填写处理回复", reply.getHint().toString());
        reply.setText("The tables are wiped after every guest now.");
        operate.performClick();
        waitFor(new StaffDevicesTestSupport.Condition() {
            @Override
            public boolean holds() {
                // Finishing follows a successful reply. After it, cp-1 must carry WorkStatus 1 and
                // the reply text.
                return detail.isFinishing();
            }
        });
        JsonObject letter = find(server, "sdComplaints", "Id", "cp-1");
        assertEquals("1", letter.get("WorkStatus").getAsString());
        assertEquals("The tables are wiped after every guest now.", letter.get("WorkResponse").getAsString());
        // the list refreshes, and the answered letter leaves the unhandled tab
        waitFor(() -> unhandled.getAdapter().getItemCount() == 0);
    }

    @Test
    public void anEvaluationMarksTheLetterEvaluated() {
        Activity host = host();
        LetterEvaluateActivity.startActivity(host, "cp-2");
        final LetterEvaluateActivity evaluate = started(host, LetterEvaluateActivity.class);
        com.jh.supervisecom.view.RatingBar stars = (com.jh.supervisecom.view.RatingBar) evaluate.findViewById(R.id.rating_bar);
        // Child index 3 is the fourth star, which the stored EvaluateScore of 4 confirms.
        stars.getChildAt(3).performClick();
        EditText text = (EditText) evaluate.findViewById(R.id.et_evaluate);
        assertEquals("请填写评价描述", text.getHint().toString());
        text.setText("Good answer.");
        TextView submit = (TextView) evaluate.findViewById(R.id.tv_operate);
        assertEquals("提交", submit.getText().toString());
        submit.performClick();
        waitFor(new StaffDevicesTestSupport.Condition() {
            @Override
            public boolean holds() {
                return evaluate.isFinishing();
            }
        });
        JsonObject letter = find(server, "sdComplaints", "Id", "cp-2");
        // An evaluated letter moves to WorkStatus 4.
        assertEquals("4", letter.get("WorkStatus").getAsString());
        assertEquals(4, letter.get("EvaluateScore").getAsInt());
    }

    @Test
    public void myLettersAreListedByState() {
        Activity host = host();
        supervise().startMyLetterActivity(host);
        com.jh.supervisecom.activity.MyLetterListActivity mine = started(host, com.jh.supervisecom.activity.MyLetterListActivity.class);
        final RecyclerView first = (RecyclerView) mine.findViewById(R.id.userLetterRecycleView);
        waitFor(new StaffDevicesTestSupport.Condition() {
            @Override
            public boolean holds() {
                // The recycler view and its adapter may not exist on the first polls, so each is
                // checked before counting its one row.
                return first != null && first.getAdapter() != null && first.getAdapter().getItemCount() == 1;
            }
        });
    }

    @Test
    public void leavingTheStoresLettersWhileMoreLoadIsSafe() throws InterruptedException {
        Activity host = host();
        supervise().startStoreExposureActivity(host, "a-1001", "s-1001", "Harbour Bakery");
        // Built from the started intent with the controller kept, so the test can drive pause,
        // stop and destroy itself.
        ActivityController<StoreExposureActivity> screen = Robolectric.buildActivity(StoreExposureActivity.class,
                shadowOf(host).getNextStartedActivity()).setup();
        final RecyclerView rows = (RecyclerView) screen.get().findViewById(R.id.userLetterRecycleView);
        waitFor(new StaffDevicesTestSupport.Condition() {
            @Override
            public boolean holds() {
                return rows.getAdapter().getItemCount() == 2;
            }
        });
        // pull the list up for the next (empty) page, then leave before its answer is handled
        View refresh = screen.get().findViewById(R.id.userLetterRefresh);
        // Four events 20 ms apart at x 100: down at y 300, moves to 280 and then 0, and up at 0.
        // Together they make an upward drag of 300 pixels.
        long t = SystemClock.uptimeMillis();
        int[] ys = {300, 280, 0, 0};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < ys.length; i++) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, actions[i], 100, ys[i], 0));
        }
        // The real-time sleep lets the page request go out before the screen is torn down.
        Thread.sleep(1000);
        screen.pause().stop().destroy();
        // Running the main looper for two more seconds delivers any callback posted after destroy.
        // The test passes if none of them throws.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
    }

    @Test
    public void aSupervisePushReachesItsScreen() {
        // exposeNoticeDTO is itself a JSON string inside the message, so its quotes are escaped
        // twice. Its title is what the message row is expected to show.
        JHMessage message = new JHMessage("{\"exposeNoticeDTO\":\"{\\\"title\\\":\\\"New letter to your store\\\","
                + "\\\"content\\\":\\\"A customer wrote about hygiene.\\\",\\\"exId\\\":\\\"cp-1\\\",\\\"subDate\\\":\\\"2024-05-10\\\"}\"}");
        MessageCenter.getInstance().push(new MessagePacket(SuperviseMessageHandler.MES_TYPE_SUPERVISE, "1",
                Collections.singletonList(message)));
        Activity host = host();
        BusinessMessageDTO row = null;
        // Scans the rows stored for user u-1001 and keeps the last whose business JSON equals the
        // supervise type. The row stays null if the push was not stored.
        for (BusinessMessageDTO r : MessageCenter.getInstance().getRows("u-1001")) {
            if ("JHSuperviseManagerMessageType".equals(r.getBusinessJson())) {
                row = r;
            }
        }
        assertNotNull(row);
        assertEquals("New letter to your store", row.getMessageContent());
        // Clicking the row must report it was handled and start the notice list, which then shows
        // the pushed notice as its single item.
        assertTrue(MessageCenter.getInstance().click(host, row));
        NotifySuperviseContentActivity notices = started(host, NotifySuperviseContentActivity.class);
        final RecyclerView list = (RecyclerView) notices.findViewById(R.id.rv_notity_content);
        waitFor(new StaffDevicesTestSupport.Condition() {
            @Override
            public boolean holds() {
                return list.getAdapter() != null && list.getAdapter().getItemCount() == 1;
            }
        });
    }
}
