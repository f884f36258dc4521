/* Stand-in for the maker's shared UI/util library: com.jh.publicintelligentsupersion.adapter.BaseRecycleAdapter */
package com.jh.publicintelligentsupersion.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list, every row inflated from one layout; subclasses bind a row in
 * onBindData.
 */
public abstract class BaseRecycleAdapter<T> extends RecyclerView.Adapter<BaseRecycleHolder> {

    protected Context context;
    protected List<T> datas;
    protected int layoutId;
    private int itemWidth = Integer.MIN_VALUE;
    private int itemHeight = Integer.MIN_VALUE;

    public BaseRecycleAdapter(Context context, List<T> data, int layoutId) {
        this.context = context;
        this.datas = data == null ? new ArrayList<T>() : data;
        this.layoutId = layoutId;
    }

    /** Shows list instead of the rows shown so far. */
    public void setData(List<T> list) {
        datas = list == null ? new ArrayList<T>() : list;
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return datas;
    }

    /** Every row gets this width and height (pixels or ViewGroup.LayoutParams.MATCH_PARENT / WRAP_CONTENT). */
    public void setItemWidthAndHeight(int width, int height) {
        itemWidth = width;
        itemHeight = height;
    }

    @Override
    public BaseRecycleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(layoutId, parent, false);
        if (itemWidth != Integer.MIN_VALUE && view.getLayoutParams() != null) {
            view.getLayoutParams().width = itemWidth;
            view.getLayoutParams().height = itemHeight;
        }
        return new BaseRecycleHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseRecycleHolder holder, int position) {
        onBindData(holder, datas.get(position), position);
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    protected abstract void onBindData(BaseRecycleHolder holder, T item, int position);
}
