/*
 * Drives the contact search screen under Robolectric against a local server that setUp starts and
 * signs into and tearDown stops. Two tests submit a query through the search field found in the
 * action-bar menu, then wait for the result list to fill. One of them follows the extra row at the
 * end into the full result screen. Another routes a pushed notice through the inbox and contact
 * detail screens before it loads the recent-contacts list. The last test checks the story list
 * adapter's row count with no server data at all.
 */
package com.jh.publiccontact;

import static com.pelmedor.shortvideo.VideoShopTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.actionbarsherlock.view.MenuItem;
import com.actionbarsherlock.widget.SearchView;
import com.ixririo.category.adapter.NewCategoryStoryViewAdapter;
import com.jh.common.messagecenter.JHMessage;
import com.jh.common.messagecenter.MessagePacket;
import com.jh.customerservice.callback.ICallBack;
import com.jh.customerservice.task.GetCSMsgListTask;
import com.jh.intelligentcommunicate.activitys.MsgCommunicateListActivity;
import com.jh.intelligentcommunicate.message.CommunicateMessageHandler;
import com.jh.messagecentercomponentinterface.interfaces.MessageCenter;
import com.jh.publiccomtactinterface.model.NewlyContactsDto;
import com.jh.publiccontact.activity.ContactDetailActivity;
import com.jh.publiccontact.activity.ContactSearchActivity;
import com.jh.publiccontact.activity.ContactSearchMoreActivity;
import com.jh.publiccontact.domain.SearchItem;
import com.pelmedor.commonlib.R;
import com.pelmedor.mvpPublicComponentInterface.model.MediaDTO;
import com.pelmedor.shortvideo.VideoShopTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import standin.server.StandInServer;

/** Searching contacts and messages (first finds, then "more"); the contacts kept; the story/course list. */
@RunWith(RobolectricTestRunner.class)
public class ContactSearchTest {
    private StandInServer server;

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
     * Scans every item of the Sherlock menu and returns the first whose action view is a
     * SearchView. Throwing AssertionError makes a screen without one fail the test at once, rather
     * than with a null pointer later.
     */
    private SearchView searchView(ContactSearchActivity screen) {
        for (MenuItem item : screen.getSherlockMenu().getItems()) {
            if (item.getActionView() instanceof SearchView) {
                return (SearchView) item.getActionView();
            }
        }
        throw new AssertionError("no search field");
    }

    @Test
    public void contactsMatchingTheWordShowThreeAndMore() {
        final ContactSearchActivity screen = Robolectric.buildActivity(ContactSearchActivity.class).setup().get();
        // Passing true submits the query, so the search starts now instead of waiting for a later
        // keystroke.
        searchView(screen).setQuery("王", true);
        final ListView list = (ListView) screen.findViewById(R.id.list_search);
        // The list fills asynchronously. Four rows here are three matches plus the trailing row at
        // index 3, which isMore checks.
        waitFor(() -> list.getAdapter().getCount() == 4);
        SearchItem first = (SearchItem) list.getAdapter().getItem(0);
        assertEquals("好友", first.getBelongGroup());
        assertEquals("王芳", first.getTitle());
        assertTrue(((SearchItem) list.getAdapter().getItem(3)).isMore());

        // The row view is built fresh with getView because no layout pass has run. Position and id
        // are both 3, the more row.
        list.performItemClick(list.getAdapter().getView(3, null, list), 3, 3);
        Intent more = shadowOf(screen).getNextStartedActivity();
        assertEquals(ContactSearchMoreActivity.class.getName(), more.getComponent().getClassName());
        // The static clickSouces list is expected to hold four entries once the more row is
        // clicked. The screen built from the started intent then shows four rows.
        assertEquals(4, ContactSearchActivity.clickSouces.size());
        ContactSearchMoreActivity all = Robolectric.buildActivity(ContactSearchMoreActivity.class, more).setup().get();
        assertEquals(4, ((ListView) all.findViewById(android.R.id.list)).getAdapter().getCount());
    }

