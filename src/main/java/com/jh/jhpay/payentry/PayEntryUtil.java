/*
 * Shows the pay-type dialog for one order and turns the user's choice into a pay request for
 * PayHttpUtils. The request's order id and method 20 are set before the dialog opens. The pay mode
 * is filled in only when a choice arrives: 1 gives 10 and 2 gives 20. The raw choice number is
 * passed along with it.
 */
package com.jh.jhpay.payentry;

import android.app.Activity;

import com.jh.app.util.BaseToast;
import com.jh.jhpay.getpayinfo.bean.PayRequestBean;
import com.jh.jhpay.getpayinfo.network.PayHttpUtils;
import com.jh.paymentcomponentinterface.callback.PayInfoCallBack;

/**
 * 支付入口工具类
 */
public class PayEntryUtil {

    private static PayEntryUtil payEntryUtil = null;
    private Activity mINActivity;
    private SelectPayTypeDialog mSelectPayTypeDialog;

    public void PayEntryMet(final Activity mActivity, String mOrderId, final PayInfoCallBack mPayInfoCallBack) {

        final PayRequestBean payRequestBean = new PayRequestBean();
        payRequestBean.setOrderId(mOrderId);
        payRequestBean.setPayMothed(20);
        // The dialog is tied to its activity, so it is rebuilt when the activity differs or none
        // exists yet; otherwise the existing instance and its captured request are reused.
        if(mINActivity != mActivity || mSelectPayTypeDialog == null) {
            mINActivity = mActivity;
            mSelectPayTypeDialog = new SelectPayTypeDialog(mINActivity) {
                @Override
                public void selectPayType(int payType) {
                    if (payType == 1) {
                        payRequestBean.setPayMode(10);
                        new PayHttpUtils().getPayInfoMet(mActivity, payRequestBean, 1, mPayInfoCallBack);
                    } else if (payType == 2) {
                        payRequestBean.setPayMode(20);
                        new PayHttpUtils().getPayInfoMet(mActivity, payRequestBean, 2, mPayInfoCallBack);
                    } else {
                        BaseToast.getInstance(mActivity, "未找到支付方式").show();
                    }
                }
            };
        }

        // Guards against calling show on a dialog that is already visible.
        if(!mSelectPayTypeDialog.isShowing()) {
            mSelectPayTypeDialog.show();
        }

    }
}
