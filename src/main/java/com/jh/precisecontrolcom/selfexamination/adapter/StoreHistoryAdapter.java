/*
 * Lists a store's rectification history as rows with a formatted title, a time range or end time,
 * the examiner, a source label and a state badge. The adapter starts with an empty list that it
 * owns, and callers change its contents through getList. Every row click opens
 * ReorganizeControlActivity with a fixed type and the handleType set through setHandleType.
 * handleType is read when the click happens, so rows that are already bound pick up a later
 * setHandleType.
 */
package com.jh.precisecontrolcom.selfexamination.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jh.commonlib.precisecontrolcom.R;
import com.jh.precisecontrolcom.selfexamination.activitys.ReorganizeControlActivity;
import com.jh.precisecontrolcom.selfexamination.model.res.ResRefromManger;

import java.util.ArrayList;
import java.util.List;

public class StoreHistoryAdapter extends RecyclerView.Adapter<StoreHistoryAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Created in the constructor and never replaced, so it is never null; getList hands out this
     * same list, and any change to it shows only after the adapter is notified.
     */
    private List<ResRefromManger.ContentBean> list;
    public RectificationedAdapter.IOnItemClickListener onItemClickListeners;

    private RectificationedAdapter.IOnItemClickListener mClickListener;
    /**
     * Sent to the activity in place of the record's own source code; it stays null until
     * setHandleType is called.
     */
    private String handleType ;

    public StoreHistoryAdapter(Context context) {
        mContext = context;
        list = new ArrayList<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_store_rectify_history, parent, false);
        return new ViewHolder(view);
    }

    /**
     * State is passed through String.valueOf, so whatever type getReformState returns is compared
     * as text; a null state becomes "null", which no branch matches, and the lookups fall back to
     * their defaults.
     */
    @TargetApi(21) @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        final ResRefromManger.ContentBean itemBean = list.get(position);
        holder.titleView.setText(String.format(mContext.getResources().getString(R.string.store_rectification_num),itemBean.getStoreName(), itemBean.getReformNum()));
        String time = getTime(itemBean);
        holder.timeView.setText(time);
        if ("2".equals(itemBean.getReformSource())) {
            holder.persionView.setText(itemBean.getExamineUserName());
        } else {
            holder.persionView.setText(itemBean.getExamineUserName());
        }
        holder.sourceView.setText(getSource(itemBean.getReformSource()));
        holder.btnReview.setText(getText(String.valueOf(itemBean.getReformState())));
        holder.btnReview.setBackgroundResource(getBgResource(String.valueOf(itemBean.getReformState())));
        holder.btnReview.setTextColor(ContextCompat.getColor(mContext,getTextColor(String.valueOf(itemBean.getReformState()))));

        // A fresh listener is attached on every bind and captures this row's final itemBean, so a
        // recycled row opens the record it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes fixed type 9, the plain store name as the title instead of the formatted
                // one, the record id, handleType, and false for both flags.
                ReorganizeControlActivity.toStartAcitivty(mContext,9, itemBean.getStoreName(), itemBean.getId(),handleType,false,false);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnItemClickListener(RectificationedAdapter.IOnItemClickListener listener) {
        this.mClickListener = listener;
    }

    /**
     * Static, so it holds only its views and keeps no reference to the adapter.
     */
    static class ViewHolder extends RecyclerView.ViewHolder{
     private TextView titleView;
     private TextView timeView;
     private TextView persionView;
     private TextView sourceView;
     private TextView btnReview;

        public ViewHolder(View view) {
            super(view);
            titleView = (TextView) view.findViewById(R.id.title_view);
            timeView = (TextView) view.findViewById(R.id.time_view);
            persionView = (TextView) view.findViewById(R.id.persion_view);
            sourceView = (TextView) view.findViewById(R.id.source_view);
            btnReview = (TextView) view.findViewById(R.id.btn_review);
        }
    }

    /**
     * Uses the same state-to-drawable mapping as SelfRectificationListAdapter, with unknown states
     * falling back to border_reform_check_2cd773.
     */
    private int getBgResource(String status) {
        if ("1".equals(status)) {
            return R.drawable.border_reform_check_ff6a43;
        } else if ("2".equals(status)||"4".equals(status)) {
            return R.drawable.border_reform_check_2cd773;
        } else if ("3".equals(status)) {
            return R.drawable.border_reform_check_ff9f23;
        }
        return R.drawable.border_reform_check_2cd773;
    }

    private int getTextColor(String status) {
        if ("1".equals(status)) {
            return R.color.self_inspect_FF6A34;
        } else if ("2".equals(status)||"4".equals(status)) {
            return R.color.rgb2cd773;
        } else if ("3".equals(status)) {
            return R.color.self_inspect_ff9f23;
        }
        return R.color.self_inspect_99a0b6;
    }

    private String getText(String status) {
        String statusText = "";
        if ("1".equals(status)) {
            statusText = "待整改";
        } else if ("2".equals(status) || "4".equals(status)) {
            statusText = "已整改";
        } else if ("3".equals(status)) {
            statusText = "已超期";
        }
        return statusText;
    }

    /**
     * Covers only "0" to "3", so source "4" and unknown codes get an empty label; its "3" label
     * differs from the one SelfRectificationListAdapter shows for "3".
     */
    private String getSource(String source) {
        String statusText = "";
        if ("0".equals(source)) {
            statusText = "自改自查";
        } else if ("1".equals(source)) {
            statusText = "电子巡查";
        } else if ("2".equals(source)) {
            statusText = "AI智能巡查";
        } else if ("3".equals(source)) {
            statusText = "巡查执法";
        }
        return statusText;
    }



    /**
     * States "1" and "3" show start and end joined by a hyphen, so start S and end E give "S-E".
     * States "2" and "4" show only the end time, and any other state gives empty text. A null time
     * is joined in as the text "null".
     */
    private String getTime(ResRefromManger.ContentBean itemBean) {
        String reformStartTime = itemBean.getReformStartTime();
        String reformEndTime = itemBean.getReformEndTime();
        String status = String.valueOf(itemBean.getReformState());

        String timeContent = "";
        if ("1".equals(status)) {
            timeContent = reformStartTime + "-" + reformEndTime;
        } else if ("2".equals(status)||"4".equals(status)) {
            timeContent =reformEndTime;
        } else if ("3".equals(status)) {
            timeContent = reformStartTime + "-" + reformEndTime;
        }
        return timeContent;
    }
    /**
     * Returns the adapter's own list, not a copy, so changes made through it change what the rows
     * bind.
     */
    public List<ResRefromManger.ContentBean> getList() {
        return list;
    }
    public interface IOnItemClickListener {
        void onClick(String storeName, String reformId, int position);
    }

    /**
     * Takes effect on the next click, including clicks on rows that were bound before it was
     * called.
     */
    public void setHandleType(String handleType) {
        this.handleType = handleType;
    }
}
