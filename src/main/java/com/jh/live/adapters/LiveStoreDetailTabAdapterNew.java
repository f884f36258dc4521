/*
 * Renders a row of section-title tabs, one per item in its own list, and draws the item whose
 * selected flag is set in a bold, larger, dark style with its indicator view shown. refreshData
 * replaces the list and setSelected moves the highlight; both redraw every row. A tap only reports
 * the tapped position to the registered OnGridClick. The listener has to call setSelected itself
 * if the highlight should follow the tap.
 */
package com.jh.live.adapters;

import android.content.Context;
import android.graphics.Color;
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

public class LiveStoreDetailTabAdapterNew extends RecyclerView.Adapter<LiveStoreDetailTabAdapterNew.ViewHolder> {

    // 上下文环境对象
    private Context context;
    // 布局填充器对象
    private LayoutInflater mInflater;
    // 数据集合
    private List<ResLiveStoreNewDetailDto.SectionTitles> mDatas;
    /**
     * Receives tab taps; it is null until setOnGridClck is called, and taps are ignored while it
     * is null.
     */
    private OnGridClick onclick;

    public LiveStoreDetailTabAdapterNew(Context context) {
        super();
        this.context = context;
        this.mDatas = new ArrayList<>();
        this.mInflater = LayoutInflater.from(context);
    }

    // 创建ViewHolder
    @Override
    public LiveStoreDetailTabAdapterNew.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Replaces the stored context with the parent's, so each row is inflated with the
        // RecyclerView's own context.
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.layout_live_store_detail_tab_item_new, parent, false);
        return new LiveStoreDetailTabAdapterNew.ViewHolder(view);
    }

    // 绑定数据并显示
    @Override
    public void onBindViewHolder(final LiveStoreDetailTabAdapterNew.ViewHolder holder, final int position) {
        ResLiveStoreNewDetailDto.SectionTitles dto = mDatas.get(position);
        holder.tv_tab_name.setText(dto.getTitle());

        //如果被选中，颜色特殊显示
        if (dto.isSelected()){
            holder.tv_tab_name.setTextColor(Color.parseColor("#2F3856"));
            holder.tv_tab_name.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            holder.tv_tab_name.setTextSize(16);
            holder.view_shape.setVisibility(View.VISIBLE);
        }else{
            holder.tv_tab_name.setTextColor(Color.parseColor("#5E637B"));
            holder.tv_tab_name.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            holder.tv_tab_name.setTextSize(14);
            holder.view_shape.setVisibility(View.GONE);
        }
        // Only the first tab shows the v_default view, and a recycled holder has it hidden again
        // at any other position.
        if(position == 0){
            holder.v_default.setVisibility(View.VISIBLE);
        }else{
            holder.v_default.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onclick != null) {
                    // Passes the position captured when this row was bound. The adapter does not
                    // change the selection here.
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
        private View view_shape;
        private View v_default;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_tab_name = (TextView) itemView.findViewById(R.id.store_tv_tab_name);
            view_shape = itemView.findViewById(R.id.view_shape);
            v_default = itemView.findViewById(R.id.v_default);
        }
    }

    public interface OnGridClick {
        void onItemClick(int position);
    }

    /**
     * Only positions below the list size are acted on, and larger ones leave the state unchanged.
     * All flags are cleared first so at most one tab is selected. For example, with three tabs,
     * setSelected(1) leaves the flags false, true, false and redraws all rows.
     */
    public void setSelected(int position){
        if (position < mDatas.size()){
            for (ResLiveStoreNewDetailDto.SectionTitles sectionTitles:mDatas){
                sectionTitles.setSelected(false);
            }
            mDatas.get(position).setSelected(true);
            notifyDataSetChanged();
        }
    }

    /**
     * 刷新数据
     *
     * @param datas
     */
    public void refreshData(List<ResLiveStoreNewDetailDto.SectionTitles> datas) {
        // Null or empty input keeps the current tabs, so this method cannot be used to clear the
        // list.
        if (datas == null || datas.size() == 0) {
            return;
        }
        if (mDatas.size() > 0) {
            mDatas.clear();
        }
        // The adapter keeps its own list and copies the element references into it. The caller's
        // later changes to its list object are not seen, but the tab objects and their selected
        // flags are shared.
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }


    /**
     * Pass null to stop tap reporting.
     */
    public void setOnGridClck(OnGridClick onclick) {
        this.onclick = onclick;
    }
}
