/*
 * ViewPager page transformer that shrinks, fades and lowers side pages in proportion to their
 * distance from the current page, pivoting each on the edge that faces it.
 */
package com.jh.live.governance.view;

import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.view.View;

public class PageAnimation implements ViewPager.PageTransformer {
    final float SCALE_MAX = 0.90f;//缩小最大值
    final float ALPHA_MAX = 0.95f;//透明度最大值
    /**Z轴高度最大值*/
    final float MAX_Z = 12.0f;

    @Override
    public void transformPage(View page, float position) {
        float scale_rate = 1 - SCALE_MAX;
        //当前view的缩放的的比例
        float scale;
        //当前view的透明度的比例
        float alpha;
        // Both branches give 1 - 0.1·|position|, so position -1 or 1 gives scale 0.9 and position
        // 0 gives 1. Alpha below likewise is 1 - 0.05·|position|, which is 0.95 one page away.
        if (position < 0)
            scale = scale_rate * position + 1;
        else
            scale = -scale_rate * position + 1;
        if (position < 0) {
            alpha = (1 - ALPHA_MAX) * position + 1;
        } else {
            alpha = -(1 - ALPHA_MAX) * position + 1;
        }
        if (position < 0) {
            //左侧，设置支点位置
            ViewCompat.setPivotX(page, page.getWidth());
            ViewCompat.setPivotY(page, page.getHeight() / 2);
        } else {
            //右侧
            ViewCompat.setPivotX(page, 0);
            ViewCompat.setPivotY(page, page.getHeight() / 2);
        }
        ViewCompat.setScaleX(page, scale);
        ViewCompat.setScaleY(page, scale);
        ViewCompat.setAlpha(page, Math.abs(alpha));
        // Elevation follows alpha, so the centred page gets 12 and a neighbour one page away gets
        // 11.4, which raises the centre page above its neighbours.
        ViewCompat.setElevation(page, MAX_Z * Math.abs(alpha));
    }
}
