/* Stand-in for another component's implementation: the points payment of a store; it takes no points and answers unpaid. */
package com.jh.integralpayinterface.interfaces;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.widget.Toast;

/**
 * Register as ImplerControl (IntegralPayContants.INTEGRALPAYCONTANTS, "IIntegralPayInterface"). Nothing is paid
 * here: the store's payment page is a notice that the payment was not made.
 */
public class IntegralPayImpl implements IIntegralPayInterface {
    @Override
    public void startPayActivity(Context context, String storeAppId, String shopAppId, String storeId, String storeName) {
        String message = "积分支付未完成：未支付";
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            new AlertDialog.Builder(context).setTitle(storeName).setMessage(message).setPositiveButton("确定", null).show();
        } else if (context != null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }
}
