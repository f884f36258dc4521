/*
 * Fetches a store's current coupon settings and submits new ones over HTTP, passing each result on
 * to the presenter callback. The constructor takes the base presenter callback, and
 * getPresenterCallback casts it to the coupon-specific interface. Both request methods report
 * through that cast field, so it must be set before either reply arrives. submitData adds the
 * coupon section and the bank section only when their module codes appear in moduleList.
 */
package com.jh.einfo.settledIn.model;

import com.jh.common.app.application.AppSystem;
import com.jh.einfo.bases.BaseModel;
import com.jh.einfo.bases.IBasePresenterCallback;
import com.jh.einfo.settledIn.interfaces.IStoreConsumerCouponCallBack;
import com.jh.einfo.settledIn.net.req.GetStoreCouponByStoreIdReq;
import com.jh.einfo.settledIn.net.req.SubmitStoreCouponReq;
import com.jh.einfo.settledIn.net.resp.GetStoreCouponByStoreIdRes;
import com.jh.einfo.settledIn.net.resp.SubmitStoreCouponRes;
import com.jh.einfo.utils.HttpUtils;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;

import java.util.List;

/**
 * 描述 门店消费券添加Model
 **/
public class StoreConsumerCouponModel extends BaseModel {

    /**
     * Typed view of the base presenter callback, assigned only in getPresenterCallback; every
     * success and failure branch below calls it without a null check.
     */
    private IStoreConsumerCouponCallBack mCallback;

    public StoreConsumerCouponModel(IBasePresenterCallback pCallback) {
        super(pCallback);
    }

    @Override
    public void getPresenterCallback() {
        // The cast throws ClassCastException if the presenter callback does not implement
        // IStoreConsumerCouponCallBack.
        mCallback = (IStoreConsumerCouponCallBack) mBasePresenterCallback;
    }

    /**
     * 提交数据
     *
     * @param storeId              门店ID
     * @param isCanUseCoupon       门店是否可以使用优惠券
     * @param isCanUseConsumerCoupon       门店是否可以使用消费券
     * @param bankName             开户行名称
     * @param bankAccountName      银行户主名
     * @param bankCardNo           开户卡号
     * @param moduleId             模块ID
     * @param cooperlayOutId       模块关联ID
     * @param moduleList           模块状态
     */

    public void submitData(final String storeId, boolean isCanUseCoupon, boolean isCanUseConsumerCoupon, final String bankName, final String bankAccountName, final String bankCardNo, final String moduleId, final String cooperlayOutId, final List<String> moduleList) {
        SubmitStoreCouponReq params = new SubmitStoreCouponReq();
        params.setAppId(AppSystem.getInstance().getAppId());
        params.setStoreId(storeId);
        params.setModuleId(moduleId);
        params.setCooperlayOutId(cooperlayOutId);
        params.setModuleList(moduleList);

        // The two coupon flags are sent only when moduleList contains "se_coupon_coupon". For a
        // null or empty list, or one holding only "se_coupon_bank", no StoreCoupon section is set
        // and both boolean arguments are dropped.
        if (moduleList != null && moduleList.size() > 0 && moduleList.contains("se_coupon_coupon")) {
            SubmitStoreCouponReq.StoreCouponBean storeCouponBean = new SubmitStoreCouponReq.StoreCouponBean();
            storeCouponBean.setIsCanUseCoupon(isCanUseCoupon);
            storeCouponBean.setIsCanUseConsumerCoupon(isCanUseConsumerCoupon);
            params.setStoreCoupon(storeCouponBean);
        }
        // This check is independent of the coupon check, so a list holding both codes sends both
        // sections. The three bank strings are copied as given, even when null.
        if (moduleList != null && moduleList.contains("se_coupon_bank")) {
            SubmitStoreCouponReq.BankBean bankBean = new SubmitStoreCouponReq.BankBean();
            bankBean.setBankAccountName(bankAccountName);
            bankBean.setBankCardNo(bankCardNo);
            bankBean.setBankName(bankName);
            params.setBank(bankBean);
        }
        // The reply object is forwarded unchanged. On failure only the message reaches the
        // presenter; the no-network flag is discarded.
        HttpRequestUtils.postHttpData(params, HttpUtils.submitCouponByIdInfo(), new ICallBack<SubmitStoreCouponRes>() {
            @Override
            public void success(SubmitStoreCouponRes obj) {
                mCallback.submitDataSuccess(obj);
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                mCallback.submitDataFail(errMsg);
            }
        }, SubmitStoreCouponRes.class);
    }

    /**
     * 请求数据
     *
     * @param storeId       门店ID
     * @param moduleCode    门店CODE
     * @param levelId       三级分类ID
     * @param isOneLevel    是否是一级分类 1：一级分类；0：不是一级分类
     */
    public void getData(String storeId, String moduleCode, String levelId, int isOneLevel) {
        // isOneLevel follows the javadoc convention, 1 for a first-level category and 0 otherwise,
        // and is passed through with no range check.
        GetStoreCouponByStoreIdReq params = new GetStoreCouponByStoreIdReq();
        params.setStoreId(storeId);
        params.setModuleCode(moduleCode);
        params.setLevelId(levelId);
        params.setIsOneLevel(isOneLevel);
        HttpRequestUtils.postHttpData(params, HttpUtils.getCouponByIdInfo(), new ICallBack<GetStoreCouponByStoreIdRes>() {
            @Override
            public void success(GetStoreCouponByStoreIdRes obj) {
                mCallback.getDataSuccess(obj);
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                mCallback.getDataFail(errMsg);
            }
        }, GetStoreCouponByStoreIdRes.class);
    }
}
