/*
 * Feeds a popup list of store entries from ResChangeStore.DataBean, reusing the
 * item_mine_role_popu row layout. Each row shows the store name, is drawn selected when isSelect
 * is true, and has a bottom line only if it is the last row. setList copies the given stores into
 * the adapter's own list and redraws.
 */
package com.jh.autoconfigcomponent.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jh.autoconfigcomponent.R;
import com.jh.precisecontrolinterface.model.ResChangeStore;

import java.util.ArrayList;
import java.util.List;

public class MineStorePopuAdapter extends BaseAdapter {
    private Context mContext;
    private List<ResChangeStore.DataBean> list;
    private String currentCommunityId;

    public MineStorePopuAdapter(Context context) {
        mContext = context;
        list = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public ResChangeStore.DataBean getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolde holde = null;
        // Inflation and the view lookups happen only for a fresh row. A recycled row brings its
        // holder back through the tag.
        if (view == null){
            holde = new ViewHolde();
            view = LayoutInflater.from(mContext).inflate(R.layout.item_mine_role_popu,null);
            holde.roleView = (TextView) view.findViewById(R.id.role_view);
            holde.bottomLine = view.findViewById(R.id.bottom_view);
            view.setTag(holde);
        }else{
            holde = (ViewHolde) view.getTag();
        }
        holde.roleView.setText(getItem(i).getStoreName());
        // Selection is written in both branches so that recycled rows drop the state of their
        // previous store.
        if (getItem(i).isSelect()){
            holde.roleView.setSelected(true);
        }else{
            holde.roleView.setSelected(false);
        }
        // Only the last store row shows its bottom line; with three stores, only position 2 shows
        // it.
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

    public List<ResChangeStore.DataBean> getList() {
        return list;
    }

    public void setList(List<ResChangeStore.DataBean> list) {
        // The stores are copied, and the old contents are cleared first, so passing getList()
        // itself leaves the adapter empty.
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }
}
