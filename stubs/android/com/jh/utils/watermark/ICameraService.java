/* Stand-in for the maker's framework: the owner of a watermark camera, which gets the pictures taken. */
package com.jh.utils.watermark;

import android.graphics.Bitmap;
import android.view.ViewGroup;

public interface ICameraService {
    /** Where the camera's view may be put. */
    ViewGroup getRootView();

    /** A picture taken, with its watermark; url is the last watermark line (the address). */
    void setPhotograph(Bitmap bitmap, String url, Object tag, int photographType);

    /** The watermark alone, for owners that draw it themselves. */
    void setWatermark(Bitmap bitmap, String url);
}
