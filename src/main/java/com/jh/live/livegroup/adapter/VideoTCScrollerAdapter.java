/*
 * Pages through TencentVideoPlayerView players in a ViewPager, one per page. Each player is
 * attached when its page is built and detached when the page is dropped, and the list is used as
 * given.
 */
package com.jh.live.livegroup.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import com.jh.live.livegroup.videoview.TencentVideoPlayerView;

import java.util.List;

/**
 * 门店播放区的录像翻页：每页一个腾讯播放器
 */
public class VideoTCScrollerAdapter extends PagerAdapter {

    private final List<TencentVideoPlayerView> mViews;

    public VideoTCScrollerAdapter(Context context, List<TencentVideoPlayerView> views) {
        this.mViews = views;
    }

    @Override
    public int getCount() {
        return mViews == null ? 0 : mViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity works as the match because instantiateItem returns the page view itself as its
        // key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = mViews.get(position);
        // The player is detached from any earlier parent first, since adding a view that already
        // has a parent throws.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
