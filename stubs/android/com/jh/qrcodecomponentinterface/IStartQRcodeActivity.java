/* Stand-in for another component's interface: starts the QR code scanner (qrcode component). */
package com.jh.qrcodecomponentinterface;

import android.app.Activity;

/**
 * Looked up with ImplerControl.getImpl("qrcode", "IStartQRcodeActivity", null). The scanner answers
 * onActivityResult(requestCode, RESULT_OK, data) with the code text in the extra "result_qrcode".
 */
public interface IStartQRcodeActivity {
    String RESULT_EXTRA = "result_qrcode";

    void startQRcodeActivityForResult(Activity activity, int requestCode);
}
