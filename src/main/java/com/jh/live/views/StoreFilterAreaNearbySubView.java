/*
 * Builds a three-level cascading area filter: a left list of area groups, a right list with the
 * selected group's sub-items, and a street list with the selected sub-item's streets. setData must
 * run before any click, because the click handlers use the adapters it creates. A pick that has no
 * deeper level is reported through IOnFilterItemClickListener as a display name, a "|"-joined key
 * string and a type. mStreets is one list shared with the street adapter and is refilled in place
 * by notifyStreetAdapter.
 */
package com.jh.live.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.jh.common.app.application.AppSystem;
import com.jh.live.adapters.StoreFilterAreaNearbyAdapter;
import com.jh.live.adapters.StoreFilterAreaNearbySubAdapter;
import com.jh.live.adapters.StoreFilterAreaStreetAdapter;
import com.jh.live.contants.LiveComContants;
import com.jh.live.db.DBHelper;
import com.jh.live.interfaces.IOnFilterItemClickListener;
import com.jh.live.tasks.dtos.results.ResLiveStoreFilterAreaData;
import com.jh.live.tasks.dtos.results.ResLiveStoreFilterKeyValue;
import com.jh.live.tasks.dtos.results.ResLiveStoreStreet;
import com.jh.live.views.dtos.LiveStoreFilterGroupItemDto;
import com.jh.liveinterface.dto.AreaDto;
import com.pelmedor.commonlib.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 附近门店 子视图
 */
public class StoreFilterAreaNearbySubView extends LinearLayout {

    private LayoutInflater mInflater;
    private View mView;
    private StoreFilterAreaNearbyAdapter mAdapter;
    private StoreFilterAreaNearbySubAdapter mSubAdapter;
    private StoreFilterAreaStreetAdapter mStreetAdapter;
    private ListView ll_left;
    private ListView ll_right;
    private ListView ll_street;
    /**
     * The right-list data whose items were last touched. It is compared by reference so that stale
     * selection flags can be reset when the right list switches to another group's data.
     */
    private List<ResLiveStoreFilterKeyValue> mLastRightData;
    private IOnFilterItemClickListener mItemClickListener;
    /**
     * Created once in initView and handed to the street adapter in setData, so changing this list
     * changes what the street column shows.
     */
    private List<ResLiveStoreStreet> mStreets;

