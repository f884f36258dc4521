/* Stand-in for the AMap SDK (plain; lets the code run): com.amap.api.location.AMapLocationListener. */
package com.amap.api.location;

public interface AMapLocationListener {

    /** On the main thread; check getErrorCode() == 0 for a fix. */
    void onLocationChanged(AMapLocation location);
}
