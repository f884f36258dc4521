/*
 * Taps every menu tile of the signed-in home page and checks that each starts a screen that
 * survives its first setup, collecting failures instead of stopping at the first one. Tile names
 * are gathered once from the shown name views of all MineManageView sections. Each name is then
 * looked up again and tapped, and the started intent is followed through the store picker when it
 * asks for a store, then built as an activity. next() drains the application's queue of started
 * activities, so each tap is judged only by what it started.
 */
package com.jh.autoconfigcomponent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.jh.autoconfigcomponent.viewcontainer.customize_view.MineManageView;
import com.jh.live.activitys.StoreEditListActivity;
import com.pelmedor.guardian.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import standin.server.StandInServer;

/** Every tile of the home page's menu sections opens its screen (through the store picker where it asks for a store). */
@RunWith(RobolectricTestRunner.class)
public class HomeTilesTest {
    private StandInServer server;

    @Before
    public void startServer() {
        Home.freshProcess();
        server = StandInServer.start(StandInServer.configuredPort());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void everyTileOpensItsScreen() {
        Home.signIn();
        // the user allows what the screens ask for
        com.pelmedor.shortvideo.VideoShopTestSupport.grantPermissions();
        HomeActivity home = Home.open(MineManageView.class);
        Home.waitForText(Home.waitFor(home, MineManageView.class), "门店列表");
        // Waiting for the final tile means every section has been laid out before the names are
        // collected, so the list is not cut short.
        Home.waitForText(home.getWindow().getDecorView(), "联系人搜索"); // the last section's last tile
        List<String> names = new ArrayList<>();
        for (MineManageView section : Home.find(home.getWindow().getDecorView(), MineManageView.class)) {
            for (TextView t : Home.find(section, TextView.class)) {
                // Only shown views with the tile name id count, and the text 管理 is left out of the
                // list.
                if (t.isShown() && t.getId() == R.id.name_view && !"管理".equals(t.getText().toString())) {
                    names.add(t.getText().toString());
                }
            }
        }
        // The count guards against a partly loaded page; the names themselves are the failure
        // message, so a short list shows what was found.
        assertTrue(names.toString(), names.size() > 60);
        // LinkedHashMap keeps the failures in tile order, so the report reads in page order.
        Map<String, String> failed = new LinkedHashMap<>();
        for (String name : names) {
            try {
                View tile = Home.tileOf(Home.waitForText(home.getWindow().getDecorView(), name));
                // tileOf climbs to the nearest ancestor with a click listener; requiring
                // item_container rejects a listener found on some outer view.
                if (tile == null || tile.getId() != R.id.item_container) {
                    failed.put(name, "can't be tapped");
                    continue;
                }
                tile.performClick();
                Intent started = next();
                if (started == null) {
                    failed.put(name, "opens nothing");
                    continue;
                }
                // A tile that needs a store starts StoreEditListActivity first; the test picks the
                // first store and then follows whatever intent the picker starts.
                if (StoreEditListActivity.class.getName().equals(started.getComponent().getClassName())) {
                    StoreEditListActivity picker = Robolectric.buildActivity(StoreEditListActivity.class, started).setup().get();
                    ListView stores = (ListView) picker.findViewById(com.pelmedor.commonlib.R.id.store_edit_listview);
                    Home.waitForText(picker.getWindow().getDecorView(), "Riverside Noodle House");
                    // Waiting for the store name above makes sure the list has rows, so
                    // getChildAt(0) is a real view; position 0 and id 0 are passed directly.
                    stores.performItemClick(stores.getChildAt(0), 0, 0);
                    started = next();
                    if (started == null) {
                        failed.put(name, "picker opens nothing");
                        continue;
                    }
                }
                // Building the started class with its own intent runs its create, start and
                // resume, so a crash during setup lands in the catch and is recorded under the
                // tile's name.
                Activity screen = Robolectric.buildActivity(classOf(started), started).setup().get();
                Home.settle();
                // A screen that finishes at once is recorded but not skipped, so the placer layout
                // check below still runs.
                if (screen.isFinishing()) {
                    failed.put(name, started.getComponent().getClassName() + " finished at once");
                }
                if (screen instanceof com.jh.templateinterface.interfaces.PlacerLayoutActivity) {
                    // a tile naming a placer layout lists its entries; the first opens its screen
                    ListView entries = Home.find(screen.getWindow().getDecorView(), ListView.class).get(0);
                    entries.performItemClick(entries.getChildAt(0), 0, 0);
                    if (next() == null) {
                        failed.put(name, "its first entry opens nothing");
                    }
                }
            } catch (Throwable e) {
                // Catching Throwable turns assertion errors from the waits into entries too; the
                // trace goes to the output while the map keeps only the message.
                e.printStackTrace();
                failed.put(name, e.toString());
            }
        }
        // Comparing with the empty string makes JUnit's failure message show every failed tile,
        // one per line, with the map's separators turned into line breaks.
        assertEquals("", failed.isEmpty() ? "" : failed.toString().replace(", ", "\n"));
    }

    /** The last screen started, waiting for one (at most ~3 s). */
    private static Intent next() {
        Intent last = null;
        // Up to 60 rounds of idle plus a 50 ms sleep, about 3 s. All queued intents are drained
        // and the last one is kept, so an earlier intent left in the queue does not answer for
        // this tap.
        for (int n = 0; n < 60 && last == null; n++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                last = i;
            }
            if (last == null) {
                Home.sleep();
            }
        }
        return last;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) throws ClassNotFoundException {
        // The unchecked cast relies on the intent naming an activity class; Class.forName throws
        // ClassNotFoundException if the name is not on the test classpath, and the caller's catch
        // records it.
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }
}