    @Test
    public void messagesAreSearchedWhenChosen() {
        final ContactSearchActivity screen = Robolectric.buildActivity(ContactSearchActivity.class).setup().get();
        // Set before the query is submitted so that the search reads it. With tag 2 the single
        // result falls in the expected message group instead of a contact group.
        screen.searchTag = 2;
        searchView(screen).setQuery("检查", true);
        final ListView list = (ListView) screen.findViewById(R.id.list_search);
        waitFor(() -> list.getAdapter().getCount() == 1);
        SearchItem found = (SearchItem) list.getAdapter().getItem(0);
        assertEquals("个人消息", found.getBelongGroup());
        assertEquals("明天上午检查后厨", found.getContent());
    }

    @Test
    public void aContactTalkedToFromANoticeIsListed() {
        // The userId here, u-2002, is what the last assertion expects as the other side of the
        // single recent contact.
        JHMessage message = new JHMessage("{\"releaseId\":\"n-9101\",\"userId\":\"u-2002\",\"title\":\"后厨检查通知\","
                + "\"content\":\"请回复\",\"nickName\":\"赵强\",\"subDate\":\"2026-12-16 08:00\",\"isBtn\":\"1\",\"btnState\":\"0\"}");
        MessageCenter.getInstance().push(new MessagePacket(CommunicateMessageHandler.MES_TYPE_COMMUNICATE, "1",
                Collections.singletonList(message)));
        MsgCommunicateListActivity inbox = Robolectric.buildActivity(MsgCommunicateListActivity.class).setup().get();
        final ListView notices = (ListView) inbox.findViewById(com.jh.intelligentcommunicate.R.id.list_communicate);
        // The inbox adapter may still be null right after setup, so the condition checks it before
        // counting rows.
        waitFor(() -> notices.getAdapter() != null && notices.getAdapter().getCount() >= 1);
        // Clicking the talk button in the first row starts the contact detail screen. That screen
        // is then built from the started intent so its lifecycle runs before the contact list is
        // read.
        notices.getAdapter().getView(0, null, notices).findViewById(com.jh.intelligentcommunicate.R.id.btn_talk).performClick();
        Robolectric.buildActivity(ContactDetailActivity.class, shadowOf(inbox).getNextStartedActivity()).setup();

        // The list is final so the anonymous callback can record each successful result. fail
        // records nothing, so only a success can end the wait below.
        final List<List<NewlyContactsDto>> listed = new ArrayList<>();
        ContactSearchActivity screen = Robolectric.buildActivity(ContactSearchActivity.class).setup().get();
        new GetCSMsgListTask(screen, 0, new ICallBack<List<NewlyContactsDto>>() {
            @Override
            public void success(List<NewlyContactsDto> result) {
                listed.add(result);
            }

            @Override
            public void fail(List<NewlyContactsDto> result) {
            }
        }).execute();
        waitFor(() -> !listed.isEmpty());
        // Exactly one recent contact is expected: the one talked to from the notice.
        assertEquals(1, listed.get(0).size());
        assertEquals("u-2002", listed.get(0).get(0).getOthersideuserid());
    }

    @Test
    public void storyListCountsACarouselRowOnlyWithStories() {
        List<MediaDTO> stories = new ArrayList<>();
        List<com.ixririo.category.view.carousel.CarouselData> turns = new ArrayList<>();
        turns.add(new com.ixririo.category.view.carousel.CarouselData("", "年味", ""));
        // One carousel entry but no stories gives zero rows, so the carousel row is not counted on
        // its own.
        NewCategoryStoryViewAdapter empty = new NewCategoryStoryViewAdapter(VideoShopTestSupport.host(), stories,
                turns, null);
        assertEquals(0, empty.getCount());
        MediaDTO course = new MediaDTO();
        course.setName("食品安全第一课");
        course.setMediaType(1);
        course.setPlayCount(12);
        stories.add(course);
        // The story is added to the same list after construction, so the count changes only
        // because the adapter reads that list. One story gives two rows, the carousel row plus the
        // story, and position 1 is the story's view.
        assertEquals(2, empty.getCount());
        assertNotNull(empty.getView(1, null, null));
    }
}
