/*
 * Feeds a list widget with one row per incident entry, showing the entry's name and styling the
 * row by the entry's select flag. getView inflates a row only when no recycled view is offered,
 * and it keeps the row's TextView in a ViewHolder tag so later calls skip the lookup. The adapter
 * only reads the select flag, so the caller changes the flag on the list and then refreshes the
 * widget.
 */
package com.jh.supervisecom.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jh.supervisecom.R;
import com.jh.supervisecom.entity.resp.GetReportConfigByOperIdRes;

import java.util.List;

/**
 * 功能描述：积分直通boss问题反馈或建议筛选
 */
@SuppressLint("NewApi")
public class DirectBossAdapter extends BaseAdapter{

    private Context context;
    /**
     * Held by reference, not copied, and must be non-null because getCount reads its size.
     */
    private List<GetReportConfigByOperIdRes.DataBean.IncidListBean> problemList;

    public DirectBossAdapter(Context context, List<GetReportConfigByOperIdRes.DataBean.IncidListBean> problemList) {
        this.context = context;
        this.problemList=problemList;
    }

    @Override
    public int getCount() {
        return problemList.size();
    }

    @Override
    public Object getItem(int position) {
        return problemList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so they are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_inte_direct_boss, null);
            holder.problem = (TextView) convertView.findViewById(R.id.problem_suggest);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.problem.setText(problemList.get(position).getIncidName());
        // Both branches set the background and the text colour, so a recycled row never keeps the
        // look of the entry it showed before.
        if (problemList.get(position).isSelect()){
            holder.problem.setBackground(context.getResources().getDrawable(R.drawable.integral_direct_item_bg_select));
            holder.problem.setTextColor(context.getResources().getColor(R.color.color_428BFE));
        }else{
            holder.problem.setBackground(context.getResources().getDrawable(R.drawable.integral_direct_item_bg_unselect));
            holder.problem.setTextColor(context.getResources().getColor(R.color.color_99A0B6));
        }
        return convertView;
    }


    class ViewHolder {
        private TextView problem;
    }
}
