/*
 * Holds the loaded goods and the buyer's current choice: the stock id, the number and the kind of
 * pop-up, all set by the page's views. addShoppingCart and checkGoodsInfoNew read that state, and
 * both return without doing anything, and without any callback, until loadGoodsDetail has
 * succeeded. Each request posts to a mall-service address from HttpUtils, parses the answer into a
 * MallResult subclass and turns it into exactly one Callback call.
 */
package com.jh.qgpgoodscomponentnew.control;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.qgp.goods.dto.CheckCommodityChildParam;
import com.jh.qgp.goods.dto.CommodityIdAndStockIdNew;
import com.jh.qgp.goods.dto.GoodsDetailReqDTO;
import com.jh.qgp.goods.dto.GoodsNotice;
import com.jh.qgp.utils.HttpUtils;
import com.jh.qgpgoodscomponentnew.model.QGPGoodsDetailsModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The goods page's requests to the mall service: the goods' details, putting it in the cart,
 * checking it and making an order of it (buy now), and the arrival reminder. Answers go to the
 * page (Callback) on the main thread.
 */
public class QGPGoodsDetailsController {

    /** What the page is told. */
    public interface Callback {
        void onGoodsDetail(QGPGoodsDetailsModel model);

        void onGoodsDetailFail(String msg);

        void onAddShoppingCart(boolean success, String msg);

        /** The goods were checked; orderId is the order made (null when it could not be). */
        void onCheckGoods(boolean success, String orderId, String msg);

        void onGoodsArriveRemind(boolean success, GoodsNotice notice);
    }

    /** Answer of the mall service: IsSuccess, Message and the Data of each request. */
    public static class MallResult<T> {
        private boolean IsSuccess;
        private String Message;
        private T Data;

        public boolean isIsSuccess() {
            return IsSuccess;
        }

        public String getMessage() {
            return Message;
        }

        public T getData() {
            return Data;
        }
    }

    /**
     * The subclasses exist because generic types are erased: only a concrete class can tell the
     * parser what type Data has.
     */
    static class DetailResult extends MallResult<QGPGoodsDetailsModel> {
    }

    static class OrderResult extends MallResult<String> {
    }

    static class NoticeResult extends MallResult<GoodsNotice> {
    }

    /**
     * model is set only by a successful details answer. currentGoodsNum starts at 1, and
     * currentStockId stays null until the page picks a specification.
     */
    private final Callback callback;
    private QGPGoodsDetailsModel model;
    private int currentPopwindowType;
    private int currentGoodsNum = 1;
    private String currentStockId;

    public QGPGoodsDetailsController(Callback callback) {
        this.callback = callback;
    }

    public QGPGoodsDetailsModel getModel() {
        return model;
    }

    /** 1: the choose-specification window adds to the cart; 2: it buys now. */
    public void setCurrentPopwindowType(int type) {
        currentPopwindowType = type;
    }

    public int getCurrentPopwindowType() {
        return currentPopwindowType;
    }

    public void setCurrentGoodsNum(int num) {
        // A number below 1 is raised to 1, so 0 and -3 both become 1, and the stock check never
        // compares against zero.
        currentGoodsNum = Math.max(1, num);
    }

    public int getCurrentGoodsNum() {
        return currentGoodsNum;
    }

    public void setCurrentStockId(String stockId) {
        currentStockId = stockId;
    }

