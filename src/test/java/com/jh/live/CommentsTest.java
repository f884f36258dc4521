/*
 * Drives the store comment screens, opened through the IStartStoreApplyInterface implementation
 * and the activities' own static starters, against a server started per test with a signed-in
 * user. Tests tap praise, pin, reply and complaint controls and wait for the lcCommentPraises,
 * lcComments, lcCommentReplies and lcComplaints collections to reach a count. They then check what
 * was stored and what the screens show, often after opening them again. Views are found by id or
 * by the first helper, which walks only visible views, while row and firstShown read the list
 * adapter directly.
 */
package com.jh.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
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
 * A store's comments are listed and a praise is stored and shown, each comment's detail with its own praise
 * state; the list counts praises and replies (a reply typed on the page its row opens), less a praise taken back; a reply typed to a comment is complained about by the manager under the reply's own id: the page marks it
 * complained (also when opened again) and the store's records show it in progress; a store with none shows its empty
 * record list.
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
        // The count at start; the wait below needs exactly one more praise.
        int before = server.collection("lcCommentPraises").size();
        IStartStoreApplyInterface entry = LiveTestSupport.impl("IStartStoreApplyInterface");
        entry.startLiveStoreCommentListActivity(LiveTestSupport.caller(), "a-1001", "s-1001", "a-1001",
                "Riverside Noodle House", "", "all", null, 36, true, true);
        final LiveStoreCommentListActivity list = LiveTestSupport.openNext(LiveStoreCommentListActivity.class);
        LiveTestSupport.waitForText(list, "上菜有点慢");
        LiveTestSupport.waitForText(list, "后厨很干净，面也好吃");
        String shown = ((TextView) list.findViewById(R.id.lsc_tv_praisenum)).getText().toString();
        // The label reads 赞 when the comment has no praise, so one praise should show 1; otherwise
        // the shown count plus one, e.g. "4" becomes "5".
        final String praised = String.valueOf("赞".equals(shown) ? 1 : Integer.parseInt(shown) + 1);
        // findViewById returns the first praise label in the hierarchy, which belongs to the first
        // laid-out row.
        list.findViewById(R.id.lsc_tv_praisenum).performClick();
        LiveTestSupport.waitForStored(server, "lcCommentPraises", before + 1);
        // Checks only that the stored praise names an id with the cm- prefix, not which comment.
        assertTrue(LiveTestSupport.last(server, "lcCommentPraises").toString().contains("cm-"));
        // the praised row shows its new count
        LiveTestSupport.waitFor(new LiveTestSupport.Condition() {
            @Override
            public boolean holds() {
                // list is final so this inner class can read it on every poll.
                return praised.equals(((TextView) list.findViewById(R.id.lsc_tv_praisenum)).getText().toString());
            }
        });
    }

    @Test
    public void aPinnedCommentListsFirstUntilUnpinned() {
        IStartStoreApplyInterface entry = LiveTestSupport.impl("IStartStoreApplyInterface");
        entry.startLiveStoreCommentListActivity(LiveTestSupport.caller(), "a-1001", "s-1001", "a-1001",
                "Riverside Noodle House", "", "all", null, 36, true, true);
        LiveStoreCommentListActivity list = LiveTestSupport.openNext(LiveStoreCommentListActivity.class);
        // The list view is taken before its data arrives; its rows are read later through the
        // adapter.
        final ListView rows = (ListView) first(list.getWindow().getDecorView(), v -> v instanceof ListView);
        LiveTestSupport.waitForText(list, "后厨很干净，面也好吃");
        assertEquals("上菜有点慢", firstShown(rows));
        // the older comment pinned: stored on it, listed first, offered to unpin; unpinned: back under the newer
        LiveTestSupport.exact(row(rows, 1), "设为精选").performClick();
        LiveTestSupport.waitFor(() -> "后厨很干净，面也好吃".equals(firstShown(rows)));
        // get(0) is the first stored comment record, which is expected to carry topState "1" after
        // the pin.
        assertEquals("1", server.collection("lcComments").get(0).get("topState").getAsString());
        // After the pin the pinned comment is at position 0, so its unpin label is looked for
        // there.
        LiveTestSupport.exact(row(rows, 0), "取消精选").performClick();
        LiveTestSupport.waitFor(() -> "上菜有点慢".equals(firstShown(rows)));
    }

    @Test
    public void aPraiseAndAReplyFromTheListShowInItsCounts() {
        LiveStoreCommentListActivity list = openList();
        LiveTestSupport.waitForText(list, "上菜有点慢");
        list.findViewById(R.id.lsc_tv_praisenum).performClick();
        // This praise is expected to be the collection's first, so the wait is for a count of 1.
        LiveTestSupport.waitForStored(server, "lcCommentPraises", 1);
        // the reply is reached from the row: its page takes it
        ((ListView) first(list.getWindow().getDecorView(), v -> v instanceof ListView)).performItemClick(null, 0, 0);
        CommentDetailActivity page = LiveTestSupport.openNext(CommentDetailActivity.class);
        ((EditText) first(page.getWindow().getDecorView(), v -> v instanceof EditText)).setText("马上改进");
        LiveTestSupport.click(page, "发送");
        // A count of 2 means the collection is expected to hold one reply before this one.
        LiveTestSupport.waitForStored(server, "lcCommentReplies", 2);
        // opened again, the list counts both; the praise taken back no longer counts
        LiveStoreCommentListActivity again = openList();
        // The reopened list must show one praise and one reply, and its praise label must be
        // selected, marking the user's own praise.
        LiveTestSupport.waitFor(() -> "1".equals(shown(again, R.id.lsc_tv_praisenum)) && "1".equals(shown(again, R.id.lsc_tv_commentnum))
                && again.findViewById(R.id.lsc_tv_praisenum).isSelected());
        // Tapping the selected label again takes the praise back, which the server is expected to
        // store with OperateType "0".
        again.findViewById(R.id.lsc_tv_praisenum).performClick();
        LiveTestSupport.waitFor(() -> "0".equals(LiveTestSupport.last(server, "lcCommentPraises").get("OperateType").getAsString()));
        LiveStoreCommentListActivity third = openList();
        // A third list shows 赞 again, so the count has fallen back to none.
        LiveTestSupport.waitFor(() -> "赞".equals(shown(third, R.id.lsc_tv_praisenum)));
    }

    private static LiveStoreCommentListActivity openList() {
        IStartStoreApplyInterface entry = LiveTestSupport.impl("IStartStoreApplyInterface");
        entry.startLiveStoreCommentListActivity(LiveTestSupport.caller(), "a-1001", "s-1001", "a-1001",
                "Riverside Noodle House", "", "all", null, 36, true, true);
        return LiveTestSupport.openNext(LiveStoreCommentListActivity.class);
    }

    /** The text of the first row's view, when shown. */
    private static String shown(Activity list, int id) {
        TextView v = (TextView) list.findViewById(id);
        // Returns null both for a missing view and a hidden one, so a wait keeps polling until the
        // label is visible.
        return v != null && v.isShown() ? v.getText().toString() : null;
    }

    private static View row(ListView rows, int position) {
        // A new view is built for the position with no view to reuse, so the result is not
        // attached to the list.
        return rows.getAdapter().getView(position, null, rows);
    }

    private static String firstShown(ListView rows) {
        // Reads item 0 from the adapter, so the result follows the data order even before any row
        // is laid out; the cast fails if the adapter holds another type.
        return ((LiveStoreCommentDetailPlus) rows.getAdapter().getItem(0)).getContent();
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
        // The id of the comment just praised; other takes the remaining one of cm-1 and cm-2, so
        // the two pages differ only in praise state.
        String praised = LiveTestSupport.last(server, "lcCommentPraises").get("CommentId").getAsString();
        String other = "cm-1".equals(praised) ? "cm-2" : "cm-1";
        CommentDetailActivity notPraised = openDetail(other);
        CommentDetailActivity praisedOne = openDetail(praised);
        // Both pages are opened before either wait, so each must load its own praise state.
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
    public void aReplyTypedIsComplainedAboutByItsOwnId() {
        // a reply typed on the comment's page is stored under its own id
        CommentDetailActivity page = openDetail("cm-2");
        ((EditText) first(page.getWindow().getDecorView(), v -> v instanceof EditText)).setText("已加派人手，上菜会更快");
        LiveTestSupport.click(page, "发送");
        // As above, a count of 2 means one reply is expected to exist before this one.
        LiveTestSupport.waitForStored(server, "lcCommentReplies", 2);
        JsonObject reply = LiveTestSupport.last(server, "lcCommentReplies");
        // The stored reply points at cm-2 through ParentId and carries its own CommentId, which
        // the complaint must use.
        assertEquals("cm-2", reply.get("ParentId").getAsString());
        String replyId = reply.get("CommentId").getAsString();

        // the manager complains about it: the complaint names the reply, the page marks it complained
        final CommentManageDetailActivity detail = manage();
        LiveTestSupport.waitForText(detail, "已加派人手，上菜会更快");
        // A fresh manager page must show the reply not yet complained about.
        assertFalse(complained(detail));
        first(detail.getWindow().getDecorView(), v -> v.getId() == R.id.iv_complaint).performClick();
        // The intent that started the complaint screen is kept so its result can be handed back
        // with the same request.
        Intent asked = LiveTestSupport.nextStarted();
        final ComplaintActivity complaint = LiveTestSupport.open(ComplaintActivity.class, asked);
        ((EditText) first(complaint.getWindow().getDecorView(), v -> v instanceof EditText)).setText("回复与事实不符");
        LiveTestSupport.click(complaint, "提交");
        LiveTestSupport.waitForStored(server, "lcComplaints", 2);
        JsonObject stored = LiveTestSupport.last(server, "lcComplaints");
        // The first id in commentIds must be the reply's own id, not cm-2.
        assertEquals(replyId, stored.getAsJsonArray("commentIds").get(0).getAsString());
        LiveTestSupport.waitFor(complaint::isFinishing);
        // The finished screen's result code and intent are delivered to detail by hand through its
        // shadow; detail only marks the reply once it receives them.
        shadowOf(detail).receiveResult(asked, shadowOf(complaint).getResultCode(), shadowOf(complaint).getResultIntent());
        LiveTestSupport.waitFor(() -> complained(detail));
        // opened again, the reply can't be complained about twice
        CommentManageDetailActivity again = manage();
        LiveTestSupport.waitForText(again, "已加派人手，上菜会更快");
        assertTrue(complained(again));

        // the store's records show the reply complained about, in progress; a store with none shows its empty list
        final ListView records = (ListView) first(complaintsOf("s-1001").getWindow().getDecorView(), v -> v instanceof ListView);
        // Two records are expected for s-1001, and the one made here is read at adapter position
        // 1.
        LiveTestSupport.waitFor(() -> records.getAdapter().getCount() == 2);
        // The row for position 1 is built from the adapter and searched for the reply text and
        // 投诉中.
        View row = records.getAdapter().getView(1, null, records);
        assertNotNull(LiveTestSupport.find(row, "已加派人手，上菜会更快"));
        assertNotNull(LiveTestSupport.find(row, "投诉中"));
        // A store with no complaints shows 暂无投诉记录 instead of rows.
        LiveTestSupport.waitForText(complaintsOf("s-1002"), "暂无投诉记录");
    }

    /** The manager's page of the comment cm-2 (刘洋: 上菜有点慢). */
    private CommentManageDetailActivity manage() {
        // Only the fields the page shows are filled in, for comment cm-2; the page is opened for
        // application app-s-1001 and store s-1001.
        LiveStoreCommentDetailPlus comment = new LiveStoreCommentDetailPlus();
        comment.setCommentId("cm-2");
        comment.setUserName("刘洋");
        comment.setContent("上菜有点慢");
        comment.setAvgScoreNum("3");
        comment.setCommentDate("2024-05-02 19:30");
        CommentManageDetailActivity.startActivity(LiveTestSupport.caller(), "app-s-1001", "s-1001", comment);
        return LiveTestSupport.openNext(CommentManageDetailActivity.class);
    }

    private ComplaintActivity complaintsOf(String storeId) {
        // With no comment ids passed, the screen is expected to show the store's records as a list
        // rather than a form.
        ComplaintActivity.startActivity(LiveTestSupport.caller(), "1", "1", new ArrayList<String>(), "a-1001", storeId, 1);
        return LiveTestSupport.openNext(ComplaintActivity.class);
    }

    /** Whether the reply's complaint icon shows it complained about: the selected icon, which a tap no longer answers. */
    private static boolean complained(Activity page) {
        ImageView icon = (ImageView) first(page.getWindow().getDecorView(), v -> v.getId() == R.id.iv_complaint);
        // Both checks are needed: the selected drawable alone would also pass a page that still
        // accepts taps; getCreatedFromResId gives the resource the drawable was loaded from.
        return !icon.hasOnClickListeners()
                && shadowOf(icon.getDrawable()).getCreatedFromResId() == R.drawable.icon_replay_complaint_selected;
    }

    /** The first visible view that matches. */
    private static View first(View v, Predicate<View> matches) {
        // A hidden view ends the search for its whole subtree, so a match inside a hidden
        // container is never returned.
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (matches.test(v)) {
            return v;
        }
        // The loop condition checks the type first, so a leaf view that doesn't match returns null
        // without being cast.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = first(((ViewGroup) v).getChildAt(i), matches);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
