/*
 * Lists maintenance staff, one row per DataBean, with the name, phone and a certificate date
 * range. When the record has certificate images, the row also shows a nested horizontal strip
 * built with MainPersonImgListAdapter. Every bind rebuilds that strip from the record's
 * comma-separated image string, so a row keeps no state of its own between binds.
 */
package com.jh.einfo.displayInfo.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jh.einfo.R;
import com.jh.einfo.displayInfo.tasks.dtos.results.ResGetMaintainUsers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class MainPersonListAdapter extends RecyclerView.Adapter<MainPersonListAdapter.ViewHolder> {

    private Context mContext;
    public IOnItemClickListener onItemClickListeners;
    private IOnItemClickListener mClickListener;
    /**
     * May be null; getItemCount then reports zero rows.
     */
    private List<ResGetMaintainUsers.DataBean> list;
    private Date date1;

    public MainPersonListAdapter(Context context, List<ResGetMaintainUsers.DataBean> list) {
        this.mContext = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.main_person_list_item, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewholder, final int position) {

        ResGetMaintainUsers.DataBean bean = list.get(position);

        List<String> imgs = new ArrayList<>();
        // A null or empty image string hides the strip entirely instead of binding an empty nested
        // list.
        if (bean.getCertifeMainImage() != null && bean.getCertifeMainImage().length() > 0) {
            viewholder.rlMainPersonImg.setVisibility(View.VISIBLE);
            // A fresh layout manager and nested adapter are made on every bind, so a recycled row
            // never shows another person's images.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
            viewholder.rlMainPersonImg.setLayoutManager(linearLayoutManager);
            // Splits on commas, and String.split drops trailing empty parts. So "a.jpg,b.jpg,"
            // gives two URLs, while "a.jpg,,b.jpg" gives three with an empty one in the middle.
            imgs = Arrays.asList(bean.getCertifeMainImage().split(","));
            // Arrays.asList returns a fixed-size view of the array, so it is copied into an
            // ArrayList before being handed to the nested adapter.
            ArrayList<String> arrayList = new ArrayList<>(imgs);
            MainPersonImgListAdapter adapter = new MainPersonImgListAdapter(mContext, arrayList);
            viewholder.rlMainPersonImg.setAdapter(adapter);
        } else {
            viewholder.rlMainPersonImg.setVisibility(View.GONE);
        }


        viewholder.tvMainPersonName.setText(list.get(position).getName());
        viewholder.tvMainPersonTel.setText(list.get(position).getPhone());
        // The "start-end" range is shown only when the record has a certificate and both dates are
        // non-empty. Otherwise the text is cleared, so a recycled row does not keep an old range.
        if (bean.isIsHaveCert() && !TextUtils.isEmpty(bean.getEndDate()) && !TextUtils.isEmpty(bean.getStartDate())) {
            viewholder
                    .tvMainPersonDate.setText(bean.getStartDate() + "-" + bean.getEndDate());
        } else {
            viewholder.tvMainPersonDate.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }


    public void setOnItemClickListener(IOnItemClickListener listener) {
        this.mClickListener = listener;

    }

    public interface IOnItemClickListener {
        void onClick();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvMainPersonName;
        private final TextView tvMainPersonTel;
        private final TextView tvMainPersonDate;
        private final RecyclerView rlMainPersonImg;
        private final RelativeLayout rvDate;

        public ViewHolder(View itemView) {
            super(itemView);
            tvMainPersonName = itemView.findViewById(R.id.tv_main_person_name);
            tvMainPersonTel = itemView.findViewById(R.id.tv_main_person_tel);
            tvMainPersonDate = itemView.findViewById(R.id.tv_main_person_date);
            rlMainPersonImg = itemView.findViewById(R.id.rl_main_person_img);
            rvDate = itemView.findViewById(R.id.rv_date);
        }
    }
}
