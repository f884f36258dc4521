/*
 * Lists problem reports. Each row shows "classify-event" as its title, the fixed location, the
 * person in charge and a range from submission date to closing date. getDataList replaces the list
 * and addDataList appends a page, both followed by a full redraw. A tap looks up an IReprotProblem
 * implementation through ImplerControl by component name. If one is found, it opens the report
 * detail screen. If none is found, a toast is shown instead.
 */
package com.jh.precisecontrolcom.patrolnew.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jh.app.util.BaseToast;
import com.jh.commonlib.precisecontrolcom.R;
import com.jh.component.getImpl.ImplerControl;
import com.jh.precisecontrolcom.patrolnew.net.dto.PreciseControlListBeanRes;
import com.jh.reprotinterface.constants.ReportConstants;
import com.jh.reprotinterface.interfaces.IReprotProblem;

import java.util.ArrayList;
import java.util.List;

public class PatrolPeopleDetailReportListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<PreciseControlListBeanRes.DataBean.DatasBean> dataBeans;

    public PatrolPeopleDetailReportListAdapter(Context mContext) {
        this.mContext = mContext;
        dataBeans = new ArrayList<>();
    }

    /**
     * Stores the caller's list itself, so pages appended by addDataList go into that list.
     */
    public void getDataList(List<PreciseControlListBeanRes.DataBean.DatasBean> dataBeans) {
        this.dataBeans = dataBeans;
        notifyDataSetChanged();
    }

    /**
     * Skips the append when either list is null, but still notifies the view.
     */
    public void addDataList(List<PreciseControlListBeanRes.DataBean.DatasBean> mDataBeans) {
        if (dataBeans != null && mDataBeans != null)
            this.dataBeans.addAll(mDataBeans);

        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.patrol_people_detail_report_list_item, parent, false);
        return new PreciseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PreciseViewHolder viewHolder = (PreciseViewHolder) holder;
        final PreciseControlListBeanRes.DataBean.DatasBean datasBean = dataBeans.get(position);
        // Joins classify name and event name with a dash, for example "A" and "B" give "A-B".
        viewHolder.text_store_name.setText(datasBean.getClassifyName() + "-" + datasBean.getEventName());
        viewHolder.text_store_address.setText(datasBean.getQuestionFixedLocation());
        viewHolder.text_people_name.setText(datasBean.getChargeName());
        viewHolder.text_time.setText(datasBean.getQuestionSubDateFormat() + "-" + datasBean.getQuestionOffDateFormat());
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The implementation is looked up on every tap, so the result depends on which
                // components are registered at that moment.
                IReprotProblem iReprotProblem = (IReprotProblem) ImplerControl.getInstance().getImpl(ReportConstants.COMPONENTNAME,
                        "IReprotProblem", null);
                if (iReprotProblem != null) {
                    // Passes 0 as the second argument, then the report id, the location and the
                    // coordinates as strings, with latitude before longitude.
                    iReprotProblem.startReprotDetailActivity(mContext, 0, datasBean.getId(),
                            datasBean.getQuestionFixedLocation(), String.valueOf(datasBean.getQuestionFixedLatitude()), String.valueOf(datasBean.getQuestionFixedLongitude()));
                }else {
                    BaseToast.getInstance(mContext,"功能未开放").show();
                }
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
        public TextView text_people_name;
        public TextView text_time;

        public PreciseViewHolder(View itemView) {
            super(itemView);
            text_store_name = (TextView) itemView.findViewById(R.id.text_store_name);
            text_store_address = (TextView) itemView.findViewById(R.id.text_store_address);
            text_people_name = (TextView) itemView.findViewById(R.id.text_people_name);
            text_time = (TextView) itemView.findViewById(R.id.text_time);
        }
    }
}
