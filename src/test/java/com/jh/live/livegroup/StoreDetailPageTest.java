/*
 * Checks that the modules of the store list's detail page show the server's data for a store, and
 * that their taps start the right screens or change that data. setUp starts the server, signs in,
 * queues the page's launch through LiveStoreDetailActivity.startActivity for s-1003 and builds the
 * activity from the queued intent. Tests that need another store or a fresh load repeat those two
 * steps and overwrite page. module() and waitForText() find views and words by walking the view
 * tree with collect(), and several tests also read the server's collections to confirm what was
 * stored.
 */
package com.jh.live.livegroup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import android.app.AlertDialog;
import android.widget.ImageView;
import com.jh.live.activitys.CommentDetailActivity;
import com.jh.live.activitys.CommonAreaActivity;
import com.jh.live.livegroup.singleview.LiveFoodSafeControlView;
import com.jh.live.ninthplace.view.LiveStoreInfoPublicCheckNoticeView;
import com.pelmedor.commonlib.R;
import com.jh.supervisecom.activity.DirectBossActivityNew;
import org.robolectric.shadows.ShadowAlertDialog;
import com.jh.live.activitys.LiveStoreCommentListActivity;
import com.jh.live.activitys.LiveStoreDetailActivity;
import com.jh.live.activitys.PublishCommentActivity;
import com.jh.live.livegroup.singleview.LiveStoreDetailView;
import com.jh.live.livegroup.singleview.LiveStoreDirectBossView;
import com.jh.live.livegroup.singleview.LiveStoreFoodSafetyView;
import com.jh.live.livegroup.singleview.LiveStoreDiscussView;
import com.jh.live.livegroup.singleview.LiveStoreSafeView;
import com.jh.live.livegroup.singleview.LiveStoreVideoAreaView;
import com.jh.live.livegroup.singleview.LiveStoreVidioListView;
import com.jh.live.livegroup.singleview.LiveDrugSaleView;
import com.jh.live.livegroup.singleview.LiveStoreGoodsInfo;
import com.jh.live.pharmacyviews.CommonInfoViewArea;
import com.jh.live.pharmacyviews.DrupstoreSImpleInfo;
import com.jh.live.pharmacyviews.PersonListViewArea;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import standin.server.StandInServer;

