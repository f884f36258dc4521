/*
 * Section tab bar for the store detail page: a horizontal RecyclerView of section titles, 44dp
 * tall, plus a list of modules bound by position so that tab i maps to the i-th bound view.
 * getBindView resolves a tab to its module. setSelected and the click listener act on the adapter
 * made in createTabAdapter.
 */
package com.jh.live.livegroup.singleview;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jh.live.adapters.LiveStoreDetailTabAdapterNew;
import com.jh.live.livegroup.impl.ALiveStoreView;
import com.jh.live.tasks.dtos.results.ResLiveStoreNewDetailDto;

import java.util.ArrayList;
import java.util.List;

/**
 * 门店详情页的分区标签栏（新版，放在标题栏下，随标题栏渐显）：显示配置里要显示的分区标题。
 * 每个标签绑着它所指的模块（addbindView 的顺序即标签的顺序），点标签时页面滚到那个模块，滚动时选中所到的分区。
 * 旧版 LiveStoreTabView 只换了标签的样式（createTabAdapter）。
 */
public class LiveStoreTabViewNew extends ALiveStoreView {

    /**
     * Only createTabAdapter sets this field. A subclass that overrides it leaves the field null
     * and must also override setSelected and setOnItemClickListener.
     */
    private LiveStoreDetailTabAdapterNew adapter;
    private final List<View> bindViews = new ArrayList<View>();

    public LiveStoreTabViewNew(Context context) {
        super(context);
    }

    public LiveStoreTabViewNew(Context context, int hight, int type, List<ResLiveStoreNewDetailDto.SectionTitles> titles) {
        this(context);
        // The hight argument is ignored, so the bar is always 44dp tall.
        this.hight = dp2px(context, 44);
        this.type = type;
        setBackgroundColor(Color.WHITE);
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(createTabAdapter(context, titles));
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, dp2px(context, 44)));
        // Runs inside the constructor right after createTabAdapter, so an override's adapter must
        // be usable by then.
        setSelected(0);
    }

    /** 标签的适配器，装好标题（在构造时调用） */
    protected RecyclerView.Adapter<?> createTabAdapter(Context context, List<ResLiveStoreNewDetailDto.SectionTitles> titles) {
        adapter = new LiveStoreDetailTabAdapterNew(context);
        adapter.refreshData(titles);
        return adapter;
    }

    /** 按标签顺序绑定模块 */
    public void addbindView(View view) {
        bindViews.add(view);
    }

    /** 第 position 个标签绑的模块；没有时为null */
    public View getBindView(int position) {
        // An out-of-range position returns null instead of throwing. This covers a tab with no
        // module when fewer views than titles were bound.
        if (position < 0 || position >= bindViews.size()) {
            return null;
        }
        return bindViews.get(position);
    }

    /** 绑了模块的标签数 */
    public int getItemCount() {
        // Counts bound modules, not titles, so it can be smaller than the number of tabs shown.
        return bindViews.size();
    }

    public void setSelected(int position) {
        adapter.setSelected(position);
    }

    public void setOnItemClickListener(LiveStoreDetailTabAdapterNew.OnGridClick onClick) {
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
