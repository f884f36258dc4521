/*
 * Lists contractors by name. Next to each name is a status view that is blanked on every bind and
 * hidden when the adapter is built with isShowStatus false. setData copies the given contractors
 * into the adapter's own list and notifies the view. A tap on a row looks up its contractor by
 * adapter position and passes it to the listener given at construction.
 */
package com.jh.einfo.settledIn.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jh.einfo.R;
import com.jh.einfo.settledIn.contractor.ContractorManagerContract;
import com.jh.einfo.settledIn.net.resp.ContractorListDto;

import java.util.ArrayList;
import java.util.List;

/**
 * 承包商列表适配器
 */
public class EntityContractorListAdapter extends RecyclerView.Adapter<EntityContractorListAdapter.ViewHolder> {

    private Context context = null;
    /**
     * Fixed at construction and applied the same way to every row.
     */
    private boolean isShowStatus = true;

    private List<ContractorListDto.Contractor> otherList = new ArrayList<>();
    private ContractorManagerContract.onItemClickListener itemClickListener;

    /**
     * 构造函数
     * @param mcontext
     * @param isShowStatus  是否显示状态
     * @param itemClickListener
     */
    public EntityContractorListAdapter(Context mcontext, boolean isShowStatus, ContractorManagerContract.onItemClickListener itemClickListener) {
        this.isShowStatus = isShowStatus;
        this.context = mcontext;
        this.itemClickListener = itemClickListener;
    }

    /**
     * A null list just clears the rows. Either way the contents are copied and the view is
     * notified.
     */
    public void setData(List<ContractorListDto.Contractor> mList) {
        if (otherList.size() > 0) {
            otherList.clear();
        }
        if (null != mList) {
            otherList.addAll(mList);
        }
        notifyDataSetChanged();

    }

    @Override
    public EntityContractorListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.activity_entity_contractor_list_item, parent, false);
        return new EntityContractorListAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(EntityContractorListAdapter.ViewHolder holder, int position) {
        ContractorListDto.Contractor bean = otherList.get(position);

        holder.tv_name.setText(bean.getName());
        // The status is set to empty text on each bind, so a recycled row shows no leftover
        // status.
        holder.tv_status.setText("");
        // The view is only ever hidden here. With the flag fixed per adapter, every row ends up in
        // the same state.
        if (!isShowStatus) {
            holder.tv_status.setVisibility(View.GONE);
        }
    }


    @Override
    public int getItemCount() {
        return otherList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView tv_name;
        public TextView tv_status;
        private ImageView tv_rightmore;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_status = (TextView) itemView.findViewById(R.id.tv_status);
            tv_rightmore = (ImageView) itemView.findViewById(R.id.tv_rightmore);
            // One listener per holder is set once at creation, rather than on every bind.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition gives the holder's current position, which can be NO_POSITION
            // while the layout is changing. The checks skip the tap in that case, or when the
            // position is past the end of the list.
            int position = getAdapterPosition();
            if (null != itemClickListener && position != RecyclerView.NO_POSITION && position < otherList.size()) {
                itemClickListener.onItemClick(otherList.get(position));
            }
        }
    }
}
