/* Stand-in for the maker's framework: com.jh.fragment.JHBaseSkinFragmentActivity, a base screen that follows the app's theme. */
package com.jh.fragment;

import android.os.Bundle;

/** Calls applySkin() once the screen's views are built, so subclasses colour them from the theme. */
public class JHBaseSkinFragmentActivity extends JHBaseFragmentActivity {

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        applySkin();
    }

    /** Applies the theme to the screen's views; subclasses add theirs. */
    public void applySkin() {
    }
}
