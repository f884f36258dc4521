package com.jh.einfo.settledIn.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jh.einfo.settledIn.net.resp.GetStoreOperListRes;

import java.util.ArrayList;
import java.util.List;

/**
 * The stores a store may entrust: name, address and licence number, with a tick for the chosen
 * ones. A tap on a row goes to the listener with its position.
 */
public class StoreEntrustListAdapter extends RecyclerView.Adapter<StoreEntrustListAdapter.ViewHolder> {

    public interface OnClickListener {
        void onclick(int pos);
    }

    private final Context mContext;
    private List<GetStoreOperListRes.GetStoreOperListDetail> otherList;
    private final OnClickListener onClickListener;

    /** Shows the given list itself. */
    public StoreEntrustListAdapter(Context context, List<GetStoreOperListRes.GetStoreOperListDetail> list,
                                   OnClickListener listener) {
        this.mContext = context;
        this.otherList = list == null ? new ArrayList<GetStoreOperListRes.GetStoreOperListDetail>() : list;
        this.onClickListener = listener;
    }

    public void setOtherList(List<GetStoreOperListRes.GetStoreOperListDetail> list) {
        this.otherList = list == null ? new ArrayList<GetStoreOperListRes.GetStoreOperListDetail>() : list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout row = ListRowViews.row(mContext);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayout texts = new LinearLayout(mContext);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView name = ListRowViews.title(mContext);
        name.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView address = ListRowViews.note(mContext);
        TextView licence = ListRowViews.note(mContext);
        texts.addView(name);
        texts.addView(address);
        texts.addView(licence);
        CheckBox check = new CheckBox(mContext);
        check.setClickable(false);
        row.addView(texts);
        row.addView(check);
        return new ViewHolder(row, name, address, licence, check);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        GetStoreOperListRes.GetStoreOperListDetail detail = otherList.get(position);
        holder.name.setText(detail.getCompanyName());
        holder.address.setText(detail.getAddress());
        holder.licence.setText(detail.getLicenceCode());
        holder.check.setChecked(detail.isChecked());
        holder.name.setTextColor(detail.isChecked() ? Color.parseColor("#4A90E2") : Color.parseColor("#333333"));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                if (onClickListener != null && pos != RecyclerView.NO_POSITION) {
                    onClickListener.onclick(pos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return otherList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView address;
        final TextView licence;
        final CheckBox check;

        ViewHolder(View itemView, TextView name, TextView address, TextView licence, CheckBox check) {
            super(itemView);
            this.name = name;
            this.address = address;
            this.licence = licence;
            this.check = check;
        }
    }
}
