package com.jh.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonObject;

import com.pelmedor.commonlib.R;
import com.jh.live.activitys.ChangeAreaActivity;
import com.jh.live.activitys.LiveStoreDetailActivity;
import com.jh.live.tasks.dtos.results.ResLiveStoreItemDto;
import com.jh.live.impl.GetLiveStoreListFragmentImpl;
import com.jh.live.livegroup.singleview.LiveStoreHotSaleProductsView;
import com.jh.qgpgoodscomponentnew.activity.QGPGoodsDetailNewActivity;
import com.jh.templateinterface.interfaces.TemplateFragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;

/**
 * The home menu's store list shows the stores of the area the user is in; a filter narrows it, an area picked
 * from the area list replaces it, a district picked in the area filter lists its stores from any current area; a tap
 * opens the store's page, which goes on with the store's own app id.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreListTest {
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
    public void listsTheAreasStoresAndOpensOne() {
        TemplateFragmentActivity.start(LiveTestSupport.caller(), GetLiveStoreListFragmentImpl.class.getName(), "showReturn", "门店列表");
        TemplateFragmentActivity page = LiveTestSupport.openNext(TemplateFragmentActivity.class);
        // the user is located in Dongcheng (110101): its two stores, not Xicheng's bakery
        LiveTestSupport.waitForText(page, "Riverside Noodle House");
        final ListView list = (ListView) page.findViewById(R.id.lv_store);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Green Leaf Pharmacy", ((ResLiveStoreItemDto) list.getAdapter().getItem(1)).getStoreName());
        // the category filter 药店 keeps the pharmacy only
        LiveTestSupport.click(page, "全部分类");
        LiveTestSupport.waitForText(page, "餐饮");
        LiveTestSupport.click(page, "药店");
        LiveTestSupport.waitFor(new LiveTestSupport.Condition() {
            @Override
            public boolean holds() {
                return list.getAdapter().getCount() == 1;
            }
        });
        assertEquals("Green Leaf Pharmacy", ((ResLiveStoreItemDto) list.getAdapter().getItem(0)).getStoreName());
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent next = LiveTestSupport.nextStarted();
        assertEquals(LiveStoreDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("s-1002", next.getStringExtra(LiveStoreDetailActivity.PARAM_STORE_ID));
        // the area picked from the area list (the whole city) shows the bakery of Xicheng too
        page.findViewById(R.id.ll_current_area).performClick();
        Intent pick = LiveTestSupport.nextStarted();
        ChangeAreaActivity picker = LiveTestSupport.open(ChangeAreaActivity.class, pick);
        LiveTestSupport.click(picker, "北京市");
        shadowOf(page).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        LiveTestSupport.waitFor(new LiveTestSupport.Condition() {
            @Override
            public boolean holds() {
                return list.getAdapter().getCount() == 3;
            }
        });
        assertEquals("Harbour Bakery", ((ResLiveStoreItemDto) list.getAdapter().getItem(2)).getStoreName());
    }

    @Test
    public void aDistrictPickedInTheCurrentAreaOfAnotherListsItsStores() {
        Intent opened = harbourFromTheList();
        assertEquals("s-1003", opened.getStringExtra(LiveStoreDetailActivity.PARAM_STORE_ID));
        assertEquals("app-s-1003", opened.getStringExtra("appId"));
    }

    /** The page opened from the list shows the store's own goods; one of them is bought (unpaid). */
    @Test
    public void aStoresPageFromTheListSellsItsOwnHotProducts() {
        LiveStoreDetailActivity store = LiveTestSupport.open(LiveStoreDetailActivity.class, harbourFromTheList());
        LiveTestSupport.waitForText(store, "全麦吐司");
        LiveTestSupport.waitForText(store, "¥12.50");
        assertNull(LiveTestSupport.find(store, "手工拉面礼盒"));
        // the section lies in the page's scrolling body, not in the fixed area under it at 0 px
        View section = LiveTestSupport.find(store, "全麦吐司");
        while (!(section instanceof LiveStoreHotSaleProductsView)) {
            section = (View) section.getParent();
        }
        assertTrue(section.getHeight() > 0);
        ((View) LiveTestSupport.find(store, "吐司牛奶早餐套装").getParent()).findViewById(R.id.iv_img).performClick();
        final QGPGoodsDetailNewActivity goods = LiveTestSupport.openNext(QGPGoodsDetailNewActivity.class);
        LiveTestSupport.waitForText(goods, "19.9");
        goods.findViewById(R.id.qgp_goods_buy_tv).performClick();
        LiveTestSupport.waitForStored(server, "mallOrders", 1);
        JsonObject bought = LiveTestSupport.last(server, "mallOrders").getAsJsonArray("CommodityIdsList").get(0).getAsJsonObject();
        assertEquals("g-1004", bought.get("CommodityId").getAsString());
    }

    /** A store signed in at shows 已签到 when its page is opened again. */
    @Test
    public void aSignInIsKeptWhenTheStoresPageOpensAgain() {
        Intent opened = harbourFromTheList();
        LiveStoreDetailActivity store = LiveTestSupport.open(LiveStoreDetailActivity.class, opened);
        LiveTestSupport.click(store, "签到");
        LiveTestSupport.waitForText(store, "已签到");
        LiveTestSupport.waitForText(LiveTestSupport.open(LiveStoreDetailActivity.class, opened), "已签到");
    }

    /** The 门店列表 tile in the default area (东城区), 区域 → 北京市 → 西城区: Harbour Bakery alone; the tap on it. */
    private static Intent harbourFromTheList() {
        TemplateFragmentActivity.start(LiveTestSupport.caller(), GetLiveStoreListFragmentImpl.class.getName(), "showReturn", "门店列表");
        TemplateFragmentActivity page = LiveTestSupport.openNext(TemplateFragmentActivity.class);
        LiveTestSupport.waitForText(page, "Riverside Noodle House");
        LiveTestSupport.click(page, "区域");
        ListView groups = (ListView) page.findViewById(R.id.ll_left);
        groups.performItemClick(LiveTestSupport.exact(groups, "北京市"), 0, 0);
        LiveTestSupport.click(page, "西城区");
        final ListView list = (ListView) page.findViewById(R.id.lv_store);
        LiveTestSupport.waitFor(() -> list.getAdapter().getCount() == 1
                && "Harbour Bakery".equals(((ResLiveStoreItemDto) list.getAdapter().getItem(0)).getStoreName()));
        list.performItemClick(list.getChildAt(0), 0, 0);
        return LiveTestSupport.nextStarted();
    }
}
