/*
 * Builds a row of filter tabs for a store list from one filter configuration object, placing the
 * tabs in the order of their configured indices. setData asks getSortList for the visible filter
 * kinds and their order, then calls one builder per kind. Each builder makes a
 * LiveStoreListFilterItemView, wraps the kind's options in group items and stores the view in
 * mFilterView. The view is registered as both click listener of every item, so it can coordinate
 * the tabs and then forward events to the listeners set from outside. Call setData before reload,
 * clearSelected or any click, since all of them work only on mFilterView.
 */
package com.jh.live.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.jh.live.contants.LiveComContants;
import com.jh.live.interfaces.IOnFilterItemClickListener;
import com.jh.live.interfaces.IOnFilterTabItemClickListener;
import com.jh.live.tasks.dtos.results.ResLiveStoreFilterAreaData;
import com.jh.live.tasks.dtos.results.ResLiveStoreFilterDto;
import com.jh.live.tasks.dtos.results.ResLiveStoreFilterKeyValue;
import com.jh.live.tasks.dtos.results.ResLiveStoreFilterShowItemDto;
import com.jh.live.tasks.dtos.results.ResLiveStoreStreet;
import com.jh.live.views.dtos.LiveStoreFilterGroupItemDto;
import com.jh.live.views.dtos.StoreListFilterConfigSortBean;
import com.pelmedor.commonlib.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 *  直播商家列表自定义筛选
 */
public class LiveStoreListFilterView extends LinearLayout implements IOnFilterTabItemClickListener, IOnFilterItemClickListener {
    /**
     * Item views built by the most recent setData, in display order; reload, clearSelected and
     * both click callbacks act only on this list.
     */
    private List<LiveStoreListFilterItemView> mFilterView = new ArrayList<>();
    /**
     * One LayoutParams instance shared by every item view; weight 1.0 gives each tab an equal
     * share of the row. Each constructor sets it after initView, so it is ready before setData can
     * run.
     */
    private LinearLayout.LayoutParams params;
    private View mView;
    private LinearLayout ll_store_list_filter;
    private IOnFilterItemClickListener mItemClickListener;
    private OnTabClickListener mOnTabClickListener;