/**
 * The modules of a store's detail page (opened from the store list's
 * LiveStoreDetailActivity) show what the server holds for that store.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreDetailPageTest {
    private StandInServer server;
    /**
     * Replaced by tests that reload or switch store; module() always reads whichever page is
     * current.
     */
    private LiveStoreDetailActivity page;

    @Before
    public void setUp() {
        server = LiveGroupsTestSupport.startServer();
        LiveGroupsTestSupport.signIn();
        // Queues the launch only; the activity is built from the queued intent below, since
        // Robolectric does not run launches itself.
        LiveStoreDetailActivity.startActivity("app-s-1003", "s-1003", "app-s-1003", "39.9", "116.4", "", 1, "Harbour Bakery");
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = shadowOf(app).getNextStartedActivity();
        page = Robolectric.buildActivity(LiveStoreDetailActivity.class, intent).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Returns the first match in pre-order from the current page's decor view; clearing found
     * first limits each evaluation's result to that pass alone.
     */
    private <T extends View> T module(final Class<T> type) {
        final List<T> found = new ArrayList<T>();
        LiveGroupsTestSupport.waitFor(new LiveGroupsTestSupport.Condition() {
            @Override
            public boolean holds() {
                found.clear();
                collect(page.getWindow().getDecorView(), type, found);
                return !found.isEmpty();
            }
        });
        return found.get(0);
    }

    /**
     * Passes only when a TextView under in shows exactly text, with the whole string compared.
     */
    private void waitForText(final View in, final String text) {
        LiveGroupsTestSupport.waitFor(new LiveGroupsTestSupport.Condition() {
            @Override
            public boolean holds() {
                List<TextView> texts = new ArrayList<TextView>();
                collect(in, TextView.class, texts);
                for (TextView t : texts) {
                    if (text.equals(t.getText().toString())) {
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Test
    public void theVideoAreaAndTheCameraListShowTheStoresCameras() {
        final LiveStoreVideoAreaView area = module(LiveStoreVideoAreaView.class);
        final List<ViewPager> pagers = new ArrayList<ViewPager>();
        // The pagers are collected once, as soon as the area exists; the wait below then watches
        // the first pager's adapter, which can be set later on that same pager.
        collect(area, ViewPager.class, pagers);
        LiveGroupsTestSupport.waitFor(new LiveGroupsTestSupport.Condition() {
            @Override
            public boolean holds() {
                // Two pages are expected, one for each of the store's cameras.
                return pagers.get(0).getAdapter() != null && pagers.get(0).getAdapter().getCount() == 2;
            }
        });
        // a tap on the picture shows its controls over it, each with a size, inside the area
        pagers.get(0).getChildAt(0).performClick();
        // The controls appear only after the tap, so the full-screen icon being shown is awaited
        // before anything is measured.
        LiveGroupsTestSupport.waitFor(() -> area.findViewById(R.id.img_full_screen).isShown());
        int[] top = new int[2];
        area.getLocationInWindow(top);
        // Each control must have a size and lie vertically inside the area: with the area's top at
        // 100 and height 300, a control at 350 with height 40 ends at 390 and passes, while one at
        // 380 ends at 420 and fails. Horizontal position is not checked.
        for (int id : new int[] {R.id.img_all_video, R.id.img_full_screen, R.id.img_iv_praise, R.id.img_iv_report}) {
            View control = area.findViewById(id);
            int[] at = new int[2];
            control.getLocationInWindow(at);
            assertTrue(control.getWidth() > 0 && control.getHeight() > 0);
            assertTrue(at[1] >= top[1] && at[1] + control.getHeight() <= top[1] + area.getHeight());
        }
        // 返回 shows only in full screen, and its tap leaves full screen
        assertEquals(View.GONE, area.findViewById(R.id.btn_return).getVisibility());
        area.findViewById(R.id.img_full_screen).performClick();
        assertEquals(View.VISIBLE, area.findViewById(R.id.btn_return).getVisibility());
        // Full screen also hides the praise control, and leaving it must bring that control back.
        assertEquals(View.GONE, area.findViewById(R.id.img_iv_praise).getVisibility());
        area.findViewById(R.id.btn_return).performClick();
        assertEquals(View.GONE, area.findViewById(R.id.btn_return).getVisibility());
        assertEquals(View.VISIBLE, area.findViewById(R.id.img_iv_praise).getVisibility());
        // The camera list below the area must also hold two rows, matching the pager's two pages.
        LiveStoreVidioListView list = module(LiveStoreVidioListView.class);
        final List<RecyclerView> lists = new ArrayList<RecyclerView>();
        collect(list, RecyclerView.class, lists);
        LiveGroupsTestSupport.waitFor(new LiveGroupsTestSupport.Condition() {
            @Override
            public boolean holds() {
                return lists.get(0).getAdapter() != null && lists.get(0).getAdapter().getItemCount() == 2;
            }
        });
    }

    /** Once the page reloads (a comment was published), full screen still shows the video. */
    @Test
    public void afterAReloadFullScreenStillShowsTheVideo() {
        // Waiting for the area first makes sure the page has loaded before the reload is
        // triggered.
        module(LiveStoreVideoAreaView.class);
        PublishCommentActivity.startPublishCommentActivity(page, "app-s-1003", "s-1003", "Harbour Bakery", "", 36);
        // Hands the publish form's intent back to the page with RESULT_OK, which is what triggers
        // the reload; the form itself is never built here.
        shadowOf(page).receiveResult(shadowOf(page).getNextStartedActivity(), Activity.RESULT_OK, null);
        // Looked up again, since the reload can put a new area in place of the first one.
        LiveStoreVideoAreaView area = module(LiveStoreVideoAreaView.class);
        area.findViewById(R.id.img_full_screen).performClick();
        // Only the area's own visibility is checked after the full-screen tap.
        assertEquals(View.VISIBLE, area.getVisibility());
    }

    @Test
    public void theBasicInfoShowsNameAddressAndPraise() {
        LiveStoreDetailView info = module(LiveStoreDetailView.class);
        waitForText(info, "Harbour Bakery");
        waitForText(info, "48 Harbour Lane");
        // The praise count must be a text view reading 7 on its own, because matches are exact.
        waitForText(info, "7");
        // the address opens map navigation (the AMap component is present)
        info.findViewById(R.id.lsd_tv_address).performClick();
        // The address tap's intent is taken off the queue before the navigation row is tapped, so
        // each assertion reads its own intent.
        Intent navigation = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("geo", navigation.getData().getScheme());
        // so does the navigation row beside it
        waitForText(info.findViewById(R.id.rv_livestore_navigation), "导航");
        info.findViewById(R.id.rv_livestore_navigation).performClick();
        assertEquals("geo", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getData().getScheme());
        // praising the store from the video area marks it praised and the server keeps the praise
        final ImageView praise = (ImageView) module(LiveStoreVideoAreaView.class).findViewById(R.id.img_iv_praise);
        praise.performClick();
        // The praised state is told by the drawable's resource id, which the shadow records when
        // the image is set from a resource.
        LiveGroupsTestSupport.waitFor(new LiveGroupsTestSupport.Condition() {
            @Override
            public boolean holds() {
                return praise.getDrawable() != null
                        && shadowOf(praise.getDrawable()).getCreatedFromResId() == R.drawable.live_store_praise_clicked;
            }
        });
        // The first stored praise must name s-1003, so the tap reached the server and not just the
        // icon.
        assertEquals("s-1003", server.collection("storePraises").get(0).get("StoreId").getAsString());
    }

    @Test
    public void theBossAreaShowsWhenTheStoreHasIt() {
        // The module can exist before it is shown, so its visibility is awaited rather than read
        // once.
        final LiveStoreDirectBossView boss = module(LiveStoreDirectBossView.class);
        LiveGroupsTestSupport.waitFor(new LiveGroupsTestSupport.Condition() {
            @Override
            public boolean holds() {
                return boss.getVisibility() == View.VISIBLE;
            }
        });
        waitForText(boss.findViewById(R.id.llayout_lsd_jifen), "积分购买");
        waitForText(boss.findViewById(R.id.llayout_lsd_sign), "签到");
        waitForText(boss.findViewById(R.id.direct_boss_bt), "直通老板");
        boss.findViewById(R.id.direct_boss_bt).performClick();
        assertEquals(DirectBossActivityNew.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // An unpaid points purchase ends in an alert, and its message is read from the latest
        // dialog Robolectric recorded.
        boss.findViewById(R.id.llayout_lsd_jifen).performClick();
        AlertDialog unpaid = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("积分支付未完成：未支付", shadowOf(unpaid).getMessage().toString());
        final TextView sign = (TextView) boss.findViewById(R.id.text_livestore_sign);
        // The label is awaited rather than read once, since it changes to 已签到 only after the tap
        // has been handled.
        boss.findViewById(R.id.llayout_lsd_sign).performClick();
        LiveGroupsTestSupport.waitFor(new LiveGroupsTestSupport.Condition() {
            @Override
            public boolean holds() {
                return "已签到".equals(sign.getText().toString());
            }
        });
    }

    @Test
    public void theCommentsModuleCountsTheStoresComments() {
        // a comment written on the store's form: 服务 four stars, the tag 热情
        PublishCommentActivity.startPublishCommentActivity(page, "app-s-1003", "s-1003", "Harbour Bakery", "", 36);
        PublishCommentActivity form = Robolectric.buildActivity(PublishCommentActivity.class,
                shadowOf(page).getNextStartedActivity()).setup().get();
        // The rating rows must be present before they can be tapped, so 服务 is awaited first.
        waitForText(form.getWindow().getDecorView(), "服务");
        // In the 服务 row the label's parent holds the stars as its second child; tapping that
        // group's fourth child (index 3) gives four stars, which the server stores as avgScoreNum
        // 4.
        TextView service = text(form.getWindow().getDecorView(), "服务");
        ((ViewGroup) ((ViewGroup) service.getParent()).getChildAt(1)).getChildAt(3).performClick();
        // The 热情 tag chip is found by its own text and tapped to select it.
        text(form.getWindow().getDecorView(), "热情").performClick();
        ((EditText) form.findViewById(R.id.et_comment)).setText("可颂很酥，店员很热情");
        form.findViewById(R.id.tv_submit).performClick();
        LiveGroupsTestSupport.waitFor(new LiveGroupsTestSupport.Condition() {
            @Override
            public boolean holds() {
                // Waiting for five records means the new comment was stored after four others, so
                // it is read at index 4.
                return server.collection("lcComments").size() == 5;
            }
        });
        assertEquals("4", server.collection("lcComments").get(4).get("avgScoreNum").getAsString());

        // the store's page counts it: the latest first with its date, three comments, its tag, 服务's average
        LiveStoreDetailActivity.startActivity("app-s-1003", "s-1003", "app-s-1003", "39.9", "116.4", "", 1, "Harbour Bakery");
        // Rebuilding the page makes it load its comments again, now including the new one.
        page = Robolectric.buildActivity(LiveStoreDetailActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        LiveStoreDiscussView comments = module(LiveStoreDiscussView.class);
        waitForText(comments, "可颂很酥，店员很热情");
        waitForText(comments, "3");
        // The latest comment's date must begin with today's date in yyyy-MM-dd form. Locale.ROOT
        // keeps the format independent of the device locale, and only the first ten characters are
        // compared, so any time after the date is ignored.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date()),
                ((TextView) comments.findViewById(R.id.lsdc_ll1).findViewById(R.id.lsc_tv_date)).getText().toString().substring(0, 10));
        assertEquals("服务", ((TextView) comments.findViewById(R.id.lsdc_servicenum_name)).getText().toString());
        // The average shown for 服务 must read 4, the score of the four-star rating.
        assertEquals("4", ((TextView) comments.findViewById(R.id.lsdc_servicenum)).getText().toString());
        // its tag chip opens the store's comments of that tag only
        ((View) text(comments, "热情").getParent()).performClick();
        Intent list = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LiveStoreCommentListActivity.class.getName(), list.getComponent().getClassName());
        // The list is built from the chip's intent to see which comments that tag selects.
        LiveStoreCommentListActivity tagged = Robolectric.buildActivity(LiveStoreCommentListActivity.class, list).setup().get();
        waitForText(tagged.getWindow().getDecorView(), "可颂很酥，店员很热情");
        // A comment without the tag, 面包新鲜, must be absent; text() returns null when nothing
        // matches.
        assertNull(text(tagged.getWindow().getDecorView(), "面包新鲜"));
        // a tap on the comment's text reaches its row, which opens the comment's detail
        View tapped = text(comments, "可颂很酥，店员很热情");
        // Climbs from the text view to its nearest clickable ancestor, the row that carries the
        // click listener.
        while (!tapped.isClickable()) {
            tapped = (View) tapped.getParent();
        }
        tapped.performClick();
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CommentDetailActivity.class.getName(), detail.getComponent().getClassName());
    }

    /** The first text view under v showing exactly text, or null. */
    private static TextView text(View v, String text) {
        // Walks in pre-order, so when two labels are equal the outer or earlier one is returned.
        List<TextView> texts = new ArrayList<TextView>();
        collect(v, TextView.class, texts);
        for (TextView t : texts) {
            if (text.equals(t.getText().toString())) {
                return t;
            }
        }
        return null;
    }

    @Test
    public void theCreditAndIndexModulesShowTheRatingAndTheScore() {
        // B级（良好） and 量化等级 must both appear in the first LiveStoreSafeView found.
        LiveStoreSafeView safe = module(LiveStoreSafeView.class);
        waitForText(safe, "B级（良好）");
        waitForText(safe, "量化等级");
        // the food-safety index module: the store's score, first of the area's two indexes
        final LiveStoreFoodSafetyView index = module(LiveStoreFoodSafetyView.class);
        waitForText(index, "90.4");
        waitForText(index, "前50%");
        assertEquals(View.VISIBLE, index.getVisibility());
        // The food-safety control module must show 冷藏柜1号 as one of its labels.
        waitForText(module(LiveFoodSafeControlView.class), "冷藏柜1号");
        // the licence module (map type 2) and its "more" page, the store's page of config code 90
        List<LiveStoreSafeView> safes = new ArrayList<LiveStoreSafeView>();
        collect(page.getWindow().getDecorView(), LiveStoreSafeView.class, safes);
        // In pre-order the rating module comes first, so the licence module is the second
        // LiveStoreSafeView.
        LiveStoreSafeView licences = safes.get(1);
        waitForText(licences, "食品经营许可证 JY11101020003");
        licences.findViewById(R.id.text_more).performClick();
        Intent more = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The more page is built from the intent that text_more queued.
        final CommonAreaActivity licencePage = Robolectric.buildActivity(CommonAreaActivity.class, more).setup().get();
        final List<LiveStoreSafeView> shown = new ArrayList<LiveStoreSafeView>();
        // shown is refilled on each evaluation, and exactly one LiveStoreSafeView must be found,
        // so the more page holds only the licence module.
        LiveGroupsTestSupport.waitFor(new LiveGroupsTestSupport.Condition() {
            @Override
            public boolean holds() {
                shown.clear();
                collect(licencePage.getWindow().getDecorView(), LiveStoreSafeView.class, shown);
                return shown.size() == 1;
            }
        });
        waitForText(shown.get(0), "食品经营许可证 JY11101020003");
    }

    @Test
    public void theInspectionNoticeShowsTheLastPatrol() {
        // 王芳 patrols the store: three items, one failed
        LiveGroupsTestSupport.patrol("s-1003", "u-2002", "1", "0", "1");
        // The page is opened again after the patrol so that it loads the new record.
        LiveStoreDetailActivity.startActivity("app-s-1003", "s-1003", "app-s-1003", "39.9", "116.4", "", 1, "Harbour Bakery");
        page = Robolectric.buildActivity(LiveStoreDetailActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        LiveStoreInfoPublicCheckNoticeView notice = module(LiveStoreInfoPublicCheckNoticeView.class);
        waitForText(notice, "王芳");
        waitForText(notice, "3项");
        // The status icon is checked by its resource id: the false icon is expected because one
        // item failed.
        assertEquals(R.drawable.icon_storeinfo_public_notice_false,
                shadowOf(((ImageView) notice.findViewById(R.id.check_status)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void thePharmacyInfoShowsTheStoresContact() {
        DrupstoreSImpleInfo info = module(DrupstoreSImpleInfo.class);
        // Only the contact number is matched, and the module must also be visible.
        waitForText(info, "010-66001003");
        assertTrue(info.getVisibility() == View.VISIBLE);
        assertNotNull(info);
    }

    @Test
    public void aPharmacysPageShowsItsCompanyPharmacistsAndDrugs() {
        // s-1002 is a pharmacy, so its page is built fresh in place of setUp's bakery page.
        LiveStoreDetailActivity.startActivity("app-s-1002", "s-1002", "app-s-1002", "39.9", "116.4", "", 1, "Green Leaf Pharmacy");
        page = Robolectric.buildActivity(LiveStoreDetailActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        // Each pharmacy module is located and checked for one value from the store's record: the
        // company name, a pharmacist, a drug and a company name in the goods module.
        waitForText(module(CommonInfoViewArea.class), "绿叶大药房");
        waitForText(module(PersonListViewArea.class), "吴敏");
        waitForText(module(LiveDrugSaleView.class), "布洛芬缓释胶囊");
        waitForText(module(LiveStoreGoodsInfo.class), "华北医药有限公司");
    }

    /**
     * The same pre-order walk as the other page test: v first, then each child's subtree in child
     * order, with subclasses of type counted too.
     */
    private static <T> void collect(View v, Class<T> type, List<T> out) {
        if (type.isInstance(v)) {
            out.add(type.cast(v));
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), type, out);
            }
        }
    }
}
