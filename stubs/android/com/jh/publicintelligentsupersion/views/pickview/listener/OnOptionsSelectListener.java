/* Stand-in for the maker's shared UI/util library: com.jh.publicintelligentsupersion.views.pickview.listener.OnOptionsSelectListener */
package com.jh.publicintelligentsupersion.views.pickview.listener;

import android.view.View;

public interface OnOptionsSelectListener {

    void onOptionsSelect(int options1, int options2, int options3, View v);
}
