/* Stand-in for the AMap SDK (plain; lets the code run): com.amap.api.maps.CameraUpdate. */
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

/** A camera move, applied by AMap.moveCamera / animateCamera. */
public abstract class CameraUpdate {

    abstract CameraPosition apply(CameraPosition current, int viewWidth, int viewHeight);
}
