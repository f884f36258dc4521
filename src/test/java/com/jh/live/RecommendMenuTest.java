package com.jh.live;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.pelmedor.commonlib.R;
import com.jh.live.menuManager.activity.RecommendMenuAdminActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;

/** LC13: the recommended-menu admin lists the store's dishes and deletes one (delete, then confirm). */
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
        Intent intent = new Intent(LiveTestSupport.caller(), RecommendMenuAdminActivity.class);
        intent.putExtra("storeId", "s-1001");
        intent.putExtra("key", 1);
        RecommendMenuAdminActivity admin = LiveTestSupport.open(RecommendMenuAdminActivity.class, intent);
        LiveTestSupport.waitForText(admin, "酸辣土豆丝");
        View row = LiveTestSupport.find(admin, "招牌牛肉面");
        while (row.findViewById(R.id.bn_del) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.bn_del).performClick();
        row.findViewById(R.id.bn_del).performClick();
        LiveTestSupport.waitFor(new LiveTestSupport.Condition() {
            @Override
            public boolean holds() {
                return !server.collection("lcDishes").toString().contains("\"d-1\"");
            }
        });
        assertTrue(server.collection("lcDishes").toString().contains("酸辣土豆丝"));
    }
}
