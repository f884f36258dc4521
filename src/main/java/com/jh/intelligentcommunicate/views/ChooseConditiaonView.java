/*
 * Filter picker view that hosts one full-size ChooseOneRecycle list driven by a
 * ChooseConditionOneAdapter. initView must run first because it creates the list and the adapter;
 * until then refreshData, resetData and setType do nothing. The view keeps the last list passed to
 * refreshData so that getData can return it. It forwards type, reset and clear-all choices to the
 * adapter.
 */
package com.jh.intelligentcommunicate.views;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.jh.intelligentcommunicate.adapter.ChooseConditionOneAdapter;
import com.jh.intelligentcommunicate.dto.result.ChooseConditionRes;

import java.util.List;

/**
 * 筛选部门自定义控件
 */

public class ChooseConditiaonView extends FrameLayout {

    private RecyclerView mainRcy;
    private Context context;
    private ChooseConditionOneAdapter chooseConditionOneAdapter;

    private List<ChooseConditionRes.BookBlockList> list;

    private int type; //发布范围全部选择的时候 返回空数据   0全部   1部位  2区域

    public ChooseConditiaonView(Context context) {
        super(context);
        // Each constructor keeps the context, because initView later builds the list and the
        // adapter from it.
        this.context = context;
    }

    public ChooseConditiaonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public ChooseConditiaonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public void initView() {
        // Each call creates and adds a new list and adapter and replaces the references held in
        // these fields.
        mainRcy = new ChooseOneRecycle(context);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        mainRcy.setLayoutManager(layoutManager);
        chooseConditionOneAdapter = new ChooseConditionOneAdapter(context);
        mainRcy.setAdapter(chooseConditionOneAdapter);
        mainRcy.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(mainRcy);
    }

    public void refreshData(List<ChooseConditionRes.BookBlockList> list) {
        if (chooseConditionOneAdapter != null) {
            this.list = list;
            // The adapter's setNotClearArea is called before the new data reaches it.
            chooseConditionOneAdapter.setNotClearArea();
            chooseConditionOneAdapter.RefreshData(list);
        }
    }

    /**
     * Returns null until refreshData has run after initView.
     */
    public List<ChooseConditionRes.BookBlockList> getData() {
        return list;
    }

    public void resetData() {
        if (chooseConditionOneAdapter != null) {
            chooseConditionOneAdapter.resetView();
        }
    }

    public void setType(int type) {
        if (chooseConditionOneAdapter != null) {
            // The type is stored only when the adapter exists, so a call made before initView is
            // lost rather than applied later.
            this.type = type;
            chooseConditionOneAdapter.setType(type);
        }
    }

    public void setIsClearAll(boolean isClearAll) {
        // Unlike the other setters, this one has no null check, so calling it before initView
        // throws a NullPointerException.
        chooseConditionOneAdapter.setIsClearAll(isClearAll);
    }
}
