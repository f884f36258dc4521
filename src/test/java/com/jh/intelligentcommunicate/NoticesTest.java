package com.jh.intelligentcommunicate;

import static com.jh.employeefiles.StaffDevicesTestSupport.find;
import static com.jh.employeefiles.StaffDevicesTestSupport.host;
import static com.jh.employeefiles.StaffDevicesTestSupport.started;
import static com.jh.employeefiles.StaffDevicesTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jh.common.bean.ContextDTO;
import com.jh.common.messagecenter.JHMessage;
import com.jh.common.messagecenter.MessagePacket;
import com.jh.employeefiles.StaffDevicesTestSupport;
import com.jh.eventControler.EventControler;
import com.jh.intelligentcommunicate.activitys.CommunicateChooseStoreNewActivity;
import com.jh.intelligentcommunicate.activitys.MsgCommunicateListActivity;
import com.jh.intelligentcommunicate.activitys.NewlyNoticeActivity;
import com.jh.intelligentcommunicate.activitys.NotifyDetailActivity;
import com.jh.intelligentcommunicate.activitys.SenderNotifyListActivity;
import com.jh.intelligentcommunicate.dto.request.SubmitNewlyNoticeReq;
import com.jh.intelligentcommunicate.message.CommunicateMessageHandler;
import com.jh.intelligentcommunicate.model.OnNoticeCreateNotcieEvent;
import com.jh.messagecentercomponentinterface.interfaces.MessageCenter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import standin.server.StandInServer;

/** Notices the user sent, writing one, its detail and receipts, and the inbox of received ones. */
@RunWith(RobolectricTestRunner.class)
public class NoticesTest {
    /**
     * The resend test replaces it by stopping it and starting a new one, so tearDown always stops
     * the current instance.
     */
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

