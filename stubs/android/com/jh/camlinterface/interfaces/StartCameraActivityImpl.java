/* Stand-in for another component's implementation: the camera tool component's start of its camera list. */
package com.jh.camlinterface.interfaces;

import android.content.Context;
import android.content.Intent;

public class StartCameraActivityImpl implements IStartCameraActivity {
    @Override
    public void startCamListActivity(Context context) {
        context.startActivity(new Intent(context, CamListActivity.class));
    }
}
