/*
 * Shows department resolve rates in rank order; each row has a rank cell, the department name, a
 * percentage text and a progress bar. Ranks 1 to 3 show medal images and other ranks show the
 * number, as in the task ranking list but with an int rank. setData copies a new list in and
 * redraws.
 */
package com.jh.precisecontrolcom.patrolnew.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jh.commonlib.precisecontrolcom.R;
import com.jh.precisecontrolcom.patrolnew.net.dto.GetTaskResolveRateDto;

import java.util.ArrayList;
import java.util.List;

public class PatrolTaskResolveListAdapter extends RecyclerView.Adapter<PatrolTaskResolveListAdapter.ViewHolder> {
    private Context context = null;
    private List<GetTaskResolveRateDto.DataBean> otherList = new ArrayList<>();

    public PatrolTaskResolveListAdapter(Context mcontext) {
        this.context = mcontext;
    }

    public PatrolTaskResolveListAdapter(Context mcontext, List<GetTaskResolveRateDto.DataBean> mOtherList) {
        this.context = mcontext;
        this.otherList = mOtherList;
    }

    /**
     * Fully replaces the held items. A null argument leaves the list empty and still redraws.
     */
    public void setData(List<GetTaskResolveRateDto.DataBean> mList) {
        if (otherList.size() > 0) {
            otherList.clear();
        }
        if (mList != null) {
            otherList.addAll(mList);
        }
        notifyDataSetChanged();
    }


    @Override
    public PatrolTaskResolveListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.activity_patrol_task_resolve_rate_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GetTaskResolveRateDto.DataBean bean = otherList.get(position);
        int imgId = 0;//金银铜占位
        // This is an integer compare, so a rank of 0 or below shows as number text, like any rank
        // above 3.
        if (1 == bean.getRankNum()) {
            imgId = R.drawable.icon_first_medal;
        } else if (2 == bean.getRankNum()) {
            imgId = R.drawable.icon_second_medal;
        } else if (3 == bean.getRankNum()) {
            imgId = R.drawable.icon_third_medal;
        }
        if (imgId == 0) {
            //显示排名数字
            holder.iv_resolve_img.setVisibility(View.GONE);
            holder.tv_resolve_id.setVisibility(View.VISIBLE);
            // Concatenating with "" turns the int into its decimal text. setText(int) would
            // instead look the value up as a string resource ID.
            holder.tv_resolve_id.setText("" + bean.getRankNum());
        } else {
            //显示图片
            holder.iv_resolve_img.setVisibility(View.VISIBLE);
            holder.tv_resolve_id.setVisibility(View.GONE);
            holder.iv_resolve_img.setImageResource(imgId);
        }

        holder.tv_dept.setText(bean.getDepartmentName());
        // An exception while formatting or setting progress is printed and not rethrown, so
        // binding of the other rows goes on.
        try {
            String rateStr = "";
            float rate = (float) bean.getCompleteRate();
            // Exactly 100 shows as "100%" rather than "100.0%". Anything else gets one decimal, so
            // 66.66 becomes "66.7%", while 99.96 prints as "100.0%". String.format uses the
            // default locale, so the decimal mark may be a comma.
            if (rate == 100f) {
                rateStr = "100%";
            } else {
                rateStr = String.format("%.1f", rate) + "%";
            }
            holder.tv_resolve_rate.setText(rateStr);
            // The cast truncates, so 66.66 sets progress 66; the bar's maximum comes from the
            // layout.
            holder.pb_resolve_progress.setProgress((int)bean.getCompleteRate());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return otherList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_dept;
        public TextView tv_resolve_rate;
        private ProgressBar pb_resolve_progress;
        private ImageView iv_resolve_img;
        public TextView tv_resolve_id;


        public ViewHolder(View itemView) {
            super(itemView);
            tv_dept = itemView.findViewById(R.id.tv_dept);
            tv_resolve_rate = itemView.findViewById(R.id.tv_resolve_rate);
            tv_resolve_id = itemView.findViewById(R.id.tv_resolve_id);
            pb_resolve_progress = itemView.findViewById(R.id.pb_resolve_progress);
            iv_resolve_img = itemView.findViewById(R.id.iv_resolve_img);
        }
    }
}
