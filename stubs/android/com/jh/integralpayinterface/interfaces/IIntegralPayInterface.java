/* Stand-in for another component's interface (points payment) */
package com.jh.integralpayinterface.interfaces;

import android.content.Context;

public interface IIntegralPayInterface {
    /** 打开门店的积分支付界面 */
    void startPayActivity(Context context, String storeAppId, String shopAppId, String storeId, String storeName);
}
