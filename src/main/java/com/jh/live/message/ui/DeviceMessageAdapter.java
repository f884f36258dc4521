/*
 * Shows a list of device messages in a RecyclerView, one inflated row per item with a title,
 * content and date text view. The adapter keeps the caller's list by reference, so the owner
 * changes that list and then calls a notify method to redraw. A click on a row hands that row's
 * message to the OnItemClickListener given at construction.
 */
package com.jh.live.message.ui;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jh.live.message.model.DeviceMessageDTO;
import com.jh.publicintelligentsupersion.utils.TextUtil;
import com.pelmedor.commonlib.R;

import java.util.List;

public class DeviceMessageAdapter extends RecyclerView.Adapter<DeviceMessageAdapter.ViewHolder>{

    private Context mContext;
    private List<DeviceMessageDTO> mDatas;
    private OnItemClickListener mOnItemClickListener;

    /**
     * The datas list is not copied; getItemCount and onBindViewHolder read it directly, so it must
     * be non-null and changed only on the UI thread, followed by a notify call.
     */
    public DeviceMessageAdapter(Context context, List<DeviceMessageDTO> datas, OnItemClickListener onItemClickListener) {
        this.mContext = context;
        this.mDatas = datas;
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the row take the parent's layout params
        // while RecyclerView attaches it itself.
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_notity_device_content, parent, false);
        return new ViewHolder(v);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Final so the click listener below can capture it; that captured object is what the
        // callback receives.
        final DeviceMessageDTO deviceMessage = mDatas.get(position);
        TextUtil.setTextViewValue(holder.tvNotityNick, deviceMessage.getTitle(), "");
        TextUtil.setTextViewValue(holder.tvNotityContent, deviceMessage.getContent(), "");
        TextUtil.setTextViewValue(holder.tvNotityDate, deviceMessage.getDateTime(), "");

        // A new listener is set on every bind, so a recycled holder always reports the message it
        // currently shows, not the one it was first bound to.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener makes row clicks do nothing.
                if(mOnItemClickListener != null) {
                    // Any exception the listener throws is logged here and never reaches the
                    // view.
                    try {
                        mOnItemClickListener.onItemClick(deviceMessage);
                    } catch (Exception e) {
                        Log.e("DeviceMessageAdapter", "Item click handling failed", e);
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
     * Caches the three TextView lookups once per inflated row so binding does not search the view
     * tree again.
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

    /**
     * Implemented by the screen that owns the list; it receives the clicked message object.
     */
    public interface OnItemClickListener {
        void onItemClick(DeviceMessageDTO deviceMessage);
    }
}
