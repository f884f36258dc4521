/*
 * Feeds the left popup list with ScreenPopuBean rows. Each row shows the bean's name, is drawn
 * selected when isSelected is true, and has a bottom line only if it is the last row. setList
 * replaces the contents by copying into the adapter's own list and then redraws.
 */
package com.jh.autoconfigcomponent.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jh.autoconfigcomponent.R;
import com.jh.autoconfigcomponent.bean.ScreenPopuBean;

import java.util.ArrayList;
import java.util.List;

public class MineScreenLeftPopuAdapter extends BaseAdapter {
    private Context mContext;
    private List<ScreenPopuBean>  list;

    public MineScreenLeftPopuAdapter(Context context) {
        mContext = context;
        list = new ArrayList<ScreenPopuBean>();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public ScreenPopuBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolde holde = null;
        // A row is inflated and its views cached in the tag only when no convertView comes in, so
        // recycled rows skip findViewById.
        if (view == null){
            holde = new ViewHolde();
            view = LayoutInflater.from(mContext).inflate(R.layout.item_mine_popu_left,null);
            holde.nameView = (TextView) view.findViewById(R.id.role_view);
            holde.bottomLine = view.findViewById(R.id.bottom_view);
            view.setTag(holde);
        }else{
            holde = (ViewHolde) view.getTag();
        }
        holde.nameView.setText(getItem(i).getName());
        // Selection is set in both branches because a recycled row keeps the selected state of
        // whatever item it showed before.
        if (getItem(i).isSelected()){
            holde.nameView.setSelected(true);
        }else{
            holde.nameView.setSelected(false);
        }

        // With four rows, only position 3 shows the line, and an empty list shows none.
        if( i == getCount() - 1){
            holde.bottomLine.setVisibility(View.VISIBLE);
        }else{
            holde.bottomLine.setVisibility(View.GONE);
        }
        return view;
    }

    class ViewHolde{
        TextView nameView;
        View bottomLine;
    }

    public List<ScreenPopuBean> getList() {
        return list;
    }

    public void setList(List<ScreenPopuBean> list) {
        // Copies the given rows. Passing getList() itself empties the adapter, because clear runs
        // first.
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }
}
