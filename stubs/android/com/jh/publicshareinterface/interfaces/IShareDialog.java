/* Stand-in for another component's interface: the share panel in a dialog (share component). */
package com.jh.publicshareinterface.interfaces;

public interface IShareDialog {
    IshareView getShareView();

    void show();

    void dismiss();

    boolean isShowing();
}