    public LiveStoreListFilterView(Context context) {
        super(context);
        initView(context);

        params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 1.0f);

    }

    public LiveStoreListFilterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);

        params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 1.0f);

    }

    public LiveStoreListFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);

        params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 1.0f);
    }

    /**
     * Inflates with attachToRoot true, so the layout's children are added to this view and the
     * inflater returns this view itself as mView.
     */
    private void initView(Context context) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        mView = inflater.inflate(R.layout.view_live_store_list_filter, this, true);
        ll_store_list_filter = (LinearLayout)mView.findViewById(R.id.ll_store_list_filter);
    }

    /**
     * Passes reload on to every current item view; with no views built this does nothing.
     */
    public void reload() {
        if (mFilterView != null && mFilterView.size() > 0) {
            for (LiveStoreListFilterItemView v : mFilterView) {
                v.reload();
            }
        }
    }

    /**
     * Clears the selection on every tab, the same call onFilterTabItemClick makes for the tabs
     * that were not clicked.
     */
    public void clearSelected() {
        for (LiveStoreListFilterItemView item : mFilterView) {
            item.setUnSelected();
        }
    }

    /**
     * Returns one bean per visible filter kind, pairing its configured index with a fixed type
     * code from 1 to 7, sorted by index. Example: category index 3, area index 1 and grade index
     * 2, all shown, give type order 2, 4, 1, so area comes first, then grade, then category. A
     * null argument gives an empty list.
     */
    private List<StoreListFilterConfigSortBean> getSortList(ResLiveStoreFilterDto data) {
        List<StoreListFilterConfigSortBean> storeListFilterConfigSortBeans = new ArrayList<>();
        if (data != null) {
            if (data.isCategoryShow()) {
                storeListFilterConfigSortBeans.add(new StoreListFilterConfigSortBean(data.getCategoryIndex(), 1));
            }
            // Area and nearby share one tab, so either flag adds one bean, always ordered by the
            // area index even when only nearby is shown.
            if (data.isAreaShow() || data.isNearbyShow()) {
                storeListFilterConfigSortBeans.add(new StoreListFilterConfigSortBean(data.getAreaIndex(), 2));
            }
            // Trade area and market also share one tab, ordered by the trade area index.
            if (data.isTradeAreaShow() || data.isMarketShow()) {
                storeListFilterConfigSortBeans.add(new StoreListFilterConfigSortBean(data.getTradeAreaIndex(), 3));
            }
            if (data.isGradeShow()) {
                storeListFilterConfigSortBeans.add(new StoreListFilterConfigSortBean(data.getGradeIndex(), 4));
            }
            if (data.isBusinessStateShow()) {
                storeListFilterConfigSortBeans.add(new StoreListFilterConfigSortBean(data.getBusinessStateIndex(), 5));
            }
            if (data.isFoodIndexShow()) {
                storeListFilterConfigSortBeans.add(new StoreListFilterConfigSortBean(data.getFoodIndexIndex(), 6));
            }
            if (data.isFeaturesRelatShow()) {
                storeListFilterConfigSortBeans.add(new StoreListFilterConfigSortBean(data.getFeaturesRelatIndex(), 7));
            }
            // Collections.sort is stable, so kinds with equal indices keep the insertion order
            // above: category, area, trade, grade, business state, food index, features.
            Collections.sort(storeListFilterConfigSortBeans, new Comparator<StoreListFilterConfigSortBean>() {
                public int compare(StoreListFilterConfigSortBean o1, StoreListFilterConfigSortBean o2) {
                    return o1.getSortIndex() - o2.getSortIndex();
                }
            });
        }

        return storeListFilterConfigSortBeans;
    }

    /**
     * Rebuilds every tab from the configuration; a null subView or data leaves the current tabs in
     * place. The same subView is passed to every item view.
     */
    public void setData(LiveStoreListFilterSubView subView, ResLiveStoreFilterDto data, List<ResLiveStoreFilterShowItemDto> filterShowItemDtos) {
        if (data == null || subView == null) {
            return;
        }
        // Emptied before building, so a repeated call replaces the tabs instead of adding more.
        mFilterView.clear();
        List<StoreListFilterConfigSortBean> sortList = getSortList(data);
        // Each type code from getSortList maps to its builder, so the order of mFilterView matches
        // the sorted order.
        for (StoreListFilterConfigSortBean storeListFilterConfigSortBean : sortList) {
            if (1 == storeListFilterConfigSortBean.getSortType()) {
                setCategoryView(subView, data);
            } else if (2 == storeListFilterConfigSortBean.getSortType()) {
                // 地区、附近
                setAreaView(subView, data);
            } else if (3 == storeListFilterConfigSortBean.getSortType()) {
                //商圈、集市
                setTradeView(subView, data);
            } else if (4 == storeListFilterConfigSortBean.getSortType()) {
                setGradeView(subView, data);
            }else if (5 == storeListFilterConfigSortBean.getSortType()) {
                setBusinessStateView(subView, data);
            }else if (6 == storeListFilterConfigSortBean.getSortType()) {
                setFoodIndexView(subView, data);
            }else if (7 == storeListFilterConfigSortBean.getSortType()) {
                seFeaturesRelatView(subView, data);
            }
        }

        // The container is cleared and refilled only when at least one tab was built; if none was
        // built, the container keeps the views it already shows while mFilterView is empty.
        if (mFilterView.size() > 0) {
            ll_store_list_filter.removeAllViews();
            for(View v : mFilterView) {
                ll_store_list_filter.addView(v);
            }
        }
    }

    /**
     * Builds the single-group category tab. The category option list is iterated without a null
     * check, so it must be non-null whenever category is shown.
     */
    private void setCategoryView(LiveStoreListFilterSubView subView,ResLiveStoreFilterDto data) {
        if (data.isCategoryShow()) {
            LiveStoreListFilterItemView v = new LiveStoreListFilterItemView(getContext());
            v.setLayoutParams(params);
            v.setOnFilterTabItemClickListener(this);
            v.setOnFilterItemClickListener(this);
            v.setLiveStoreListFilterSubView(subView);

            List<LiveStoreFilterGroupItemDto> groups = new ArrayList<>();
            LiveStoreFilterGroupItemDto groupItem = new LiveStoreFilterGroupItemDto();
            groupItem.setName(data.getCategoryName());
            groupItem.setIndex(data.getCategoryIndex());
            groupItem.setShow(data.isCategoryShow());
            groupItem.setType(LiveComContants.FILTER_ITEM_TYPE_CATEGORY);
            // Every option is tagged with the category type, so a later click can report which
            // filter it came from.
            for (ResLiveStoreFilterKeyValue kv : data.getCategoryData()) {
                kv.setType(LiveComContants.FILTER_ITEM_TYPE_CATEGORY);
            }
            groupItem.setDataKeyValue(data.getCategoryData());
            groups.add(groupItem);
            // The second argument is the same type code that getSortList used for this kind.
            v.setData(groups, 1);

            mFilterView.add(v);
        }
    }

    /**
     * Builds one tab holding up to two groups, area first and nearby second, each added only when
     * its own flag is set.
     */
    private void setAreaView(LiveStoreListFilterSubView subView, ResLiveStoreFilterDto data) {
        if (data.isAreaShow() || data.isNearbyShow()) {
            LiveStoreListFilterItemView v = new LiveStoreListFilterItemView(getContext());
            v.setLayoutParams(params);
            v.setOnFilterTabItemClickListener(this);
            v.setOnFilterItemClickListener(this);
            v.setLiveStoreListFilterSubView(subView);
            List<LiveStoreFilterGroupItemDto> groups = new ArrayList<>();
            if (data.isAreaShow()) {
                LiveStoreFilterGroupItemDto groupItem = new LiveStoreFilterGroupItemDto();
                groupItem.setName(data.getAreaName());
                groupItem.setIndex(data.getAreaIndex());
                groupItem.setShow(data.isAreaShow());
                groupItem.setType(LiveComContants.FILTER_ITEM_TYPE_AREA);
                // Area options are nested one level deeper, inside area entries. Both the outer
                // list and each entry's list may be null and are skipped then.
                if (data.getAreaData() != null) {
                    for (ResLiveStoreFilterAreaData area : data.getAreaData()) {
                        if (area.getData() != null) {
                            for (ResLiveStoreFilterKeyValue kv : area.getData()) {
                                kv.setType(LiveComContants.FILTER_ITEM_TYPE_AREA);
                            }
                        }
                    }
                }
                groupItem.setDataArea(data.getAreaData());
                groups.add(groupItem);
            }
            if (data.isNearbyShow()) {
                LiveStoreFilterGroupItemDto groupItem = new LiveStoreFilterGroupItemDto();
                groupItem.setName(data.getNearbyName());
                groupItem.setIndex(data.getNearbyIndex());
                groupItem.setShow(data.isNearbyShow());
                groupItem.setType(LiveComContants.FILTER_ITEM_TYPE_NEARBY);
                // Unlike the area list, nearby options are iterated without a null check, so they
                // must be non-null when nearby is shown.
                for (ResLiveStoreFilterKeyValue kv : data.getNearbyData()) {
                    kv.setType(LiveComContants.FILTER_ITEM_TYPE_NEARBY);
                }
                groupItem.setDataKeyValue(data.getNearbyData());
                groups.add(groupItem);
            }

            v.setData(groups, 2);

            mFilterView.add(v);
        }
    }

    /**
     * Builds the shared trade-area and market tab in the same way as the area tab, with trade area
     * first.
     */
    private void setTradeView(LiveStoreListFilterSubView subView, ResLiveStoreFilterDto data) {
        if (data.isTradeAreaShow() || data.isMarketShow()) {
            LiveStoreListFilterItemView v = new LiveStoreListFilterItemView(getContext());
            v.setLayoutParams(params);
            v.setOnFilterTabItemClickListener(this);
            v.setOnFilterItemClickListener(this);
            v.setLiveStoreListFilterSubView(subView);

            List<LiveStoreFilterGroupItemDto> groups = new ArrayList<>();
            if (data.isTradeAreaShow()) {
                LiveStoreFilterGroupItemDto groupItem = new LiveStoreFilterGroupItemDto();
                groupItem.setName(data.getTradeAreaName());
                groupItem.setIndex(data.getTradeAreaIndex());
                groupItem.setShow(data.isTradeAreaShow());
                groupItem.setType(LiveComContants.FILTER_ITEM_TYPE_TRADE);
                for (ResLiveStoreFilterKeyValue kv : data.getTradeAreaData()) {
                    kv.setType(LiveComContants.FILTER_ITEM_TYPE_TRADE);
                }
                groupItem.setDataKeyValue(data.getTradeAreaData());
                groups.add(groupItem);
            }
            if (data.isMarketShow()) {
                LiveStoreFilterGroupItemDto groupItem = new LiveStoreFilterGroupItemDto();
                groupItem.setName(data.getMarketName());
                groupItem.setIndex(data.getMarketIndex());
                groupItem.setShow(data.isMarketShow());
                groupItem.setType(LiveComContants.FILTER_ITEM_TYPE_MARKET);
                // Market options are tagged only when the list is non-empty, but the list is
                // stored on the group even when it is null.
                if (data != null && data.getMarketData() != null && data.getMarketData().size() > 0) {
                    for (ResLiveStoreFilterKeyValue kv : data.getMarketData()) {
                        kv.setType(LiveComContants.FILTER_ITEM_TYPE_MARKET);
                    }
                }
                groupItem.setDataKeyValue(data.getMarketData());
                groups.add(groupItem);
            }

            v.setData(groups, 3);

            mFilterView.add(v);
        }
    }

    /**
     * Builds the grade tab as a single group of options; the grade options must be non-null when
     * grade is shown.
     */
    private void setGradeView(LiveStoreListFilterSubView subView, ResLiveStoreFilterDto data) {
        if (data.isGradeShow()) {
            LiveStoreListFilterItemView v = new LiveStoreListFilterItemView(getContext());
            v.setLayoutParams(params);
            v.setOnFilterTabItemClickListener(this);
            v.setOnFilterItemClickListener(this);
            v.setLiveStoreListFilterSubView(subView);
            List<LiveStoreFilterGroupItemDto> groups = new ArrayList<>();
            LiveStoreFilterGroupItemDto groupItem = new LiveStoreFilterGroupItemDto();
            groupItem.setName(data.getGradeName());
            groupItem.setIndex(data.getGradeIndex());
            groupItem.setShow(data.isGradeShow());
            groupItem.setType(LiveComContants.FILTER_ITEM_TYPE_GRADE);
            for (ResLiveStoreFilterKeyValue kv : data.getGradeData()) {
                kv.setType(LiveComContants.FILTER_ITEM_TYPE_GRADE);
            }
            groupItem.setDataKeyValue(data.getGradeData());
            groups.add(groupItem);
            v.setData(groups, 4);

            mFilterView.add(v);
        }
    }

    /**
     * Builds the business-state tab as a single group; its options must be non-null when business
     * state is shown.
     */
    private void setBusinessStateView(LiveStoreListFilterSubView subView, ResLiveStoreFilterDto data) {
        if (data.isBusinessStateShow()) {
            LiveStoreListFilterItemView v = new LiveStoreListFilterItemView(getContext());
            v.setLayoutParams(params);
            v.setOnFilterTabItemClickListener(this);
            v.setOnFilterItemClickListener(this);
            v.setLiveStoreListFilterSubView(subView);
            List<LiveStoreFilterGroupItemDto> groups = new ArrayList<>();
            LiveStoreFilterGroupItemDto groupItem = new LiveStoreFilterGroupItemDto();
            groupItem.setName(data.getBusinessStateName());
            groupItem.setIndex(data.getBusinessStateIndex());
            groupItem.setShow(data.isBusinessStateShow());
            groupItem.setType(LiveComContants.FILTER_ITEM_TYPE_BUSINESS_STATE);
            for (ResLiveStoreFilterKeyValue kv : data.getBusinessStateData()) {
                kv.setType(LiveComContants.FILTER_ITEM_TYPE_BUSINESS_STATE);
            }
            groupItem.setDataKeyValue(data.getBusinessStateData());
            groups.add(groupItem);
            v.setData(groups, 5);

            mFilterView.add(v);
        }
    }

    /**
     * Builds the food-index tab as a single group; its options must be non-null when the food
     * index is shown.
     */
    private void setFoodIndexView(LiveStoreListFilterSubView subView, ResLiveStoreFilterDto data) {
        if (data.isFoodIndexShow()) {
            LiveStoreListFilterItemView v = new LiveStoreListFilterItemView(getContext());
            v.setLayoutParams(params);
            v.setOnFilterTabItemClickListener(this);
            v.setOnFilterItemClickListener(this);
            v.setLiveStoreListFilterSubView(subView);

            List<LiveStoreFilterGroupItemDto> groups = new ArrayList<>();
            LiveStoreFilterGroupItemDto groupItem = new LiveStoreFilterGroupItemDto();
            groupItem.setName(data.getFoodIndexName());
            groupItem.setIndex(data.getFoodIndexIndex());
            groupItem.setShow(data.isFoodIndexShow());
            groupItem.setType(LiveComContants.FILTER_ITEM_TYPE_FOOD_INDEX);
            for (ResLiveStoreFilterKeyValue kv : data.getFoodIndexData()) {
                kv.setType(LiveComContants.FILTER_ITEM_TYPE_FOOD_INDEX);
            }
            groupItem.setDataKeyValue(data.getFoodIndexData());
            groups.add(groupItem);
            v.setData(groups, 6);

            mFilterView.add(v);
        }
    }

    /**
     * Builds the features tab. Its options are two levels deep: each option and each nested street
     * entry is tagged with the features type, and the nested lists may be null.
     */
    private void seFeaturesRelatView(LiveStoreListFilterSubView subView, ResLiveStoreFilterDto data) {
        if (data.isFeaturesRelatShow()) {
            LiveStoreListFilterItemView v = new LiveStoreListFilterItemView(getContext());
            v.setLayoutParams(params);
            v.setOnFilterTabItemClickListener(this);
            v.setOnFilterItemClickListener(this);
            v.setLiveStoreListFilterSubView(subView);

            List<LiveStoreFilterGroupItemDto> groups = new ArrayList<>();
            LiveStoreFilterGroupItemDto groupItem = new LiveStoreFilterGroupItemDto();
            // The group title comes from getFeaturesRelat, not from a getter ending in Name as the
            // other kinds use.
            groupItem.setName(data.getFeaturesRelat());
            groupItem.setIndex(data.getFeaturesRelatIndex());
            groupItem.setShow(data.isFeaturesRelatShow());
            groupItem.setType(LiveComContants.FILTER_ITEM_TYPE_FEATURES_RELAT);
            for (ResLiveStoreFilterKeyValue kv : data.getFeaturesRelatData()) {
                kv.setType(LiveComContants.FILTER_ITEM_TYPE_FEATURES_RELAT);
                if (kv.getData() != null) {
                    for (ResLiveStoreStreet datum : kv.getData()) {
                        datum.setType(LiveComContants.FILTER_ITEM_TYPE_FEATURES_RELAT);
                    }
                }
            }
            groupItem.setDataKeyValue(data.getFeaturesRelatData());
            groups.add(groupItem);
            v.setData(groups, 7);

            mFilterView.add(v);
        }
    }

    /**
     * When one tab is tapped, every other tab is unselected and the tapped tab keeps its own
     * state. The outer tab listener is notified afterwards, if one is set.
     */
    @Override
    public void onFilterTabItemClick(LiveStoreListFilterItemView v) {
        for (LiveStoreListFilterItemView item : mFilterView) {
            if (item != v) {
                item.setUnSelected();
            }
        }
        if (mOnTabClickListener != null) {
            mOnTabClickListener.onTabClick();
        }
    }

    /**
     * The chosen name is passed to every tab's changeTabName, not only to the tab that owns the
     * option. After that the name, value and type tag go to the outer listener unchanged.
     */
    @Override
    public void onFilterItemClick(String name, String value, int type) {
        for (LiveStoreListFilterItemView item : mFilterView) {
            item.changeTabName(name);
        }
        if (mItemClickListener != null) {
            mItemClickListener.onFilterItemClick(name, value, type);
        }
    }

    public void setOnFilterItemClickListener(IOnFilterItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    public void setOnTabClickListener(OnTabClickListener mOnTabClickListener) {
        this.mOnTabClickListener = mOnTabClickListener;
    }

    /**
     * Notified with no arguments after a tab tap, once the other tabs have been unselected.
     */
    public interface OnTabClickListener {
        void onTabClick();
    }
}
