/*
 * Serves prebuilt page views to a ViewPager for the horizontal menu section, where page position n
 * shows the view at index n of the owner's list. A view is added to the pager when its page is
 * created and removed when the page is destroyed. Every page is reported as changed, so the pager
 * rebuilds all pages after a new list is set.
 */
package com.jh.autoconfigcomponent.viewcontainer.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.jh.autoconfigcomponent.viewcontainer.customize_view.MineManageHorizontalItemView;

import java.util.ArrayList;
import java.util.List;

/**
 * The pages of the horizontal menu section.
 */
public class MineManageHorizontalAdapter extends PagerAdapter {
    private Context mContext;
    private List<MineManageHorizontalItemView> list = new ArrayList<>();

    public MineManageHorizontalAdapter(Context context) {
        this.mContext = context;
    }

    /** The pages; the list itself is kept, the caller refreshes with notifyDataSetChanged. */
    public void setList(List<MineManageHorizontalItemView> list) {
        // A null list becomes an empty one, so getCount returns 0 instead of failing.
        this.list = list == null ? new ArrayList<MineManageHorizontalItemView>() : list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page object is the view itself, so the key test is a plain identity check.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = list.get(position);
        // A page view can still have a parent, for example the pager during a rebuild. It is
        // detached first, because adding a view that already has a parent throws.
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

    /** Pages are rebuilt after each setList. */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
