/*
 * Requests payment parameters from the server, starts a WeChat or Alipay payment with them, and
 * reports the outcome through a PayInfoCallBack. getPayInfoMet posts the PayRequestBean and, on a
 * code 0 reply, picks the channel by payMode (1 WeChat, 2 Alipay) and hands the server's fields to
 * EasyPay.pay. A 401 failure goes to getRefreshTokenMet, which saves a new token and calls
 * getPayInfoMet again, with isTokenRefreshed allowing one retry per chain. For WeChat the object
 * also listens on EventControler while the payment runs and passes the result event to WXPay.
 */
package com.jh.jhpay.getpayinfo.network;

import android.app.Activity;
import android.util.Log;

import com.jh.common.dialog.ProgressDialog;
import com.jh.eventControler.EventControler;
import com.jh.jhpay.alipay.AliPay;
import com.jh.jhpay.alipay.AlipayInfoImpli;
import com.jh.jhpay.easypay.EasyPay;
import com.jh.jhpay.easypay.callback.IPayCallback;
import com.jh.jhpay.getpayinfo.address.Url;
import com.jh.jhpay.getpayinfo.bean.PayRequestBean;
import com.jh.jhpay.getpayinfo.bean.PayResponseBean;
import com.jh.jhpay.getpayinfo.bean.RefreshTokenResponseBean;
import com.jh.jhpay.getpayinfo.requestheader.SetRequesParam;
import com.jh.jhpay.wechatpay.wxpay.WXPay;
import com.jh.jhpay.wechatpay.wxpay.WXPayInfoImpli;
import com.jh.jhtool.netwok.CommonHttpTask;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.paymentcomponent.PaymentApp;
import com.jh.paymentcomponent.web.wx.sdk.WeiXinPayResultEvent;
import com.jh.paymentcomponentinterface.callback.PayInfoCallBack;
import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * 获取支付信息
 *
 */

public class PayHttpUtils {
    private static PayHttpUtils payHttpUtils = null;
    /**
     * Holds the task of the latest pay request; the fail callback reads its HTTP status code from
     * here to detect 401.
     */
    private CommonHttpTask getPayInfoTask;
    private static ProgressDialog mProgressDialog;
    /**
     * Set true just before a token refresh so that a second 401 on the resent request fails
     * instead of refreshing again; each final success or failure resets it to false.
     */
    private boolean isTokenRefreshed = false;


    /**
     * A payMode 1 call registers this object on EventControler so onEventMainThread can receive the
     * WeChat result. Only payMode 1 paths call unRegister.
     */
    public void getPayInfoMet(final Activity mActivity, final PayRequestBean payRequestBean, final int payMode, final PayInfoCallBack mPayInfoCallBack) {
        if (1 == payMode) {
            EventControler.getDefault().register(this);
        }

        getPayInfoTask = HttpRequestUtils.postHttpData(payRequestBean, SetRequesParam.getJHRequeHeaderstSetting(), Url.getPayInfoUrl(),
                new ICallBack<PayResponseBean>() {
                    @Override
                    public void success(PayResponseBean payResponseBean) {
                        // Any response that arrives clears the retry flag, so a 401 in a later,
                        // separate request may refresh again.
                        isTokenRefreshed = false;
                        if (0 == payResponseBean.getCode()) {
                            if (1 == payMode) {
                                // The WeChat app id from the server is stored on PaymentApp before
                                // the payment starts, and the same id is also set on the pay info
                                // below.
                                PaymentApp.setWeiXin_APPId(payResponseBean.getData().getPayResult().getAppId());//设置微信APPID
                                WXPay wxPay = WXPay.getInstance();//获取微信对象
                                WXPayInfoImpli wxPayInfoImpli = new WXPayInfoImpli();//初始化微信支付信息实体类
                                wxPayInfoImpli.setTimestamp(payResponseBean.getData().getPayResult().getTimeStamp());
                                wxPayInfoImpli.setSign(payResponseBean.getData().getPayResult().getSign());
                                wxPayInfoImpli.setPrepayId(payResponseBean.getData().getPayResult().getPrepay_id());
                                wxPayInfoImpli.setPartnerid(payResponseBean.getData().getPayResult().getPartnerid());
                                wxPayInfoImpli.setAppid(payResponseBean.getData().getPayResult().getAppId());
                                wxPayInfoImpli.setNonceStr(payResponseBean.getData().getPayResult().getNonceStr());
                                wxPayInfoImpli.setPackageValue(payResponseBean.getData().getPayResult().getPackageX());
                                // Each WeChat outcome is forwarded to the caller first and then
                                // the EventControler listener is removed, so one payment's result
                                // ends the registration made at the start.
                                EasyPay.pay(wxPay, mActivity, wxPayInfoImpli, new IPayCallback() {
                                    @Override
                                    public void success() {
                                        mPayInfoCallBack.success();
                                        unRegister();
                                    }

                                    @Override
                                    public void failed(int code, String msg) {
                                        mPayInfoCallBack.failed(code, msg);
                                        unRegister();
                                    }

                                    @Override
                                    public void cancel() {
                                        mPayInfoCallBack.cancel();
                                        unRegister();
                                    }
                                });
                            } else if (2 == payMode) {
                                // Alipay needs only the order query string from the server; this
                                // branch never registered on EventControler, so its callbacks only
                                // forward the outcome.
                                AliPay aliPay = new AliPay();//支付宝对象
                                AlipayInfoImpli alipayInfoImpli = new AlipayInfoImpli();//初始化支付宝支付信息实体类
                                alipayInfoImpli.setOrderInfo(payResponseBean.getData().getPayResult().getPayQueryString());
                                EasyPay.pay(aliPay, mActivity, alipayInfoImpli, new IPayCallback() {
                                    @Override
                                    public void success() {
                                        mPayInfoCallBack.success();
                                    }

                                    @Override
                                    public void failed(int code, String msg) {
                                        mPayInfoCallBack.failed(code, msg);
                                    }

                                    @Override
                                    public void cancel() {
                                        mPayInfoCallBack.cancel();
                                    }
                                });
                            } else {
                                if (1 == payMode) {
                                    unRegister();
                                }
                                // A payMode other than 1 or 2 fails with code -102, using the
                                // server message or a fallback text when that message is null.
                                mPayInfoCallBack.failed(-102,
                                        null != payResponseBean.getMessage() ? payResponseBean.getMessage() : "未找到支付方式");
                            }
                        } else {
                            if (1 == payMode) {
                                unRegister();
                            }
                            mPayInfoCallBack.failed(payResponseBean.getCode(),
                                    null != payResponseBean.getMessage() ? payResponseBean.getMessage() : "参数不合法");
                        }

                    }

                    @Override
                    public void fail(String errMsg, boolean isNoNetWork) {
                        // The listener is removed before a possible retry; for payMode 1 the
                        // resent getPayInfoMet call registers it again.
                        if (1 == payMode) {
                            unRegister();
                        }
                        // A 401 refreshes the token and resends the whole pay request. If the
                        // resent request also gets 401, the failure goes to the caller.
                        if (getPayInfoTask.getCode() == 401 && !isTokenRefreshed) {//登录信息过期
                            isTokenRefreshed = true;
                            getRefreshTokenMet(mActivity, payRequestBean, payMode, mPayInfoCallBack);//重新获取token
                        } else {
                            // Example: a first 401 finds the flag false, so it is set and a
                            // refresh starts; the resent request gets 401 again, the flag is now
                            // true, so it is reset here and the caller gets failed(401, errMsg).
                            isTokenRefreshed = false;
                            mPayInfoCallBack.failed(getPayInfoTask.getCode(), errMsg);
                        }
                    }
                },
                PayResponseBean.class);
    }


