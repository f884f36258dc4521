/*
 * Single-list category filter. setData fills the list with the first group's key-value items and
 * stores the listener. A click selects the row and reports its name, value and type through
 * IOnFilterItemClickListener. Clicks before setData find no listener, so nothing is reported.
 */
package com.jh.live.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.jh.live.adapters.StoreFilterGategoryAdapter;
import com.jh.live.interfaces.IOnFilterItemClickListener;
import com.jh.live.tasks.dtos.results.ResLiveStoreFilterKeyValue;
import com.jh.live.views.dtos.LiveStoreFilterGroupItemDto;
import com.pelmedor.commonlib.R;

import java.util.List;

/**
 * 类别 子视图
 */
public class StoreFilterGategorySubView extends LinearLayout {

    private LayoutInflater mInflater;
    private View mView;
    private StoreFilterGategoryAdapter mAdapter;
    private ListView lv_category;
    private IOnFilterItemClickListener mItemClickListener;

    public StoreFilterGategorySubView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    public StoreFilterGategorySubView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public StoreFilterGategorySubView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        mInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mView = mInflater.inflate(R.layout.view_store_filter_gategory, this, true);
        lv_category = (ListView) mView.findViewById(R.id.lv_category);
        lv_category.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                 StoreFilterGategoryAdapter adapter =  (StoreFilterGategoryAdapter) parent.getAdapter();
                 // The selection is applied even when no listener is set, so the row is
                 // highlighted before or without any reporting.
                 adapter.setSelected(position);
                 if(mItemClickListener != null) {
                     ResLiveStoreFilterKeyValue dto = adapter.getItem(position);
                     mItemClickListener.onFilterItemClick(dto.getName(), dto.getValue(), dto.getType());
                 }
            }
        });
    }

    /** 重新加载*/
    public void reload() {
        // The null check covers a reload before setData has created the adapter.
        if(mAdapter != null) {
            mAdapter.clearSelected();
        }
    }

    /**
     * 设置类别数据
     * @param datas
     */
    public void setData(List<LiveStoreFilterGroupItemDto> datas,
                        IOnFilterItemClickListener mItemClickListener){
        // Null or empty input returns early and keeps any earlier adapter and listener.
        if(datas==null||datas.size()==0) {
            return ;
        }
        this.mItemClickListener = mItemClickListener;
        // Only the first group supplies the category items. Any later groups are not used.
        LiveStoreFilterGroupItemDto dto = datas.get(0); //获取第一项 类别数据
        mAdapter = new StoreFilterGategoryAdapter(getContext(), dto.getDataKeyValue());
        lv_category.setAdapter(mAdapter);
    }

}
