/*
 * Shows a list dialog of communities and reports the tapped one to a listener. The adapter holds
 * the list and the id of the current community, and draws that community in blue while the others
 * stay dark grey. The dialog is built on the first show and reused afterwards, so dismiss hides it
 * without discarding it.
 */
package com.jh.precisecontrolcom.common.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jh.precisecontrolcom.common.model.req.CommunityBean;
import com.jh.precisecontrolcom.common.utils.CodeViews;

import java.util.ArrayList;
import java.util.List;

/**
 * The choice of a store's community: the communities of its area, the current one marked; the
 * chosen one goes to the listener.
 */
public class CommunityListPopu {
    private final Context mContext;
    private final IListener mListener;
    private final CommunityAdapter mAdapter = new CommunityAdapter();
    private AlertDialog mDialog;

    public interface IListener {
        void onItemClicked(CommunityBean bean, int position);
    }

    public CommunityListPopu(Context context, List<CommunityBean> list, IListener listener) {
        this.mContext = context;
        this.mListener = listener;
        // Runs before any dialog exists, so the adapter already has its items when the dialog
        // first shows.
        mAdapter.setList(list);
    }

    public CommunityAdapter getAdapter() {
        return mAdapter;
    }

    public void show() {
        if (mDialog == null) {
            // Built only once; each later show reuses this dialog and its adapter.
            mDialog = new AlertDialog.Builder(mContext).setTitle("选择社区")
                    .setAdapter(mAdapter, (dialog, which) -> {
                        if (mListener != null) {
                            // which is the row's position in the adapter's list, so getItem
                            // returns the tapped bean.
                            mListener.onItemClicked(mAdapter.getItem(which), which);
                        }
                    }).create();
        }
        mDialog.show();
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    public class CommunityAdapter extends BaseAdapter {
        private List<CommunityBean> list = new ArrayList<>();
        private String currentCommunityId;

        public void setList(List<CommunityBean> list) {
            // A null list becomes an empty one, so getCount never fails.
            this.list = list == null ? new ArrayList<CommunityBean>() : list;
        }

        /**
         * A change made while the dialog is open appears only after the adapter's
         * notifyDataSetChanged is called.
         */
        public void setCurrentCommunityId(String id) {
            this.currentCommunityId = id;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public CommunityBean getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            CommunityBean bean = list.get(position);
            TextView row = CodeViews.row(mContext, bean.getSelectName());
            // A bean with a null value is never marked, and a null current id marks no row; a
            // value "A" matched against the current id "A" turns that row blue.
            boolean current = bean.getSelectValue() != null && bean.getSelectValue().equals(currentCommunityId);
            row.setTextColor(current ? Color.parseColor("#3F96FF") : Color.parseColor("#333333"));
            return row;
        }
    }
}
