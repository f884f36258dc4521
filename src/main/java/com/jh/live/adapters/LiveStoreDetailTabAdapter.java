/*
 * Shows section titles as tabs, each a TextView built in code, and draws the selected tab darker,
 * larger and bold. The selected flag lives in the SectionTitles objects, not in the adapter.
 * setSelected rewrites those flags and redraws every tab, and refreshData swaps in a new set of
 * tabs. A tap only reports its position to the OnGridClick listener, which decides whether to call
 * setSelected.
 */
package com.jh.live.adapters;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jh.live.tasks.dtos.results.ResLiveStoreNewDetailDto;

import java.util.ArrayList;
import java.util.List;

/**
 * 门店详情页分区标签（旧版）：每个标签是分区的标题，选中的标签变色加粗。选中状态记在各 SectionTitles 里。
 */
public class LiveStoreDetailTabAdapter extends RecyclerView.Adapter<LiveStoreDetailTabAdapter.ViewHolder> {

    private final Context context;
    /**
     * The list object belongs to the adapter, because refreshData copies entries into it. The
     * SectionTitles in it are still the caller's objects, so the flags that setSelected changes
     * are seen by the caller too.
     */
    private final List<ResLiveStoreNewDetailDto.SectionTitles> mDatas = new ArrayList<ResLiveStoreNewDetailDto.SectionTitles>();
    private OnGridClick onclick;

    public LiveStoreDetailTabAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView tv = new TextView(parent.getContext());
        // The 12dp padding is converted to pixels. At a density of 2.0 this gives 24px on the
        // sides and 12px on top and bottom.
        int pad = (int) (12 * parent.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad / 2, pad, pad / 2);
        tv.setGravity(Gravity.CENTER);
        // The width wraps the title text and the height fills the RecyclerView.
        tv.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new ViewHolder(tv);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        ResLiveStoreNewDetailDto.SectionTitles dto = mDatas.get(position);
        holder.name.setText(dto.getTitle());
        // Both branches set colour, size and boldness, because a recycled TextView keeps the style
        // of the tab it showed before.
        if (dto.isSelected()) {
            holder.name.setTextColor(Color.parseColor("#2F3856"));
            holder.name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            holder.name.getPaint().setFakeBoldText(true);
        } else {
            holder.name.setTextColor(Color.parseColor("#5E637B"));
            holder.name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            holder.name.getPaint().setFakeBoldText(false);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that happen before setOnGridClck is called are ignored.
                if (onclick != null) {
                    onclick.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /** 只选中第 position 个标签；超出范围时不变 */
    public void setSelected(int position) {
        // An out-of-range position changes no flag and does not redraw. This includes -1 and any
        // position when the list is empty.
        if (position >= 0 && position < mDatas.size()) {
            for (ResLiveStoreNewDetailDto.SectionTitles t : mDatas) {
                t.setSelected(false);
            }
            mDatas.get(position).setSelected(true);
            notifyDataSetChanged();
        }
    }

    /** 换成新的标签；空列表不改 */
    public void refreshData(List<ResLiveStoreNewDetailDto.SectionTitles> datas) {
        // A null list is treated like an empty one, so the previous tabs stay.
        if (datas == null || datas.isEmpty()) {
            return;
        }
        mDatas.clear();
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    public void setOnGridClck(OnGridClick onclick) {
        this.onclick = onclick;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;

        ViewHolder(View itemView) {
            super(itemView);
            // The item view is the TextView itself, as created in onCreateViewHolder, so this cast
            // relies on the views made there.
            name = (TextView) itemView;
        }
    }

    public interface OnGridClick {
        void onItemClick(int position);
    }
}
