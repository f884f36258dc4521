/*
 * Shows a list of objection-notice MessageDTO records in a RecyclerView. onCreateViewHolder
 * inflates item_notity_content, the ViewHolder caches its three TextViews once, and
 * onBindViewHolder fills them with the title, content and subDate of the item at that position. A
 * tap on a row hands that row's MessageDTO to the listener registered through
 * setOnItemClickListener. The list is kept by reference, so the caller must call the adapter's
 * notify methods after changing it.
 */
package com.jh.precisecontrolcom.message.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jh.commonlib.precisecontrolcom.R;
import com.jh.precisecontrolcom.message.message.MessageDTO;
import com.jh.publicintelligentsupersion.utils.TextUtil;

import java.util.List;

/**
 * @Description: 【巡视提升】异议门店 异议通知message 数据适配器
 */
public class AbnormalNotityContentAdapter extends RecyclerView.Adapter<AbnormalNotityContentAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Read directly by getItemCount and onBindViewHolder, so it must be non-null for the adapter
     * to work.
     */
    private List<MessageDTO> mDatas;//异议通知message dto 数据集
    /**
     * Null until setOnItemClickListener is called; taps before then are ignored.
     */
    private OnItemClickListener mClickListener;//item点击事件

    /**
     * @param context 上下文
     * @param datas 异议通知message dto 数据集
     */
    public AbnormalNotityContentAdapter(Context context, List<MessageDTO> datas) {
        mContext = context;
        mDatas = datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_notity_content, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Captured as final so the click handler below reports the item bound here, not whatever
        // the position later holds.
        final MessageDTO messageDTO = mDatas.get(position);
        TextUtil.setTextViewValue(holder.tvNotityNick, messageDTO.getTitle(), "");
        TextUtil.setTextViewValue(holder.tvNotityContent, messageDTO.getContent(), "");
        TextUtil.setTextViewValue(holder.tvNotityDate, messageDTO.getSubDate(), "");

        // A new listener is set on every bind, replacing the one left from the row's earlier use
        // when the view is recycled.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mClickListener is read at click time, so a listener registered after binding
                // still receives clicks.
                if (mClickListener != null) mClickListener.onItemClick(messageDTO);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * 接口，用于监听具体item被点击后的行为。
     */
    public interface OnItemClickListener {
        void onItemClick(MessageDTO dto);
    }

    /**
     * 设置监听
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        mClickListener = listener;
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
            // tv_notity_time is the view that shows the value from getSubDate.
            tvNotityDate = (TextView) itemView.findViewById(R.id.tv_notity_time);
            tvNotityContent = (TextView) itemView.findViewById(R.id.tv_notity_content);
        }
    }
}
