/* Stand-in for another component's implementation: the qrcode component's starter. */
package com.jh.qrcodecomponentinterface;

import android.app.Activity;
import android.content.Intent;

/** Register as ImplerControl ("qrcode", "IStartQRcodeActivity"); opens QRcodeActivity. */
public class StartQRcodeActivityImpl implements IStartQRcodeActivity {
    @Override
    public void startQRcodeActivityForResult(Activity activity, int requestCode) {
        if (activity != null) {
            activity.startActivityForResult(new Intent(activity, QRcodeActivity.class), requestCode);
        }
    }
}
