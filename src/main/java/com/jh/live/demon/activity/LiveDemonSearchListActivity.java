/*
 * Shows a searchable list of the annotations from a ChangeMapCommonData event, handed over through
 * a sticky event post in the same way as LiveDemonListActivity. The first delivery runs initView,
 * which flattens every entry's annotation list into dataArrs and shows it in a LiveDemonListView.
 * Each change of the search text rebuilds adapterArrs from dataArrs and refreshes the list view
 * with it.
 */
package com.jh.live.demon.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.jh.eventControler.EventControler;
import com.jh.fragment.JHBaseActivity;
import com.jh.jhstyle.view.JHEditSearchView;
import com.jh.live.demon.inter.IDemonInterface;
import com.jh.live.demon.persent.LiveDemonPersent;
import com.jh.live.demon.view.LiveDemonListView;
import com.jh.live.demon.view.LiveDemonTitleEditSerachView;
import com.jh.live.demon.view.LiveStoreDemonVideoView;
import com.jh.live.livegroup.impl.ALiveStoreView;
import com.jh.live.livegroup.viewgroups.LiveStoreCFView;
import com.jh.liveinterface.dto.ChangeMapCommonData;
import com.pelmedor.commonlib.R;

import java.util.ArrayList;
import java.util.List;

public class LiveDemonSearchListActivity extends JHBaseActivity implements IDemonInterface.IView {
    private LinearLayout mContentView;
    private IDemonInterface.IPersent persent;
    private LiveStoreCFView cfView;
    private LiveStoreDemonVideoView video;
    private ChangeMapCommonData event;
    private String mLat, mLng;
    /**
     * Full flattened list, used as the unchanging source for every search.
     */
    private List<ChangeMapCommonData.MapAnnotationListBean> dataArrs;
    /**
     * Filtered result, reused across searches: it is cleared in place, so the list view receives
     * the same list instance each time.
     */
    private List<ChangeMapCommonData.MapAnnotationListBean> adapterArrs;
    private LiveDemonListView listView;
    /**
     * Makes initView run at most once per instance, even if the event is delivered more than once.
     */
    private boolean isSet;

    public static void toStartActivity(Context context, ChangeMapCommonData event, String lat, String lng) {
        Intent intent = new Intent(context, LiveDemonSearchListActivity.class);
        intent.putExtra("lat", lat);
        intent.putExtra("lng", lng);
        EventControler.getDefault().postSticky(event);
        context.startActivity(intent);
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(ChangeMapCommonData eventData) {
        if (!isSet) {
            isSet = true;
            EventControler.getDefault().unregister(this);
            event = eventData;
            initView();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContentView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.activity_live_demo_list, null, false);
        setContentView(mContentView);
        persent = new LiveDemonPersent(this, this);
        initData();
        // Registered after the content view and the extras are ready, since a sticky delivery can
        // build the views straight away.
        EventControler.getDefault().registerSticky(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventControler.getDefault().unregister(this);
    }

    private void initData() {
        mLat = getIntent().getStringExtra("lat");
        mLng = getIntent().getStringExtra("lng");
    }

    private void initView() {
        List<ALiveStoreView> views = new ArrayList<>();
        //搜索标题栏
        final LiveDemonTitleEditSerachView title = new LiveDemonTitleEditSerachView(this, -2, -2);
        views.add(title);
        title.setOnSearch(new JHEditSearchView.OnEditSearchListener() {
            @Override
            public void onSearchTextChanded(String name) {
                if (adapterArrs != null) {
                    adapterArrs.clear();
                } else {
                    adapterArrs = new ArrayList<>();
                }
                // With no source data the list view is not refreshed at all.
                if (dataArrs != null && dataArrs.size() > 0) {
                    for (ChangeMapCommonData.MapAnnotationListBean data : dataArrs) {
                        if (data != null && data.getEmName() != null) {
                            // Matching is a case-sensitive substring test. For names "East Park"
                            // and "West Park", "East" keeps one item and an empty query keeps
                            // both. Items with a null name never appear in a filtered result.
                            if (data.getEmName().contains(name)) {
                                adapterArrs.add(data);
                            }
                        }
                    }
                    if (listView != null) {
                        listView.refrshView(adapterArrs);
                    }
                }
            }
        });
        if (event != null && event.getContent() != null) {
            ChangeMapCommonData.ContentBean content = event.getContent();

            //列表
            List<ChangeMapCommonData.MapAnnotationInfoListBean> datas = content.getMapAnnotationInfoList();
            // Created whenever content exists, even with no info list, so the list view is always
            // added, possibly empty.
            dataArrs = new ArrayList<>();
            if (datas != null) {
                for (ChangeMapCommonData.MapAnnotationInfoListBean data : datas) {
                    List<ChangeMapCommonData.MapAnnotationListBean> dataArr = data.getMapAnnotationList();
                    if (dataArr != null) {
                        dataArrs.addAll(dataArr);
                    }
                }
            }
            // The last argument is 1 here, where LiveDemonListActivity passes 0.
            listView = new LiveDemonListView(this, -2, 3, dataArrs, mLat, mLng, 1);
            views.add(listView);
        }

        // Unlike LiveDemonListActivity there is no video view, so no title view is bound to
        // scrolling.
        cfView = new LiveStoreCFView(this, views, false, null);
        cfView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mContentView.addView(cfView);
    }
}
