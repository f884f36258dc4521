/*
 * Follows the store-page shortcut: it starts the picker of the user's stores, chooses one store by
 * id through the list's item click, and checks that the store page opens for that id and shows its
 * address. The server runs and the user is signed in around the test.
 */
package com.jh.live;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;

import com.pelmedor.commonlib.R;
import com.jh.live.tasks.dtos.results.RelatiListDto;

import com.jh.live.DependencyManage.StartStoreDetailActivity;
import com.jh.live.activitys.LiveStoreDetailActivity;
import com.jh.live.activitys.StoreEditListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;

/** The store-page menu shortcut asks which of the user's stores, then opens its page. */
@RunWith(RobolectricTestRunner.class)
public class MenuShortcutsTest {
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
    public void theStorePageShortcutPicksAStoreFirst() {
        new StartStoreDetailActivity().viewActivity(LiveTestSupport.caller());
        StoreEditListActivity picker = LiveTestSupport.openNext(StoreEditListActivity.class);
        LiveTestSupport.waitForText(picker, "Riverside Noodle House");
        // The adapter is read directly so that the row can be chosen by store id, not by its place
        // in the seed.
        ListView stores = (ListView) picker.findViewById(R.id.store_edit_listview);
        // the pharmacy has no page configuration of its own: its page shows the default one
        int row = ((RelatiListDto) stores.getAdapter().getItem(0)).getStoreId().equals("s-1002") ? 0 : 1;
        // The child index is used as the position, which holds only while both rows are laid out
        // from the top of the list.
        stores.performItemClick(stores.getChildAt(row), row, row);
        LiveStoreDetailActivity page = LiveTestSupport.openNext(LiveStoreDetailActivity.class);
        // The chosen id must reach the page as its PARAM_STORE_ID extra.
        assertEquals("s-1002", page.getIntent().getStringExtra(LiveStoreDetailActivity.PARAM_STORE_ID));
        LiveTestSupport.waitForText(page, "3 Market Street");
    }
}
