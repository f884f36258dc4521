/*
 * Shows a selectable option list in which a checked item is drawn in blue with an optional tick
 * icon, and passes taps back by position through OnMenuClickListener. setData copies a new list in
 * and redraws. onCreateViewHolder picks one of two row layouts by the isShowAtCenter flag, and
 * onBindViewHolder sets text, color and icon visibility from each item's checked state. Selection
 * is not changed here; the caller updates the items and calls setData again.
 */
package com.jh.precisecontrolcom.patrolnew.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jh.commonlib.precisecontrolcom.R;
import com.jh.precisecontrolcom.patrolnew.net.ScreenRankingBean;

import java.util.ArrayList;
import java.util.List;

public class PatrolScreenRankingListAdapter extends RecyclerView.Adapter<PatrolScreenRankingListAdapter.ViewHolder> {

    private Context context = null;
    private List<ScreenRankingBean> otherList = new ArrayList<>();
    private OnMenuClickListener mOnMenuClickListener;
    /**
     * When false, the tick icon stays hidden for every row, checked or not. The one-argument
     * constructor leaves it false and the listener null.
     */
    private boolean isShowRight;
    private boolean isShowAtCenter = false;
    public PatrolScreenRankingListAdapter(Context mcontext) {
        this.context = mcontext;
    }

    public PatrolScreenRankingListAdapter(Context mcontext,
                                          OnMenuClickListener onMenuClickListener,
                                          boolean isShowRight,boolean isShowAtCenter) {
        this.context = mcontext;
        this.isShowRight = isShowRight;
        this.isShowAtCenter = isShowAtCenter;
        mOnMenuClickListener = onMenuClickListener;
    }

    /**
     * Copies the items into the adapter's own list, so later changes to the passed list do not
     * reach the adapter. A null argument leaves the list empty and still redraws.
     */
    public void setData(List<ScreenRankingBean> mOtherList) {
        if (otherList.size() > 0) {
            otherList.clear();
        }
        if (mOtherList != null) {
            otherList.addAll(mOtherList);
        }
        notifyDataSetChanged();
    }

    @Override
    public PatrolScreenRankingListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layoutId;
        // viewType is ignored, so every row of one adapter uses the same layout, chosen by this
        // flag.
        if (isShowAtCenter){
            layoutId = R.layout.patrol_rv_item_task_state_new;
        }else {
            layoutId = R.layout.patrol_rv_item_task_state;
        }
        View v = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(PatrolScreenRankingListAdapter.ViewHolder holder, final int position) {
        ScreenRankingBean patrolTaskStateDto = otherList.get(position);
        holder.patrol_tv_task_state_name.setText(patrolTaskStateDto.getShowText());
        if(patrolTaskStateDto.isChecked()){
            holder.patrol_tv_task_state_name.setTextColor(Color.parseColor("#428BFE"));
            // The icon is set to VISIBLE explicitly because a recycled holder may have been hidden
            // while showing an earlier unchecked row.
            if (isShowRight){
                holder.patrol_iv_task_state_status.setVisibility(View.VISIBLE);
            }
        }else{
            holder.patrol_tv_task_state_name.setTextColor(Color.parseColor("#2F3856"));
            holder.patrol_iv_task_state_status.setVisibility(View.GONE);
        }
        // The tap passes the bind-time position to onDelMenu whatever the item's checked state.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnMenuClickListener != null) {
                    mOnMenuClickListener.onDelMenu(position);
                }
            }
        });
        // Runs last so the icon is hidden whenever the flag is off, even for a checked row, whose
        // branch above can only show it.
        if (!isShowRight){
            holder.patrol_iv_task_state_status.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return otherList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView patrol_tv_task_state_name;
        public ImageView patrol_iv_task_state_status;

        public ViewHolder(View itemView) {
            super(itemView);
            patrol_tv_task_state_name = itemView.findViewById(R.id.patrol_tv_task_state_name);
            patrol_iv_task_state_status = itemView.findViewById(R.id.patrol_iv_task_state_status);
        }
    }

    public interface OnMenuClickListener {//自定义接口

        /**
         * 点击监听回调
         */
        void onDelMenu(int position);
    }

}
