/* Stand-in for the maker's shared UI/util library: com.jh.publicintelligentsupersion.views.pickview.listener.OnOptionsSelectChangeListener */
package com.jh.publicintelligentsupersion.views.pickview.listener;

public interface OnOptionsSelectChangeListener {

    void onOptionsSelectChanged(int options1, int options2, int options3);
}
