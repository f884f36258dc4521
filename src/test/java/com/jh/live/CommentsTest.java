package com.jh.live;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.pelmedor.commonlib.R;
import com.jh.einfo.displayInfo.tasks.dtos.results.LiveStoreCommentDetailPlus;
import com.jh.live.activitys.CommentDetailActivity;
import com.jh.live.activitys.CommentManageDetailActivity;
import com.jh.live.activitys.ComplaintActivity;
import com.jh.live.activitys.LiveStoreCommentListActivity;
import com.jh.liveinterface.dto.LiveStoreCommentDetail;
import com.jh.liveinterface.interfaces.IStartStoreApplyInterface;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.function.Predicate;

import standin.server.StandInServer;

/**
 * LC4: a store's comments are listed and a praise is stored and shown, each comment's detail with its own praise
 * state; the manager reads a comment with its replies and complains about one: a new complaint is in progress, a store
 * with none shows its empty record list.
 */
@RunWith(RobolectricTestRunner.class)
public class CommentsTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = LiveTestSupport.startServer();
        LiveTestSupport.signIn();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void listsTheCommentsAndPraisesOne() {
        int before = server.collection("lcCommentPraises").size();
        IStartStoreApplyInterface entry = LiveTestSupport.impl("IStartStoreApplyInterface");
        entry.startLiveStoreCommentListActivity(LiveTestSupport.caller(), "a-1001", "s-1001", "a-1001",
                "Riverside Noodle House", "", "all", null, 36, true, true);
        final LiveStoreCommentListActivity list = LiveTestSupport.openNext(LiveStoreCommentListActivity.class);
        LiveTestSupport.waitForText(list, "上菜有点慢");
        LiveTestSupport.waitForText(list, "后厨很干净，面也好吃");
        String shown = ((TextView) list.findViewById(R.id.lsc_tv_praisenum)).getText().toString();
        final String praised = String.valueOf("赞".equals(shown) ? 1 : Integer.parseInt(shown) + 1);
        list.findViewById(R.id.lsc_tv_praisenum).performClick();
        LiveTestSupport.waitForStored(server, "lcCommentPraises", before + 1);
        assertTrue(LiveTestSupport.last(server, "lcCommentPraises").toString().contains("cm-"));
        // the praised row shows its new count
        LiveTestSupport.waitFor(new LiveTestSupport.Condition() {
            @Override
            public boolean holds() {
                return praised.equals(((TextView) list.findViewById(R.id.lsc_tv_praisenum)).getText().toString());
            }
        });
    }

    @Test
    public void aCommentsDetailShowsOnlyItsOwnPraise() {
        IStartStoreApplyInterface entry = LiveTestSupport.impl("IStartStoreApplyInterface");
        entry.startLiveStoreCommentListActivity(LiveTestSupport.caller(), "a-1001", "s-1001", "a-1001",
                "Riverside Noodle House", "", "all", null, 36, true, true);
        LiveStoreCommentListActivity list = LiveTestSupport.openNext(LiveStoreCommentListActivity.class);
        LiveTestSupport.waitForText(list, "上菜有点慢");
        list.findViewById(R.id.lsc_tv_praisenum).performClick();
        LiveTestSupport.waitForStored(server, "lcCommentPraises", 1);
        String praised = LiveTestSupport.last(server, "lcCommentPraises").get("CommentId").getAsString();
        String other = "cm-1".equals(praised) ? "cm-2" : "cm-1";
        CommentDetailActivity notPraised = openDetail(other);
        CommentDetailActivity praisedOne = openDetail(praised);
        LiveTestSupport.waitForText(praisedOne, "已赞");
        LiveTestSupport.waitForText(notPraised, "赞 ");
        assertNull(LiveTestSupport.find(notPraised, "已赞"));
    }

    private CommentDetailActivity openDetail(String commentId) {
        LiveStoreCommentDetail detail = new LiveStoreCommentDetail();
        detail.setCommentId(commentId);
        detail.setContent(commentId);
        CommentDetailActivity.startCommentDetailActivity(LiveTestSupport.caller(), "a-1001", "s-1001", detail, 1);
        return LiveTestSupport.openNext(CommentDetailActivity.class);
    }

    @Test
    public void showsACommentWithItsRepliesToTheManager() {
        LiveStoreCommentDetailPlus comment = new LiveStoreCommentDetailPlus();
        comment.setCommentId("cm-1");
        comment.setUserName("王芳");
        comment.setContent("后厨很干净，面也好吃");
        comment.setAvgScoreNum("4.5");
        comment.setCommentTags("干净整洁");
        comment.setCommentDate("2024-05-01 12:00");
        CommentManageDetailActivity.startActivity(LiveTestSupport.caller(), "a-1001", "s-1001", comment);
        CommentManageDetailActivity detail = LiveTestSupport.openNext(CommentManageDetailActivity.class);
        LiveTestSupport.waitForText(detail, "后厨很干净，面也好吃");
        LiveTestSupport.waitForText(detail, "感谢您的认可，欢迎再来");

        ComplaintActivity empty = complaintsOf("s-1002");
        LiveTestSupport.waitForText(empty, "暂无投诉记录");

        first(detail.getWindow().getDecorView(), v -> v.getId() == R.id.iv_complaint && v.isClickable()).performClick();
        ComplaintActivity complaint = LiveTestSupport.openNext(ComplaintActivity.class);
        LiveTestSupport.waitForText(complaint, "投诉不成功");
        assertNull(LiveTestSupport.find(complaint, "投诉中"));
        ((EditText) first(complaint.getWindow().getDecorView(), v -> v instanceof EditText)).setText("回复与事实不符");
        LiveTestSupport.click(complaint, "提交");
        LiveTestSupport.waitForStored(server, "lcComplaints", 2);
        final ListView records = (ListView) first(complaintsOf("s-1001").getWindow().getDecorView(), v -> v instanceof ListView);
        LiveTestSupport.waitFor(() -> records.getAdapter().getCount() == 2);
        assertNotNull(LiveTestSupport.find(records.getAdapter().getView(1, null, records), "投诉中"));
    }

    private ComplaintActivity complaintsOf(String storeId) {
        ComplaintActivity.startActivity(LiveTestSupport.caller(), "1", "1", new ArrayList<String>(), "a-1001", storeId, 1);
        return LiveTestSupport.openNext(ComplaintActivity.class);
    }

    /** The first visible view that matches. */
    private static View first(View v, Predicate<View> matches) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (matches.test(v)) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = first(((ViewGroup) v).getChildAt(i), matches);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
