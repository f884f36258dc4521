/*
 * Starts payment for an order. Both overloads send a user who is not logged in to LoginActivity
 * and do nothing else, so the callback is not reached in that case. The three-argument form lets
 * the user pick a method through PayEntryUtil's dialog. The payMode form skips the dialog and
 * builds the request itself, using the same mapping as the dialog path.
 */
package com.jh.jhpay.impl;

import android.app.Activity;
import android.content.Intent;

import com.jh.app.util.BaseToast;
import com.jh.common.login.ILoginService;
import com.jh.common.login.LoginActivity;
import com.jh.jhpay.getpayinfo.bean.PayRequestBean;
import com.jh.jhpay.getpayinfo.network.PayHttpUtils;
import com.jh.jhpay.payentry.PayEntryUtil;
import com.jh.paymentcomponentinterface.callback.IOpenPayManager;
import com.jh.paymentcomponentinterface.callback.PayInfoCallBack;

public class OpenPayManager implements IOpenPayManager {

    @Override
    public void openPayManaher(Activity mActivity, String mOrderId, PayInfoCallBack mPayInfoCallBack) {
        if(!ILoginService.getIntance().isUserLogin()) {
            mActivity.startActivity(new Intent(mActivity, LoginActivity.class));
        } else {
            // A fresh PayEntryUtil per call, so its cached dialog does not carry over between
            // calls made here.
            new PayEntryUtil().PayEntryMet(mActivity, mOrderId, mPayInfoCallBack);
        }
    }

    @Override
    public void openPayManaher(Activity mActivity, String mOrderId, int payMode, PayInfoCallBack mPayInfoCallBack) {

        if(!ILoginService.getIntance().isUserLogin()) {
            mActivity.startActivity(new Intent(mActivity, LoginActivity.class));
        } else {
            // Only 1 and 2 are accepted: 1 becomes pay mode 10 and 2 becomes 20, with pay method
            // fixed at 20. Any other value shows a toast and sends no request.
            if (payMode == 1 || payMode == 2) {
                PayRequestBean payRequestBean = new PayRequestBean();
                payRequestBean.setOrderId(mOrderId);
                payRequestBean.setPayMothed(20);
                if (1 == payMode) {
                    payRequestBean.setPayMode(10);
                } else {
                    payRequestBean.setPayMode(20);
                }
                new PayHttpUtils().getPayInfoMet(mActivity, payRequestBean, payMode, mPayInfoCallBack);
            } else {
                BaseToast.getInstance(mActivity, "支付方式不正确").show();
            }


        }
    }
}
