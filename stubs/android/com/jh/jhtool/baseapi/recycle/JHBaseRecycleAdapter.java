/* Stand-in for the maker's framework: com.jh.jhtool.baseapi.recycle.JHBaseRecycleAdapter, a one-layout RecyclerView adapter over a list. */
package com.jh.jhtool.baseapi.recycle;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/** Inflates every row from one layout; subclasses fill a row in onBindData. */
public abstract class JHBaseRecycleAdapter<T> extends RecyclerView.Adapter<JHBaseRecycleHolder> {
    protected Context mContext;
    protected List<T> mData;
    protected int mLayoutId;

    public JHBaseRecycleAdapter(Context context, List<T> datas, int layoutId) {
        this.mContext = context;
        this.mData = datas == null ? new ArrayList<T>() : datas;
        this.mLayoutId = layoutId;
    }

    protected abstract void onBindData(JHBaseRecycleHolder baseHolder, T t, int postion);

    /** Shows the given list (null shows none). */
    public void setData(List<T> datas) {
        this.mData = datas == null ? new ArrayList<T>() : datas;
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return mData;
    }

    @Override
    public JHBaseRecycleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext == null ? parent.getContext() : mContext)
                .inflate(mLayoutId, parent, false);
        return new JHBaseRecycleHolder(view);
    }

    @Override
    public void onBindViewHolder(JHBaseRecycleHolder holder, int position) {
        onBindData(holder, mData.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}
