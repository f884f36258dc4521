/*
 * Adapter whose items are the tile views themselves. getView returns the tile at each position,
 * ignoring convertView, after sizing it to itemWidth.
 */
package com.jh.live.ninthplace.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class NinePlaceAdapter extends BaseAdapter {
    private int itemWidth = 0;
    private Context mContext;
    List<LiveStoreInfoNinthPlaceBaseItem> mDatas = new ArrayList<LiveStoreInfoNinthPlaceBaseItem>();
    private String sourceType;
    public NinePlaceAdapter(Context context, List<LiveStoreInfoNinthPlaceBaseItem> mDatas, int itemWidth,String sourceType) {
        this.mDatas = mDatas;
        this.itemWidth = itemWidth;
        this.sourceType = sourceType;
        init(context);
    }

    private void init(final Context context) {
            mContext = context;
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public LiveStoreInfoNinthPlaceBaseItem getItem(int position) {
        // Returns null past the end of the list; getCount keeps the grid's positions within the
        // list.
        return position < mDatas.size() ? mDatas.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LiveStoreInfoNinthPlaceBaseItem itemView = getItem(position);
        itemView.setPlaceTopStatusBg(position);
        // Each tile must already have layout params. Every tile gets itemWidth as its width, and
        // outside the "fashion" source the same value as its height, so a width of 343 gives a 343
        // by 343 square. "fashion" tiles keep their own height.
        ViewGroup.LayoutParams params = itemView.getLayoutParams();

        params.width = itemWidth;
        if(!"fashion".equals(sourceType)) {
            params.height = itemWidth;
        }
        itemView.setLayoutParams(params);
        return itemView;
    }
}
