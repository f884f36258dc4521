/* Stand-in for the maker's framework: com.jh.jhpicture.ImageLoadStateListener, the progress callback of JHImageLoader. */
package com.jh.jhpicture;

import android.graphics.drawable.Drawable;

/** Told of one image load: started (with the placeholder), progress, the loaded image, or the failure. */
public interface ImageLoadStateListener {

    void onLoadStarted(Object placeholder);

    void onLoading(float progress);

    /** The image, with its bounds set to its own size. */
    void onLoadSucceed(Drawable source);

    void onLoadFailed(Exception e);
}