    /**
     * 获取刷新token信息
     *
     * @param mActivity
     * @param payRequestBean
     * @param payMode        支付方式
     * @param mPayInfoCallBack
     */
    public void getRefreshTokenMet(final Activity mActivity, final PayRequestBean payRequestBean, final int payMode, final PayInfoCallBack mPayInfoCallBack) {
        // Posts the refresh request built by SetRequesParam; its outcome either resends the
        // original pay request with the same arguments or ends the chain with a failure.
        HttpRequestUtils.postHttpData(SetRequesParam.getRefreshReaquest(), SetRequesParam.getJHRequeHeaderstSetting(), Url.getRefreshTokenUrl(),
                new ICallBack<RefreshTokenResponseBean>() {
                    @Override
                    public void success(RefreshTokenResponseBean refreshTokenResponseBean) {
                        // Any non-null body counts as a refresh; its token is saved before the
                        // resend so the new pay request goes out after the save.
                        if (null != refreshTokenResponseBean) {
                            SetRequesParam.saveToken(refreshTokenResponseBean.getToken());//保存token到网络访问类里面
                            // isTokenRefreshed stays true through this call, so a 401 on the
                            // resend is reported instead of refreshing again.
                            getPayInfoMet(mActivity, payRequestBean, payMode, mPayInfoCallBack);//重新获取支付信息
                        } else {
                            // A null body fails with -100 and clears the flag so a later request
                            // may refresh again.
                            isTokenRefreshed = false;
                            mPayInfoCallBack.failed(-100, "网络异常");
                        }
                    }

                    @Override
                    public void fail(String errMsg, boolean isNoNetWork) {//失败时返回登录信息过期
                        // Any refresh failure, whatever its cause, is reported as -101 with a
                        // fixed message; errMsg and isNoNetWork are not passed on.
                        isTokenRefreshed = false;
                        mPayInfoCallBack.failed(-101, "登录信息已失效,请重试~");
                    }
                }, RefreshTokenResponseBean.class);
    }


    /**
     * 微信支付回调
     *
     * @param event
     */
    public void onEventMainThread(WeiXinPayResultEvent event) {
        Log.e("ttt", "微信支付回调1");
        // Only a non-null WeChat response is forwarded; its errCode and errStr go to the instance
        // from WXPay.getInstance(), as used in getPayInfoMet.
        BaseResp baseResp = event.getResp();
        if (null != baseResp) {
            Log.e("ttt", "微信支付回调2");
            WXPay.getInstance().onResp(baseResp.errCode, baseResp.errStr);
        }
    }

    /**
     * 解绑微信支付回调
     */
    private void unRegister() {
        // Removes this object from EventControler so later WeChat result events no longer reach
        // it.
        EventControler.getDefault().unregister(this);
    }
}
