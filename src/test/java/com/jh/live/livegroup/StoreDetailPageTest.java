package com.jh.live.livegroup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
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
import com.jh.live.livegroup.singleview.LiveStoreDetailView;
import com.jh.live.livegroup.singleview.LiveStoreDirectBossView;
import com.jh.live.livegroup.singleview.LiveStoreFoodSafetyView;
import com.jh.live.livegroup.singleview.LiveStoreDiscussView;
import com.jh.live.livegroup.singleview.LiveStoreSafeView;
import com.jh.live.livegroup.singleview.LiveStoreVideoAreaView;
import com.jh.live.livegroup.singleview.LiveStoreVidioListView;
import com.jh.live.livegroup.singleview.LiveDrugSaleView;
import com.jh.live.livegroup.singleview.LiveStoreGoodsInfo;
import com.jh.live.livegroup.singleview.LiveStoreHotSaleProductsView;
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

import java.util.ArrayList;
import java.util.List;

import standin.server.StandInServer;

/**
 * LG2 to LG6 and LG12: the modules of a store's detail page (opened from the store list's
 * LiveStoreDetailActivity) show what the server holds for that store.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreDetailPageTest {
    private StandInServer server;
    private LiveStoreDetailActivity page;

    @Before
    public void setUp() {
        server = LiveGroupsTestSupport.startServer();
        LiveGroupsTestSupport.signIn();
        LiveStoreDetailActivity.startActivity("app-s-1003", "s-1003", "app-s-1003", "39.9", "116.4", "", 1, "Harbour Bakery");
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = shadowOf(app).getNextStartedActivity();
        page = Robolectric.buildActivity(LiveStoreDetailActivity.class, intent).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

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
    public void lg2TheVideoAreaAndTheCameraListShowTheStoresCameras() {
        LiveStoreVideoAreaView area = module(LiveStoreVideoAreaView.class);
        final List<ViewPager> pagers = new ArrayList<ViewPager>();
        collect(area, ViewPager.class, pagers);
        LiveGroupsTestSupport.waitFor(new LiveGroupsTestSupport.Condition() {
            @Override
            public boolean holds() {
                return pagers.get(0).getAdapter() != null && pagers.get(0).getAdapter().getCount() == 2;
            }
        });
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

    @Test
    public void lg3TheBasicInfoShowsNameAddressAndPraise() {
        LiveStoreDetailView info = module(LiveStoreDetailView.class);
        waitForText(info, "Harbour Bakery");
        waitForText(info, "48 Harbour Lane");
        waitForText(info, "7");
        // the address opens map navigation (the AMap component is present)
        info.findViewById(R.id.lsd_tv_address).performClick();
        Intent navigation = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("geo", navigation.getData().getScheme());
        // so does the navigation row beside it
        waitForText(info.findViewById(R.id.rv_livestore_navigation), "导航");
        info.findViewById(R.id.rv_livestore_navigation).performClick();
        assertEquals("geo", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getData().getScheme());
        // praising the store from the video area marks it praised and the server keeps the praise
        final ImageView praise = (ImageView) module(LiveStoreVideoAreaView.class).findViewById(R.id.img_iv_praise);
        praise.performClick();
        LiveGroupsTestSupport.waitFor(new LiveGroupsTestSupport.Condition() {
            @Override
            public boolean holds() {
                return praise.getDrawable() != null
                        && shadowOf(praise.getDrawable()).getCreatedFromResId() == R.drawable.live_store_praise_clicked;
            }
        });
        assertEquals("s-1003", server.collection("storePraises").get(0).get("StoreId").getAsString());
    }

    @Test
    public void lg4TheBossAreaShowsWhenTheStoreHasIt() {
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
        boss.findViewById(R.id.llayout_lsd_jifen).performClick();
        AlertDialog unpaid = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("积分支付未完成：未支付", shadowOf(unpaid).getMessage().toString());
        final TextView sign = (TextView) boss.findViewById(R.id.text_livestore_sign);
        boss.findViewById(R.id.llayout_lsd_sign).performClick();
        LiveGroupsTestSupport.waitFor(new LiveGroupsTestSupport.Condition() {
            @Override
            public boolean holds() {
                return "已签到".equals(sign.getText().toString());
            }
        });
    }

    @Test
    public void lg5TheCommentsModuleShowsTheStoresComments() {
        LiveStoreDiscussView comments = module(LiveStoreDiscussView.class);
        waitForText(comments, "Best croissants in town");
        waitForText(comments, "Guest C");
        // a tag chip opens the store's comment list of that tag only
        waitForText(comments, "干净整洁");
        List<TextView> texts = new ArrayList<TextView>();
        collect(comments, TextView.class, texts);
        for (TextView t : texts) {
            if ("干净整洁".equals(t.getText().toString())) {
                ((View) t.getParent()).performClick();
            }
        }
        Intent list = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LiveStoreCommentListActivity.class.getName(), list.getComponent().getClassName());
        LiveStoreCommentListActivity tagged = Robolectric.buildActivity(LiveStoreCommentListActivity.class, list).setup().get();
        waitForText(tagged.getWindow().getDecorView(), "店里很干净");
        List<TextView> shown = new ArrayList<TextView>();
        collect(tagged.getWindow().getDecorView(), TextView.class, shown);
        for (TextView t : shown) {
            assertFalse("面包新鲜".equals(t.getText().toString()));
        }
        // a tap on the comment's text reaches its row, which opens the comment's detail
        waitForText(comments, "查看全部评价");
        View tapped = null;
        for (TextView t : texts) {
            if ("Best croissants in town".equals(t.getText().toString())) {
                tapped = t;
            }
        }
        while (!tapped.isClickable()) {
            tapped = (View) tapped.getParent();
        }
        tapped.performClick();
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CommentDetailActivity.class.getName(), detail.getComponent().getClassName());
    }

    @Test
    public void lg6TheCreditAndIndexModulesShowTheRatingAndTheScore() {
        LiveStoreSafeView safe = module(LiveStoreSafeView.class);
        waitForText(safe, "B (good)");
        waitForText(safe, "Hygiene rating");
        // the food-safety index module: the store's score and ranking
        final LiveStoreFoodSafetyView index = module(LiveStoreFoodSafetyView.class);
        waitForText(index, "90.4");
        waitForText(index, "Top 10%");
        assertEquals(View.VISIBLE, index.getVisibility());
        waitForText(module(LiveFoodSafeControlView.class), "冷藏柜1号");
        // the licence module (map type 2) and its "more" page, the store's page of config code 90
        List<LiveStoreSafeView> safes = new ArrayList<LiveStoreSafeView>();
        collect(page.getWindow().getDecorView(), LiveStoreSafeView.class, safes);
        LiveStoreSafeView licences = safes.get(1);
        waitForText(licences, "食品经营许可证 JY11101020003");
        licences.findViewById(R.id.text_more).performClick();
        Intent more = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        final CommonAreaActivity licencePage = Robolectric.buildActivity(CommonAreaActivity.class, more).setup().get();
        final List<LiveStoreSafeView> shown = new ArrayList<LiveStoreSafeView>();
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
    public void lg9TheHotSaleProductsShowTheStoresGoods() {
        LiveStoreHotSaleProductsView products = module(LiveStoreHotSaleProductsView.class);
        waitForText(products, "可颂礼盒");
        waitForText(products, "¥58.00");
        // the section lies in the page's scrolling body, not in the fixed area under it at 0 px
        assertTrue(products.getHeight() > 0);
    }

    @Test
    public void lg8TheInspectionNoticeShowsTheLastInspection() {
        LiveStoreInfoPublicCheckNoticeView notice = module(LiveStoreInfoPublicCheckNoticeView.class);
        waitForText(notice, "张建国");
        waitForText(notice, "12项");
    }

    @Test
    public void lg12ThePharmacyInfoShowsTheStoresContact() {
        DrupstoreSImpleInfo info = module(DrupstoreSImpleInfo.class);
        waitForText(info, "010-66001003");
        assertTrue(info.getVisibility() == View.VISIBLE);
        assertNotNull(info);
    }

    @Test
    public void lg9AndLg12APharmacysPageShowsItsCompanyPharmacistsAndDrugs() {
        LiveStoreDetailActivity.startActivity("app-s-1002", "s-1002", "app-s-1002", "39.9", "116.4", "", 1, "Green Leaf Pharmacy");
        page = Robolectric.buildActivity(LiveStoreDetailActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        waitForText(module(CommonInfoViewArea.class), "绿叶大药房");
        waitForText(module(PersonListViewArea.class), "吴敏");
        waitForText(module(LiveDrugSaleView.class), "布洛芬缓释胶囊");
        waitForText(module(LiveStoreGoodsInfo.class), "华北医药有限公司");
    }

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
