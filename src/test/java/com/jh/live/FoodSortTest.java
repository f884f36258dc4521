/*
 * Follows the food-category shortcut: it starts the sort screen, waits for a store of the user's
 * city to be listed, clicks it, and checks that the store page opens with that store's id and
 * shows its address. The server runs and the user is signed in around each test.
 */
package com.jh.live;

import static org.junit.Assert.assertEquals;

import com.jh.live.DependencyManage.BeautyFoodSortOperation;
import com.jh.live.activitys.DelicFoodSortActivity;
import com.jh.live.activitys.LiveStoreDetailNewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;

/** The food-category shortcut locates the user and lists the stores of their city; a store opens its page. */
@RunWith(RobolectricTestRunner.class)
public class FoodSortTest {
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
    public void listsTheStoresOfTheUsersCity() {
        // The shortcut is invoked as another component would, with an ordinary activity as its
        // context.
        new BeautyFoodSortOperation().viewActivity(LiveTestSupport.caller());
        DelicFoodSortActivity sorts = LiveTestSupport.openNext(DelicFoodSortActivity.class);
        LiveTestSupport.waitForText(sorts, "Harbour Bakery");
        // Clicking the store name walks up to its clickable parent or list row, whichever
        // LiveTestSupport.click reaches first.
        LiveTestSupport.click(sorts, "Harbour Bakery");
        LiveStoreDetailNewActivity page = LiveTestSupport.openNext(LiveStoreDetailNewActivity.class);
        // The store id travels as an intent extra under PARAM_STORE_ID, and the page reads it from
        // there.
        assertEquals("s-1003", page.getIntent().getStringExtra(LiveStoreDetailNewActivity.PARAM_STORE_ID));
        LiveTestSupport.waitForText(page, "48 Harbour Lane");
    }
}
