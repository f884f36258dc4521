/*
 * Renders suspicious-pharmacy PharmacyMessageDTO records as RecyclerView cards. onCreateViewHolder
 * inflates item_doubtable_pharmacy_notice, the ViewHolder looks up five TextViews once, and
 * onBindViewHolder copies title, name, phone, address and dateTime into them and draws a shadow
 * background. A tap passes only the item's URL to the OnItemClickListener given to the
 * constructor, which the adapter never replaces. A null data list is shown as an empty list.
 */
package com.jh.precisecontrolcom.message.adapters;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jh.commonlib.precisecontrolcom.R;
import com.jh.precisecontrolcom.message.message.PharmacyMessageDTO;
import com.jh.publicintelligentsupersion.utils.TextUtil;
import com.jh.publicintelligentsupersion.utils.ViewUtils;

import java.util.List;

/**
 * @Description: 可疑药店消息列表适配器 数据适配器
 */
public class DoubtablePharmacyNoticeAdapter extends RecyclerView.Adapter<DoubtablePharmacyNoticeAdapter.ViewHolder> {
    private Context mContext;
    /**
     * May be null; getItemCount then reports 0, so onBindViewHolder is never asked for a position.
     */
    private List<PharmacyMessageDTO> mDatas;//可疑药店消息列表 dto 数据集
    /**
     * Fixed at construction; when null, taps do nothing.
     */
    private OnItemClickListener mOnItemClick;

    /**
     * @param datas 可疑药店消息列表 dto 数据集
     * @param context 上下文
     * @param onItemClick item点击事件监听器
     */
    public DoubtablePharmacyNoticeAdapter(List<PharmacyMessageDTO> datas, Context context, OnItemClickListener onItemClick) {
        mContext = context;
        mOnItemClick = onItemClick;
        mDatas = datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_doubtable_pharmacy_notice, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Captured as final so the click below reports the URL of the item bound at this position.
        final PharmacyMessageDTO msg = mDatas.get(position);
        holder.tv_notice_title.setText(msg.getTitle());
        holder.tv_notice_name.setText(msg.getName());
        holder.tv_notice_phone.setText(msg.getPhone());
        holder.tv_notice_address.setText(msg.getAddress());
        holder.tv_notice_time.setText(msg.getDateTime());

        // The background is rebuilt on every bind: a white fill, a black shadow whose ARGB string
        // gives alpha 0x24, and two 5dp values converted to pixels by dp2px so the size follows
        // screen density; the last two arguments are 0.
        ViewUtils.setShadowDrawable(holder.itemView, Color.parseColor("#FFFFFF"),
                TextUtil.dp2px(mContext, 5), Color.parseColor("#24000000"), TextUtil.dp2px(mContext, 5), 0, 0);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the URL leaves the adapter; the caller gets no position or DTO, so what it
                // opens depends on getUrl alone.
                if (mOnItemClick != null) mOnItemClick.onItemClick(msg.getUrl());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list given to the constructor leaves the adapter empty for good, since mDatas is
        // set nowhere else.
        return mDatas == null ? 0 : mDatas.size();
    }

    /**
     * 监听item点击
     */
    public interface OnItemClickListener {
        void onItemClick(String url);
    }

    /**
     * ViewHolder
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_notice_title;
        private TextView tv_notice_name;
        private TextView tv_notice_phone;
        private TextView tv_notice_address;
        private TextView tv_notice_time;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_notice_title = (TextView) itemView.findViewById(R.id.tv_notice_title);
            tv_notice_name = (TextView) itemView.findViewById(R.id.tv_notice_name);
            tv_notice_address = (TextView) itemView.findViewById(R.id.tv_notice_address);
            tv_notice_phone = (TextView) itemView.findViewById(R.id.tv_notice_phone);
            tv_notice_time = (TextView) itemView.findViewById(R.id.tv_notice_time);
        }
    }
}
