/*
 * A LinearLayout that inflates a grid panel of menu items and feeds it into a
 * MineManagerItemAdapter together with a save request bean. setRecyclerSpanCount must be called
 * first, because it creates the RecyclerView, layout manager and adapter. Before that, setData and
 * setRecyclerHeight do nothing. Later calls to setRecyclerSpanCount only change the column count.
 */
package com.jh.autoconfigcomponent.weight;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.jh.autoconfigcomponent.R;
import com.jh.autoconfigcomponent.bean.ManageItemBean;
import com.jh.autoconfigcomponent.find.MyPageMenuItem;
import com.jh.autoconfigcomponent.network.requestbody.RequestManagerSave;
import com.jh.autoconfigcomponent.viewcontainer.adapter.MineManagerItemAdapter;

import java.util.ArrayList;
import java.util.List;

public class ManagerItemView extends LinearLayout{
    private View view;
    private RecyclerView recyclerView;
    private MineManagerItemAdapter mAdapter;
    private GridLayoutManager manager;
    private LinearLayout viewpagerContaienr;
    private View bottomLine;
    private RequestManagerSave saveBean;

    private Context mContext;
    public ManagerItemView(Context context) {
        super(context);
        initView(context);
    }

    public ManagerItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ManagerItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void initView(Context context){
        mContext = context;
        // Inflating with this view as root and attaching returns this view itself, so
        // view.findViewById searches this view's own children.
        view = LayoutInflater.from(context).inflate(R.layout.fragment_mine_type,this);
        viewpagerContaienr = (LinearLayout) view.findViewById(R.id.viewpager_contaienr);
        bottomLine = view.findViewById(R.id.bottom_line);
    }
    public void setRecyclerSpanCount(int spanCount){
        if(recyclerView==null){
            recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
            // Vertical scrolling is turned off, so the grid does not scroll on its own and shows
            // rows only within the height it is given.
            manager = new GridLayoutManager(mContext, spanCount) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            recyclerView.setLayoutManager(manager);
            mAdapter = new MineManagerItemAdapter(getContext());
            recyclerView.setAdapter(mAdapter);
        }else{
            manager.setSpanCount(spanCount);
        }
    }

    public void setRecyclerHeight(int height){
        if(recyclerView!=null){
            // The cast needs the RecyclerView's layout params to be LinearLayout params, as given
            // by a LinearLayout parent in fragment_mine_type.
            LayoutParams params = (LayoutParams)recyclerView.getLayoutParams();
            params.height = height;
            recyclerView.setLayoutParams(params);
        }
    }

    public void setData(List<MyPageMenuItem> list, RequestManagerSave saveBean , ArrayList<ManageItemBean> allItemBeans) {
        // Stored even when the adapter does not exist yet, but only handed to the adapter in the
        // branch below.
        this.saveBean = saveBean;
        if(mAdapter!=null){

            // Replaces the adapter's list contents in place rather than swapping the list object,
            // then redraws everything; a null list would fail at addAll.
            mAdapter.getList().clear();
            mAdapter.getList().addAll(list);
            mAdapter.notifyDataSetChanged();
            mAdapter.setSaveBean(saveBean,allItemBeans);
        }
    }

    public void setBackGround(int backGround){
        viewpagerContaienr.setBackgroundResource(backGround);
    }
    public void setBottomLineVisible(int visible){
        bottomLine.setVisibility(visible);
    }
}
