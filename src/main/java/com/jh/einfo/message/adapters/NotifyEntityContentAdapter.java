package com.jh.einfo.message.adapters;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jh.einfo.R;
import com.jh.einfo.message.modle.MessageDTO;
import com.jh.publicintelligentsupersion.utils.TextUtil;
import com.jh.publicintelligentsupersion.utils.ViewUtils;

import java.util.List;

/**
 * Lists MessageDTO rows and reports a click with the row's sub type and task id. The list is held
 * by reference, so its owner changes it in place and then notifies.
 */
public class NotifyEntityContentAdapter extends RecyclerView.Adapter<NotifyEntityContentAdapter.ViewHolder> {

    private Context mContext;
    private List<MessageDTO> mDatas;
    private OnItemClickListener mOnItemClickListener;

    class ViewHolder extends RecyclerView.ViewHolder {


        private TextView tvNotityNick;
        private TextView tvNotityDate;
        private TextView tvNotityContent;


        public ViewHolder(View itemView) {
            super(itemView);
            tvNotityNick = itemView.findViewById(R.id.tv_notity_nick);
            tvNotityDate = itemView.findViewById(R.id.tv_notity_time);
            tvNotityContent = itemView.findViewById(R.id.tv_notity_content);
        }
    }

    /**
     * data is kept as given, not copied. getItemCount reads it directly, so it must not be null.
     */
    public NotifyEntityContentAdapter(Context context, List<MessageDTO> data, OnItemClickListener l) {
        this.mContext = context;
        this.mDatas = data;
        this.mOnItemClickListener = l;
    }

    public interface OnItemClickListener {
        void onItemClick(String ProductSecondType, String TaskId);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_rntity_content, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Final because the click listener below captures this row's DTO.
        final MessageDTO messageDTO = mDatas.get(position);
        if (messageDTO.getTitle() != null) {
            holder.tvNotityNick.setText(messageDTO.getTitle());
        } else {
            holder.tvNotityNick.setText("");
        }
        if (messageDTO.getContent() != null) {
            holder.tvNotityContent.setText(messageDTO.getContent());
        } else {
            holder.tvNotityContent.setText("");
        }
        if (messageDTO.getSubDate() != null) {
            holder.tvNotityDate.setText(messageDTO.getSubDate());
        } else {
            holder.tvNotityDate.setText("");
        }

        // White card with a black shadow at alpha 0x24 (about 14%). Both 5dp sizes are converted
        // to pixels for the screen density.
        ViewUtils.setShadowDrawable(holder.itemView, Color.parseColor("#FFFFFF"), TextUtil.dp2px(mContext, 5),
                Color.parseColor("#24000000"), TextUtil.dp2px(mContext, 5), 0, 0);
        // Every bind sets a new listener, so a recycled view reports the row it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks are ignored when no listener was passed in.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(messageDTO.getSubType(), messageDTO.getTaskId());
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

}
