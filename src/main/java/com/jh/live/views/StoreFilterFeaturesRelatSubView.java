/*
 * Two-column filter for store features and related categories. setData fills the left list from
 * the first group's key-value items and leaves the right list empty. Clicking a left item that has
 * children loads them into the right list. A left item without children is reported straight away
 * through IOnFilterItemClickListener and the right list is cleared. Clicking a right item reports
 * it. setData must run before any click, because both handlers use mRightAdapter.
 */
package com.jh.live.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.jh.live.adapters.StoreFilterFeaturesRelatLeftAdapter;
import com.jh.live.adapters.StoreFilterFeaturesRelatRightAdapter;
import com.jh.live.interfaces.IOnFilterItemClickListener;
import com.jh.live.tasks.dtos.results.ResLiveStoreFilterKeyValue;
import com.jh.live.tasks.dtos.results.ResLiveStoreStreet;
import com.jh.live.views.dtos.LiveStoreFilterGroupItemDto;
import com.pelmedor.commonlib.R;

import java.util.List;

/**
 * 门店特色、相关类别 的子视图
 */
public class StoreFilterFeaturesRelatSubView extends LinearLayout {

    private LayoutInflater mInflater;
    private View mView;
    private ListView ll_left;
    private ListView ll_right;
    private IOnFilterItemClickListener mItemClickListener;
    private StoreFilterFeaturesRelatLeftAdapter mLeftAdapter;
    private StoreFilterFeaturesRelatRightAdapter mRightAdapter;
    /**
     * The right-list data whose items were last selected. It is compared by reference with the
     * adapter's current list.
     */
    private List<ResLiveStoreStreet> mLastRightData;

    public StoreFilterFeaturesRelatSubView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    public StoreFilterFeaturesRelatSubView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public StoreFilterFeaturesRelatSubView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        mInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mView = mInflater.inflate(R.layout.view_store_filter_features_relat, this, true);
        ll_left = (ListView) mView.findViewById(R.id.ll_left);
        ll_right= (ListView) mView.findViewById(R.id.ll_right);
        initListener();
    }

    /**设置Listener*/
    private void initListener() {
        ll_left.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                StoreFilterFeaturesRelatLeftAdapter adapter = (StoreFilterFeaturesRelatLeftAdapter) parent.getAdapter();
                adapter.setSelected(position);
                // 清除上次右边列表项的选中状态
                if(mLastRightData!= mRightAdapter.getData()) {
                    if(mLastRightData!= null) {
                        for (ResLiveStoreStreet value : mLastRightData) {
                            value.setSelected(false);
                        }
                    }
                    mLastRightData = mRightAdapter.getData();
                }

                ResLiveStoreFilterKeyValue dto = adapter.getItem(position);
                // 存在子项
                if(dto.getData()!=null&&dto.getData().size() != 0 ) {
                    mRightAdapter.replaceData(dto.getData());
                }else if(mItemClickListener != null) {// 没有子项，直接回调选择结果
                    mItemClickListener.onFilterItemClick(dto.getName(), dto.getValue(),
                            dto.getType());
                    // 清空右侧列表
                    mRightAdapter.replaceData(null);
                }
            }
        });

        ll_right.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                StoreFilterFeaturesRelatRightAdapter adapter = (StoreFilterFeaturesRelatRightAdapter) parent.getAdapter();
                adapter.setSelected(position);
                // Right-hand items are reported with their own name, value and type, so no key is
                // combined with the left selection.
                ResLiveStoreStreet item = adapter.getItem(position);
                if(mItemClickListener != null) {
                    mItemClickListener.onFilterItemClick(item.getName(), item.getValue(), item.getType());
                }
            }
        });
    }

    /** 重新加载*/
    public void reload() {
        // Null checks allow reload to be called before setData has created the adapters.
        if(mLeftAdapter != null) {
            mLeftAdapter.clearSelected();
        }

        if(mRightAdapter!=null) {
            mRightAdapter.clearSelected();
        }
    }

    /**
     * 设置特色、相关类别 数据
     * @param datas
     */
    public void setData(List<LiveStoreFilterGroupItemDto> datas,
                        IOnFilterItemClickListener mItemClickListener){
        // Null or empty input leaves the listener and both adapters as they were.
        if(datas==null||datas.size()==0) {
            return ;
        }
        this.mItemClickListener = mItemClickListener;
        // Only the first group is read. Any further groups in the list are ignored.
        LiveStoreFilterGroupItemDto dto = datas.get(0); // 取第一项数据（结构为一级项：特色、相关类别）
        mLeftAdapter = new StoreFilterFeaturesRelatLeftAdapter(getContext(), dto.getDataKeyValue());
        ll_left.setAdapter(mLeftAdapter);

        List<ResLiveStoreStreet> mTempData = null;
        // 设置右边列表，初始为空
        mRightAdapter = new StoreFilterFeaturesRelatRightAdapter(getContext(), mTempData);
        ll_right.setAdapter(mRightAdapter);
    }
}
