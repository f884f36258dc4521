/*
 * Binds a list of location reports into a vertical timeline. Each row shows a report time and a
 * location, and a tap opens the map footprint screen for that entry. The upper connector line is
 * hidden on the first row and the lower one on the last row, so lines only join neighbouring rows.
 * With three items, row 0 hides its upper line and row 2 hides its lower line. A single item hides
 * both. The list comes from the constructor, and no method here replaces it afterwards.
 */
package com.jh.precisecontrolcom.patrolnew.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jh.commonlib.precisecontrolcom.R;
import com.jh.precisecontrolcom.patrolnew.activity.MapPatrolPeopleManageFootActivity;
import com.jh.precisecontrolcom.patrolnew.net.dto.GetDayFootPrintDto;
import com.jh.precisecontrolcom.patrolnew.view.DividerView;

import java.util.ArrayList;
import java.util.List;

public class PatrolDayFootPrintListAdapter extends RecyclerView.Adapter<PatrolDayFootPrintListAdapter.ViewHolder> {

    private Context context = null;
    /**
     * Starts empty, so an adapter made with the one-argument constructor shows no rows.
     */
    private List<GetDayFootPrintDto.DataBean.LocationListBean> otherList = new ArrayList<>();

    public PatrolDayFootPrintListAdapter(Context mcontext) {
        this.context = mcontext;
    }

    public PatrolDayFootPrintListAdapter(Context mcontext,List<GetDayFootPrintDto.DataBean.LocationListBean> mOtherList) {
        this.context = mcontext;
        // Keeps the caller's list itself, so rows reflect what that list holds when they are
        // bound.
        this.otherList = mOtherList;
    }

    @Override
    public PatrolDayFootPrintListAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.patrol_day_foot_print_rv_item, viewGroup, false);
        return new PatrolDayFootPrintListAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final PatrolDayFootPrintListAdapter.ViewHolder holder, final int position) {
        final GetDayFootPrintDto.DataBean.LocationListBean listBean = otherList.get(position);
        holder.tv_time.setText(listBean.getReportTime());
        holder.tv_address.setText(listBean.getLocation());

        // Visibility is set in both branches because recycled holders keep the state left by their
        // previous position.
        if(position == 0){
            holder.line_up.setVisibility(View.INVISIBLE);
        }else {
            holder.line_up.setVisibility(View.VISIBLE);
        }

        if(position == otherList.size()-1){
            holder.line_down.setVisibility(View.INVISIBLE);
        }else {
            holder.line_down.setVisibility(View.VISIBLE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes longitude before latitude, followed by the location text, the date remark
                // and the time, all taken from the row's captured entry.
                MapPatrolPeopleManageFootActivity.startActivity(context,
                        listBean.getLongitude(),
                        listBean.getLatitude(),
                        listBean.getLocation(),
                        listBean.getReportDateRemark(),
                        listBean.getReportTime());
            }
        });
    }

    @Override
    public int getItemCount() {
        return otherList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_time;
        public TextView tv_address;
        //分割线
        private DividerView line_up;
        private DividerView line_down;

        public ViewHolder(View itemView) {
            super(itemView);

            tv_time = itemView.findViewById(R.id.tv_time);
            tv_address = itemView.findViewById(R.id.tv_address);
            line_up = itemView.findViewById(R.id.line_up);
            line_down = itemView.findViewById(R.id.line_down);
        }

    }

}
