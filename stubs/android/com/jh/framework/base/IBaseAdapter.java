/* Stand-in for the maker's framework: com.jh.framework.base.IBaseAdapter, a list adapter with a view holder. */
package com.jh.framework.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over list: a subclass inflates an item (initAdaperView), finds its views once
 * (initViewHolder, kept as the view's tag) and fills them for each position (setView).
 */
public abstract class IBaseAdapter<T> extends BaseAdapter {
    protected Context mContext;
    protected List<T> list;
    protected LayoutInflater inflater;

    /** The views of one item, found once. */
    public static class BaseViewHolder {
    }

    public IBaseAdapter(Context context, List<T> list) {
        this.mContext = context;
        this.list = list == null ? new ArrayList<T>() : list;
        this.inflater = LayoutInflater.from(context);
    }

    public abstract View initAdaperView(LayoutInflater inflater, int position, ViewGroup parent);

    public abstract BaseViewHolder initViewHolder(View convertView);

    public abstract void setView(BaseViewHolder viewHolder, int position, View convertView, ViewGroup parent);

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list == null ? new ArrayList<T>() : list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseViewHolder holder;
        if (convertView == null || !(convertView.getTag() instanceof BaseViewHolder)) {
            convertView = initAdaperView(inflater, position, parent);
            holder = initViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (BaseViewHolder) convertView.getTag();
        }
        setView(holder, position, convertView, parent);
        return convertView;
    }
}
