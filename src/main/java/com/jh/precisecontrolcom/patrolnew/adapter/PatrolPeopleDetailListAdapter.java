/*
 * Lists patrol tasks by store, with store name, address, phone, task name, a start-end time range
 * and an optional personnel line. getDataList replaces the whole list, and addDataList appends a
 * further page. Both redraw every row with notifyDataSetChanged. A tap on a row only shows a
 * toast.
 */
package com.jh.precisecontrolcom.patrolnew.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jh.app.util.BaseToast;
import com.jh.commonlib.precisecontrolcom.R;
import com.jh.precisecontrolcom.patrolnew.net.dto.GetPatrolTaskListDto;

import java.util.ArrayList;
import java.util.List;

public class PatrolPeopleDetailListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private Context mContext;
    private List<GetPatrolTaskListDto.ContentDto> dataBeans;

    public PatrolPeopleDetailListAdapter(Context mContext) {
        this.mContext = mContext;
        dataBeans = new ArrayList<>();
    }

    /**
     * Replaces the list with the caller's own list rather than a copy, so later addDataList calls
     * append into that same list.
     */
    public void getDataList(List<GetPatrolTaskListDto.ContentDto> dataBeans){
        this.dataBeans = dataBeans;
        notifyDataSetChanged();
    }

    /**
     * Appends only when both the stored list and the new page are non-null. The redraw happens in
     * either case.
     */
    public void addDataList(List<GetPatrolTaskListDto.ContentDto> mDataBeans){
        if(dataBeans != null && mDataBeans != null)
            this.dataBeans.addAll(mDataBeans);

        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.patrol_people_detail_list_item,parent,false);
        return new PreciseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates PreciseViewHolder.
        PreciseViewHolder viewHolder = (PreciseViewHolder)holder;
        final GetPatrolTaskListDto.ContentDto datasBean = dataBeans.get(position);
        viewHolder.text_store_name.setText(datasBean.getStoreName());
        viewHolder.text_store_address.setText(datasBean.getStoreAddressRemark());
        viewHolder.text_store_phone.setText(datasBean.getStoreTelRemark());
        viewHolder.text_task_name.setText(datasBean.getTaskName());
        // Joins the two time remarks with a dash: start "08:00" and end "17:00" give
        // "08:00-17:00".
        viewHolder.text_time.setText(datasBean.getStartTimeRemark()+"-"+datasBean.getEndTimeRemark());
        // Hides both the label and the name when the personnel text is null or empty, so a
        // recycled holder does not keep an earlier name. Both are shown again otherwise.
        if (TextUtils.isEmpty(datasBean.getPersonnel())) {
            viewHolder.text_people_hint.setVisibility(View.GONE);
            viewHolder.text_people_name.setVisibility(View.GONE);
        } else {
            viewHolder.text_people_hint.setVisibility(View.VISIBLE);
            viewHolder.text_people_name.setVisibility(View.VISIBLE);
            viewHolder.text_people_name.setText(datasBean.getPersonnel());
        }
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                BaseToast.getInstance(mContext,"暂不支持").show();
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataBeans.size();
    }

    class PreciseViewHolder extends RecyclerView.ViewHolder {
        public TextView text_store_name;
        public TextView text_store_address;
        public TextView text_store_phone;
        public TextView text_task_name;
        public TextView text_people_name;
        public TextView text_people_hint;
        public TextView text_time;
        public PreciseViewHolder(View itemView) {
            super(itemView);
            text_store_name = (TextView)itemView.findViewById(R.id.text_store_name);
            text_store_address = (TextView)itemView.findViewById(R.id.text_store_address);
            text_store_phone = (TextView)itemView.findViewById(R.id.text_store_phone);
            text_task_name = (TextView)itemView.findViewById(R.id.text_task_name);
            text_people_name = (TextView) itemView.findViewById(R.id.text_people_name);
            text_people_hint = (TextView) itemView.findViewById(R.id.text_people_hint);
            text_time = (TextView)itemView.findViewById(R.id.text_time);
        }
    }
}
