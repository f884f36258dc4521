/*
 * Lists task-engine TaskEngineDTO messages in a RecyclerView, reusing the item_notity_content row
 * layout with its nick, content and time TextViews. onBindViewHolder writes the title, content and
 * dateTime of each DTO into the cached views, and a tap on a row forwards that DTO to the
 * OnItemClickListener supplied to the constructor. The data list and the listener are set only in
 * the constructor and never replaced.
 */
package com.jh.precisecontrolcom.message.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jh.commonlib.precisecontrolcom.R;
import com.jh.precisecontrolcom.message.message.TaskEngineDTO;
import com.jh.publicintelligentsupersion.utils.TextUtil;

import java.util.List;

/**
 * @Description: 【任务引擎】message 数据适配器
 */

public class TaskEngineAdapter extends RecyclerView.Adapter<TaskEngineAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Read directly by getItemCount and onBindViewHolder, so it must be non-null; the caller owns
     * it and must notify the adapter after changing it.
     */
    private List<TaskEngineDTO> mDatas;//【任务引擎】message 数据集
    /**
     * May be null; taps are then ignored.
     */
    private OnItemClickListener mOnItemClickListener;//item监听器

    /**
     * @param context 上下文
     * @param datas 【任务引擎】message 数据集
     * @param onItemClickListener 任务点击监听
     */
    public TaskEngineAdapter(Context context, List<TaskEngineDTO> datas, OnItemClickListener onItemClickListener) {
        mContext = context;
        mDatas = datas;
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Same row layout as the objection-notice adapter, so the ViewHolder below looks up the
        // same view IDs.
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_notity_content, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Final so the click handler reports the DTO bound at this position, not a later one.
        final TaskEngineDTO taskEngineDTO = mDatas.get(position);
        TextUtil.setTextViewValue(holder.tvNotityNick, taskEngineDTO.getTitle(), "");
        TextUtil.setTextViewValue(holder.tvNotityContent, taskEngineDTO.getContent(), "");
        // The date column shows getDateTime through the view mapped from tv_notity_time.
        TextUtil.setTextViewValue(holder.tvNotityDate, taskEngineDTO.getDateTime(), "");

        // Rebinding a recycled row replaces this listener, so a row never reports the item it
        // showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // Any exception thrown by the listener is caught and logged, so a failing
                    // click handler leaves a trace.
                    try {
                        mOnItemClickListener.onItemClick(taskEngineDTO);
                    } catch (Exception e) {
                        Log.e("TaskEngineAdapter", "onItemClick failed", e);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * ViewHolder
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvNotityNick;
        private TextView tvNotityContent;
        private TextView tvNotityDate;

        public ViewHolder(View itemView) {
            super(itemView);
            tvNotityNick = (TextView) itemView.findViewById(R.id.tv_notity_nick);
            tvNotityDate = (TextView) itemView.findViewById(R.id.tv_notity_time);
            tvNotityContent = (TextView) itemView.findViewById(R.id.tv_notity_content);
        }
    }

    /**
     * item监听
     */
    public interface OnItemClickListener {
        void onItemClick(TaskEngineDTO taskEngineDTO);
    }
}
