/*
 * Binds a list of kitchen device readings into RecyclerView rows, each showing a name, a sensor
 * reading with its unit and, when present, a reference value. onCreateViewHolder inflates one
 * fixed row layout and takes the parent's context. onBindViewHolder then uses that context to pick
 * text colors from each device's state, and shows or hides the reference pair for each item.
 */
package com.jh.live.livegroup.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jh.live.tasks.dtos.results.ResIntelligenKitchenDto;
import com.pelmedor.commonlib.R;

import java.util.List;

public class LiveStoreIntelligenKitchenItemAdapter extends RecyclerView.Adapter<LiveStoreIntelligenKitchenItemAdapter.ViewHolder> {

    private Context context;
    private boolean isShadow;
    private List<ResIntelligenKitchenDto.ContentBean.DeviceDataBean> list;
    private boolean isLineFeed;

    public LiveStoreIntelligenKitchenItemAdapter(Context context, List<ResIntelligenKitchenDto.ContentBean.DeviceDataBean> list, boolean isShadow) {
        super();
        this.context = context;
        this.list = list;
        this.isShadow = isShadow;
    }

    @Override
    public LiveStoreIntelligenKitchenItemAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Replaces the constructor's context with the parent's, so the color lookups in
        // onBindViewHolder resolve against the RecyclerView's context.
        context = viewGroup.getContext();
        View view;
        ViewHolder viewHolder;
        view = LayoutInflater.from(context).inflate(R.layout.item_kitchen_list_shadow_layout_item, viewGroup, false);
        viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        ResIntelligenKitchenDto.ContentBean.DeviceDataBean contentBean = list.get(i);
        // A null entry skips all binding, so the row keeps whatever a recycled holder last showed.
        if (contentBean != null) {
            int color;
            // State 2 gets one color and every other state the other; the chosen color goes to
            // both the name and the value.
            if(contentBean.getState() == 2){
                color = context.getResources().getColor(R.color.color_FE5454);
            }else {
                color = context.getResources().getColor(R.color.color_2F3856);
            }
            viewHolder.tv_key.setTextColor(color);
            viewHolder.tv_value.setTextColor(color);
            viewHolder.tv_key.setText(contentBean.getShowValueName());
            viewHolder.tv_key.setText(contentBean.getShowValueName());
            viewHolder.tv_value.setText(contentBean.getSensorData()+contentBean.getUnit());
            //控制布局
            if(!TextUtils.isEmpty(contentBean.getReference()) && !"null".equals(contentBean.getReference()) && !"Null".equals(contentBean.getReference())){
                viewHolder.tv_key1.setVisibility(View.VISIBLE);
                viewHolder.tv_value1.setVisibility(View.VISIBLE);
                viewHolder.tv_key1.setText("参考值:");
                viewHolder.tv_value1.setText(contentBean.getReference());
            }else {
                viewHolder.tv_key1.setVisibility(View.GONE);
                viewHolder.tv_value1.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public int getItemCount() {
        // Requires a non-null list; an empty list gives zero rows.
        return list.size() == 0 ? 0 : list.size();
    }

    /**
     * Holds the four text views of one row so binding does not look them up again.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_key;
        private TextView tv_value;
        private TextView tv_key1;
        private TextView tv_value1;

        public ViewHolder(View v) {
            super(v);
            tv_key = (TextView) v.findViewById(R.id.tv_key);
            tv_value = (TextView) v.findViewById(R.id.tv_value);
            tv_key1 = (TextView) v.findViewById(R.id.tv_key1);
            tv_value1 = (TextView) v.findViewById(R.id.tv_value1);
        }
    }

}
