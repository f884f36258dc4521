/* Stand-in for another component's interface: opens a page in the web view component. */
package com.jh.webviewinterface.interfaces;

import android.content.Context;

import com.jh.webviewinterface.dto.JHWebViewData;

/** Looked up with ImplerControl.getImpl(JHWebviewConstants.COMPONENTNAME, "IStartJHWebViewActivity", null). */
public interface IStartJHWebViewActivity {
    /** Opens data's URL; newTask starts the screen in a task of its own. */
    void startJHWebViewActivity(Context context, JHWebViewData data, boolean newTask);
}