    /** A finger's tap on row, as the list's item-touch listener reads it. */
    private static void tap(View list, View row) {
        long t = SystemClock.uptimeMillis();
        // The coordinates are relative to the list, which is what a touch event dispatched to the
        // list needs; for a row at top 200 with a height of 100, y is 250. A row that is not laid
        // out has zero size and position, so the tap lands at the list's corner.
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The TextView under root showing text, or null. */
    private static TextView labelOf(View root, String text) {
        // The search is depth-first in child order, and the first TextView whose text equals
        // exactly is returned. It can therefore find a label that is not visible, so callers check
        // isShown where that matters.
        if (root instanceof TextView && text.equals(String.valueOf(((TextView) root).getText()))) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = labelOf(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Opens a fresh sent list and waits until its adapter exists and holds exactly the expected
     * number of rows. The signed-in user has 2 notices before any send and 3 after one send.
     */
    private RecyclerView sentList(final int expected) {
        SenderNotifyListActivity sent = Robolectric.buildActivity(SenderNotifyListActivity.class).setup().get();
        final RecyclerView list = (RecyclerView) sent.findViewById(R.id.mRecyclerView);
        waitFor(new StaffDevicesTestSupport.Condition() {
            @Override
            public boolean holds() {
                return list.getAdapter() != null && list.getAdapter().getItemCount() == expected;
            }
        });
        return list;
    }

    @Test
    public void theSentListHoldsTheUsersOwnNotices() {
        sentList(2);
    }

    /** The store result list of the chooser that the receivers row of write opens, with the "负责人" condition. */
    private static View chooseStores(NewlyNoticeActivity write) {
        // The receivers row starts the chooser, whose condition panel loads its options from the
        // server. The '负责人' option is picked through its row, the label's parent, and btn_sure on
        // the panel then loads the store list.
        write.findViewById(R.id.newly_notice_receivers).performClick();
        CommunicateChooseStoreNewActivity choose = started(write, CommunicateChooseStoreNewActivity.class);
        final View panel = choose.findViewById(R.id.communicate_view);
        waitFor(new StaffDevicesTestSupport.Condition() {
            @Override
            public boolean holds() {
                return labelOf(panel, "负责人") != null;
            }
        });
        ((View) labelOf(panel, "负责人").getParent()).performClick();
        panel.findViewById(R.id.btn_sure).performClick();
        final View stores = choose.findViewById(R.id.content_container);
        waitFor(new StaffDevicesTestSupport.Condition() {
            @Override
            public boolean holds() {
                // Waits for the first store's label to be shown, not merely present, so the result
                // list is laid out before any row is tapped.
                return labelOf(stores, "Riverside Noodle House") != null && labelOf(stores, "Riverside Noodle House").isShown();
            }
        });
        return stores;
    }

    /** The store rows of the chooser, once laid out. */
    private static RecyclerView rowsOf(View stores) {
        final RecyclerView rows = (RecyclerView) stores.findViewById(R.id.mRecyclerView);
        waitFor(new StaffDevicesTestSupport.Condition() {
            @Override
            public boolean holds() {
                // Holds once the child at index 1 is bound to adapter position 1, meaning at least
                // two rows are laid out in order, so getChildAt(0) and getChildAt(1) are the first
                // two stores.
                return rows.getChildAdapterPosition(rows.getChildAt(1)) == 1;
            }
        });
        return rows;
    }

    /** Sends the notice written in write with this title; answers the record the server stored. */
    private JsonObject send(final NewlyNoticeActivity write, String title) {
        ((EditText) write.findViewById(R.id.newly_notice_title)).setText(title);
        ((EditText) write.findViewById(R.id.newly_notice_content)).setText(title + " at 3 pm today.");
        ((CheckBox) write.findViewById(R.id.newly_notice_sms)).setChecked(true);
        // onRightClick submits the notice, and the screen finishing marks the server's acceptance.
        // Titles differ between tests, so the lookup by title finds this notice's record and not a
        // seeded one.
        write.onRightClick();
        waitFor(new StaffDevicesTestSupport.Condition() {
            @Override
            public boolean holds() {
                return write.isFinishing();
            }
        });
        return find(server, "sdNotices", "title", title);
    }

    /** The row of the sent list (智能通知) showing title, once listed. */
    private View sentRow(final String title) {
        // Three rows: the two notices the user already had plus the one just sent.
        final RecyclerView list = sentList(3);
        final View[] row = new View[1];
        waitFor(new StaffDevicesTestSupport.Condition() {
            @Override
            public boolean holds() {
                // Scans only the rows currently attached; a later child that does not match leaves
                // an earlier hit in row[0].
                for (int i = 0; i < list.getChildCount(); i++) {
                    row[0] = labelOf(list.getChildAt(i), title) != null ? list.getChildAt(i) : row[0];
                }
                // If no attached row shows the title yet, scroll to the end and let the next
                // looper pass bind that row.
                if (row[0] == null) {
                    // the newest notice is listed last
                    list.scrollToPosition(list.getAdapter().getItemCount() - 1);
                }
                return row[0] != null;
            }
        });
        return row[0];
    }

    private static String text(View root, int id) {
        // A wrong id fails with a cast or null-pointer error rather than returning empty text.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void aNoticeToTickedStoresHasAReceiptEachThatTheReceiverConfirms() {
        SenderNotifyListActivity sent = Robolectric.buildActivity(SenderNotifyListActivity.class).setup().get();
        // The add button starts the writing screen from the sent list, and started() builds it
        // from that same intent.
        sent.findViewById(R.id.iv_sender_add).performClick();
        final NewlyNoticeActivity write = started(sent, NewlyNoticeActivity.class);
        View stores = chooseStores(write);
        // untick "all", then tick the first two stores
        stores.findViewById(R.id.ll_all_pick).performClick();
        RecyclerView rows = rowsOf(stores);
        // With all unticked, these two taps tick the first two stores, so the receivers row is
        // expected to show a count of 2.
        tap(rows, rows.getChildAt(0));
        tap(rows, rows.getChildAt(1));
        stores.findViewById(R.id.btn_sure).performClick();
        waitFor(new StaffDevicesTestSupport.Condition() {
            @Override
            public boolean holds() {
                // Checks that the count 2 appears rather than an exact text, so the wording around
                // the count is left free.
                return ((TextView) write.findViewById(R.id.newly_notice_receivers)).getText().toString().contains("2");
            }
        });
        JsonObject saved = send(write, "Fire drill");
        // u-1001 is the signed-in sender, and isSms is 1 because send ticks the SMS box.
        assertEquals("u-1001", saved.get("userId").getAsString());
        assertEquals("1", saved.get("isSms").getAsString());
        final String releaseId = saved.get("releaseId").getAsString();
        View row = sentRow("Fire drill");
        // A fresh notice has two receiving stores, none confirmed and both unread.
        assertEquals("2家", text(row, R.id.tv_notice_all));
        assertEquals("0家", text(row, R.id.tv_notice_sure));
        assertEquals("2家", text(row, R.id.tv_notice_no_read));

        // its detail: a receipt from each of the two stores
        tap((View) row.getParent(), row);
        // The tap goes to the row's parent, the RecyclerView; the detail is started from the
        // sent-list activity that is the row's context.
        NotifyDetailActivity detail = started((Activity) row.getContext(), NotifyDetailActivity.class);
        final View receipts = detail.findViewById(R.id.mViewPager);
        waitFor(new StaffDevicesTestSupport.Condition() {
            @Override
            public boolean holds() {
                // The first store must be shown and the second merely present among the pager's
                // views.
                TextView store = labelOf(receipts, "Riverside Noodle House");
                return store != null && store.isShown() && labelOf(receipts, "Green Leaf Pharmacy") != null;
            }
        });
        assertNotNull(labelOf(detail.getWindow().getDecorView(), "2家"));
        // The third store was not ticked, so no receipt for it appears in the pager.
        assertEquals(null, labelOf(receipts, "Harbour Bakery"));

        // 赵强, the contact of Riverside Noodle House, confirms it in his inbox
        ContextDTO.save("u-3001", "13900000001", "赵强", "赵强", "s-3001", "o-1001", "", "e-1003", "");
        // The packet carries the saved notice's releaseId, with isBtn 1 and btnState 0, so the
        // inbox row offers a confirm button that has not been pressed.
        MessageCenter.getInstance().push(new MessagePacket(CommunicateMessageHandler.MES_TYPE_COMMUNICATE, "1",
                Collections.singletonList(new JHMessage("{\"releaseId\":\"" + releaseId + "\",\"userId\":\"u-1001\",\"title\":\"Fire drill\","
                        + "\"content\":\"Fire drill at 3 pm today.\",\"nickName\":\"李明\",\"isBtn\":\"1\",\"btnState\":\"0\"}"))));
        MsgCommunicateListActivity inbox = Robolectric.buildActivity(MsgCommunicateListActivity.class).setup().get();
        final ListView messages = (ListView) inbox.findViewById(R.id.list_communicate);
        waitFor(new StaffDevicesTestSupport.Condition() {
            @Override
            public boolean holds() {
                return messages.getAdapter() != null && messages.getAdapter().getCount() == 1;
            }
        });
        // The row is built from the adapter, and the wait after the click ends when the button's
        // text turns to '已确认' after the server replies.
        final TextView sure = (TextView) messages.getAdapter().getView(0, null, messages).findViewById(R.id.btn_communicate_sure);
        sure.performClick();
        waitFor(new StaffDevicesTestSupport.Condition() {
            @Override
            public boolean holds() {
                return "已确认".equals(sure.getText().toString());
            }
        });

        // the sender sees Riverside Noodle House confirmed and Green Leaf Pharmacy still unread
        StaffDevicesTestSupport.signIn();
        row = sentRow("Fire drill");
        // After one confirmation there are still 2 receiving stores, now 1 confirmed and 1 unread.
        assertEquals("2家", text(row, R.id.tv_notice_all));
        assertEquals("1家", text(row, R.id.tv_notice_sure));
        assertEquals("1家", text(row, R.id.tv_notice_no_read));
        int confirmed = 0;
        // Store receipts live in sdNoticeStores, one per store and release; state 1 counts as
        // confirmed, and exactly one confirmed receipt must exist for this release.
        for (JsonObject receipt : server.collection("sdNoticeStores")) {
            confirmed += releaseId.equals(receipt.get("releaseId").getAsString()) && "1".equals(receipt.get("state").getAsString()) ? 1 : 0;
        }
        assertEquals(1, confirmed);
    }

    @Test
    public void aNoticeToAllStoresReachesEachStoreButTheUntickedOne() {
        // Built directly, without the sent list, since only the stored notice and its detail are
        // checked.
        final NewlyNoticeActivity write = Robolectric.buildActivity(NewlyNoticeActivity.class).setup().get();
        View stores = chooseStores(write);
        // "all" stays ticked; untick the first store (Riverside Noodle House)
        RecyclerView rows = rowsOf(stores);
        // With all still ticked, tapping the first row unticks that store, leaving 2 of the 3
        // stores.
        tap(rows, rows.getChildAt(0));
        stores.findViewById(R.id.btn_sure).performClick();
        waitFor(new StaffDevicesTestSupport.Condition() {
            @Override
            public boolean holds() {
                return ((TextView) write.findViewById(R.id.newly_notice_receivers)).getText().toString().contains("2");
            }
        });
        JsonObject saved = send(write, "Gas check");
        assertEquals("2家", text(sentRow("Gas check"), R.id.tv_notice_all));
        Activity host = host();
        // The detail is opened through its static starter from a plain host activity, using the
        // stored releaseId and the same '1' the other detail tests pass.
        NotifyDetailActivity.startActivity(host, saved.get("releaseId").getAsString(), "1");
        NotifyDetailActivity detail = started(host, NotifyDetailActivity.class);
        final View receipts = detail.findViewById(R.id.mViewPager);
        waitFor(new StaffDevicesTestSupport.Condition() {
            @Override
            public boolean holds() {
                TextView store = labelOf(receipts, "Harbour Bakery");
                return store != null && store.isShown() && labelOf(receipts, "Green Leaf Pharmacy") != null;
            }
        });
        // The unticked first store gets no receipt.
        assertEquals(null, labelOf(receipts, "Riverside Noodle House"));
    }

    @Test
    public void aFirstNoticeShowsInTheSentListThatWasEmpty() {
        // 赵强 has sent no notice yet
        ContextDTO.save("u-3001", "13900000001", "赵强", "赵强", "s-3001", "o-1001", "", "e-1003", "");
        SenderNotifyListActivity sent = Robolectric.buildActivity(SenderNotifyListActivity.class).setup().get();
        final View empty = sent.findViewById(R.id.view_pb_state);
        waitFor(new StaffDevicesTestSupport.Condition() {
            @Override
            public boolean holds() {
                return empty.isShown();
            }
        });
        sent.findViewById(R.id.iv_sender_add).performClick();
        final NewlyNoticeActivity write = started(sent, NewlyNoticeActivity.class);
        // Confirming the store list without changing the ticks keeps every store, so the receivers
        // row shows 3.
        chooseStores(write).findViewById(R.id.btn_sure).performClick();
        waitFor(new StaffDevicesTestSupport.Condition() {
            @Override
            public boolean holds() {
                return ((TextView) write.findViewById(R.id.newly_notice_receivers)).getText().toString().contains("3");
            }
        });
        send(write, "Menu change");
        // This is the sent list opened before writing, not a rebuilt one, so the new notice must
        // reach the list that was already open.
        final RecyclerView list = (RecyclerView) sent.findViewById(R.id.mRecyclerView);
        waitFor(new StaffDevicesTestSupport.Condition() {
            @Override
            public boolean holds() {
                TextView title = labelOf(list, "Menu change");
                return title != null && title.isShown();
            }
        });
    }

    @Test
    public void aGroupOfPeopleIsChosenAsReceivers() {
        final NewlyNoticeActivity write = Robolectric.buildActivity(NewlyNoticeActivity.class).setup().get();
        write.findViewById(R.id.newly_notice_receivers).performClick();
        CommunicateChooseStoreNewActivity choose = started(write, CommunicateChooseStoreNewActivity.class);
        final View panel = choose.findViewById(R.id.communicate_view);
        waitFor(new StaffDevicesTestSupport.Condition() {
            @Override
            public boolean holds() {
                return labelOf(panel, "选择人员") != null;
            }
        });
        ((View) labelOf(panel, "选择人员").getParent()).performClick();
        waitFor(new StaffDevicesTestSupport.Condition() {
            @Override
            public boolean holds() {
                TextView group = labelOf(panel, "检查员(2人)");
                return group != null && group.isShown();
            }
        });
        // The label's parent is the group row, and that row's parent is the RecyclerView that
        // receives the tap on the first group.
        final RecyclerView groups = (RecyclerView) labelOf(panel, "检查员(2人)").getParent().getParent();
        tap(groups, groups.getChildAt(0));
        final View sure = ((View) groups.getParent()).findViewById(R.id.btn_sure);
        // Ticking a group must enable btn_sure, and the assertion catches a disabled button before
        // it is clicked.
        assertTrue(sure.isEnabled());
        sure.performClick();
        final View people = choose.findViewById(R.id.content_container);
        waitFor(new StaffDevicesTestSupport.Condition() {
            @Override
            public boolean holds() {
                TextView name = labelOf(people, "孙丽");
                return name != null && name.isShown();
            }
        });
        // Confirms the group's people unchanged, so the receivers row then counts 2.
        people.findViewById(R.id.btn_sure).performClick();
        waitFor(new StaffDevicesTestSupport.Condition() {
            @Override
            public boolean holds() {
                return ((TextView) write.findViewById(R.id.newly_notice_receivers)).getText().toString().contains("2");
            }
        });
        JsonObject saved = send(write, "Uniform check");
        String releaseId = saved.get("releaseId").getAsString();
        int stored = 0;
        // People receipts go to sdNoticePeople, one per person and release, so the two members of
        // the group give 2.
        for (JsonObject receipt : server.collection("sdNoticePeople")) {
            stored += releaseId.equals(receipt.get("releaseId").getAsString()) ? 1 : 0;
        }
        assertEquals(2, stored);
        Activity host = host();
        NotifyDetailActivity.startActivity(host, releaseId, "1");
        final NotifyDetailActivity detail = started(host, NotifyDetailActivity.class);
        final View receipts = detail.findViewById(R.id.mViewPager);
        waitFor(new StaffDevicesTestSupport.Condition() {
            @Override
            public boolean holds() {
                TextView person = labelOf(receipts, "赵强");
                return person != null && person.isShown() && labelOf(receipts, "孙丽") != null;
            }
        });
        // For people the detail counts receivers as '2人' instead of stores.
        assertNotNull(labelOf(detail.getWindow().getDecorView(), "2人"));
    }

    @Test
    public void aNoticeWithoutReceiversIsNotSent() {
        final NewlyNoticeActivity write = Robolectric.buildActivity(NewlyNoticeActivity.class).setup().get();
        ((EditText) write.findViewById(R.id.newly_notice_title)).setText("Nobody");
        ((EditText) write.findViewById(R.id.newly_notice_content)).setText("No receivers chosen.");
        // With no receiver chosen, onRightClick must refuse: the screen stays open and no record
        // with this title reaches the server.
        write.onRightClick();
        assertTrue(!write.isFinishing());
        assertEquals(null, find(server, "sdNotices", "title", "Nobody"));
    }

    @Test
    public void theDetailShowsTheNoticeAndItsReceipts() {
        Activity host = host();
        NotifyDetailActivity.startActivity(host, "n-1001", "1");
        NotifyDetailActivity detail = started(host, NotifyDetailActivity.class);
        final TextView title = (TextView) detail.findViewById(R.id.text_commnication_title);
        waitFor(new StaffDevicesTestSupport.Condition() {
            @Override
            public boolean holds() {
                return "Kitchen inspection on Friday".equals(title.getText().toString());
            }
        });
        final View receipts = detail.findViewById(R.id.mViewPager);
        waitFor(new StaffDevicesTestSupport.Condition() {
            @Override
            public boolean holds() {
                TextView store = labelOf(receipts, "Riverside Noodle House");
                // Heights above zero check that the receipt pager and the store's row are laid
                // out, not just attached.
                return store != null && store.isShown() && store.getHeight() > 0 && receipts.getHeight() > 0;
            }
        });
    }

    /** A resend to the unread that cannot reach the server says so and keeps their receipts listed. */
    @Test
    public void aResendWithoutNetworkKeepsTheUnreadReceipts() {
        Activity host = host();
        NotifyDetailActivity.startActivity(host, "n-1002", "1");
        NotifyDetailActivity detail = started(host, NotifyDetailActivity.class);
        final ViewPager pager = (ViewPager) detail.findViewById(R.id.mViewPager);
        waitFor(new StaffDevicesTestSupport.Condition() {
            @Override
            public boolean holds() {
                return pager.getAdapter() != null;
            }
        });
        // 未读: 赵强 has not read it
        pager.setCurrentItem(3);
        // Several pages can be attached at once, so the unread page is taken as the one whose
        // person label is shown; the loop keeps the last shown match.
        final View[] unread = new View[1];
        waitFor(new StaffDevicesTestSupport.Condition() {
            @Override
            public boolean holds() {
                for (int i = 0; i < pager.getChildCount(); i++) {
                    TextView person = labelOf(pager.getChildAt(i), "赵强");
                    unread[0] = person != null && person.isShown() ? pager.getChildAt(i) : unread[0];
                }
                return unread[0] != null;
            }
        });
        // The page's state view is kept so it can be checked after the failed request.
        final View state = unread[0].findViewById(R.id.view_pb_state);
        // Stopping the server before the resend makes its request fail.
        server.stop();
        detail.findViewById(R.id.btn_sure).performClick();
        waitFor(new StaffDevicesTestSupport.Condition() {
            @Override
            public boolean holds() {
                // Waits for whichever the failure produces first: a toast, or the state view
                // turning visible.
                return ShadowToast.getTextOfLatestToast() != null || state.getVisibility() == View.VISIBLE;
            }
        });
        // A new server is started before the assertions, so tearDown still has a running instance
        // to stop even when an assertion fails.
        server = StaffDevicesTestSupport.startServer();
        // After the failure the state view must be hidden, a toast shown, and the unread person
        // still listed.
        assertEquals(View.GONE, state.getVisibility());
        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertTrue(labelOf(unread[0], "赵强").isShown());
    }

    @Test
    public void aPushedNoticeReachesTheInbox() {
        // Carries the same fields as the send test's packet, here from another sender and with a
        // submit time added.
        JHMessage message = new JHMessage("{\"releaseId\":\"n-9001\",\"userId\":\"u-2002\",\"title\":\"Water cut tomorrow\","
                + "\"content\":\"No water from 9 to 11.\",\"nickName\":\"王芳\",\"subDate\":\"2024-05-10 08:00\",\"isBtn\":\"1\",\"btnState\":\"0\"}");
        MessageCenter.getInstance().push(new MessagePacket(CommunicateMessageHandler.MES_TYPE_COMMUNICATE, "1",
                Collections.singletonList(message)));
        MsgCommunicateListActivity inbox = Robolectric.buildActivity(MsgCommunicateListActivity.class).setup().get();
        final ListView list = (ListView) inbox.findViewById(R.id.list_communicate);
        waitFor(new StaffDevicesTestSupport.Condition() {
            @Override
            public boolean holds() {
                return list.getAdapter() != null && list.getAdapter().getCount() >= 1;
            }
        });
        assertTrue(StaffDevicesTestSupport.shows(list.getAdapter().getView(0, null, list), "Water cut tomorrow"));
        // Pushing one message leaves one unread under msg_communicate_id, and opening the inbox
        // does not change that count.
        assertEquals(1, MessageCenter.getInstance().getUnread("msg_communicate_id"));
    }
}
