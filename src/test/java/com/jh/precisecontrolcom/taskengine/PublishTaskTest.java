/*
 * Walks the task-publishing form StoreSendTaskActivity from start to end: naming the task,
 * choosing a category, store, receiving roles, schedule and check form, then submitting. It then
 * confirms the task reached the server's "seTasks" collection and comes back from
 * TaskMangerPresenter. Each picker screen is built from the intent its caller started (next), and
 * the chosen stores are held in SendTaskDataUtils, which setUp clears so no choice carries over
 * between tests. Category and schedule are fed straight through onDateChoice, with the DataString
 * flag naming the field. The second test shows that submitting with no store sends nothing and
 * leaves the form open.
 */
package com.jh.precisecontrolcom.taskengine;

import static com.jh.precisecontrolcom.selfexamination.SelfExamTestSupport.clickRow;
import static com.jh.precisecontrolcom.selfexamination.SelfExamTestSupport.waitFor;
import static com.jh.precisecontrolcom.selfexamination.SelfExamTestSupport.waitShown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jh.commonlib.precisecontrolcom.R;
import com.jh.precisecontrolcom.selfexamination.SelfExamTestSupport;
import com.jh.precisecontrolcom.selfexamination.interfaces.TaskManagerView;
import com.jh.precisecontrolcom.selfexamination.model.res.ResTaskManger;
import com.jh.precisecontrolcom.selfexamination.presenter.TaskMangerPresenter;
import com.jh.precisecontrolcom.taskengine.activity.StoreSearchEdListActivity;
import com.jh.precisecontrolcom.taskengine.activity.StoreSearchListActivity;
import com.jh.precisecontrolcom.taskengine.activity.StoreSendTaskActivity;
import com.jh.precisecontrolcom.taskengine.activity.StoreTaskFormListActivity;
import com.jh.precisecontrolcom.taskengine.activity.StoreTaskRoleListActivity;
import com.jh.precisecontrolcom.taskengine.utils.SendTaskDataUtils;
import com.jh.publicintelligentsupersion.model.DataString;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import standin.server.StandInServer;

