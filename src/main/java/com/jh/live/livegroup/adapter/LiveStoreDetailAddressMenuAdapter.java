/*
 * Binds a list of special cuisine entries to small text tags in a RecyclerView row, building each
 * tag as a plain TextView in code with no layout file. The list reference is held as given, and
 * setData replaces it and redraws every item.
 */
package com.jh.live.livegroup.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jh.live.livegroup.model.LiveStoreDetailNewModel;

import java.util.List;

/**
 * 门店基本信息里横排的特色菜、经营方式标签
 */
public class LiveStoreDetailAddressMenuAdapter extends RecyclerView.Adapter<LiveStoreDetailAddressMenuAdapter.ViewHolder> {

    private final Context context;
    private List<LiveStoreDetailNewModel.SpecialCuisine> data;

    public LiveStoreDetailAddressMenuAdapter(Context context, List<LiveStoreDetailNewModel.SpecialCuisine> data) {
        this.context = context;
        this.data = data;
    }

    /** 换成新的标签并刷新 */
    public void setData(List<LiveStoreDetailNewModel.SpecialCuisine> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Padding and margin are given in dp, scaled by the screen density and cast down to whole
        // pixels. At density 2.0 a tag gets 16 px on each side, 4 px top and bottom, and a 12 px
        // gap on the right.
        TextView tv = new TextView(context);
        float density = context.getResources().getDisplayMetrics().density;
        int h = (int) (8 * density);
        int v = (int) (2 * density);
        tv.setPadding(h, v, h, v);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tv.setTextColor(Color.parseColor("#666666"));
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.rightMargin = (int) (6 * density);
        tv.setLayoutParams(lp);
        return new ViewHolder(tv);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Only the entry's name is shown; the position is in range because getItemCount bounds it.
        holder.name.setText(data.get(position).getName());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter may be built or reset with null.
        return data == null ? 0 : data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;

        ViewHolder(View itemView) {
            super(itemView);
            // The holder's text view is the item view itself, as created in onCreateViewHolder.
            name = (TextView) itemView;
        }
    }
}
