/*
 * Pages through a list of HorizontalVideoView players in a ViewPager, one player per page. The
 * players are built outside this adapter. A player is attached to the pager when its page is
 * created and detached when the page is destroyed.
 */
package com.jh.live.livegroup.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.jh.live.livegroup.videoview.HorizontalVideoView;
import com.jh.live.models.LiveStoreDetailModel;

import java.util.List;

/**
 * 门店视频区的翻页：每页一路摄像头的播放器
 */
public class VideoScrollerAdapter extends PagerAdapter {

    private final List<HorizontalVideoView> mViews;

    /**
     * @param model 所属门店（翻页本身不需要）
     * @param views 各页的播放器，顺序即页序
     */
    public VideoScrollerAdapter(Context context, LiveStoreDetailModel model, List<HorizontalVideoView> views) {
        this.mViews = views;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages.
        return mViews == null ? 0 : mViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = mViews.get(position);
        // The same single-parent rule as the picture pager applies: a player still held by another
        // container is detached before it is added here.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // This only removes the view from the pager; the player stays in the list and is added
        // again when its page comes back.
        container.removeView((View) object);
    }
}
