/*
 * Binds drugstore records to RecyclerView rows and forwards row taps to a registered listener.
 * Each row shows a compliance badge, the license code with its end-valid date, the store name and
 * the address. The end date goes through dateFormat before display, which falls back to the raw
 * string when parsing fails. The list given to the constructor replaces the initial empty
 * ArrayList, so getItemCount also guards against null. A tap passes the row's id, company name and
 * operate type id to the listener set through setOnItemClickListener.
 */
package com.jh.einfo.displayInfo.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jh.einfo.R;
import com.jh.einfo.displayInfo.tasks.dtos.results.ResDrugStores;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MedicinalListAdapter extends RecyclerView.Adapter<MedicinalListAdapter.ViewHolder> {
    private Context mContext;
    private List<ResDrugStores.DataBean> mList = new ArrayList<>();
    private Date date1;

    public MedicinalListAdapter(Context mContext, List<ResDrugStores.DataBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.medicinal_list_item, null);
        return new ViewHolder(view);
    }

    @SuppressLint("ResourceType")
    @Override
    public void onBindViewHolder(ViewHolder holder, final int i) {
        // A status of 1 gets the compliant text, the _true drawable and its color. Any other
        // value, including unexpected codes, gets the non-compliant set. Each branch sets text,
        // background and color together, so a recycled row never mixes the two styles.
        if (mList.get(i).getDrugstoreStatus() == 1) {
            holder.tvCompliance.setText(mContext.getResources().getString(R.string.entity_rule));
            holder.tvCompliance.setBackground(mContext.getResources().getDrawable(R.drawable.bg_medicinal_state_true));
            holder.tvCompliance.setTextColor(mContext.getResources().getColor(R.color.color_42DA7F));
        } else {
            holder.tvCompliance.setBackground(mContext.getResources().getDrawable(R.drawable.bg_medicinal_state_false));
            holder.tvCompliance.setText(mContext.getResources().getString(R.string.entity_non_rule));
            holder.tvCompliance.setTextColor(mContext.getResources().getColor(R.color.color_FF4242));
        }
        // With no license code, the row shows the no-license string and hides the date row. With a
        // code, the date row appears only when an end date is present. The date row is therefore
        // never visible without a code.
        if (!TextUtils.isEmpty(mList.get(i).getLicenseCode())) {
            holder.tvMedicinalCode.setText(mList.get(i).getLicenseCode());
            if (!TextUtils.isEmpty(mList.get(i).getEndValidDate())) {
                holder.rlMedicinalDate.setVisibility(View.VISIBLE);
                // For a well-formed value in the dash pattern, the result has the same three
                // number fields in the same order, joined by dots instead of dashes.
                String endTime=dateFormat(mList.get(i).getEndValidDate());
                holder.tvMedicianlDate.setText(endTime);
            } else {
                holder.rlMedicinalDate.setVisibility(View.GONE);
            }
        } else {
            holder.tvMedicinalCode.setText(mContext.getResources().getString(R.string.entity_medicinal_noLicense));
            holder.rlMedicinalDate.setVisibility(View.GONE);
        }
        holder.tvMedicinalStoreName.setText(mList.get(i).getCompanyName());
        holder.tvMedicinalLocation.setText(mList.get(i).getAddress());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the record from mList at click time using the captured bound position,
                // then passes id, company name and operate type id in that order.
                mClickListener.onClick(mList.get(i).getId(),mList.get(i).getCompanyName(),mList.get(i).getOperateTypeId());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows.
        return mList == null ? 0 : mList.size();
    }

    public IOnItemClickListener onItemClickListeners;

    /**
     * 注册Item的监听器接口
     *
     */
    public void setOnItemClickListener(IOnItemClickListener listener) {
        // Replaces any listener registered earlier. Only the last one set receives taps.
        this.mClickListener = listener;
    }

    private IOnItemClickListener mClickListener;

    public interface IOnItemClickListener {
        /**
         * Argument order is id, then name, then operate type id. This differs from the other
         * adapters' callbacks.
         */
        void onClick(String id,String name,String operateTypeId);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvMedicinalStoreName;
        private final TextView tvMedicinalCode;
        private final TextView tvMedicianlDate;
        private final TextView tvMedicinalLocation;
        private final TextView tvCompliance;
        private final RelativeLayout rlMedicinalDate;


        public ViewHolder(View itemView) {
            super(itemView);
            tvMedicinalStoreName = itemView.findViewById(R.id.tv_medicinal_store_name);
            tvMedicinalCode = itemView.findViewById(R.id.tv_main_medicinal_code);
            tvMedicianlDate = itemView.findViewById(R.id.tv_medicinal_date);
            tvMedicinalLocation = itemView.findViewById(R.id.tv_mediciinal_location);
            tvCompliance = itemView.findViewById(R.id.tv_compliance);
            rlMedicinalDate=itemView.findViewById(R.id.rl_medicnal_date);
        }
    }

    /**
     * Parses the input with the first pattern and renders the parsed value with the second. The
     * parsed value is stored in date1, which every call overwrites. On a ParseException the input
     * string is returned unchanged, so a row always gets some text.
     */
    private String dateFormat(String time) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-mm-dd");
        SimpleDateFormat newDateFormat = new SimpleDateFormat("yyyy.mm.dd");
       try {
           date1 = simpleDateFormat.parse(time);
       }catch (ParseException e){
           e.printStackTrace();
           // Unparseable dates are shown as received
           return time;
       }
        // Reached only after a successful parse, so date1 holds the value parsed in this call.
        return newDateFormat.format(date1);

    }
}