    public void loadGoodsDetail(final String commodityId, String appId) {
        // Asks for the goods as seen by the current user; the two middle parameters are sent as
        // null.
        GoodsDetailReqDTO req = new GoodsDetailReqDTO(commodityId, appId, null, null, ContextDTO.getCurrentUserId());
        HttpRequestUtils.postHttpData(req, HttpUtils.getGoodsDetailUrl(), new ICallBack<DetailResult>() {
            @Override
            public void success(DetailResult result) {
                // A success needs both IsSuccess and Data. Anything else reports the service's
                // message, or a fixed "not found" text when there is no message.
                if (result != null && result.isIsSuccess() && result.getData() != null) {
                    model = result.getData();
                    callback.onGoodsDetail(model);
                } else {
                    callback.onGoodsDetailFail(result == null || TextUtils.isEmpty(result.getMessage())
                            ? "\u5546\u54c1\u4e0d\u5b58\u5728" : result.getMessage());
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                // A network failure passes errMsg on unchanged; when it is empty the page shows
                // its own default text.
                callback.onGoodsDetailFail(errMsg);
            }
        }, DetailResult.class);
    }

    /** Puts the current number of the goods into the user's cart. */
    public void addShoppingCart() {
        if (model == null) {
            return;
        }
        // The body is built as JSON text with the chosen stock id and the current number.
        JsonObject req = new JsonObject();
        req.addProperty("UserId", ContextDTO.getCurrentUserId());
        req.addProperty("AppId", model.getAppId());
        req.addProperty("CommodityId", model.getCommodityId());
        req.addProperty("CommodityStockId", currentStockId);
        req.addProperty("CommodityName", model.getName());
        req.addProperty("Number", currentGoodsNum);
        HttpRequestUtils.postHttpData(req.toString(), HttpUtils.getAddShoppingCartUrl(), new ICallBack<OrderResult>() {
            @Override
            public void success(OrderResult result) {
                boolean ok = result != null && result.isIsSuccess();
                // A failed answer with no result object reports an empty message, and the page
                // then shows its default text.
                callback.onAddShoppingCart(ok, ok ? "\u5df2\u52a0\u5165\u8d2d\u7269\u8f66"
                        : result == null ? "" : result.getMessage());
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                callback.onAddShoppingCart(false, errMsg);
            }
        }, OrderResult.class);
    }

    /** Checks the goods can be bought in the current number and makes an order of them. */
    public void checkGoodsInfoNew() {
        if (model == null) {
            return;
        }
        // Checked locally before any request. The state is tested first, so goods that are off
        // sale report that even when stock is also short. Example: state 0, stock 2 and a number
        // of 3 give the low-stock message without calling the service.
        if (model.getGoodsState() != 0 || model.getStock() < currentGoodsNum) {
            callback.onCheckGoods(false, null, model.getGoodsState() != 0 ? "\u5546\u54c1\u5df2\u4e0b\u67b6"
                    : "\u5e93\u5b58\u4e0d\u8db3");
            return;
        }
        CheckCommodityChildParam param = new CheckCommodityChildParam();
        // Falls back to the app's own id when the goods carry no app id.
        param.setEsAppId(TextUtils.isEmpty(model.getAppId()) ? AppSystem.getInstance().getAppId() : model.getAppId());
        param.setStoreId(model.getStoreId());
        param.setUserID(ContextDTO.getCurrentUserId());
        // The order request always holds exactly one entry: this goods, the chosen stock id and
        // the current number.
        List<CommodityIdAndStockIdNew> ids = new ArrayList<>();
        CommodityIdAndStockIdNew id = new CommodityIdAndStockIdNew();
        id.setCommodityId(model.getCommodityId());
        id.setCommodityStockId(currentStockId);
        id.setNumber(currentGoodsNum);
        ids.add(id);
        param.setCommodityIdAndStockIds(ids);
        HttpRequestUtils.postHttpData(param, HttpUtils.getCheckCommodityUrl(), new ICallBack<OrderResult>() {
            @Override
            public void success(OrderResult result) {
                // A success also needs a non-empty order id in Data. The service's message is
                // passed on in both cases.
                boolean ok = result != null && result.isIsSuccess() && !TextUtils.isEmpty(result.getData());
                callback.onCheckGoods(ok, ok ? result.getData() : null, result == null ? "" : result.getMessage());
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                callback.onCheckGoods(false, null, errMsg);
            }
        }, OrderResult.class);
    }

    /** Sets (state 3) or clears (state 4) the arrival reminder of sold-out goods. */
    public void setGoodsArriveRemind(String commodityId, String appId, final int state) {
        JsonObject req = new JsonObject();
        req.addProperty("UserId", ContextDTO.getCurrentUserId());
        req.addProperty("AppId", appId);
        req.addProperty("CommodityId", commodityId);
        req.addProperty("State", state);
        HttpRequestUtils.postHttpData(req.toString(), HttpUtils.getGoodsArriveRemindUrl(), new ICallBack<NoticeResult>() {
            @Override
            public void success(NoticeResult result) {
                boolean ok = result != null && result.isIsSuccess();
                GoodsNotice notice = ok ? result.getData() : null;
                // When the service succeeds but sends no notice, one is made with the requested
                // state, so the view still gets a notice to show.
                if (ok && notice == null) {
                    notice = new GoodsNotice();
                    notice.setState(state);
                }
                // An empty content gets a default text: one for state 3 (set) and another for
                // every other state.
                if (notice != null && TextUtils.isEmpty(notice.getContent())) {
                    notice.setContent(state == 3 ? "\u5df2\u8bbe\u7f6e\u5230\u8d27\u63d0\u9192" : "\u5230\u8d27\u63d0\u9192");
                }
                callback.onGoodsArriveRemind(ok, notice);
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                // A failure always reports a null notice, so the view keeps only the success flag
                // to act on.
                callback.onGoodsArriveRemind(false, null);
            }
        }, NoticeResult.class);
    }
}
