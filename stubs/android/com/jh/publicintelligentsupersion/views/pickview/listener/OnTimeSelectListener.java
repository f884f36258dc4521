/* Stand-in for the maker's shared UI/util library: com.jh.publicintelligentsupersion.views.pickview.listener.OnTimeSelectListener */
package com.jh.publicintelligentsupersion.views.pickview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {

    void onTimeSelect(Date date, View v);
}
