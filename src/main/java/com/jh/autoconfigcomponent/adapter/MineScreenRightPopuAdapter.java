/*
 * Feeds the right popup list with ScreenPopuBean rows inflated from item_mine_popu_right. Each row
 * shows the bean's name, is drawn selected when isSelected is true, and has a bottom line only if
 * it is the last row. setList replaces the contents by copying into the adapter's own list and
 * redraws.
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

public class MineScreenRightPopuAdapter extends BaseAdapter {
    private Context mContext;
    private List<ScreenPopuBean>  list;

    public MineScreenRightPopuAdapter(Context context) {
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
        // A new row view and holder are created only when there is nothing to recycle. Otherwise
        // the holder stored in the view's tag is reused.
        if (view == null){
            holde = new ViewHolde();
            view = LayoutInflater.from(mContext).inflate(R.layout.item_mine_popu_right,null);
            holde.nameView = (TextView) view.findViewById(R.id.role_view);
            holde.bottomLine = view.findViewById(R.id.bottom_view);
            view.setTag(holde);
        }else{
            holde = (ViewHolde) view.getTag();
        }
        holde.nameView.setText(getItem(i).getName());
        // Both branches set the state explicitly, so a reused row never carries over the selection
        // of its earlier item.
        if (getItem(i).isSelected()){
            holde.nameView.setSelected(true);
        }else{
            holde.nameView.setSelected(false);
        }

        // The line appears under the final row only: with two rows, position 1 shows it and
        // position 0 hides it.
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
        // Clearing before copying means that handing back the list from getList() results in an
        // empty adapter.
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }
}
