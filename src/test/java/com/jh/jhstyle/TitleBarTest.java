/*
 * Checks the right-hand icon slot of the title bar on two screens. The menu item named 热销商品 is
 * found in the personal menu parsed from the application and bound to a bare view, and clicking
 * that view starts a store picker. Picking the fixture store opens the hot-products screen, whose
 * iv_right must not be shown. A separately built AdDeviceListActivity must show its img_right with
 * a non-zero width. The next helper follows each started screen through the application's queue of
 * started activities.
 */
package com.jh.jhstyle;

import static com.pelmedor.shortvideo.VideoShopTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;

import com.jh.autoconfigcomponent.find.MenuGroupItem;
import com.jh.autoconfigcomponent.find.MyPageMenuItem;
import com.jh.autoconfigcomponent.find.PersonalXMLAnalysis;
import com.jh.device.activity.AdDeviceListActivity;
import com.jh.live.activitys.LiveStoreHotSaleProductsActivity;
import com.jh.live.activitys.StoreEditListActivity;
import com.jh.templateinterface.menu.clickbinder.MenuBinder;
import com.pelmedor.commonlib.R;
import com.pelmedor.shortvideo.VideoShopTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.StandInServer;

/** The shared title bar: its right slot shows only what a screen puts there. */
@RunWith(RobolectricTestRunner.class)
public class TitleBarTest {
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

    @Test
    public void hotProductsOffersNoEmptyRightSlotWhileAScreenWithAnIconShowsIt() {
        FragmentActivity home = VideoShopTestSupport.host();
        View tile = new View(home);
        // Every group is scanned and each item with that name binds a listener to the same tile,
        // so if several match, the last one bound handles the click.
        for (MenuGroupItem group : new PersonalXMLAnalysis().pase(RuntimeEnvironment.getApplication())) {
            for (MyPageMenuItem item : group.getmItems()) {
                if ("热销商品".equals(item.getName())) {
                    MenuBinder.getInstance(home).setClickListener(tile, item);
                }
            }
        }
        tile.performClick();
        final StoreEditListActivity picker = next(StoreEditListActivity.class);
        // The rows arrive asynchronously, so the test waits until the store's name is on screen
        // before it scans the list's children.
        waitFor(() -> VideoShopTestSupport.shows(picker.getWindow().getDecorView(), "Riverside Noodle House"));
        ListView stores = (ListView) picker.findViewById(R.id.store_edit_listview);
        // Only rows currently laid out are children, so the adapter position is the first visible
        // position plus the child index, e.g. child 2 under first visible 5 is position 7.
        for (int i = 0; i < stores.getChildCount(); i++) {
            if (VideoShopTestSupport.shows(stores.getChildAt(i), "Riverside Noodle House")) {
                stores.performItemClick(stores.getChildAt(i), stores.getFirstVisiblePosition() + i, 0);
            }
        }
        final LiveStoreHotSaleProductsActivity hot = next(LiveStoreHotSaleProductsActivity.class);
        waitFor(() -> VideoShopTestSupport.shows(hot.getWindow().getDecorView(), "手工拉面礼盒"));
        assertFalse(hot.findViewById(R.id.iv_right).isShown());

        AdDeviceListActivity ads = Robolectric.buildActivity(AdDeviceListActivity.class).setup().get();
        View add = ads.findViewById(R.id.img_right);
        // A width above zero rules out a view that is marked visible but laid out with no size.
        assertTrue(add.isShown() && add.getWidth() > 0);
    }

    /** The next screen started from anywhere (the menu starts its screens from the application). */
    private static <T extends Activity> T next(Class<T> type) {
        // A one-element array lets the lambda keep the intent it polls for, since a lambda can
        // only capture effectively final locals.
        final Intent[] intent = new Intent[1];
        waitFor(() -> (intent[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        // getNextStartedActivity removes the intent from the queue, so a screen of another class
        // fails the test instead of being skipped; screens must be taken in the order they start.
        assertEquals(type.getName(), intent[0].getComponent().getClassName());
        // Runs the activity through its setup lifecycle with the captured intent, so it sees the
        // extras the menu or picker put there.
        return Robolectric.buildActivity(type, intent[0]).setup().get();
    }
}
