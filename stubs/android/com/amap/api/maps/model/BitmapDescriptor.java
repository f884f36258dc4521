/* Stand-in for the AMap SDK (plain; lets the code run): com.amap.api.maps.model.BitmapDescriptor. */
package com.amap.api.maps.model;

import android.graphics.Bitmap;

/** An icon picture (may hold no bitmap). */
public class BitmapDescriptor {
    private final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
