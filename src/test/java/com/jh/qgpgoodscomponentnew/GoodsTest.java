/*
 * Exercises the goods component under Robolectric against a local server that setUp starts and
 * signs into and tearDown stops. Screens are reached through ImplerControl lookups by component
 * and interface name. Each user action is followed by a wait on a view, or on a record the server
 * has stored in a named collection. The tests cover the shop goods grid, adding to the cart with
 * an unpaid purchase, a goods that redirects to its discount package, and the arrival reminder for
 * sold-out goods.
 */
package com.jh.qgpgoodscomponentnew;

import static com.pelmedor.shortvideo.VideoShopTestSupport.find;
import static com.pelmedor.shortvideo.VideoShopTestSupport.host;
import static com.pelmedor.shortvideo.VideoShopTestSupport.started;
import static com.pelmedor.shortvideo.VideoShopTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jh.component.getImpl.ImplerControl;
import com.jh.qgp.goodsinterface.interfaces.IOpenQGPGoodsComponentNewInterface;
import com.jh.qgpgoodscomponentnew.activity.QGPGoodsDetailNewActivity;
import com.jh.shopgoodslistcomponent.view.ShopGoodsGridLayout;
import com.jh.shopgoodslistcomponentinterface.interfaces.INewGridView;
import com.pelmedor.commonlib.R;
import com.pelmedor.shortvideo.VideoShopTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;

/** A shop's goods grid, the goods page, adding to the cart, buying (unpaid) and the arrival reminder. */
@RunWith(RobolectricTestRunner.class)
public class GoodsTest {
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

    /**
     * Looks the goods component up by name, asks it to open the detail page for goodsId from host,
     * and returns the activity that call started. Every detail test opens its page through here.
     */
    private QGPGoodsDetailNewActivity open(FragmentActivity host, String goodsId) {
        IOpenQGPGoodsComponentNewInterface goods = (IOpenQGPGoodsComponentNewInterface) ImplerControl.getInstance()
                .getImpl("QGPGoodsComponent", "IOpenQGPGoodsComponentNewInterface", null);
        goods.openQGPGoodsDetailNewActivity(host, goodsId, "", "a-1001", false);
        return started(host, QGPGoodsDetailNewActivity.class);
    }

    @Test
    public void shopGridShowsTheShopsGoods() {
        INewGridView grid = (INewGridView) ImplerControl.getInstance()
                .getImpl("ShopGoodsListComponent", "INewGridView", null);
        final ShopGoodsGridLayout view = (ShopGoodsGridLayout) grid.getGoodsListcolumnView(host(), "本店商品",
                null, "home", "s-1001");
        // Goods load asynchronously. The grid is expected to hold exactly two goods for shop
        // s-1001.
        waitFor(() -> view.getGoods().size() == 2);
        assertEquals("手工拉面礼盒", view.getGoods().get(0).getName());
        // The second goods' price reads as 15 through getRealPriceRemoveZero.
        assertEquals("15", view.getGoods().get(1).getRealPriceRemoveZero());
        // With other as the third argument, where the first call passed null, no grid view is
        // returned.
        assertTrue(grid.getGoodsListcolumnView(host(), "x", "other", "home", "s-1001") == null);
    }

    @Test
    public void goodsPageAddsToCartAndBuysAnUnpaidOrder() {
        FragmentActivity host = host();
        final QGPGoodsDetailNewActivity page = open(host, "g-1001");
        final TextView name = (TextView) page.findViewById(R.id.qgp_goods_detail_name);
        // The name is set only once the goods detail arrives, so waiting on it shows the page has
        // loaded before the price is checked.
        waitFor(() -> "手工拉面礼盒".equals(name.getText().toString()));
        assertTrue(VideoShopTestSupport.shows(page.findViewById(R.id.main_layout), "39.9"));

        page.findViewById(R.id.qgp_add_shopping_cart_tv).performClick();
        // The cart request is asynchronous. The stored cart record for g-1001 must carry a Number
        // of 1 after a single click.
        waitFor(() -> find(server, "mallCart", "CommodityId", "g-1001") != null);
        assertEquals(1, find(server, "mallCart", "CommodityId", "g-1001").get("Number").getAsInt());

        page.findViewById(R.id.qgp_goods_buy_tv).performClick();
        waitFor(() -> !server.collection("mallOrders").isEmpty());
        // Both the order id and the pay-type dialog must exist before a pay type is chosen,
        // because the payment request below is looked up by that order id.
        waitFor(() -> page.getLastOrderId() != null && ShadowDialog.getLatestDialog() instanceof
                com.jh.jhpay.payentry.SelectPayTypeDialog);
        ((com.jh.jhpay.payentry.SelectPayTypeDialog) ShadowDialog.getLatestDialog()).selectPayType(2);
        waitFor(() -> page.getLastPayResult() != null);
        // Choosing pay type 2 ends with the pay result cancel. Even so, a payment request for the
        // order is stored and the unpaid-order toast is shown.
        assertEquals("cancel", page.getLastPayResult());
        JsonObject request = find(server, "payRequests", "OrderId", page.getLastOrderId());
        assertNotNull(request);
        assertEquals("订单未支付", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void goodsInADiscountPackageOpenThePackage() {
        FragmentActivity host = host();
        final QGPGoodsDetailNewActivity page = open(host, "g-1003");
        final TextView name = (TextView) page.findViewById(R.id.qgp_goods_detail_name);
        waitFor(() -> "全麦吐司".equals(name.getText().toString()));
        // For a goods in a discount package, buying opens a second detail page for the package
        // instead of ordering. The empty mallOrders collection at the end confirms that no order
        // was made.
        page.findViewById(R.id.qgp_goods_buy_tv).performClick();
        final QGPGoodsDetailNewActivity suit = started(page, QGPGoodsDetailNewActivity.class);
        final TextView suitName = (TextView) suit.findViewById(R.id.qgp_goods_detail_name);
        // The package page loads on its own. Both its name and its price must show before the
        // check that no order was made.
        waitFor(() -> "吐司牛奶早餐套装".equals(suitName.getText().toString())
                && VideoShopTestSupport.shows(suit.findViewById(R.id.main_layout), "19.9"));
        assertTrue(server.collection("mallOrders").isEmpty());
    }

    @Test
    public void soldOutGoodsOfferTheArrivalReminder() {
        final QGPGoodsDetailNewActivity page = open(host(), "g-1002");
        final TextView remind = (TextView) page.findViewById(R.id.tv_qgp_goods_noStockingStatus);
        // The reminder view only becomes visible after the goods detail reports no stock, and the
        // buy button is hidden in that state.
        waitFor(() -> remind.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, page.findViewById(R.id.qgp_goods_buy_tv).getVisibility());
        assertEquals("到货提醒", remind.getText().toString());
        remind.performClick();
        waitFor(() -> find(server, "mallReminds", "CommodityId", "g-1002") != null);
        // The stored reminder for g-1002 is expected with State 3.
        assertEquals(3, find(server, "mallReminds", "CommodityId", "g-1002").get("State").getAsInt());
        waitFor(() -> "设置成功！".equals(ShadowToast.getTextOfLatestToast()));
    }
}
