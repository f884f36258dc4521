/* Stand-in for another component's implementation: the web view component's starter. */
package com.jh.webviewinterface.interfaces;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.jh.webviewinterface.dto.JHWebViewData;

/** Register as ImplerControl (JHWebviewConstants.COMPONENTNAME, "IStartJHWebViewActivity"); opens JHWebViewActivity. */
public class StartJHWebViewActivityImpl implements IStartJHWebViewActivity {
    @Override
    public void startJHWebViewActivity(Context context, JHWebViewData data, boolean newTask) {
        if (context == null || data == null) {
            return;
        }
        Intent intent = new Intent(context, JHWebViewActivity.class);
        intent.putExtra(JHWebViewActivity.EXTRA_DATA, data);
        if (newTask || !(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
