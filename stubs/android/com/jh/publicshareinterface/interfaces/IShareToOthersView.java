/* Stand-in for another component's interface: the "share to friends" entry (share component); implementations are Views. */
package com.jh.publicshareinterface.interfaces;

import android.view.View;

public interface IShareToOthersView {
    void setTitles(String title);

    void setTextSize(int sp);

    /** colorId: a colour resource. */
    void setTextColor(int colorId);

    /** Shares the app with friends when clicked. */
    View.OnClickListener getOnClickListener();
}
