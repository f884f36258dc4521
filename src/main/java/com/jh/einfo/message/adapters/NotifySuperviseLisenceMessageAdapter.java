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
 * Same card rows as the licence list, but on the drug list layout. Each row shows company name,
 * certificate code and address.
 */
public class NotifySuperviseLisenceMessageAdapter extends RecyclerView.Adapter<NotifySuperviseLisenceMessageAdapter.ViewHolder> {

    private Context mContext;
    private List<LicenceMessageDTO> mDatas;
    private OnItemClickListener mOnItemClickListener;

    class ViewHolder extends RecyclerView.ViewHolder {


        private TextView tvName;
        private TextView tvLicence;
        private TextView tvAddress;


        public ViewHolder(View itemView) {
            super(itemView);
            // These ids must exist in item_drug_list_layout. Otherwise findViewById returns null
            // and setText in bind throws.
            tvName = itemView.findViewById(R.id.tv_item_drug_name);
            tvLicence = itemView.findViewById(R.id.tv_drug_lisence);
            tvAddress = itemView.findViewById(R.id.tv_drug_address);
        }
    }

    public NotifySuperviseLisenceMessageAdapter(Context context, List<LicenceMessageDTO> data, OnItemClickListener l) {
        this.mContext = context;
        this.mDatas = data;
        this.mOnItemClickListener = l;
    }

    public interface OnItemClickListener {
        void onItemClick(String ProductSecondType, String TaskId);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_drug_list_layout, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        LicenceMessageDTO licenceMessageDTO = mDatas.get(position);
        // Shadow card matching the other notify lists; both 5dp values are converted to pixels.
        ViewUtils.setShadowDrawable(holder.itemView, Color.parseColor("#FFFFFF"), TextUtil.dp2px(mContext, 5),
                Color.parseColor("#24000000"), TextUtil.dp2px(mContext, 5), 0, 0);
        // TextUtils.isEmpty treats null and "" alike. Either one clears that field.
        if(!TextUtils.isEmpty(licenceMessageDTO.getCompanyName())){
            holder.tvName.setText(licenceMessageDTO.getCompanyName());
        }else {
            holder.tvName.setText("");
        }
        if(!TextUtils.isEmpty(licenceMessageDTO.getAddress())){
            holder.tvAddress.setText(licenceMessageDTO.getAddress());
        }else {
            holder.tvAddress.setText("");
        }
        if(!TextUtils.isEmpty(licenceMessageDTO.getCertifCode())){
            // The certificate code goes into the licence text view.
            holder.tvLicence.setText(licenceMessageDTO.getCertifCode());
        }else {
            holder.tvLicence.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

}
