/* Stand-in for the AMap SDK (plain; lets the code run): com.amap.api.maps.model.animation.ScaleAnimation. */
package com.amap.api.maps.model.animation;

/** Scales a marker from (fromX, fromY) to (toX, toY). */
public class ScaleAnimation extends Animation {
    private final float fromX;
    private final float toX;
    private final float fromY;
    private final float toY;

    public ScaleAnimation(float fromX, float toX, float fromY, float toY) {
        this.fromX = fromX;
        this.toX = toX;
        this.fromY = fromY;
        this.toY = toY;
    }
}
