package com.jh.live.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.jh.live.adapters.StoreFilterGradeAdapter;
import com.jh.live.interfaces.IOnFilterItemClickListener;
import com.jh.live.tasks.dtos.results.ResLiveStoreFilterKeyValue;
import com.jh.live.views.dtos.LiveStoreFilterGroupItemDto;

import java.util.List;

/**
 * The "scale grade" filter: one list of grades ("label|stars"); a tap reports the grade.
 */
public class StoreFilterGradeSubView extends LinearLayout {

    private final ListView lvGrade;
    private StoreFilterGradeAdapter mAdapter;
    private IOnFilterItemClickListener mItemClickListener;

    public StoreFilterGradeSubView(Context context) {
        this(context, null);
    }

    public StoreFilterGradeSubView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(0xFFFFFFFF);
        lvGrade = new ListView(context);
        addView(lvGrade, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        lvGrade.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mAdapter.setSelected(position);
                ResLiveStoreFilterKeyValue dto = mAdapter.getItem(position);
                if (mItemClickListener != null && dto != null) {
                    mItemClickListener.onFilterItemClick(dto.getName().split("\\|")[0], dto.getValue(), dto.getType());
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
        mAdapter = new StoreFilterGradeAdapter(getContext(), datas.get(0).getDataKeyValue());
        lvGrade.setAdapter(mAdapter);
    }
}
