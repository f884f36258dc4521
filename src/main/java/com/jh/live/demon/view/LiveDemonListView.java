/*
 * Lists the stores of an area in a store-view panel, with a count line above the list. The full
 * constructor stores its arguments and calls initView, which creates the adapter and then pushes
 * the initial data through refrshView; later calls to refrshView replace the data. Tapping a row
 * opens that store's detail screen through a live-component interface that is looked up on first
 * use.
 */
package com.jh.live.demon.view;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.jh.common.app.application.AppSystem;
import com.jh.component.getImpl.ImplerControl;
import com.jh.live.demon.adapter.DemonLiveStoreAdapter;
import com.jh.live.livegroup.impl.ALiveStoreView;
import com.jh.liveinterface.contants.LiveContants;
import com.jh.liveinterface.dto.ChangeMapCommonData;
import com.jh.liveinterface.interfaces.IStartLiveInterface;
import com.pelmedor.commonlib.R;

import java.util.List;

public class LiveDemonListView extends ALiveStoreView {
    private Activity context;
    private int typeBusniss;
    private TextView textView;
    private List<ChangeMapCommonData.MapAnnotationListBean> dataArrs;
    private DemonLiveStoreAdapter mAdapter;
    private ListView mList;
    private IStartLiveInterface iShowMapView;
    private String lat,lng;
    /**
     * hight and type are inherited fields; lat and lng are passed on to the detail screen when a
     * row is tapped.
     */
    public LiveDemonListView(Activity context, int hight, int type, List<ChangeMapCommonData.MapAnnotationListBean> data, String lat, String lng, int typeBusniss) {
        this(context);
        this.context = context;
        this.type = type;
        this.hight = hight;
        this.dataArrs = data;
        this.lat = lat;
        this.lng = lng;
        this.typeBusniss = typeBusniss;
        initView();
    }

    public LiveDemonListView(Context context) {
        super(context);
    }
    /**
     * Does nothing until initView has created the adapter. The same list goes to both dataArrs and
     * the adapter, so click positions line up with the shown rows. With typeBusniss 0 the label
     * uses the first wording, e.g. 12 items give "12家商家入驻"; any other value uses the other
     * wording.
     */
    public void refrshView(List<ChangeMapCommonData.MapAnnotationListBean>data){
        if (null != mAdapter) {
            this.dataArrs = data;
            mAdapter.refreshData(data);
            if (null != textView) {
                if(typeBusniss==0){
                    textView.setText(data.size() + "家商家入驻");
                }else{
                    textView.setText("共搜索到" + data.size() + "家");
                }
            }
        }
    }
    private void initView() {
        LayoutInflater
                .from(context)
                .inflate(R.layout.demon_title_list, this, true);
        mList = (ListView) findViewById(R.id.rcy_main);
        textView = (TextView) findViewById(R.id.text_shop_size);

        // The adapter must exist before the refrshView call below, which returns early without it.
        if(null == mAdapter) {
            mAdapter = new DemonLiveStoreAdapter(context);
            mList.setAdapter(mAdapter);
        }
        refrshView(dataArrs);
        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Indexes dataArrs, the list last passed to refrshView. The check keeps
                // out-of-range positions from throwing.
                if(position < dataArrs.size()) {
                    ChangeMapCommonData.MapAnnotationListBean dto = dataArrs.get(position);

                    // The interface is fetched once and cached; if the lookup returns null it is
                    // tried again on the next tap.
                    if(iShowMapView == null) {
                        iShowMapView = (IStartLiveInterface) ImplerControl.getInstance().getImpl(LiveContants.LIVECOMCONTANTS, "IStartLiveInterface", null);
                    }

                    if (iShowMapView != null) {
                        iShowMapView.startLiveStoreDetailActivityNew(AppSystem.getInstance().getAppId(), dto.getAnnotationId(),
                                dto.getAppId(), lat, lng, dto.getEmImage(), 1, dto.getEmName(), 0, dto.getStoreSecTypeId());
                    }
                }
            }
        });
    }

    /**
     * Both view-data hooks are no-ops: getViewData returns null and setViewData ignores its
     * argument.
     */
    protected Object getViewData() {
        return null;
    }

    protected void setViewData(Object data) {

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
