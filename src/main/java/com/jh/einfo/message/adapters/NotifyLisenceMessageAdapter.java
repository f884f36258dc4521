package com.jh.einfo.message.adapters;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jh.einfo.R;
import com.jh.einfo.message.modle.LicenceMessageDTO;
import com.jh.publicintelligentsupersion.utils.TextUtil;
import com.jh.publicintelligentsupersion.utils.ViewUtils;

import java.util.List;

/**
 * Lists LicenceMessageDTO rows with company name and end date. It holds the caller's list by
 * reference, and the owner changes it in place before notifying.
 */
public class NotifyLisenceMessageAdapter extends RecyclerView.Adapter<NotifyLisenceMessageAdapter.ViewHolder> {

    private Context mContext;
    private List<LicenceMessageDTO> mDatas;
    private OnItemClickListener mOnItemClickListener;

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvNotityNick;
        private TextView tvDueData;

        public ViewHolder(View itemView) {
            super(itemView);
            tvNotityNick = itemView.findViewById(R.id.tv_notity_lisence_nick);
            tvDueData = itemView.findViewById(R.id.tv_due_date);
        }
    }

    public NotifyLisenceMessageAdapter(Context context, List<LicenceMessageDTO> data, OnItemClickListener l) {
        this.mContext = context;
        this.mDatas = data;
        this.mOnItemClickListener = l;
    }

    public interface OnItemClickListener {
        void onItemClick(String ProductSecondType, String TaskId);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_lisence_message_content, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Same card style as the other notify lists: white, 5dp sizes, black shadow at alpha 0x24.
        LicenceMessageDTO licenceMessageDTO = mDatas.get(position);
        ViewUtils.setShadowDrawable(holder.itemView, Color.parseColor("#FFFFFF"), TextUtil.dp2px(mContext, 5),
                Color.parseColor("#24000000"), TextUtil.dp2px(mContext, 5), 0, 0);
        // TextUtils.isEmpty is true for both null and "". Either one clears that field.
        if(!TextUtils.isEmpty(licenceMessageDTO.getCompanyName())){
            holder.tvNotityNick.setText(licenceMessageDTO.getCompanyName());
        }else {
            holder.tvNotityNick.setText("");
        }
        if(!TextUtils.isEmpty(licenceMessageDTO.getEndProfileDate())){
            holder.tvDueData.setText(licenceMessageDTO.getEndProfileDate());
        }else {
            holder.tvDueData.setText("");
        }
    }

    @Override
    public int getItemCount() {
        // Reads the caller's list directly, so that list must not be null.
        return mDatas.size();
    }

}
