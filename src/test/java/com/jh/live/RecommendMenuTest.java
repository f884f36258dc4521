/*
 * Opens the recommended-menu admin for store s-1001 straight from an intent, then finds a dish's
 * row by walking up from its name text. The first test taps delete twice and waits for the
 * server's lcDishes collection to drop d-1 while 酸辣土豆丝 stays. The second taps delete once, posts a
 * MenuManagerEvent, and waits for the rebound row to show the delete label again.
 */
package com.jh.live;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.jh.eventControler.EventControler;
import com.pelmedor.commonlib.R;
import com.jh.live.menuManager.activity.RecommendMenuAdminActivity;
import com.jh.live.menuManager.even.MenuManagerEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;

/** The recommended-menu admin lists the store's dishes and deletes one (delete, then confirm). */
@RunWith(RobolectricTestRunner.class)
public class RecommendMenuTest {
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
    public void deletesADish() {
        RecommendMenuAdminActivity admin = openAdmin();
        View row = rowOf(admin, "招牌牛肉面");
        // The first tap turns the button into a confirm step and the second tap on the same button
        // confirms it.
        row.findViewById(R.id.bn_del).performClick();
        row.findViewById(R.id.bn_del).performClick();
        LiveTestSupport.waitFor(new LiveTestSupport.Condition() {
            @Override
            public boolean holds() {
                // Matching the quoted id finds only the exact value d-1, so an id such as d-10
                // would not keep the poll waiting.
                return !server.collection("lcDishes").toString().contains("\"d-1\"");
            }
        });
        // The other dish must still be stored, so only the one row was removed.
        assertTrue(server.collection("lcDishes").toString().contains("酸辣土豆丝"));
    }

    @Test
    public void aReloadedRowAsksAgainBeforeDeleting() {
        final RecommendMenuAdminActivity admin = openAdmin();
        rowOf(admin, "招牌牛肉面").findViewById(R.id.bn_del).performClick();
        // the list reloads, as after a sort; its rows are bound anew and must show delete, not confirm
        EventControler.getDefault().post(new MenuManagerEvent(true, 3));
        LiveTestSupport.waitFor(new LiveTestSupport.Condition() {
            @Override
            public boolean holds() {
                // The row is looked up again on each poll, because the reload may bind the list
                // anew; it is null while the dish is not shown.
                View row = rowOf(admin, "招牌牛肉面");
                Button del = row == null ? null : (Button) row.findViewById(R.id.bn_del);
                // Compares against the string resource rather than a literal, so the check follows
                // the label the app itself uses.
                return del != null && admin.getString(R.string.menu_item_del).equals(del.getText().toString());
            }
        });
    }

    /**
     * Returns only after 酸辣土豆丝 is shown, so callers can search the list rows at once.
     */
    private static RecommendMenuAdminActivity openAdmin() {
        Intent intent = new Intent(LiveTestSupport.caller(), RecommendMenuAdminActivity.class);
        intent.putExtra("storeId", "s-1001");
        intent.putExtra("key", 1);
        RecommendMenuAdminActivity admin = LiveTestSupport.open(RecommendMenuAdminActivity.class, intent);
        LiveTestSupport.waitForText(admin, "酸辣土豆丝");
        return admin;
    }

    /** The list row (the one holding a delete button) that shows name, or null while none does. */
    private static View rowOf(RecommendMenuAdminActivity admin, String name) {
        View row = LiveTestSupport.find(admin, name);
        // Climbs parents until one holds a bn_del button. Above the window's top view the parent
        // is not a View, so the walk ends with null.
        while (row != null && row.findViewById(R.id.bn_del) == null) {
            row = row.getParent() instanceof View ? (View) row.getParent() : null;
        }
        return row;
    }
}
