/*
 * Shows a vertical list of certificate groups, each row holding a title and a horizontal nested
 * list of that group's images. setData copies the caller's list into the adapter's own list and
 * refreshes. onBindViewHolder then gives every row its own horizontal layout manager and a
 * LiveStoreCertificateListAdapter built from the group's image list, passing this adapter as the
 * inner adapter's click listener.
 */
package com.jh.live.chefin.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jh.live.livegroup.adapter.LiveStoreCertificateListAdapter;
import com.jh.live.tasks.dtos.results.CertificateListDto;
import com.jh.live.views.MaxRecyclerView;
import com.pelmedor.commonlib.R;

import java.util.ArrayList;
import java.util.List;

public class CertificateListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements  LiveStoreCertificateListAdapter.OnClickListener{
    private Context context = null;
    /**
     * This is the adapter's own list, not the caller's. setData replaces its contents rather than
     * the reference, so later additions or removals in the caller's list do not reach the rows.
     */
    private List<CertificateListDto> otherList = new ArrayList<>();

    public CertificateListAdapter(Context mcontext) {
        this.context = mcontext;
    }

    /**
     * A null argument keeps the current items but still triggers a full refresh, the same as
     * onlyNotify.
     */
    public void setData(List<CertificateListDto> mOtherList) {
        if (mOtherList != null) {
            this.otherList.clear();
            otherList.addAll(mOtherList);
        }
        notifyDataSetChanged();
    }

    public void onlyNotify() {
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.activity_live_certificate_list_item, parent, false);
        return new NormalViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder != null) {
            NormalViewHolder mHolder = (NormalViewHolder) holder;
            final CertificateListDto CertificateDtoInfo = otherList.get(position);
            // A null entry skips binding, so the row keeps whatever a recycled view showed before.
            if (CertificateDtoInfo != null) {
                //初始化数据
                LinearLayoutManager ms = new LinearLayoutManager(context);
                ms.setOrientation(LinearLayoutManager.HORIZONTAL);
                mHolder.cer_recyclerview.setLayoutManager(ms);
                LiveStoreCertificateListAdapter adapter = new LiveStoreCertificateListAdapter(context,CertificateDtoInfo.getImgList(),this);
                mHolder.cer_recyclerview.setAdapter(adapter);
                mHolder.text_title.setText(CertificateDtoInfo.getName());
            }
        }
    }

    @Override
    public int getItemCount() {
        return otherList == null ? 0 : otherList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    public class NormalViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private MaxRecyclerView cer_recyclerview;
        private TextView text_title;
        public NormalViewHolder(View itemView) {
            super(itemView);
            cer_recyclerview = (MaxRecyclerView) itemView.findViewById(R.id.cer_recyclerview);
            text_title = (TextView) itemView.findViewById(R.id.text_title);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
        }
    }
    @Override
    public void onClick(int position) {

    }
}
