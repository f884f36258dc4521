package com.jh.jhpay.easypay.base;

import android.app.Activity;

import com.jh.jhpay.easypay.callback.IPayCallback;

/** One payment channel (WeChat, Alipay): pays with its pay information, reports to the callback. */
public interface IPayStrategy<T extends IPayInfo> {
    void pay(Activity activity, T payInfo, IPayCallback payCallback);
}
