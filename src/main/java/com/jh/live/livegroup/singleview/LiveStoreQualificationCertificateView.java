/*
 * Shows a store's qualification images and hygiene and safety images in two horizontal image
 * lists. The safety section starts collapsed behind a toggle icon. The second constructor inflates
 * the layout and binds both adapters, then getData sends two independent POST requests keyed by
 * the store id. Every callback, whether it succeeds, gets no images or fails, ends in refreshData,
 * which pushes both current image lists into their adapters. onViewDestory cancels both requests.
 */
package com.jh.live.livegroup.singleview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jh.jhtool.netwok.CommonHttpTask;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.live.livegroup.adapter.LiveStoreCertificateAdapter;
import com.jh.live.livegroup.impl.ALiveStoreView;
import com.jh.live.livegroup.impl.ILiveStoreVideo;
import com.jh.live.models.LiveStoreDetailModel;
import com.jh.live.tasks.dtos.results.ResLiveStoreCertifImgDto;
import com.jh.live.tasks.dtos.results.ResLiveStoreSafeDto;
import com.jh.live.utils.HttpUtil;
import com.jh.live.utils.HttpUtils;
import com.jh.live.views.MaxRecyclerView;
import com.pelmedor.commonlib.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：门店信息界面 - 商家资质，卫生安全
 */

public class LiveStoreQualificationCertificateView extends ALiveStoreView {

    private MaxRecyclerView lsd_violation_recyclerview;//商家资质
    private MaxRecyclerView lsd_safe_recyclerview;//卫生安全
    private TextView text_title;
    private LiveStoreCertificateAdapter adapter;
    private LiveStoreCertificateAdapter safeAdapter;
    private ImageView img_introduction;
    /**
     * Starts false, so the safety section is collapsed on first draw; the introduction icon flips
     * it.
     */
    private boolean isShowDes = false;
    /**
     * pics and safePics start as empty lists, so the adapters built in initView have data before
     * any response; each request's callback replaces its list with the returned one.
     */
    private List<String> pics;
    private List<String> safePics;
    private List<ResLiveStoreCertifImgDto.ContentBean> ImgDto;
    private LinearLayout ll_title;
    private RelativeLayout rl_safe;
    private CommonHttpTask task;
    private CommonHttpTask taskSafe;
    private ILiveStoreVideo videoView;
    private String title;
    private String storeId;
    private Context context;
    private LiveStoreDetailModel mModel;

    public LiveStoreQualificationCertificateView(Context context) {
        super(context);
        pics = new ArrayList<>();
        safePics = new ArrayList<>();
        this.context = context;
    }

    /**
     * mModel must be non-null, since its store id is read here. initView runs before initViewOper
     * because the request callbacks call refreshData, which needs the adapters created in
     * initView.
     */
    public LiveStoreQualificationCertificateView(Context context, LiveStoreDetailModel mModel, int hight , int type, String title) {
        this(context);
        this.hight = hight;
        this.type = type;
        this.title = title;
        storeId = mModel.getStoreId();
        this.mModel = mModel;
        initView();
        initViewOper();
    }

    private void initViewOper() {

        getData();
    }

    private void initView() {
        ViewGroup content = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.livestore_certificate_list, this, true);

        lsd_violation_recyclerview = (MaxRecyclerView) findViewById(R.id.lsd_violation_recyclerview);
        lsd_safe_recyclerview = (MaxRecyclerView) findViewById(R.id.lsd_safe_recyclerview);
        text_title = (TextView) findViewById(R.id.text_title);
        text_title.setText(title);
        ll_title = (LinearLayout) findViewById(R.id.ll_title);
        img_introduction = (ImageView) findViewById(R.id.img_introduction);
        rl_safe =(RelativeLayout) findViewById(R.id.rl_safe);

        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        lsd_violation_recyclerview.setLayoutManager(manager);
        // The null check keeps an existing adapter; on the first run the adapter wraps the
        // still-empty pics list.
        if (adapter == null) {
            adapter = new LiveStoreCertificateAdapter(context,pics,R.drawable.live_store_qualification_default );
        }
        lsd_violation_recyclerview.setAdapter(adapter);

        LinearLayoutManager managerSafe = new LinearLayoutManager(context);
        managerSafe.setOrientation(LinearLayoutManager.HORIZONTAL);
        lsd_safe_recyclerview.setLayoutManager(managerSafe);
        if (safeAdapter == null) {
            safeAdapter = new LiveStoreCertificateAdapter(context,safePics, R.drawable.live_store_safe_default);
        }
        lsd_safe_recyclerview.setAdapter(safeAdapter);
        //点击介绍图标
        img_introduction.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap inverts the flag, so taps alternate between expanding and collapsing
                // the safety section.
                isShowDes = !isShowDes;
                setDesShow();
            }
        });
        // Applies the initial collapsed state: rl_safe hidden and the down arrow shown.
        setDesShow();
    }

    /**
     * When isShowDes is true, shows rl_safe with the up arrow; otherwise hides it with the down
     * arrow.
     */
    private void setDesShow() {
        if (isShowDes) {

            rl_safe.setVisibility(View.VISIBLE);
            img_introduction.setImageResource(R.drawable.detail_item_arrow_up);
        } else {
            rl_safe.setVisibility(View.GONE);
            img_introduction.setImageResource(R.drawable.detail_item_arrow_down);
        }
    }

    //生命周期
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
        // Cancels in-flight requests so their callbacks stop updating this view's adapters after
        // destroy; either task is null if getData has not run.
        if(task != null) {
            task.cancleTask();
        }
        if(taskSafe != null) {
            taskSafe.cancleTask();
        }

    }

    //请求接口
    public void  getData() {

        // One request object carrying the store id serves as the body of both POSTs.
        HttpUtil.Requst  requsts = new HttpUtil.Requst(storeId);
        //1，商家资质
        task = HttpRequestUtils.postHttpData(requsts, HttpUtils.getLiveStoreLevel(),
                new ICallBack<ResLiveStoreSafeDto>() {
            @Override
            public void success(ResLiveStoreSafeDto obj) {

                // Only a non-empty image list replaces pics. A null response, null list or empty
                // list keeps the previous images, and refreshData runs in every case.
                if (obj != null && obj.getImagList() != null && obj.getImagList().size() > 0) {
                    pics.clear();
                    pics = obj.getImagList();
                    refreshData();
                } else {
                    refreshData();
                }


            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                refreshData();
            }
        },  ResLiveStoreSafeDto.class);
        //2,卫生安全数据
        taskSafe = HttpRequestUtils.postHttpData(requsts, HttpUtils.getLiveStoreFoodSafe(),
                new ICallBack<ResLiveStoreSafeDto>() {
                    @Override
                    public void success(ResLiveStoreSafeDto obj) {

                        // Same rule as the qualification callback, applied to safePics.
                        if (obj != null && obj.getImagList() != null && obj.getImagList().size() > 0) {
                            safePics.clear();
                            safePics = obj.getImagList();
                            refreshData();
                        } else {
                            refreshData();
                        }

                    }

                    @Override
                    public void fail(String errMsg, boolean isNoNetWork) {
                        refreshData();
                    }
                },  ResLiveStoreSafeDto.class);

    }
    //刷新数据
    private void refreshData() {
        // Both adapters are reset on every call, so each response also re-sets the other section
        // with its current list.
        adapter.setData(pics);
        safeAdapter.setData(safePics);
    }
}
