package com.jh.jhpay.easypay.callback;

import android.support.annotation.Nullable;

/**
 * 支付结果回调接口
 */

public interface IPayCallback {
    /**
     * 支付成功
     */
    public void success();

    /**
     * 支付失败
     */
    public void failed(int code, @Nullable String message);

    /**
     * 支付被取消
     */
    public void cancel();
}
