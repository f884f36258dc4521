/*
 * Shows completion-rate legend rows, each with a count, a remark text and a color swatch taken
 * from the item's color string. setData copies a new list into the adapter and redraws.
 * onBindViewHolder reads each item from that list into the views cached by ViewHolder.
 */
package com.jh.precisecontrolcom.patrolnew.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jh.commonlib.precisecontrolcom.R;
import com.jh.precisecontrolcom.patrolnew.net.dto.GetTaskCompleteRateDto;

import java.util.ArrayList;
import java.util.List;

public class PatrolTaskCompletedListAdapter extends RecyclerView.Adapter<PatrolTaskCompletedListAdapter.ViewHolder> {
    private Context context = null;
    /**
     * Filled by setData, or replaced outright by the caller's list in the two-argument
     * constructor. In that case setData clears and refills that same caller-owned list.
     */
    private List<GetTaskCompleteRateDto.ComplateRate> otherList = new ArrayList<>();

    public PatrolTaskCompletedListAdapter(Context mcontext) {
        this.context = mcontext;
    }

    public PatrolTaskCompletedListAdapter(Context mcontext, List<GetTaskCompleteRateDto.ComplateRate> mOtherList) {
        this.context = mcontext;
        this.otherList = mOtherList;
    }

    /**
     * Clearing before adding makes this a full replacement, not an append. A null argument leaves
     * the list empty and still redraws.
     */
    public void setData(List<GetTaskCompleteRateDto.ComplateRate> mList) {
        if (otherList.size() > 0) {
            otherList.clear();
        }
        if (mList != null) {
            otherList.addAll(mList);
        }
        notifyDataSetChanged();
    }


    @Override
    public PatrolTaskCompletedListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.activity_patrol_task_completion_rate_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GetTaskCompleteRateDto.ComplateRate bean = otherList.get(position);

        // The count and remark are passed to the views as returned by the bean, with no formatting
        // in this adapter.
        holder.rate_num.setText(bean.getUserCount());
        holder.rate_text.setText(bean.getStatisStatusRemark());
        // The color must be in a form Color.parseColor accepts, such as "#RRGGBB", or it throws.
        // When the color is empty, the swatch is cleared so a recycled row shows no other item's color.
        if (!TextUtils.isEmpty(bean.getColor())) {
            holder.rate_color.setBackgroundColor(Color.parseColor(bean.getColor()));
        } else {
            holder.rate_color.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    @Override
    public int getItemCount() {
        return otherList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView rate_num;
        public TextView rate_text;
        private View rate_color;

        public ViewHolder(View itemView) {
            super(itemView);
            rate_num = itemView.findViewById(R.id.rate_num);
            rate_text = itemView.findViewById(R.id.rate_text);
            rate_color = itemView.findViewById(R.id.rate_color);
        }
    }
}
