/*
 * Scales a pager page's height and fades it according to how far it is from the centre.
 */
package com.jh.autoconfigcomponent.weight;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Shrinks and fades the pages beside the current one of a card-style pager.
 */
public class DefaultPageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.9f;
    private static final float MIN_ALPHA = 0.6f;

    @Override
    public void transformPage(View page, float position) {
        // Pages more than one page away keep the smallest scale and alpha.
        if (position < -1 || position > 1) {
            page.setScaleY(MIN_SCALE);
            page.setAlpha(MIN_ALPHA);
        } else {
            // The factor is 1 at the centre and 0 one page away; at position 0.5 the scale is 0.95
            // and the alpha is 0.8.
            float factor = 1 - Math.abs(position);
            page.setScaleY(MIN_SCALE + (1 - MIN_SCALE) * factor);
            page.setAlpha(MIN_ALPHA + (1 - MIN_ALPHA) * factor);
        }
    }
}
