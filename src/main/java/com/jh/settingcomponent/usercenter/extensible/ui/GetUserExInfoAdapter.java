/*
 * Backs a list of extended user fields, one row per ExtendMain entry showing its name and value.
 * getView inflates the row layout only when no recycled view is given, and caches the three child
 * views in a ViewHolder stored as the view's tag. An empty value shows placeholder text in its own
 * color, and the divider line is hidden on the first row only.
 */
package com.jh.settingcomponent.usercenter.extensible.ui;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jh.userinfo.ExtendMain;
import com.pelmedor.commonlib.R;

import java.util.List;

public class GetUserExInfoAdapter extends BaseAdapter {

    private LayoutInflater minInflater;
    private List<ExtendMain> UserExInfos;

    public GetUserExInfoAdapter(Context context,List<ExtendMain> UserExInfo) {
        minInflater = LayoutInflater.from(context);
        UserExInfos=UserExInfo;
    }

    public List<ExtendMain> getUserExInfos() {
        return UserExInfos;
    }

    /**
     * Replaces the backing list without calling notifyDataSetChanged, so the caller must call it
     * for the rows to redraw.
     */
    public void setUserExInfos(List<ExtendMain> userExInfos) {
        UserExInfos = userExInfos;
    }

    @Override
    public int getCount() {
        return UserExInfos!=null?UserExInfos.size():0;
    }

    @Override
    public Object getItem(int position) {
        // Returns null for a null or empty list; otherwise position must be within the list's
        // bounds.
        return UserExInfos==null||UserExInfos.size()==0?null:UserExInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ExtendMain  UserExInfo=UserExInfos.get(position);
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = minInflater.inflate(R.layout.activity_user_setting_expand_item,null);
            holder = new ViewHolder();
            holder.tv_name_ex = (TextView) convertView.findViewById(R.id.tv_nicheng_ex);
            holder.tv_value_ex = (TextView) convertView.findViewById(R.id.activity_user_setting_tvname_ex);
            holder.line = convertView.findViewById(R.id.line);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder)convertView.getTag();
        }
        // A recycled view may come from any row, so visibility is set in both branches; without
        // the else, rows reusing the first row's view would keep their divider hidden.
        if(position==0){
            holder.line.setVisibility(View.GONE);
        }else{
            holder.line.setVisibility(View.VISIBLE);
        }
        holder.tv_name_ex.setText(UserExInfo.getName());
        // Text and color are both set on each call for the same recycling reason; null and empty
        // values both take the placeholder branch.
        if (TextUtils.isEmpty(UserExInfo.getExValue())) {
            holder.tv_value_ex.setText("未填写");
            holder.tv_value_ex.setTextColor(Color.parseColor("#B5B5B5"));
        }else {
            holder.tv_value_ex.setText(UserExInfo.getExValue());
            holder.tv_value_ex.setTextColor(Color.parseColor("#99A0B6"));
        }

        return convertView;
    }

    class ViewHolder {
        private TextView tv_name_ex;
        private TextView tv_value_ex;
        private View line;

    }
}
