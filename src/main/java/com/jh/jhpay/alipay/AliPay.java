/*
 * Runs one Alipay payment: the order string is checked, PayTask.payV2 blocks on a new thread, and
 * the resultStatus it returns is posted to the main looper, where report turns it into exactly one
 * callback call. Each call starts its own thread and nothing is kept between payments.
 */
package com.jh.jhpay.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.jh.jhpay.easypay.base.IPayStrategy;
import com.jh.jhpay.easypay.callback.IPayCallback;

import java.util.Map;

/**
 * Pays with Alipay on a worker thread and reports on the main thread: resultStatus 9000 paid,
 * 8000 and 6004 still being confirmed (reported as failed with that code), 6001 not paid by the
 * user (cancel), anything else failed.
 */
public class AliPay implements IPayStrategy<AlipayInfoImpli> {
    /**
     * Codes passed to IPayCallback.failed; PAY_NETWORK_ERROR is used only for resultStatus 6002.
     */
    public static final int PAY_ERROR = 1;
    public static final int PAY_NETWORK_ERROR = 2;
    public static final int PAY_DEALING = 3;

    /**
     * Bound to the main looper, so the callback runs on the UI thread.
     */
    private final Handler main = new Handler(Looper.getMainLooper());

    @Override
    public void pay(final Activity activity, final AlipayInfoImpli payInfo, final IPayCallback payCallback) {
        // A missing order string fails at once, before any thread starts.
        if (payInfo == null || TextUtils.isEmpty(payInfo.getOrderInfo())) {
            if (payCallback != null) {
                payCallback.failed(PAY_ERROR, "\u652f\u4ed8\u4fe1\u606f\u4e0d\u5168");
            }
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                // payV2 blocks until Alipay returns, which is why it runs off the main thread.
                final Map<String, String> result = new PayTask(activity).payV2(payInfo.getOrderInfo(), true);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        // A null result map becomes a null status, which ends in the last, generic
                        // failure branch.
                        report(result == null ? null : result.get("resultStatus"), payCallback);
                    }
                });
            }
        }).start();
    }

    private static void report(String status, IPayCallback callback) {
        // With no callback the result is dropped.
        if (callback == null) {
            return;
        }
        if ("9000".equals(status)) {
            callback.success();
        } else if ("8000".equals(status) || "6004".equals(status)) {
            callback.failed(PAY_DEALING, "\u652f\u4ed8\u7ed3\u679c\u786e\u8ba4\u4e2d");
        } else if ("6001".equals(status)) {
            callback.cancel();
        } else if ("6002".equals(status)) {
            callback.failed(PAY_NETWORK_ERROR, "\u7f51\u7edc\u5f02\u5e38");
        } else {
            callback.failed(PAY_ERROR, "\u652f\u4ed8\u5931\u8d25");
        }
    }
}
