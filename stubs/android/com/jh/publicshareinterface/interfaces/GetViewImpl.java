/* Stand-in for another component's implementation: the share component's IGetView. */
package com.jh.publicshareinterface.interfaces;

import android.content.Context;

/** Register as ImplerControl ("share", "IGetView"). */
public class GetViewImpl implements IGetView {
    @Override
    public IshareView getShareView(Context context) {
        return new ShareView(context);
    }

    @Override
    public IshareView getShareViewNew(Context context) {
        return new ShareView(context);
    }

    @Override
    public IShareDialog getShareDialog(Context context) {
        return new ShareDialogImpl(context);
    }

    @Override
    public IShareToOthersView getShareToOthersView(Context context) {
        return new ShareToOthersView(context);
    }
}
