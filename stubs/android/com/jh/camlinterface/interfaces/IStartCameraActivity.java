/* Stand-in for another component's interface: opens the camera tool component's camera list. */
package com.jh.camlinterface.interfaces;

import android.content.Context;

public interface IStartCameraActivity {
    void startCamListActivity(Context context);
}
