/*
 * Shows smart-kitchen devices as cards. Each card has an icon, a name, a collection date, a
 * coloured status tip, online and normal badges, and an optional daily disinfection count. The
 * card's status comes from isOnline (1 online, 2 offline), state (1 normal, 2 abnormal) and
 * calculateType, where 2 or 3 adds the count line. A card with non-empty device data gets a nested
 * list driven by LiveStoreIntelligenKitchenItemAdapter, which is rebuilt on every bind.
 */
package com.jh.live.livegroup.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.live.tasks.dtos.results.ResIntelligenKitchenDto;
import com.jh.publicintelligentsupersion.views.FullyLinearLayoutManager;
import com.pelmedor.commonlib.R;

import java.util.List;

/**
 * 智慧厨房
 */
public class LiveStoreIntelligenKitchenAdapter extends RecyclerView.Adapter<LiveStoreIntelligenKitchenAdapter.ViewHolder> {

    private List<ResIntelligenKitchenDto.ContentBean> list;
    private Context context;
    private boolean isLineFeed;
    private boolean isShadow;


    /**
     * The list is stored by reference and must not be null, because getItemCount reads its size.
     */
    public LiveStoreIntelligenKitchenAdapter(Context context, List<ResIntelligenKitchenDto.ContentBean> list, boolean isShadow) {
        this.context = context;
        this.list = list;
        this.isShadow = isShadow;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        context = viewGroup.getContext();
        View view;
        // The shadow layout is inflated for every row.
        view = LayoutInflater.from(context).inflate(R.layout.item_kitchen_list_shadow_layout, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        ResIntelligenKitchenDto.ContentBean contentBean = list.get(i);

        // A null entry is skipped, so the card keeps whatever it showed before.
        if (contentBean != null) {
            JHImageLoader.with(context).url(contentBean.getLegendPic()).into(viewHolder.ivIcon);
            viewHolder.tvTitle.setText(contentBean.getName());
            viewHolder.tvTitle.requestLayout();
            viewHolder.tvTime.setText(contentBean.getCollectDate());

            // For the tip, offline (2) uses grey with the abnormal prompt. Otherwise state 2 uses
            // red with the abnormal prompt, and any other state uses the normal style and prompt.
            // For example, isOnline 1 with state 1 shows the normal prompt.
            if (contentBean.getIsOnline() == 2) {
                //离线
                viewHolder.tvTips.setBackgroundResource(R.drawable.shape_kitchen_index_outline_bg);
                viewHolder.tvTips.setTextColor(context.getResources().getColor(R.color.color_9AA0B6));
                viewHolder.tvTips.setText(contentBean.getAbnormalPrompt());
            } else {
                //在线，不同status，显示状态
                if (contentBean.getState() == 2) {
                    viewHolder.tvTips.setBackgroundResource(R.drawable.shape_kitchen_index_unnormal_bg);
                    viewHolder.tvTips.setTextColor(context.getResources().getColor(R.color.color_FE5454));
                    viewHolder.tvTips.setText(contentBean.getAbnormalPrompt());
                } else {
                    viewHolder.tvTips.setBackgroundResource(R.drawable.shape_kitchen_index_normal_bg);
                    viewHolder.tvTips.setTextColor(context.getResources().getColor(R.color.color_599199));
                    viewHolder.tvTips.setText(contentBean.getNormalPrompt());
                }
            }
            // The badges test isOnline == 1 strictly. An isOnline of 0 therefore gets a
            // state-based tip from the block above but the offline icon and a hidden status badge
            // here.
            if (contentBean.getIsOnline() == 1) {//在线
                viewHolder.tvIndex.setImageResource(R.drawable.icon_device_online);
                viewHolder.tv_kitchen_status.setVisibility(View.VISIBLE);
                //正常
                if (contentBean.getState() == 1) {
                    viewHolder.tv_kitchen_status.setImageResource(R.drawable.icon_device_normal);
                }else
                {
                    // Any state other than 1 shows the abnormal icon, while the tip above turns
                    // red only for state 2. State 0 therefore shows a normal tip next to an
                    // abnormal icon.
                    viewHolder.tv_kitchen_status.setImageResource(R.drawable.icon_device_abnormal);
                }

            } else {//离线
                viewHolder.tv_kitchen_status.setVisibility(View.GONE);
                viewHolder.tvIndex.setImageResource(R.drawable.icon_device_outline);
            }

            //统计型显示今日累计消毒次数
            if (contentBean.getCalculateType() == 2 || contentBean.getCalculateType() == 3) {

                // Only calculateType 2 or 3 shows the count. For example, a disinfection count of
                // 5 reads "今日累计消毒:5次".
                viewHolder.tv_sum_times.setVisibility(View.VISIBLE);
                viewHolder.tv_sum_times.setText("今日累计消毒:" + contentBean.getDisinfectionNum() + "次");
            } else {
                viewHolder.tv_sum_times.setVisibility(View.GONE);
            }
            // Made visible on every bind, for online and offline cards alike.
            viewHolder.tvTips.setVisibility(View.VISIBLE);
            //如果是时间记录型和统计型，要换行
            if (contentBean.getCalculateType() == 2 || contentBean.getCalculateType() == 3) {
                isLineFeed = true;
            } else {
                isLineFeed = false;
            }

            List<ResIntelligenKitchenDto.ContentBean.DeviceDataBean> deviceData = contentBean.getDeviceData();
            // getDeviceData must not return null. An empty list hides the nested list.
            if (deviceData.size() == 0) {
                viewHolder.item_range.setVisibility(View.GONE);
            } else {
                viewHolder.item_range.setVisibility(View.VISIBLE);
                // A new layout manager and a new nested adapter are created on each bind,
                // replacing whatever a recycled card held. Nested scrolling is turned off so only
                // the outer list scrolls.
                final RecyclerView.LayoutManager layoutManager = new FullyLinearLayoutManager(context);
                viewHolder.item_range.setNestedScrollingEnabled(false);
                viewHolder.item_range.setLayoutManager(layoutManager);
                viewHolder.item_range.setHasFixedSize(true);
                LiveStoreIntelligenKitchenItemAdapter adapter = new LiveStoreIntelligenKitchenItemAdapter(context, deviceData, true);
                viewHolder.item_range.setAdapter(adapter);
            }
        }


    }

    @Override
    public int getItemCount() {
        return list.size() == 0 ? 0 : list.size();
    }


    /**
     * tvIndex holds the online or offline badge and tv_kitchen_status the normal or abnormal
     * badge; both are ImageViews.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView ivIcon;
        private final TextView tvTitle;
        private final ImageView tvIndex;
        private final TextView tvTime;
        private final TextView tvTips;
        private RecyclerView item_range;
        private final TextView tv_sum_times;
        private final ImageView tv_kitchen_status;

        public ViewHolder(View v) {
            super(v);
            ivIcon = (ImageView) v.findViewById(R.id.iv_kitchen_icon);
            tvTitle = (TextView) v.findViewById(R.id.tv_kitchen_title);
            tvIndex = (ImageView) v.findViewById(R.id.tv_kitchen_index);
            tvTime = (TextView) v.findViewById(R.id.tv_kitchen_time);
            tvTips = (TextView) v.findViewById(R.id.tv_unnormal_tips);
            item_range = (RecyclerView) v.findViewById(R.id.item_range);
            tv_sum_times = (TextView) v.findViewById(R.id.tv_sum_times);
            tv_kitchen_status = (ImageView) v.findViewById(R.id.tv_kitchen_status);
        }
    }


}
