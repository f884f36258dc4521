/* Stand-in for the payment component's interface: com.jh.paymentcomponentinterface.callback.IOpenPayManager. */
package com.jh.paymentcomponentinterface.callback;

import android.app.Activity;

/**
 * Pays an order: with the pay-type dialog (WeChat or Alipay chosen by the user) or with a given
 * pay mode (1 WeChat, 2 Alipay). Registered with ImplerControl under "PaymentComponent" /
 * "IOpenPayManager".
 */
public interface IOpenPayManager {
    String COMPONENT_NAME = "PaymentComponent";

    void openPayManaher(Activity activity, String orderId, PayInfoCallBack callBack);

    void openPayManaher(Activity activity, String orderId, int payMode, PayInfoCallBack callBack);
}