/** Publishing a task to the stores and roles chosen; the published task comes back in the task list. */
@RunWith(RobolectricTestRunner.class)
public class PublishTaskTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = SelfExamTestSupport.startServer();
        SelfExamTestSupport.signIn();
        // Clears choices held by SendTaskDataUtils, so each test starts with no stores picked.
        SendTaskDataUtils.clearData();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Fails unless the next started activity is of the expected class, then builds and resumes it
     * from that intent.
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Builds a picker answer; the flag tells onDateChoice which field the id and text belong to.
     */
    private static DataString choice(String id, String text, String flag) {
        DataString d = new DataString(id, text);
        d.setFlag(flag);
        return d;
    }

    @Test
    public void aTaskIsPublishedToTheChosenStoresAndListed() {
        StoreSendTaskActivity send = Robolectric.buildActivity(StoreSendTaskActivity.class).setup().get();
        // the pickers not yet chosen ask for a choice
        for (int id : new int[]{R.id.tv_class, R.id.tv_store, R.id.tv_job, R.id.tv_one_time, R.id.tv_checkcontent}) {
            TextView picker = (TextView) send.findViewById(id);
            assertTrue(picker.getHint().toString().startsWith("请选择") && picker.getWidth() > 0 && picker.getHeight() > 0);
        }
        ((EditText) send.findViewById(R.id.tv_taskname)).setText("六月餐前自查");
        // Flag "task_category" sets the task category to tc-1.
        send.onDateChoice(choice("tc-1", "日常检查", "task_category"));

        // Search the stores, tick one, confirm it on the review screen
        StoreSearchListActivity search = Robolectric.buildActivity(StoreSearchListActivity.class).setup().get();
        waitShown(search, "Harbour Bakery");
        // Ticks Riverside Noodle House; the submit button then opens the review screen.
        clickRow(search.getWindow().getDecorView(), "Riverside Noodle House");
        search.findViewById(R.id.tv_submit).performClick();
        StoreSearchEdListActivity review = next(search, StoreSearchEdListActivity.class);
        waitShown(review, "Riverside Noodle House");
        review.findViewById(R.id.tv_submit).performClick();
        // Confirming on the review screen records s-1001 asynchronously, so the form's store text
        // is checked only after it shows up.
        waitFor(new SelfExamTestSupport.Condition() {
            @Override
            public boolean holds() {
                return SendTaskDataUtils.getSearchMapList().containsKey("s-1001");
            }
        });
        assertEquals("已选择1家门店", ((TextView) send.findViewById(R.id.tv_store)).getText().toString());

        // receiving roles of the chosen store's type
        send.findViewById(R.id.tv_job).performClick();
        StoreTaskRoleListActivity roles = next(send, StoreTaskRoleListActivity.class);
        waitShown(roles, "店长");
        // Ticks every role of the chosen store's type before confirming.
        roles.findViewById(R.id.rb_checkall).performClick();
        roles.findViewById(R.id.tv_submit).performClick();
        assertEquals("已选择", ((TextView) send.findViewById(R.id.tv_job)).getText().toString());

        // schedule and check form
        send.onDateChoice(choice("", "2099-07-01 08:00", "one"));
        ((EditText) send.findViewById(R.id.tv_one_days)).setText("7");
        send.findViewById(R.id.tv_checkcontent).performClick();
        StoreTaskFormListActivity forms = next(send, StoreTaskFormListActivity.class);
        waitShown(forms, "餐饮服务日常检查表");
        clickRow(forms.getWindow().getDecorView(), "餐饮服务日常检查表");
        forms.findViewById(R.id.tv_submit).performClick();
        assertEquals("餐饮服务日常检查表", ((TextView) send.findViewById(R.id.tv_checkcontent)).getText().toString());

        send.findViewById(R.id.tv_submit).performClick();
        // ShadowToast returns null when no toast was shown, so any toast here means the form
        // refused to publish.
        assertNull("publishing was refused", ShadowToast.getTextOfLatestToast());
        waitFor(new SelfExamTestSupport.Condition() {
            @Override
            public boolean holds() {
                return SelfExamTestSupport.find(server, "seTasks", "TaskName", "六月餐前自查") != null;
            }
        });
        JsonObject task = SelfExamTestSupport.find(server, "seTasks", "TaskName", "六月餐前自查");
        // The stored task names store s-1001, assignor op-2-1 from the chosen roles, and form f-1.
        assertEquals("s-1001", task.getAsJsonArray("objectInfo").get(0).getAsJsonObject().get("ObjectId").getAsString());
        assertEquals("op-2-1", task.getAsJsonObject("taskD").getAsJsonArray("TaskAssignor").get(0).getAsJsonObject().get("OperId").getAsString());
        assertEquals("f-1", task.getAsJsonObject("business").get("BizId").getAsString());
        final StoreSendTaskActivity published = send;
        // The form finishes once the server accepts the task.
        waitFor(new SelfExamTestSupport.Condition() {
            @Override
            public boolean holds() {
                return published.isFinishing();
            }
        });

        // the task list shows it
        final ResTaskManger[] listed = new ResTaskManger[1];
        // Asks for the task list with the arguments 0, 0 and 1; only the success callback records
        // a result.
        new TaskMangerPresenter(RuntimeEnvironment.getApplication(), new TaskManagerView() {
            @Override
            public void taskMangerSuccess(ResTaskManger result) {
                listed[0] = result;
            }

            @Override
            public void taskManagerError(String errMsg) {
            }
        }).requestTaskManger(0, 0, 1);
        waitFor(new SelfExamTestSupport.Condition() {
            @Override
            public boolean holds() {
                return listed[0] != null;
            }
        });
        boolean found = false;
        // OR-ing keeps found true once any listed task has the new name.
        for (ResTaskManger.ContentBean t : listed[0].getContent()) {
            found |= "六月餐前自查".equals(t.getTaskName());
        }
        assertTrue(found);
    }

    @Test
    public void withoutStoresNothingIsPublished() {
        StoreSendTaskActivity send = Robolectric.buildActivity(StoreSendTaskActivity.class).setup().get();
        ((EditText) send.findViewById(R.id.tv_taskname)).setText("无门店任务");
        send.onDateChoice(choice("tc-1", "日常检查", "task_category"));
        // Count taken before submitting, so any new task would show as a change.
        int before = server.collection("seTasks").size();
        send.findViewById(R.id.tv_submit).performClick();
        // Runs the main looper's queued work so anything the click posted has happened before
        // counting.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(before, server.collection("seTasks").size());
        // Without a store the form must stay open.
        assertTrue(!send.isFinishing());
    }
}
