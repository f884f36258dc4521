/*
 * Shows a store's hot-sale products as a titled strip. The constructor inflates the layout, sets
 * the title and wires the more button, then starts a single HTTP GET for the store's products. The
 * callback either fills a two-row, horizontally scrolling grid through HotSaleProductsAdapter or
 * shows the no-data text. The pending request is kept in hotSaleProductsHttpTask so that
 * onViewDestory can cancel it.
 */
package com.jh.live.livegroup.singleview;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jh.jhtool.netwok.CommonHttpGetTask;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.live.activitys.LiveStoreHotSaleProductsActivity;
import com.jh.live.livegroup.adapter.HotSaleProductsAdapter;
import com.jh.live.livegroup.impl.ALiveStoreView;
import com.jh.live.livegroup.model.HotSaleProductsBean;
import com.jh.live.utils.HttpUtils;
import com.pelmedor.commonlib.R;

public class LiveStoreHotSaleProductsView extends ALiveStoreView  {
    private Context mContext;
    private TextView tv_module_name;
    private RecyclerView rl_hot_sale_products;
    private ImageView iv_more_products;
    private String moduleName;
    private HotSaleProductsAdapter hotSaleProductsAdapter;
    private String storeId;
    private CommonHttpGetTask hotSaleProductsHttpTask;
    private TextView tv_no_data;
    public LiveStoreHotSaleProductsView(Context context,String storeId
            ,String moduleName,int height) {
        super(context);
        this.mContext=context;
        this.moduleName=moduleName;
        this.storeId=storeId;
        // The height goes into the inherited hight field. The calls below must run in this order,
        // because setViewData, handleViewListener and getData all use views that initView looks
        // up.
        this.hight=height;
        initView();
        setViewData();
        handleViewListener();
        getData();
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
        // The request is cancelled only if getData stored a task for it.
        if(hotSaleProductsHttpTask!=null){
            hotSaleProductsHttpTask.cancleTask();
        }
    }

    private void initView(){
        // With attachToRoot true the layout is added to this view, and the returned view is this,
        // so the lookups below search the new children.
        View view = LayoutInflater.from(mContext).inflate(R.layout.lay_hot_sale_products, this,true);
        tv_module_name=(TextView)view.findViewById(R.id.tv_module_name);
        rl_hot_sale_products=(RecyclerView)view.findViewById(R.id.rl_hot_sale_products);
        iv_more_products=(ImageView)view.findViewById(R.id.iv_more_products);
        tv_no_data=(TextView)view.findViewById(R.id.tv_no_data);
    }
    /**
     * 设置数据
     */
    private void setViewData(){
        tv_module_name.setText(moduleName);
    }
    /**
     * 初始化视图事件
     */
    private void handleViewListener(){
        iv_more_products.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The full-list screen gets the same title and store id as this strip.
                LiveStoreHotSaleProductsActivity.openLiveStoreHotSaleProductsActivity(mContext,moduleName,storeId);
            }
        });
    }

    /**
     * 获取热销商品信息
     */
    private void getData(){
        StringBuilder url = new StringBuilder();
        url.append(HttpUtils.getHotSaleProducts());
        // storeId is appended as is, for example base + "?shopId=" + "42". A null storeId appends
        // the text "null".
        url.append("?shopId=");
        url.append(storeId);
        hotSaleProductsHttpTask = HttpRequestUtils.getHttpData(url.toString()
                ,new ICallBack<HotSaleProductsBean>(){
                    @Override
                    public void success(HotSaleProductsBean hotSaleProductsBean) {
                        // Only a bean whose item list is non-empty shows the grid and the more
                        // button. A null bean or an empty list shows tv_no_data instead.
                        if(null!=hotSaleProductsBean && hotSaleProductsBean.getItems().size()>0){
                            rl_hot_sale_products.setVisibility(VISIBLE);
                            iv_more_products.setVisibility(VISIBLE);
                            // In a horizontal GridLayoutManager the span count is the number of
                            // rows. Five items fill 2 rows by ceil(5/2) = 3 columns, and the grid
                            // scrolls sideways.
                            GridLayoutManager layoutManager = new GridLayoutManager(mContext,2, LinearLayoutManager.HORIZONTAL, false);
                            rl_hot_sale_products.setLayoutManager(layoutManager);
                            // The adapter gets the item list, the store id and the item layout
                            // used for each cell.
                            hotSaleProductsAdapter = new HotSaleProductsAdapter(hotSaleProductsBean.getItems(),storeId,mContext,R.layout.lay_hot_sale_products_item);
                            rl_hot_sale_products.setAdapter(hotSaleProductsAdapter);

                        }else{
                            tv_no_data.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void fail(String errorMessage, boolean netWorkError) {
                        // Network errors and server errors both end in the same no-data text.
                        tv_no_data.setVisibility(View.VISIBLE);
                    }
                }
                ,HotSaleProductsBean.class);
    }
}
