/*
 * Hands a payment to its channel; the type T ties the pay information to its strategy, so
 * AlipayInfoImpli goes only with AliPay.
 */
package com.jh.jhpay.easypay;

import android.app.Activity;

import com.jh.jhpay.easypay.base.IPayInfo;
import com.jh.jhpay.easypay.base.IPayStrategy;
import com.jh.jhpay.easypay.callback.IPayCallback;

/** Starts a payment on the chosen channel. */
public class EasyPay {

    public static <T extends IPayInfo> void pay(IPayStrategy<T> payWay, Activity activity, T payInfo,
                                                IPayCallback callback) {
        payWay.pay(activity, payInfo, callback);
    }
}
