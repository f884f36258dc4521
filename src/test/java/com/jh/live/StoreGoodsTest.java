/*
 * Taps a home tile by binding the item parsed from the app's menu XML onto a bare view, then picks
 * a store in the picker that opens. The tests then check that the goods or hot-products page lists
 * that store's items only. They also check a pull-to-refresh that returns to rest, and the empty
 * text for a store with no hot products.
 */
package com.jh.live;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.jh.autoconfigcomponent.find.MenuGroupItem;
import com.jh.autoconfigcomponent.find.MyPageMenuItem;
import com.jh.autoconfigcomponent.find.PersonalXMLAnalysis;
import com.jh.live.activitys.LiveStoreGoodsListActivity;
import com.jh.live.activitys.LiveStoreHotSaleProductsActivity;
import com.jh.live.activitys.StoreEditListActivity;
import com.jh.jhstyle.view.tkrefreshlayout.TwinklingRefreshLayout;
import com.jh.templateinterface.menu.clickbinder.MenuBinder;
import com.pelmedor.commonlib.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import standin.server.StandInServer;

/** The home tiles 橱窗商品 and 热销商品 list the picked store's shop-window goods and hot products. */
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
    public void listsThePickedStoresShopWindowGoods() {
        // tap returns the store picker, and the store is chosen in it by its shown name.
        LiveTestSupport.click(tap("橱窗商品"), "Harbour Bakery");
        LiveStoreGoodsListActivity goods = LiveTestSupport.openNext(LiveStoreGoodsListActivity.class);
        LiveTestSupport.waitForText(goods, "全麦面包");
        // 凉拌黄瓜 belongs to another store and must be absent.
        assertNull(LiveTestSupport.find(goods, "凉拌黄瓜"));
        // An exact match on the store name shows the page is headed for the picked store.
        assertNotNull(LiveTestSupport.exact(goods.getWindow().getDecorView(), "Harbour Bakery"));
    }

    @Test
    public void listsThePickedStoresHotProductsUnderTheTilesName() {
        LiveTestSupport.click(tap("热销商品"), "Riverside Noodle House");
        LiveStoreHotSaleProductsActivity hot = LiveTestSupport.openNext(LiveStoreHotSaleProductsActivity.class);
        LiveTestSupport.waitForText(hot, "手工拉面礼盒");
        assertNull(LiveTestSupport.find(hot, "全麦吐司"));
        // The page takes its title from the tile's name.
        assertNotNull(LiveTestSupport.exact(hot.getWindow().getDecorView(), "热销商品"));
    }

    @Test
    public void aPullToRefreshOfTheHotProductsEndsWhenTheyCome() {
        LiveTestSupport.click(tap("热销商品"), "Riverside Noodle House");
        LiveStoreHotSaleProductsActivity hot = LiveTestSupport.openNext(LiveStoreHotSaleProductsActivity.class);
        LiveTestSupport.waitForText(hot, "手工拉面礼盒");
        final View list = hot.findViewById(R.id.rv_hot_products);
        ((TwinklingRefreshLayout) hot.findViewById(R.id.tr_refresh)).startRefresh();
        // Advances the main looper by 300 ms of simulated time so the delayed refresh steps run
        // before the wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // the list, pulled down for the refresh, goes back up
        LiveTestSupport.waitFor(new LiveTestSupport.Condition() {
            @Override
            public boolean holds() {
                // A translation of 0 means the list is back in its resting place.
                return list.getTranslationY() == 0;
            }
        });
        // The products must still be listed after the refresh has reloaded them.
        LiveTestSupport.waitForText(hot, "手工拉面礼盒");
    }

    @Test
    public void aStoreWithoutHotProductsSaysSo() {
        LiveTestSupport.click(tap("热销商品"), "Green Leaf Pharmacy");
        LiveStoreHotSaleProductsActivity hot = LiveTestSupport.openNext(LiveStoreHotSaleProductsActivity.class);
        LiveTestSupport.waitForText(hot, "暂无热销商品");
        // A height above 0 means the empty text is laid out on screen, not merely present in the
        // tree.
        assertTrue(LiveTestSupport.find(hot, "暂无热销商品").getHeight() > 0);
    }

    /** Taps the home tile of that name; the store picker it opens. */
    private static StoreEditListActivity tap(String name) {
        Activity home = LiveTestSupport.caller();
        // A fresh view in no layout takes the tile's click handling; if no menu item has the given
        // name it gets no listener and no picker opens.
        View tile = new View(home);
        // pase reads the app's menu configuration into groups of items.
        for (MenuGroupItem group : new PersonalXMLAnalysis().pase(RuntimeEnvironment.getApplication())) {
            for (MyPageMenuItem item : group.getmItems()) {
                if (name.equals(item.getName())) {
                    MenuBinder.getInstance(home).setClickListener(tile, item);
                }
            }
        }
        tile.performClick();
        return LiveTestSupport.openNext(StoreEditListActivity.class);
    }
}
