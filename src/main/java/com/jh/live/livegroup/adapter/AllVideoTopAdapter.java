/*
 * Pager adapter that shows caller-owned page views in list order; the context and model arguments
 * are not used.
 */
package com.jh.live.livegroup.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.jh.live.models.LiveStoreDetailModel;

import java.util.List;

/**
 * 门店全部视频区的翻页（直播、录像、图片各一页）。持有调用方的列表，列表增减后调用notifyDataSetChanged即可。
 */
public class AllVideoTopAdapter extends PagerAdapter {

    private final List<View> mViews;

    /**
     * @param model 所属门店（翻页本身不需要，可为null）
     * @param views 各页的视图，顺序即页序
     */
    public AllVideoTopAdapter(Context context, LiveStoreDetailModel model, List<View> views) {
        this.mViews = views;
    }

    @Override
    public int getCount() {
        return mViews == null ? 0 : mViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = mViews.get(position);
        // A view still attached to an earlier parent is detached first, because addView throws for
        // a view that already has a parent.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view from the pager only; it stays in mViews and can be added again.
        container.removeView((View) object);
    }

    /** 页面增减后，已有的页按新位置重新排列 */
    @Override
    public int getItemPosition(Object object) {
        // Pages still in the list report their current index, and removed views get POSITION_NONE
        // and are destroyed. For example, removing page 0 of three moves the old page 1 to index
        // 0.
        int index = mViews == null ? -1 : mViews.indexOf(object);
        return index < 0 ? POSITION_NONE : index;
    }
}
