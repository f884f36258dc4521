/* Stand-in for the maker's shared UI/util library: com.jh.publicintelligentsupersion.adapter.MyBaseAdapter */
package com.jh.publicintelligentsupersion.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView adapter over a list. Subclasses name the row layout of each view type
 * (getItemLayoutId) and fill a row in handleItem; isRecycle says whether the row view was reused.
 */
public abstract class MyBaseAdapter<T> extends BaseAdapter {

    protected Context mContext;
    protected List<T> mData = new ArrayList<T>();

    public MyBaseAdapter(Context context) {
        mContext = context;
    }

    /** Shows list instead of the rows shown so far. */
    public void setData(List<T> list) {
        mData = list == null ? new ArrayList<T>() : list;
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return mData;
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public T getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * One scrap pool for ListView: subclasses may use any int (even a layout id) as a view type,
     * so getView itself checks that a reused row was made for the same type.
     */
    @Override
    public int getViewTypeCount() {
        return 1;
    }

    public abstract int getItemLayoutId(int viewType);

    public abstract void handleItem(int itemViewType, int position, T item, ViewHolder holder, boolean isRecycle);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        boolean recycle = convertView != null && convertView.getTag() instanceof ViewHolder
                && ((ViewHolder) convertView.getTag()).viewType == type;
        ViewHolder holder;
        if (recycle) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(mContext).inflate(getItemLayoutId(type), parent, false);
            holder = new ViewHolder(convertView);
            holder.viewType = type;
            convertView.setTag(holder);
        }
        handleItem(type, position, getItem(position), holder, recycle);
        return convertView;
    }

    /**
     * A row's views by id, looked up once.
     */
    public static class ViewHolder {

        private final View view;
        private final SparseArray<View> views = new SparseArray<View>();
        private int viewType;

        public ViewHolder(View view) {
            this.view = view;
        }

        public View getView() {
            return view;
        }

        public View get(int id) {
            View v = views.get(id);
            if (v == null) {
                v = view.findViewById(id);
                views.put(id, v);
            }
            return v;
        }

        public <V extends View> V get(int id, Class<V> type) {
            return type.cast(get(id));
        }

        /** The view with id, given the click listener. */
        public View get(int id, View.OnClickListener listener) {
            View v = get(id);
            if (v != null) {
                v.setOnClickListener(listener);
            }
            return v;
        }
    }
}
