/* Stand-in for the maker's shared UI/util library: com.jh.publicintelligentsupersion.views.banner.CustomBanner */
package com.jh.publicintelligentsupersion.views.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner of pages made by a ViewCreator from a list of data, with a row of indicator dots. After
 * startTurning(ms) it moves to the next page every ms, wrapping round at the end.
 */
public class CustomBanner<T> extends FrameLayout {

    public enum IndicatorStyle {
        NONE, ORDINARY
    }

    public enum IndicatorGravity {
        LEFT, RIGHT, CENTER
    }

    private final ViewPager pager;
    private final LinearLayout indicator;
    private final List<T> data = new ArrayList<T>();
    private ViewCreator<T> creator;
    private int indicatorMargin;
    private int indicatorInterval;
    private int selectedRes;
    private int unselectedRes;
    private IndicatorStyle indicatorStyle = IndicatorStyle.ORDINARY;
    private long turnInterval;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            if (data.size() > 1) {
                pager.setCurrentItem((pager.getCurrentItem() + 1) % data.size(), true);
            }
            if (turnInterval > 0) {
                handler.postDelayed(this, turnInterval);
            }
        }
    };

    public CustomBanner(Context context) {
        this(context, null);
    }

    public CustomBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        indicator.setOrientation(LinearLayout.HORIZONTAL);
        addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator();
            }
        });
    }

    private int dp(float v) {
        return DensityUtils.dp2px(getContext(), v);
    }

    public CustomBanner<T> setPages(ViewCreator<T> creator, List<T> list) {
        this.creator = creator;
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return data.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View v = CustomBanner.this.creator.createView(getContext(), position);
                CustomBanner.this.creator.updateUI(getContext(), v, position, data.get(position));
                container.addView(v);
                return v;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        buildIndicator();
        return this;
    }

    public CustomBanner<T> setIndicatorStyle(IndicatorStyle style) {
        indicatorStyle = style;
        indicator.setVisibility(style == IndicatorStyle.NONE ? GONE : VISIBLE);
        return this;
    }

    public CustomBanner<T> setIndicatorRes(int selectedRes, int unselectedRes) {
        this.selectedRes = selectedRes;
        this.unselectedRes = unselectedRes;
        buildIndicator();
        return this;
    }

    public CustomBanner<T> setIndicatorGravity(IndicatorGravity gravity) {
        LayoutParams lp = (LayoutParams) indicator.getLayoutParams();
        int h = gravity == IndicatorGravity.LEFT ? Gravity.LEFT
                : gravity == IndicatorGravity.RIGHT ? Gravity.RIGHT : Gravity.CENTER_HORIZONTAL;
        lp.gravity = Gravity.BOTTOM | h;
        indicator.setLayoutParams(lp);
        return this;
    }

    /** Space (dp) between the indicator dots. */
    public CustomBanner<T> setIndicatorInterval(int intervalDp) {
        indicatorInterval = dp(intervalDp);
        buildIndicator();
        return this;
    }

    /** Space (dp) between the indicator row and the banner's edges. */
    public CustomBanner<T> setIndicatorMargin(int marginDp) {
        indicatorMargin = dp(marginDp);
        LayoutParams lp = (LayoutParams) indicator.getLayoutParams();
        lp.setMargins(indicatorMargin, indicatorMargin, indicatorMargin, indicatorMargin);
        indicator.setLayoutParams(lp);
        return this;
    }

    /** Space (dp) kept free below the pages (where the indicator sits). */
    public CustomBanner<T> setViewPageMarginBottom(int marginDp) {
        LayoutParams lp = (LayoutParams) pager.getLayoutParams();
        lp.bottomMargin = dp(marginDp);
        pager.setLayoutParams(lp);
        return this;
    }

    public CustomBanner<T> startTurning(long intervalMs) {
        stopTurning();
        turnInterval = intervalMs;
        if (intervalMs > 0) {
            handler.postDelayed(turn, intervalMs);
        }
        return this;
    }

    public CustomBanner<T> stopTurning() {
        turnInterval = 0;
        handler.removeCallbacks(turn);
        return this;
    }

    private void buildIndicator() {
        indicator.removeAllViews();
        if (indicatorStyle == IndicatorStyle.NONE) {
            return;
        }
        for (int i = 0; i < data.size(); i++) {
            ImageView dot = new ImageView(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            if (i > 0) {
                lp.leftMargin = indicatorInterval;
            }
            indicator.addView(dot, lp);
        }
        updateIndicator();
    }

    private void updateIndicator() {
        int current = pager.getCurrentItem();
        for (int i = 0; i < indicator.getChildCount(); i++) {
            int res = i == current ? selectedRes : unselectedRes;
            if (res != 0) {
                ((ImageView) indicator.getChildAt(i)).setImageResource(res);
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        handler.removeCallbacks(turn);
        if (turnInterval > 0) {
            handler.postDelayed(turn, turnInterval);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(turn);
        super.onDetachedFromWindow();
    }

    public interface ViewCreator<T> {
        View createView(Context context, int position);

        void updateUI(Context context, View view, int position, T data);
    }
}
