package com.jh.live;

import com.jh.live.activitys.LiveStoreGoodsListActivity;
import com.jh.live.activitys.LiveStoreHotSaleProductsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;

/** LC12: a store's shop-window goods and hot products are listed. */
@RunWith(RobolectricTestRunner.class)
public class StoreGoodsTest {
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
    public void listsTheShopWindowGoods() {
        LiveStoreGoodsListActivity goods = LiveTestSupport.open(LiveStoreGoodsListActivity.class,
                LiveStoreGoodsListActivity.getIntent(LiveTestSupport.caller(), "a-1001", "", "Riverside Noodle House"));
        LiveTestSupport.waitForText(goods, "凉拌黄瓜");
    }

    @Test
    public void listsTheHotProducts() {
        LiveStoreHotSaleProductsActivity.openLiveStoreHotSaleProductsActivity(LiveTestSupport.caller(), "热销商品", "a-1001");
        LiveStoreHotSaleProductsActivity hot = LiveTestSupport.openNext(LiveStoreHotSaleProductsActivity.class);
        LiveTestSupport.waitForText(hot, "招牌牛肉面");
    }
}
