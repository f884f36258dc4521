/* Stand-in for another component's interface: the template component's helper that opens a page in the web view component. */
package com.jh.templateinterface.reflect;

import android.content.Context;

import com.jh.component.getImpl.ImplerControl;
import com.jh.webviewinterface.dto.JHWebViewData;
import com.jh.webviewinterface.interfaces.IStartJHWebViewActivity;
import com.jh.webviewinterface.interfaces.StartJHWebViewActivityImpl;
import com.jh.webviewinterface.jhwebviewconstants.JHWebviewConstants;

public class JHWebReflection {
    /** Opens data through the registered web view starter (the stand-in starter when none is registered). */
    public static void startJHWebview(Context context, JHWebViewData data) {
        Object impl = ImplerControl.getInstance().getImpl(JHWebviewConstants.COMPONENTNAME, "IStartJHWebViewActivity", null);
        IStartJHWebViewActivity starter = impl instanceof IStartJHWebViewActivity
                ? (IStartJHWebViewActivity) impl : new StartJHWebViewActivityImpl();
        starter.startJHWebViewActivity(context, data, false);
    }
}