    public StoreFilterAreaNearbySubView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    public StoreFilterAreaNearbySubView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public StoreFilterAreaNearbySubView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        mInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mView = mInflater.inflate(R.layout.view_store_filter_area_nearby, this, true);
        mStreets =  new ArrayList<ResLiveStoreStreet>();
        ll_left = (ListView) mView.findViewById(R.id.ll_left);
        ll_right = (ListView) mView.findViewById(R.id.ll_right);
        ll_street = (ListView) mView.findViewById(R.id.ll_street);
        initListener();
    }

    /**设置Listener*/
    private void initListener() {
        ll_left.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                StoreFilterAreaNearbyAdapter adapter = (StoreFilterAreaNearbyAdapter) parent.getAdapter();
                adapter.setSelected(position);
                ResLiveStoreFilterAreaData data = adapter.getItem(position);
                // A group with no children is reported at once. Its key is the last stored history
                // area when there is one, so a location of level 2 and code 110 gives "2-110|".
                // Otherwise the group's own key is used.
                if(data.getData().size()==0&&mItemClickListener != null) { // 没有下级联动项 认为该项是子项
                    DBHelper db= new DBHelper(AppSystem.getInstance().getContext());
                    AreaDto mCurrentArea = db.selectLastHistoryArea();
                    String value;
                    if(mCurrentArea!=null) {
                        value = mCurrentArea.getLevel()+"-"+mCurrentArea.getCode()+"|"; //当前定位的区域值
                    }else{
                        value = data.getGroupKey();
                    }
                    mItemClickListener.onFilterItemClick(data.getGroupName(), value,
                            LiveComContants.FILTER_ITEM_TYPE_AREA);
                }
                // The right column always switches to the clicked group's children and the street
                // column is emptied, whether or not a result was reported.
                mSubAdapter.replaceData(data.getData());
                notifyStreetAdapter(new ArrayList<ResLiveStoreStreet>());
            }
        });

        ll_right.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                StoreFilterAreaNearbySubAdapter adapter = (StoreFilterAreaNearbySubAdapter) parent.getAdapter();
                adapter.setSelected(position);
                // 清除上次右边列表项的选中状态
                if(mLastRightData!=adapter.getDatas()) {
                    if(mLastRightData!= null) {
                        for (ResLiveStoreFilterKeyValue value : mLastRightData) {
                            value.setSelected(false);
                        }
                    }
                    mLastRightData = adapter.getDatas();
                }

                // A sub-item that has streets only opens the street column. A sub-item without
                // streets is the final choice and is reported.
                if (mLastRightData.get(position).getData() != null
                        && mLastRightData.get(position).getData().size() > 0) {
                    notifyStreetAdapter(mLastRightData.get(position).getData());// 刷新街道数据
                } else if (mItemClickListener != null) {
                    notifyStreetAdapter(new ArrayList<ResLiveStoreStreet>());// 清空街道数据
                    ResLiveStoreFilterKeyValue dto = adapter.getItem(position);
                    ResLiveStoreFilterAreaData leftDto = mAdapter.getSelected();
                    String value = "";
                    if(leftDto!=null) {
                        // Key "-1" marks the synthetic nearby group built in setData, so its item
                        // value is sent alone. A normal group with key 3 and item value 1001 gives
                        // "3|1001". With no left selection, the value stays "".
                        if(leftDto.getGroupKey().equals("-1")) { // 没有左侧列表的项 只有附近
                            value = dto.getValue() ;
                        }else {
                            value = leftDto.getGroupKey()+"|"+ dto.getValue(); //使用左键作为key
                        }
                    }
                    mItemClickListener.onFilterItemClick(dto.getName(), value, dto.getType());
                }
            }
        });

        ll_street.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                StoreFilterAreaStreetAdapter adapter = (StoreFilterAreaStreetAdapter) parent.getAdapter();
                adapter.setSelected(position);
                if (mItemClickListener != null) {
                    // The street pick combines the current left and right selections. Without all
                    // three parts the value stays "", and nothing is reported unless both the
                    // sub-item and the street exist. The reported type comes from the sub-item,
                    // not from the street.
                    ResLiveStoreFilterKeyValue dto = mSubAdapter.getSelected();
                    ResLiveStoreFilterAreaData leftDto = mAdapter.getSelected();
                    ResLiveStoreStreet streetDto = adapter.getItem(position);
                    String value = "";
                    if(leftDto!=null&&dto!=null&&streetDto!=null) {
                        if(leftDto.getGroupKey().equals("-1")) { // 没有左侧列表的项 只有附近
                            value = dto.getValue() ;
                        }else {
                            // A normal group builds "groupKey|itemValue|streetValue", for example
                            // "3|1001|7". Under the nearby group the street is left out.
                            value = leftDto.getGroupKey()+"|"+ dto.getValue()+"|"+streetDto.getValue(); //使用左键作为key
                        }
                    }

                    if(dto!=null&&streetDto!=null) {
                        mItemClickListener.onFilterItemClick(streetDto.getName(), value, dto.getType());
                    }
                }
            }
        });
    }

    /** 重新加载*/
    public void reload() {
        // Null checks let reload run before setData has created the adapters.
        if(mAdapter!=null) {
            mAdapter.clearSelected();
        }

        if(mSubAdapter!=null) {
            mSubAdapter.clearSelected();
        }
    }

    /**
     * 设置综合数据
     * @param datas
     */
    public void setData(List<LiveStoreFilterGroupItemDto> datas,
                        IOnFilterItemClickListener mItemClickListener){
        // Null or empty input returns before the listener or adapters are touched, so an earlier
        // setData keeps working.
        if(datas==null||datas.size()==0) {
            return ;
        }
        this.mItemClickListener = mItemClickListener;
        List<ResLiveStoreFilterAreaData> mList = null;
        ResLiveStoreFilterAreaData nearStore = null;
        // If several groups share the same type, the last one wins for both the nearby entry and
        // the area list.
        for(LiveStoreFilterGroupItemDto dto : datas) {
            if(dto.getType() == LiveComContants.FILTER_ITEM_TYPE_NEARBY) { //就近门店的特殊处理
                nearStore = new ResLiveStoreFilterAreaData();
                nearStore.setGroupName(dto.getName());
                // "-1" is the key that the click handlers test to recognise this nearby group.
                nearStore.setGroupKey("-1");
                nearStore.setData(dto.getDataKeyValue());
                // The nearby group starts selected, and it sits at index 0, so the initial right
                // list below is its data.
                nearStore.setSelected(true);
            }else if(dto.getType() == LiveComContants.FILTER_ITEM_TYPE_AREA) {
                mList = dto.getDataArea(); //区域列表
            }
        }
        if(mList == null) {
            mList = new ArrayList<ResLiveStoreFilterAreaData>();
        }
        if(nearStore!=null) {
            // The entry is added at index 0 of the list returned by getDataArea, so that same list
            // gains the entry. With five areas, the left column shows six rows and the nearby
            // group comes first.
            mList.add(0, nearStore);
        }
        // ---------设置类别列表
        mAdapter= new StoreFilterAreaNearbyAdapter(getContext(), mList);
        ll_left.setAdapter(mAdapter);

        // ----------设置子列表
        if(mList.size()>0) {
            // The right column opens with the first group's children. With nothing in the list, it
            // gets null data.
            mSubAdapter = new StoreFilterAreaNearbySubAdapter(getContext(), mList.get(0).getData()); // 获取第一项的Data
        }else{
            mSubAdapter = new StoreFilterAreaNearbySubAdapter(getContext(), null);
        }
        ll_right.setAdapter(mSubAdapter);

        // -----------设置街道子项
        mStreetAdapter = new  StoreFilterAreaStreetAdapter(getContext(), mStreets);
        ll_street.setAdapter(mStreetAdapter);

    }

    /**
     * 更新街道适配器
     * @param streets
     */
    private void notifyStreetAdapter(List<ResLiveStoreStreet> streets) {
        // New streets replace the old contents and any previous street selection is dropped. Null
        // or empty input just empties the column. mStreetAdapter must already exist, so this needs
        // setData first.
        if(streets!=null&&streets.size()>0) {
            if(mStreets!=null&&mStreets.size()>0) {
                mStreets.clear();
            }
            mStreets.addAll(streets);
            mStreetAdapter.removeAllSelect();
        }else {
            mStreets.clear();
        }
        mStreetAdapter.notifyDataSetChanged(); //更新适配器
        return;
    }
}
