package com.jh.live.livegroup.singleview;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jh.live.adapters.LiveStoreDetailTabAdapter;
import com.jh.live.livegroup.impl.ALiveStoreView;
import com.jh.live.tasks.dtos.results.ResLiveStoreNewDetailDto;

import java.util.ArrayList;
import java.util.List;

/**
 * 门店详情页的分区标签栏（旧版）：显示配置里要显示的分区标题。
 * 每个标签绑着它所指的模块（addbindView 的顺序即标签的顺序），点标签时页面滚到那个模块，滚动时选中所到的分区。
 */
public class LiveStoreTabView extends ALiveStoreView {

    private Context context;
    private RecyclerView recyclerView;
    private LiveStoreDetailTabAdapter adapter;
    private final List<View> bindViews = new ArrayList<View>();
    private List<ResLiveStoreNewDetailDto.SectionTitles> titles;

    public LiveStoreTabView(Context context) {
        super(context);
        this.context = context;
    }

    public LiveStoreTabView(Context context, int hight, int type, List<ResLiveStoreNewDetailDto.SectionTitles> titles) {
        this(context);
        this.hight = dp2px(context, 44);
        this.type = type;
        this.titles = titles;
        setBackgroundColor(Color.WHITE);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        adapter = new LiveStoreDetailTabAdapter(context);
        recyclerView.setAdapter(adapter);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, dp2px(context, 44)));
        adapter.refreshData(titles);
        adapter.setSelected(0);
    }

    /** 按标签顺序绑定模块 */
    public void addbindView(View view) {
        bindViews.add(view);
    }

    /** 第 position 个标签绑的模块；没有时为null */
    public View getBindView(int position) {
        if (position < 0 || position >= bindViews.size()) {
            return null;
        }
        return bindViews.get(position);
    }

    /** 绑了模块的标签数 */
    public int getItemCount() {
        return bindViews.size();
    }

    public int getTitleCount() {
        return titles == null ? 0 : titles.size();
    }

    public void setSelected(int position) {
        adapter.setSelected(position);
    }

    public void setOnItemClickListener(LiveStoreDetailTabAdapter.OnGridClick onClick) {
        adapter.setOnGridClck(onClick);
    }

    @Override
    public void onViewCreate() {
    }

    @Override
    public void onViewResume() {
    }

    @Override
    public void onViewStop() {
    }

    @Override
    public void onViewDestory() {
    }
}
