/*
 * Backs the area-selection popup list, drawing each HealthAreaBean as a name plus a selection
 * mark. Both views take their selected state from isSelecte, so the look follows the bean, not the
 * row. getView reuses convertView through a tagged ViewHolder to avoid repeated inflation and
 * lookups. getList exposes the same list the adapter draws from, so selection changes made through
 * it appear on the next redraw.
 */
package com.jh.employeefiles.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jh.employeefiles.R;
import com.jh.employeefiles.tasks.bean.HealthAreaBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 区域选择弹窗列表
 * 
 */
public class HealthAreaPopuAdapter extends BaseAdapter {

    private Context mContext;
    private List<HealthAreaBean> list;

    public HealthAreaPopuAdapter(Context context) {
        mContext = context;
        list = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public HealthAreaBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0; rows are identified only by position.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated and its views cached in the tag; a reused row only has its holder
        // read back.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_health_area_popu, null);
            holder.itemContainer = (LinearLayout) convertView.findViewById(R.id.item_container);
            holder.titleView = (TextView) convertView.findViewById(R.id.title);
            holder.seletedLogo = (ImageView) convertView.findViewById(R.id.seleted_logo);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        HealthAreaBean areaBean = getItem(position);
        holder.titleView.setText(areaBean.getName());
        // Title and logo both get the same selected flag, so a recycled row is always fully reset
        // to its bean's state.
        holder.titleView.setSelected(areaBean.isSelecte());
        holder.seletedLogo.setSelected(areaBean.isSelecte());
        return convertView;
    }

    public List<HealthAreaBean> getList() {
        return list;
    }

    /**
     * Replaces the list reference without calling notifyDataSetChanged; the caller must refresh
     * the list view itself.
     */
    public void setList(List<HealthAreaBean> list) {
        this.list = list;
    }

    class ViewHolder {
        LinearLayout itemContainer;
        TextView titleView;
        ImageView seletedLogo;
    }
}
