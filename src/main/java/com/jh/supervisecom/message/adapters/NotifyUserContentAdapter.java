/*
 * RecyclerView adapter that shows one row per MessageDTO with its title, content and submit date.
 * A tap on a row goes to the listener given at construction, with that message's exId and
 * fromWhere. The adapter renders the caller's list object directly, so the caller changes that
 * list and then calls a notify method to update the screen.
 */
package com.jh.supervisecom.message.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jh.supervisecom.R;
import com.jh.supervisecom.message.message.MessageDTO;

import java.util.List;

public class NotifyUserContentAdapter extends RecyclerView.Adapter<NotifyUserContentAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Same List instance the caller passed; it must not be null because getItemCount reads its
     * size.
     */
    private List<MessageDTO> mDatas;
    private OnItemClickListener mOnItemClickListener;

    public NotifyUserContentAdapter(Context context, List<MessageDTO> dataList, OnItemClickListener onItemClickListener) {
        this.mContext = context;
        this.mDatas = dataList;
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_user_notity_content, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final MessageDTO messageDTO= mDatas.get(position);

        // A null title, content or date clears the view's text.
        holder.tvNotityNick.setText(messageDTO.getTitle());

        holder.tvNotityContent.setText(messageDTO.getContent());
        holder.tvNotityDate.setText(messageDTO.getSubDate());
        // A new listener is set on every bind because holders are recycled; the captured
        // messageDTO ties the click to the row now bound at this position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener, taps do nothing.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(messageDTO.getExId(),messageDTO.getFromWhere());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Looks up the three text views once per inflated row, so binding only sets text.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvNotityNick;
        private TextView tvNotityDate;
        private TextView tvNotityContent;


        public ViewHolder(View itemView) {
            super(itemView);
            tvNotityNick = (TextView) itemView.findViewById(R.id.tv_notity_nick);
            tvNotityDate = (TextView) itemView.findViewById(R.id.tv_notity_time);
            tvNotityContent = (TextView) itemView.findViewById(R.id.tv_notity_content);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(String complaintId, String fromWhere);
    }


}
