/*
 * Shows a row of section title tabs for the live video store page. The adapter owns a copy of the
 * titles: refreshData replaces them, and setSelected marks one title selected and clears the rest.
 * Taps are reported by position to the OnGridClick set through setOnGridClck. A tap does not
 * change the selection by itself; the caller must call setSelected to move it.
 */
package com.jh.live.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jh.live.tasks.dtos.results.ResLiveStoreNewDetailDto;
import com.pelmedor.commonlib.R;

import java.util.ArrayList;
import java.util.List;

public class LiveAllVideoTabAdapter extends RecyclerView.Adapter<LiveAllVideoTabAdapter.ViewHolder>{
    private List<ResLiveStoreNewDetailDto.SectionTitles> mDatas;
    private Context context;
    private LayoutInflater mInflater;
    /**
     * This is optional; taps are ignored while it is null.
     */
    private OnGridClick onclick;

    public LiveAllVideoTabAdapter(Context context) {
        this.context = context;
        mDatas = new ArrayList<>();
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent's context replaces the constructor's context and is the one used for colors
        // in onBindViewHolder.
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.layout_live_all_video_tab_item,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        ResLiveStoreNewDetailDto.SectionTitles dto = mDatas.get(position);
        holder.tv_tab_name.setText(dto.getTitle());
        // Selected and unselected tabs differ only in text color. Typeface and size are set the
        // same way in both branches.
        if(dto.isSelected()){
            holder.tv_tab_name.setTextColor(context.getResources().getColor(R.color.base_wihte));
            holder.tv_tab_name.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            holder.tv_tab_name.setTextSize(14);
        }else{
            holder.tv_tab_name.setTextColor(context.getResources().getColor(R.color.color_80FFFFFF));
            holder.tv_tab_name.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            holder.tv_tab_name.setTextSize(14);
        }

        // v_selected is hidden on the last tab and shown on every other one. For example, with 4
        // tabs only position 3 hides it.
        if (position>=mDatas.size()-1){
            holder.v_selected.setVisibility(View.GONE);
        } else{
            holder.v_selected.setVisibility(View.VISIBLE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_tab_name;
        private View v_selected;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_tab_name = (TextView) itemView.findViewById(R.id.store_tv_tab_name);
            v_selected = itemView.findViewById(R.id.store_v_selected);
        }

    }

    /**
     * An index at or past the size is ignored and leaves the current selection unchanged.
     */
    public void setSelected(int position){
        if(position<mDatas.size()){
            for (ResLiveStoreNewDetailDto.SectionTitles mData:mDatas){
                mData.setSelected(false);
            }
            mDatas.get(position).setSelected(true);
            notifyDataSetChanged();
        }
    }

    public void refreshData(List<ResLiveStoreNewDetailDto.SectionTitles> mDatas) {
        // Null or empty input is ignored, so the previous tabs stay on screen.
        if (null == mDatas || mDatas.size() == 0) {
            return;
        }
        if (this.mDatas.size() > 0) {
            this.mDatas.clear();
        }
        this.mDatas.addAll(mDatas);
        notifyDataSetChanged();
    }

    public interface OnGridClick{
        void onItemClick(int pos);
    }

    public void setOnGridClck(OnGridClick onclick){
        this.onclick = onclick;
    }
}
