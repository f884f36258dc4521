/*
 * Older-style section tab bar. It keeps the newer tab bar's layout and module binding and swaps
 * only the tab adapter, so selection and click listeners are redirected to its own adapter.
 */
package com.jh.live.livegroup.singleview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.jh.live.adapters.LiveStoreDetailTabAdapter;
import com.jh.live.adapters.LiveStoreDetailTabAdapterNew;
import com.jh.live.tasks.dtos.results.ResLiveStoreNewDetailDto;

import java.util.List;

/**
 * 门店详情页的分区标签栏（旧版，放在内容里、滚过后悬浮）：与新版 LiveStoreTabViewNew 相同，只是标签的样式不同
 * （LiveStoreDetailTabAdapter）。
 */
public class LiveStoreTabView extends LiveStoreTabViewNew {

    /**
     * Shadows the parent's adapter field, which stays null because createTabAdapter is overridden.
     * Selection and click calls must therefore go through this class's overrides.
     */
    private LiveStoreDetailTabAdapter adapter;

    public LiveStoreTabView(Context context) {
        super(context);
    }

    public LiveStoreTabView(Context context, int hight, int type, List<ResLiveStoreNewDetailDto.SectionTitles> titles) {
        super(context, hight, type, titles);
    }

    @Override
    protected RecyclerView.Adapter<?> createTabAdapter(Context context, List<ResLiveStoreNewDetailDto.SectionTitles> titles) {
        // Runs from the parent constructor before this class's field initializers. Since the field
        // has no initializer, this assignment survives.
        adapter = new LiveStoreDetailTabAdapter(context);
        adapter.refreshData(titles);
        return adapter;
    }

    @Override
    public void setSelected(int position) {
        adapter.setSelected(position);
    }

    public void setOnItemClickListener(LiveStoreDetailTabAdapter.OnGridClick onClick) {
        adapter.setOnGridClck(onClick);
    }

    @Override
    public void setOnItemClickListener(final LiveStoreDetailTabAdapterNew.OnGridClick onClick) {
        // Wraps the new-style listener in the old adapter's listener type. Passing null clears the
        // listener.
        adapter.setOnGridClck(onClick == null ? null : new LiveStoreDetailTabAdapter.OnGridClick() {
            @Override
            public void onItemClick(int position) {
                onClick.onItemClick(position);
            }
        });
    }
}
