package com.jh.einfo.settledIn.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.jh.einfo.widgets.EasySettleCreateStoreItemView;

import java.util.ArrayList;
import java.util.List;

/**
 * The cards of the store-creation screen, for a looping pager: with four cards or more the pager can turn on without end, position
 * p showing card p % size (with fewer, one card's view would have to stand at two of the pages the pager keeps).
 */
public class EasySettleCreateStoreAdapter extends PagerAdapter {

    /** How many rounds of the cards the pager can turn through. */
    private static final int ROUNDS = 200;

    private final Context mContext;
    private final List<EasySettleCreateStoreItemView> mViews = new ArrayList<EasySettleCreateStoreItemView>();

    public EasySettleCreateStoreAdapter(Context context) {
        this.mContext = context;
    }

    public void setList(List<EasySettleCreateStoreItemView> views) {
        mViews.clear();
        if (views != null) {
            mViews.addAll(views);
        }
    }

    /** The number of cards (not of pager positions). */
    public int getRealCount() {
        return mViews.size();
    }

    @Override
    public int getCount() {
        int size = mViews.size();
        return size < 4 ? size : size * ROUNDS;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = mViews.get(position % mViews.size());
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        if (view.getParent() == container) {
            container.removeView(view);
        }
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
