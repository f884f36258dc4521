/*
 * Feeds a popup list of RoleBean rows, each with a role name and a bottom line view. setList
 * copies the roles into the adapter's own list and redraws. getView marks a row selected from
 * isSelect, hides the row's text when isShow is false, and shows the bottom line only under the
 * last row.
 */
package com.jh.autoconfigcomponent.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jh.autoconfigcomponent.R;
import com.jh.autoconfigcomponent.network.responsebody.RoleBean;

import java.util.ArrayList;
import java.util.List;

public class MineRolePopuAdapter extends BaseAdapter {
    private Context mContext;
    private List<RoleBean> list;
    private String currentCommunityId;

    public MineRolePopuAdapter(Context context) {
        mContext = context;
        list = new ArrayList<RoleBean>();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public RoleBean getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolde holde = null;
        // A row is inflated, and its views cached in the tag, only when no convertView is passed
        // in. Otherwise the cached holder is read back, so findViewById runs once per row view.
        if (view == null){
            holde = new ViewHolde();
            view = LayoutInflater.from(mContext).inflate(R.layout.item_mine_role_popu,null);
            holde.roleView = (TextView) view.findViewById(R.id.role_view);
            holde.bottomLine = view.findViewById(R.id.bottom_view);
            view.setTag(holde);
        }else{
            holde = (ViewHolde) view.getTag();
        }
        holde.roleView.setText(getItem(i).getName());
        // Selection is set in both branches because a recycled row still keeps the state of its
        // previous item.
        if (getItem(i).isSelect()){
            holde.roleView.setSelected(true);
        }else{
            holde.roleView.setSelected(false);
        }
        // isShow sets both views here, but the position check below runs afterwards and decides
        // the bottom line's final visibility, so in practice isShow governs only roleView.
        if (getItem(i).isShow()){
            holde.roleView.setVisibility(View.VISIBLE);
            holde.bottomLine.setVisibility(View.VISIBLE);
        }else{
            holde.roleView.setVisibility(View.GONE);
            holde.bottomLine.setVisibility(View.GONE);
        }
        // With five roles, only position 4 shows the line.
        if( i == getCount() - 1){
            holde.bottomLine.setVisibility(View.VISIBLE);
        }else{
            holde.bottomLine.setVisibility(View.GONE);
        }
        return view;
    }

    class ViewHolde{
        TextView roleView;
        View bottomLine;
    }

    public List<RoleBean> getList() {
        return list;
    }

    /**
     * The rows are copied, so later edits to the caller's list do not appear. Passing getList()
     * itself leaves the adapter empty, because clear runs before addAll.
     */
    public void setList(List<RoleBean> list) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }
}
