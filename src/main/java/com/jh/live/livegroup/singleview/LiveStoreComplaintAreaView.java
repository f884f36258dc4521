/*
 * Shows a store's complaint entry only when the store has at least one complaint. The full
 * constructor saves the store id, inflates the layout and asks the server for the first page of
 * complaints with a page size of one. If data comes back, the view is shown and its row opens the
 * complaint screen for a logged-in user or the login screen otherwise. If no data comes back or
 * the request fails, the view is hidden. refrushData runs the same check again.
 */
package com.jh.live.livegroup.singleview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jh.common.app.application.AppSystem;
import com.jh.common.login.ILoginService;
import com.jh.common.login.LoginActivity;
import com.jh.component.getImpl.ImplerControl;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.live.livegroup.impl.ALiveStoreView;
import com.jh.live.models.LiveStoreDetailModel;
import com.jh.live.tasks.dtos.requests.GetWorkComplaintSummaryReq;
import com.jh.live.tasks.dtos.results.GetWorkComplaintSummaryRes;
import com.jh.live.utils.HttpUtils;
import com.jh.superviseinterface.contants.SuperviseContants;
import com.jh.superviseinterface.interfaces.ISuperviseInterfacce;
import com.pelmedor.commonlib.R;

/**
 * 门店投诉入口
 */
public class LiveStoreComplaintAreaView extends ALiveStoreView {
    private Context context;
    private TextView tv_license_monitor_live_label;

    public String storeid;
    public String title;
    private RelativeLayout lsd_store_info_rl;


    public LiveStoreComplaintAreaView(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Reads the store id from the model right away, so the model must not be null; initView has to
     * run before initData because the request callback uses the row view.
     */
    public LiveStoreComplaintAreaView(Context context, int hight, int type, LiveStoreDetailModel model, String title) {
        this(context);
        this.storeid = model.getStoreId();
        this.title = title;
        this.hight = hight;
        this.type = type;
        initView();
        initData();
    }

    private void initData() {
        getData(storeid);
    }

    private void initView() {
        LayoutInflater.from(context).inflate(R.layout.livestore_complaint, this, true);
        lsd_store_info_rl = (RelativeLayout) findViewById(R.id.lsd_store_info_rl);
        tv_license_monitor_live_label = (TextView) findViewById(R.id.tv_license_monitor_live_label);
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


    /**
     * Only one page with one row is requested, because all the code needs to know is whether the
     * list is empty.
     */
    public void getData(String storeId) {
        GetWorkComplaintSummaryReq params = new GetWorkComplaintSummaryReq();//设置请求参数项
        params.setAppId(AppSystem.getInstance().getAppId());
        params.setStoreId(storeId);
        params.setPageIndex(1);
        params.setPageSize(1);


        HttpRequestUtils.postHttpData(params,
                HttpUtils.GetStoreComplaintShow(), new ICallBack<GetWorkComplaintSummaryRes>() {

                    @Override
                    public void success(GetWorkComplaintSummaryRes obj) {
                        // The view is shown only if the request succeeded and returned a non-empty
                        // list; any other result hides it via setNoData.
                        if (obj.isIsSuccess() && obj.getData() != null && obj.getData().size() > 0) {
                            setThisVisibility(View.VISIBLE);
                            // The listener uses the storeId argument passed in, not the storeid
                            // field, and a refresh sets the listener again.
                            lsd_store_info_rl.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (ILoginService.getIntance().isUserLogin()) {
                                        // The complaint screen is opened through an implementation
                                        // looked up at runtime; if none is found, the click does
                                        // nothing.
                                        ISuperviseInterfacce superviseInte = (ISuperviseInterfacce) ImplerControl
                                                .getInstance().getImpl(
                                                        SuperviseContants.SUPERVISECONTANTS, "ISuperviseInterfacce",
                                                        null);//获取实例
                                        if (superviseInte != null) {
                                            superviseInte.startUserComplaintActivity(context, storeId);
                                        }
                                    } else {
                                        LoginActivity.startLogin(context);
                                    }
                                }
                            });
                        } else {
                            setNoData();
                        }
                    }

                    @Override
                    public void fail(String errMsg, boolean isNoNetWork) {
                        setNoData();
                    }
                }, GetWorkComplaintSummaryRes.class);
    }


    public void setNoData() {
        setThisVisibility(View.GONE);
    }

    @Override
    public void refrushData() {
        super.refrushData();
        // Sends the request again with the saved id, so the view can appear or disappear as the
        // complaint count changes.
        getData(storeid);
    }

}
