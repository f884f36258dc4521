/*
 * Opens the two store-page activities for seeded stores and checks what each shows or starts. One
 * test reads a configured module line, one waits for the boss entry, and one stops the server to
 * make the comment-permission request fail. The others follow the share dialog to the chooser, and
 * check the extras IStartLiveInterface passes to the common-area page.
 */
package com.jh.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.pelmedor.commonlib.R;
import com.jh.live.activitys.LiveStoreDetailActivity;
import com.jh.live.activitys.LiveStoreDetailNewActivity;
import com.jh.liveinterface.interfaces.IStartLiveInterface;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;

/** A store's page shows the modules its page configuration lists and its boss entry; its link is shared through the share component. */
@RunWith(RobolectricTestRunner.class)
public class StoreDetailTest {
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
    public void showsTheStoresModules() {
        LiveStoreDetailActivity.startActivity("a-1001", "s-1001", "a-1001", "39.9288", "116.4164", "", 1,
                "Riverside Noodle House");
        LiveStoreDetailActivity page = LiveTestSupport.openNext(LiveStoreDetailActivity.class);
        // The whole module line must appear, licence number and validity text included, so partial
        // text does not pass.
        LiveTestSupport.waitForText(page, "食品经营许可证：JY11010100001，有效期至2028-06-30");
    }

    @Test
    public void showsTheBossEntryOfAStoreWithABoss() {
        LiveStoreDetailNewActivity.startActivity("a-1001", "s-1003", "a-1001", "39.9288", "116.4164", "", 1,
                "Harbour Bakery", 0);
        final LiveStoreDetailNewActivity page = LiveTestSupport.openNext(LiveStoreDetailNewActivity.class);
        // The boss entry turns visible only after the store data loads, so the test polls instead
        // of checking once.
        LiveTestSupport.waitFor(new LiveTestSupport.Condition() {
            @Override
            public boolean holds() {
                return page.findViewById(R.id.ll_direct_boss).getVisibility() == View.VISIBLE;
            }
        });
    }

    @Test
    public void aCommentPermissionRequestThatFailsEndsTheWait() {
        LiveStoreDetailNewActivity.startActivity("a-1001", "s-1001", "a-1001", "39.9288", "116.4164", "", 1,
                "Riverside Noodle House", 0);
        LiveStoreDetailNewActivity page = LiveTestSupport.openNext(LiveStoreDetailNewActivity.class);
        // Stopping the server after the page is open makes the permission request fail when the
        // entry is tapped.
        server.stop();
        page.findViewById(R.id.ll_evaluate).performClick();
        // Checked with no wait, so the waiting dialog is shown during the click, before any reply.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        LiveTestSupport.waitFor(new LiveTestSupport.Condition() {
            @Override
            public boolean holds() {
                return "暂无评价权限".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        // The dialog shown earlier must be closed once the failure toast appears.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void sharesTheStoresLinkThroughTheShareComponent() {
        LiveStoreDetailNewActivity.startActivity("a-1001", "s-1001", "a-1001", "39.9288", "116.4164", "", 1,
                "Riverside Noodle House", 0);
        LiveStoreDetailNewActivity page = LiveTestSupport.openNext(LiveStoreDetailNewActivity.class);
        page.findViewById(R.id.img_share).performClick();
        LiveTestSupport.waitFor(new LiveTestSupport.Condition() {
            @Override
            public boolean holds() {
                // The latest dialog may be missing or an older one, so the test also requires it
                // to be showing and to hold the share entry.
                return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                        && LiveTestSupport.exact(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "分享") != null;
            }
        });
        LiveTestSupport.exact(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "分享").performClick();
        Intent chooser = LiveTestSupport.nextStarted();
        // The started intent is a chooser, and the send intent is wrapped in its EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The text is also the assertion message, so a failure prints the link that was actually
        // sent.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT), send.getStringExtra(Intent.EXTRA_TEXT).contains("/share/store/s-1001"));
    }

    @Test
    public void theCommonAreaPageKeepsTheCallersMapType() {
        IStartLiveInterface live = LiveTestSupport.impl("IStartLiveInterface");
        live.toCommonAreaActivity(LiveTestSupport.caller(), "电梯档案", "a-1001", "s-1001", 90, 31, "");
        Intent started = LiveTestSupport.nextStarted();
        // The defaults 0 and 1 differ from the expected 90 and 31, so a missing extra fails
        // instead of passing by chance.
        assertEquals(90, started.getIntExtra("configCode", 0));
        assertEquals(31, started.getIntExtra("mapType", 1));
    }
}
