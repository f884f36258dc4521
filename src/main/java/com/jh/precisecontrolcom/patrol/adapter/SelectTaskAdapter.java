/*
 * Serves one of two lists depending on type: 1 shows tasks and highlights the row at mSelect, and
 * any other value shows the options of one task. Each constructor fills only one list and leaves
 * the other null. A type that does not match its constructor therefore yields zero rows. Taps
 * report the type and the bound position, and the caller decides what follows, such as calling
 * setSelect to move the highlight.
 */
package com.jh.precisecontrolcom.patrol.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jh.precisecontrolcom.common.utils.CodeViews;
import com.jh.precisecontrolcom.patrol.model.res.ResPatrolTask;

import java.util.List;

/**
 * The task choice lists: type 1 lists the tasks (one is marked chosen), type 2 the items of the
 * chosen task.
 */
public class SelectTaskAdapter extends RecyclerView.Adapter<SelectTaskAdapter.ViewHolder> {
    private final int mType;
    private final Context mContext;
    private final OnItemClickListener mListener;
    private List<ResPatrolTask.ContentBean> mTasks;
    private List<ResPatrolTask.ContentBean.TaskOpetionListBean> mOptions;
    /**
     * Starts at 0, so the first task is highlighted until setSelect is called.
     */
    private int mSelect;

    public interface OnItemClickListener {
        void onItemClick(int type, int position);
    }

    public SelectTaskAdapter(int type, Context context, OnItemClickListener listener, List<ResPatrolTask.ContentBean> tasks) {
        this.mType = type;
        this.mContext = context;
        this.mListener = listener;
        this.mTasks = tasks;
    }

    public SelectTaskAdapter(int type, Context context, List<ResPatrolTask.ContentBean.TaskOpetionListBean> options,
                             OnItemClickListener listener) {
        this.mType = type;
        this.mContext = context;
        this.mListener = listener;
        this.mOptions = options;
    }

    /**
     * Refreshes every row so both the old and the new highlight are redrawn.
     */
    public void setSelect(int position) {
        mSelect = position;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(CodeViews.row(mContext, ""));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        if (mType == 1) {
            holder.text.setText(mTasks.get(position).getName());
            // The chosen task gets a white background and blue text; the others get a grey
            // background and dark text.
            holder.text.setBackgroundColor(position == mSelect ? Color.WHITE : Color.parseColor("#F5F6F8"));
            holder.text.setTextColor(position == mSelect ? Color.parseColor("#3F96FF") : Color.parseColor("#333333"));
        } else {
            holder.text.setText(mOptions.get(position).getName());
        }
        holder.text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // Reports the position captured when the row was bound.
                    mListener.onItemClick(mType, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Only the list matching the type is counted; a null list gives 0.
        if (mType == 1) {
            return mTasks == null ? 0 : mTasks.size();
        }
        return mOptions == null ? 0 : mOptions.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView text;

        ViewHolder(View itemView) {
            super(itemView);
            text = (TextView) itemView;
        }
    }
}
