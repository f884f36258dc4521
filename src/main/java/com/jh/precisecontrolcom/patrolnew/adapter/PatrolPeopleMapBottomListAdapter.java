/*
 * Shows a list of task rows for the people map bottom panel; each row gets the task name, its time
 * span and a status label whose text, text color and outlined background all come from the task
 * status code. RecyclerView inflates rows in onCreateViewHolder, ViewHolder caches the three text
 * views, and onBindViewHolder fills them from the list held by the adapter. The static helpers
 * reformat date strings for display and fall back to the raw input when it cannot be parsed.
 */
package com.jh.precisecontrolcom.patrolnew.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jh.commonlib.precisecontrolcom.R;
import com.jh.precisecontrolcom.patrolnew.net.dto.GetEmployeeTaskStatDto;
import com.jh.util.DensityUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PatrolPeopleMapBottomListAdapter extends RecyclerView.Adapter<PatrolPeopleMapBottomListAdapter.ViewHolder> {
    private Context context = null;
    /**
     * Starts empty, so getItemCount returns 0 with the one-argument constructor. The two-argument
     * constructor replaces it with the caller's list object itself, so later changes to that list
     * show up only after the caller notifies the adapter.
     */
    private List<GetEmployeeTaskStatDto.DataBean.TaskListBean> otherList = new ArrayList<>();

    public PatrolPeopleMapBottomListAdapter(Context mcontext) {
        this.context = mcontext;
    }

    public PatrolPeopleMapBottomListAdapter(Context mcontext, List<GetEmployeeTaskStatDto.DataBean.TaskListBean> mOtherList) {
        this.context = mcontext;
        this.otherList = mOtherList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.patrol_people_rv_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GetEmployeeTaskStatDto.DataBean.TaskListBean taskListBean = otherList.get(position);
        holder.tv_name.setText(taskListBean.getTaskName());
        // The span joins the bean's already formatted start and end strings with a hyphen and does
        // no reformatting here.
        holder.tv_limit_time.setText("任务期限："+taskListBean.getStartTimeFormat() + "-" + taskListBean.getEndTimeFormat());
        holder.tv_status.setText(getTaskStatusText(taskListBean.getTaskStatus()));
        holder.tv_status.setTextColor(getTaskStatusTextColor(taskListBean.getTaskStatus()));
        // A new drawable is built on each bind, so each row gets its own outline. Its stroke uses
        // the same color as the status text, so the badge border and the label always match.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setGradientType(GradientDrawable.RECTANGLE);
        // The eight radii are four x/y pairs, one pair per corner, so every corner is rounded by
        // 2dp converted to pixels.
        drawable.setCornerRadii(new float[]{DensityUtil.dip2px(context, 2), DensityUtil.dip2px(context, 2), DensityUtil.dip2px(context, 2), DensityUtil.dip2px(context, 2),
                DensityUtil.dip2px(context, 2), DensityUtil.dip2px(context, 2), DensityUtil.dip2px(context, 2), DensityUtil.dip2px(context, 2)});
        drawable.setStroke(DensityUtil.dip2px(context, 0.5f), getTaskStatusTextColor(taskListBean.getTaskStatus()));
        // Zero alpha leaves the badge fill transparent, so only the stroke shows.
        drawable.setColor(Color.parseColor("#00000000"));
        holder.tv_status.setBackground(drawable);
    }

    /**
     * Status 2 maps to green; every other code, including 3, maps to the same orange.
     */
    private int getTaskStatusTextColor(int taskStatus) {
        return (2 == taskStatus) ? Color.parseColor("#2CD773") : ((3 == taskStatus) ? Color.parseColor("#FF6A34") : Color.parseColor("#FF6A34"));
    }
    /**
     * Only codes 2 and 3 have a label; any other code yields an empty string, so the badge shows
     * no text.
     */
    private String getTaskStatusText(int taskStatus) {
        return (2 == taskStatus) ? "待检查" : ((3 == taskStatus) ? "超期未查" : "");
    }

    /**
     * Parses month-day text in the "MM-dd" pattern and rewrites it in the "MM月dd日" pattern. On a
     * parse failure the stack trace is printed and the input is returned unchanged.
     */
    public static String strToDate(String strDate) {
        SimpleDateFormat formatter = new SimpleDateFormat("MM-dd");
        Date strtodate = null;
        try {
            strtodate = formatter.parse(strDate);
        } catch (ParseException e) {
            e.printStackTrace();
            return strDate;
        }
        return new SimpleDateFormat("MM月dd日").format(strtodate);
    }

    /**
     * Parses "yy-MM-dd HH:mm" text. If it falls on the current local calendar day, the fixed word
     * for today is returned in place of the time. Otherwise month, day and time come back in the
     * "MM月dd日 HH:mm" pattern, and unparsable input is returned as is.
     */
    public static String strToDateTime(String strDate) {
        SimpleDateFormat formatter = new SimpleDateFormat("yy-MM-dd HH:mm");
        Date strtodate = null;
        try {
            strtodate = formatter.parse(strDate);
            if (isNow(strtodate)){
                return  "今天";
            }
        } catch (ParseException e) {
            e.printStackTrace();
            return strDate;
        }
        return new SimpleDateFormat("MM月dd日 HH:mm").format(strtodate);
    }

    /**
     * Compares only year, month and day by formatting both dates as yyyyMMdd strings, so any time
     * of day on the current date counts as now.
     */
    private static boolean isNow(Date date) {
        //当前时间
        Date now = new Date();
        SimpleDateFormat sf =new SimpleDateFormat("yyyyMMdd");
        //获取今天的日期
        String nowDay = sf.format(now);
        //对比的时间的日期
        String day = sf.format(date);
        return day.equals(nowDay);
    }

    @Override
    public int getItemCount() {
        return otherList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView tv_name , tv_limit_time, tv_status;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_name =  itemView.findViewById(R.id.tv_name);
            tv_status =  itemView.findViewById(R.id.tv_status);
            tv_limit_time = itemView.findViewById(R.id.tv_limit_time);
        }
    }
}
