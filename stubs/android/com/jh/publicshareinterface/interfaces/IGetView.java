/* Stand-in for another component's interface: hands out the share component's views. */
package com.jh.publicshareinterface.interfaces;

import android.content.Context;

/** Looked up with ImplerControl.getImpl("share", "IGetView", null). */
public interface IGetView {
    IshareView getShareView(Context context);

    IshareView getShareViewNew(Context context);

    IShareDialog getShareDialog(Context context);

    IShareToOthersView getShareToOthersView(Context context);
}
