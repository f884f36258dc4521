/*
 * Builds JSON bodies for loading and deleting a store's recommended dishes and sends them through
 * MenuAdminModel, tagged with mCurrentType. Replies come back in success, and the tag decides how
 * each one is parsed. So the caller must call setCurrentType with TYPE_QUERY or TYPE_DELETE before
 * each request. Results, failures and the offline state go to IMenuAdminView.
 */
package com.jh.live.menuManager.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.jhjsoncom.util.GsonUtils;
import com.jh.live.menuManager.model.MenuAdminModel;
import com.jh.live.menuManager.view.IMenuAdminView;
import com.jh.live.menuManager.view.IMenuCallBack;
import com.jh.live.utils.HttpUtils;
import com.jh.liveinterface.menu.bean.MenuListBean;
import com.jh.liveinterface.menu.bean.MenuResultBean;
import com.jh.net.NetStatus;

import java.math.BigDecimal;

/**
 * The recommended-menu admin: loads a store's recommended dishes (type 0) and deletes one
 * (type 1). The type of the request under way is set with setCurrentType before each call.
 */
public class MenuPresenter implements IMenuCallBack {

    public static final int TYPE_QUERY = 0;
    public static final int TYPE_DELETE = 1;

    private final Context mContext;
    private final IMenuAdminView mView;
    private final MenuAdminModel mModel;
    /**
     * This starts at 0 (TYPE_QUERY), so a request sent without setCurrentType is parsed as a list
     * reply.
     */
    private int mCurrentType;

    public MenuPresenter(Context context, IMenuAdminView view) {
        this.mContext = context;
        this.mView = view;
        this.mModel = new MenuAdminModel(this);
    }

    public static String getDelMenuUrl() {
        return HttpUtils.getIuStoreAddress() + "Pelmedor.AMP.Store.SV.GoodsSV.svc/DelRecommendMenu";
    }

    public void setCurrentType(int type) {
        this.mCurrentType = type;
    }

    /** Loads the recommended dishes of the store. */
    public void queryMenuList(String storeId) {
        JsonObject req = new JsonObject();
        req.addProperty("storeId", storeId);
        req.addProperty("appId", AppSystem.getInstance().getAppId());
        // The request is tagged with mCurrentType as it stands. It is not forced to TYPE_QUERY.
        mModel.requestMenuOptions(mCurrentType, HttpUtils.getLiveStoreDetailGreenMenu(), req.toString());
    }

    /**
     * Deletes a recommended dish; false (and nothing sent) when offline or the id is empty.
     */
    public boolean delMenu(String businessRecommendId) {
        // An empty id is reported the same way as being offline, through onNetworkCallBack(true).
        if (TextUtils.isEmpty(businessRecommendId) || !NetStatus.hasNet(mContext)) {
            if (mView != null) {
                mView.onNetworkCallBack(true);
            }
            return false;
        }
        JsonObject req = new JsonObject();
        req.addProperty("businessRecommendId", businessRecommendId);
        req.addProperty("userId", ContextDTO.getCurrentUserId());
        // This must be sent with TYPE_DELETE set beforehand. Otherwise the reply is parsed as a
        // dish list.
        mModel.requestMenuOptions(mCurrentType, getDelMenuUrl(), req.toString());
        return true;
    }

    /** A price as money: two decimals ("12.5" gives "12.50"); the text as it is when not a number. */
    public static String formatPrice(String price) {
        if (TextUtils.isEmpty(price)) {
            // A null or empty price becomes "0.00".
            return "0.00";
        }
        try {
            // Rounds half up to two decimals. For example, "12.345" gives "12.35", "3" gives
            // "3.00" and "1E+3" gives "1000.00", since toPlainString avoids exponent form.
            return new BigDecimal(price.trim()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            // Text that is not a number, such as "abc", is returned untrimmed and unchanged.
            return price;
        }
    }

    @Override
    public void success(int type, Object result) {
        // Without a view, every reply is dropped.
        if (mView == null) {
            return;
        }
        String json = result == null ? null : result.toString();
        if (type == TYPE_QUERY) {
            MenuListBean bean = GsonUtils.parseMessage(json, MenuListBean.class);
            if (bean == null || !bean.isIsSuccess()) {
                mView.onFail("获取推荐菜失败");
                return;
            }
            mView.OnMenuListCallBack(bean);
            // The list is delivered first. Then hasData is true only if at least one dish came
            // back.
            mView.onDataCallBack(bean.getSpecialDishes() != null && !bean.getSpecialDishes().isEmpty());
        } else if (type == TYPE_DELETE) {
            MenuResultBean bean = GsonUtils.parseMessage(json, MenuResultBean.class);
            if (bean == null || !bean.isIsSuccess()) {
                // After a failed delete, onMenuDelCallBack still runs next, and the bean it gets
                // may be null.
                mView.onFail(bean == null || TextUtils.isEmpty(bean.getMessage()) ? "删除失败" : bean.getMessage());
            }
            mView.onMenuDelCallBack(bean);
        }
    }

    @Override
    public void fail(int type, String errMsg) {
        if (mView == null) {
            return;
        }
        // A failure while offline goes to the network callback instead of onFail.
        if (!NetStatus.hasNet(mContext)) {
            mView.onNetworkCallBack(true);
        } else {
            mView.onFail(errMsg);
        }
    }
}
