/* Stand-in for the maker's framework: one slot (left button, title, right button) of JHTopTitle. */
package com.jh.ui.interfaces;

import android.view.View;

public interface IWidget {
    /** View.VISIBLE, INVISIBLE or GONE. */
    void setVisible(int visibility);

    void setOnJHClickListener(View.OnClickListener listener);

    /** Shows (View.VISIBLE) or hides the slot's default look, e.g. the back arrow of the left slot. */
    void setOnDefaultClickListener(int visibility);
}
