/* Stand-in for the AMap SDK (plain; lets the code run): com.amap.api.maps.model.animation.Animation. */
package com.amap.api.maps.model.animation;

import android.view.animation.Interpolator;

/** A marker animation's timing. */
public abstract class Animation {
    private long duration;
    private Interpolator interpolator;

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }
}
