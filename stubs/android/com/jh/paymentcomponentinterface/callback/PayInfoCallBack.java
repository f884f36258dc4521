/* Stand-in for the payment component's interface: com.jh.paymentcomponentinterface.callback.PayInfoCallBack. */
package com.jh.paymentcomponentinterface.callback;

/** The outcome of paying an order: paid, failed (code and text) or not paid by the user. */
public interface PayInfoCallBack {
    void success();

    void failed(int code, String msg);

    void cancel();
}
