package com.jh.live.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.jh.live.adapters.StoreFilterGategoryAdapter;
import com.jh.live.interfaces.IOnFilterItemClickListener;
import com.jh.live.tasks.dtos.results.ResLiveStoreFilterKeyValue;
import com.jh.live.views.dtos.LiveStoreFilterGroupItemDto;

import java.util.List;

/**
 * The "trade area / market" filter: one list of trade areas; a tap reports the area.
 */
public class StoreFilterTradeMarketSubView extends LinearLayout {

    private final ListView lvMarket;
    private StoreFilterGategoryAdapter mAdapter;
    private IOnFilterItemClickListener mItemClickListener;

    public StoreFilterTradeMarketSubView(Context context) {
        this(context, null);
    }

    public StoreFilterTradeMarketSubView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(0xFFFFFFFF);
        lvMarket = new ListView(context);
        addView(lvMarket, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        lvMarket.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mAdapter.setSelected(position);
                ResLiveStoreFilterKeyValue dto = mAdapter.getItem(position);
                if (mItemClickListener != null && dto != null) {
                    mItemClickListener.onFilterItemClick(dto.getName(), dto.getValue(), dto.getType());
                }
            }
        });
    }

    public void reload() {
        if (mAdapter != null) {
            mAdapter.clearSelected();
        }
    }

    public void setData(List<LiveStoreFilterGroupItemDto> datas, IOnFilterItemClickListener listener) {
        if (datas == null || datas.isEmpty()) {
            return;
        }
        mItemClickListener = listener;
        mAdapter = new StoreFilterGategoryAdapter(getContext(), datas.get(0).getDataKeyValue());
        lvMarket.setAdapter(mAdapter);
    }
}
