/*
 * Shows candidate persons and tracks a single choice by user id. The row whose id equals mUserId
 * is drawn blue. Tapping a row makes it the choice, redraws all rows and notifies the hosting
 * context if it implements OnItemClickListener. getmName finds the chosen name from the list when
 * only an id was given.
 */
package com.jh.precisecontrolcom.patrol.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jh.precisecontrolcom.common.utils.CodeViews;
import com.jh.precisecontrolinterface.event.ResSelectPerson;

import java.util.List;

/**
 * The persons an arranged task can be given to; one can be chosen (the one of the given id is
 * chosen at the start). getmName/getmUserId answer the choice.
 */
public class SelectExecutePersonAdapter extends RecyclerView.Adapter<SelectExecutePersonAdapter.ViewHolder> {
    private final Context mContext;
    private List<ResSelectPerson.ContentBean> mData;
    private String mUserId;
    private String mName;
    private OnItemClickListener mListener;

    public interface OnItemClickListener {
        void onItemClick();
    }

    /**
     * The listener is taken from the context only when the context implements the interface;
     * otherwise taps change the choice without telling anyone.
     */
    public SelectExecutePersonAdapter(Context context, List<ResSelectPerson.ContentBean> data, String userId) {
        this.mContext = context;
        this.mData = data;
        this.mUserId = userId;
        if (context instanceof OnItemClickListener) {
            mListener = (OnItemClickListener) context;
        }
    }

    /**
     * Replaces the list without notifying the adapter, so the rows change only on the next
     * refresh.
     */
    public void setData(List<ResSelectPerson.ContentBean> data) {
        this.mData = data;
    }

    public String getmName() {
        // The lookup runs only while no name is known. If several entries share the id, the last
        // one wins. With no match, the method returns whatever mName already held.
        if (TextUtils.isEmpty(mName) && mData != null) {
            for (ResSelectPerson.ContentBean bean : mData) {
                if (bean.getUserId() != null && bean.getUserId().equals(mUserId)) {
                    mName = bean.getName();
                }
            }
        }
        return mName;
    }

    public String getmUserId() {
        return mUserId;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(CodeViews.row(mContext, ""));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ResSelectPerson.ContentBean bean = mData.get(position);
        // A null id never matches, so a person without an id is never drawn as chosen.
        boolean chosen = bean.getUserId() != null && bean.getUserId().equals(mUserId);
        holder.text.setText(bean.getName() + (TextUtils.isEmpty(bean.getRoleName()) ? "" : "  " + bean.getRoleName()));
        holder.text.setTextColor(chosen ? Color.parseColor("#3F96FF") : Color.parseColor("#333333"));
        holder.text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mUserId = bean.getUserId();
                mName = bean.getName();
                // Redraws every row so the previous choice loses its highlight.
                notifyDataSetChanged();
                if (mListener != null) {
                    mListener.onItemClick();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView text;

        ViewHolder(View itemView) {
            super(itemView);
            text = (TextView) itemView;
        }
    }
}
