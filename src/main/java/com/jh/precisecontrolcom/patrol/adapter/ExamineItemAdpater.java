/*
 * Binds each check class of a task to a row with its name, its finished/total count and a remind
 * button, and forwards taps to the OnItemClickListener by position. The caller owns the list and
 * decides what a tap or a reminder does. The adapter only reads isExamine to label and enable the
 * button.
 */
package com.jh.precisecontrolcom.patrol.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jh.precisecontrolcom.common.utils.CodeViews;
import com.jh.precisecontrolcom.patrol.model.res.ResExamineItem;

import java.util.List;

/**
 * The check classes of a store's self-inspection task: tapping a class opens its items; "提醒"
 * reminds the store (shown as "已提醒" once done).
 */
public class ExamineItemAdpater extends RecyclerView.Adapter<ExamineItemAdpater.ViewHolder> {
    private final Context mContext;
    private final List<ResExamineItem.ContentBean.TaskItemsBean> mData;
    private final OnItemClickListener mListener;

    /**
     * Both callbacks get the adapter position at tap time, which the caller uses to index its own
     * list.
     */
    public interface OnItemClickListener {
        void onItemExamine(int position);

        void onItemClick(int position);
    }

    public ExamineItemAdpater(Context context, List<ResExamineItem.ContentBean.TaskItemsBean> data, OnItemClickListener listener) {
        this.mContext = context;
        this.mData = data;
        this.mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout row = CodeViews.horizontal(mContext);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(row);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        ResExamineItem.ContentBean.TaskItemsBean item = mData.get(position);
        // For example, a class named 卫生 with 3 of 5 items done reads "卫生  3/5", with two spaces
        // before the count.
        holder.name.setText(item.getClassificationName() + "  " + item.getFinishCount() + "/" + item.getTotalCount());
        holder.examine.setText(item.isExamine() ? "已提醒" : "提醒");
        // Once an item is reminded its button is disabled, so onItemExamine is not called again
        // for that row.
        holder.examine.setEnabled(!item.isExamine());
        holder.name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time rather than taken from the bind call, so it
                // reflects the row's current place if items were inserted or removed after
                // binding.
                mListener.onItemClick(holder.getAdapterPosition());
            }
        });
        holder.examine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onItemExamine(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mData == null ? 0 : mData.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView examine;

        ViewHolder(View itemView) {
            super(itemView);
            LinearLayout row = (LinearLayout) itemView;
            name = CodeViews.row(itemView.getContext(), "");
            examine = CodeViews.row(itemView.getContext(), "");
            row.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            row.addView(examine, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }
}
