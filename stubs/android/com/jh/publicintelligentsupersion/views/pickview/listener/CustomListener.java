/* Stand-in for the maker's shared UI/util library: com.jh.publicintelligentsupersion.views.pickview.listener.CustomListener */
package com.jh.publicintelligentsupersion.views.pickview.listener;

import android.view.View;

/**
 * Binds the caller's own layout (given with setLayoutRes) that the picker shows above its wheels.
 */
public interface CustomListener {

    void customLayout(View v);
}
