/*
 * A dropdown popup that lists area beans through HealthAreaPopuAdapter and keeps track of a single
 * selected item. Tapping an item closes the popup, passes that bean to the listener and marks only
 * that item selected, so getCurrentScreeingId later returns its code. Tapping the root view around
 * the list also closes it. The listener is told about dismissal through onDismiss, which the base
 * class registers.
 */
package com.jh.employeefiles.views;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.jh.employeefiles.R;
import com.jh.employeefiles.adapter.HealthAreaPopuAdapter;
import com.jh.employeefiles.tasks.bean.HealthAreaBean;

import java.util.List;

public class HealthAreaPopu extends HealthBasePopuWindow {

    private ListView listview;
    private View layoutContent;
    private HealthAreaPopuAdapter mAdapter;
    private IListener listener;

    public HealthAreaPopu(Context context, final IListener listener) {
        super(context, R.layout.health_area_popu);
        // Overrides the base class's MATCH_PARENT height, so the popup is only as tall as its
        // content.
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.listener = listener;
        listview = (ListView) view.findViewById(R.id.listview);
        layoutContent = view.findViewById(R.id.layout_content);
        // The root view fills the popup, so a tap outside the list content lands here and closes
        // the popup.
        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.dismiss();
                }
                superDismiss();
            }
        });

        mAdapter = new HealthAreaPopuAdapter(context);
        listview.setAdapter(mAdapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                superDismiss();

                listener.onItemClicked(mAdapter.getItem(position));
                // Marks the tapped position and clears the flag on every other item, so at most
                // one item is selected after a tap.
                for(int i=0;i<mAdapter.getCount();i++){
                    if(position == i){
                        mAdapter.getItem(i).setSelecte(true);

                    }else{
                        mAdapter.getItem(i).setSelecte(false);
                    }
                }
            }
        });

    }

    public void setData(List<HealthAreaBean> list) {
        // A null or empty list is ignored, and the items already shown are kept.
        if (list != null && list.size() > 0) {
            mAdapter.getList().clear();
            mAdapter.getList().addAll(list);
            mAdapter.notifyDataSetChanged();
        }

    }

    public void show(final View view, int locationY) {
        // mContext is cast to Activity, so the popup must be built with an Activity context. If
        // the window is not active yet, the popup retries once after DELAYMIKKIS milliseconds and
        // is not shown if the window is still inactive.
        if (((Activity) mContext).getWindow().isActive()) {
            showAsDropDown(view);
        } else {
            Handler hand = new Handler();
            hand.postDelayed(new Runnable() {
                public void run() {
                    if (((Activity) mContext).getWindow().isActive()) {
                        showAsDropDown(view);
                    }
                }
            }, DELAYMIKKIS);
        }

    }

    public static interface IListener {

        public void onItemClicked(HealthAreaBean bean);

        public void dismiss();
    }

    public void setListener(IListener listener){
        this.listener = listener;
    }

    public void superDismiss() {
        super.dismiss();
    }

    public HealthAreaPopuAdapter getAdapter(){
        return mAdapter;
    }

    public String getCurrentScreeingId(){
        // Returns the code of the first selected item, or "2" when no item is selected, for
        // example before the first tap.
        String code="2";
        for(int i=0;i<mAdapter.getCount();i++){
            if(mAdapter.getItem(i).isSelecte()){
                code = mAdapter.getItem(i).getCode();
                return code;
            }
        }
        return code;
    }

    @Override
    public void onDismiss() {
        if(listener!=null){
            listener.dismiss();
        }
    }
}
