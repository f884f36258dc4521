/*
 * Shows the latest public inspection result for a store, or removes itself when there is none. The
 * constructor inflates the layout, wires a click handler and calls loadData, which posts a ReqBean
 * to the inspection publicity endpoint. A successful reply with content goes to initViewData,
 * which fills the time, inspector, item count and status icon and keeps both the notice and a web
 * page URL. Any other outcome calls showView(false), which hides the whole view. Clicks open that
 * page in a web view only after webUrl has been built.
 */
package com.jh.live.ninthplace.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jh.amapcomponent.supermap.utils.ParamUtils;
import com.jh.common.app.application.AddressConfig;
import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.component.getImpl.ImplerControl;
import com.jh.jhjsoncom.util.GsonUtils;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.live.livegroup.impl.ALiveStoreView;
import com.jh.live.models.LiveStoreDetailModel;
import com.jh.live.ninthplace.model.CheckNotice;
import com.jh.live.ninthplace.model.CheckNoticeDto;
import com.jh.webviewinterface.dto.JHWebViewData;
import com.jh.webviewinterface.interfaces.IStartJHWebViewActivity;
import com.jh.webviewinterface.jhwebviewconstants.JHWebviewConstants;
import com.pelmedor.commonlib.R;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 检查公示
 */
public class LiveStoreInfoPublicCheckNoticeView extends ALiveStoreView implements
        View.OnClickListener {
    /**
     * Built from the configured "PatrolCheckRipxAddress" base plus the API path when the object is
     * created. Field initializers run before the constructor body, so the loadData call in
     * initView already sees it.
     */
    private final String url = AddressConfig.getInstance().getAddress("PatrolCheckRipxAddress")
            +"api/Inspect/v2/GetInspectionPublicity";
    /**
     * 门店信息详情数据
     */
    private LiveStoreDetailModel mModel;

    private RelativeLayout nineplace_content;

    private TextView records_des;
    private ImageView check_status;
    private ImageView check_opinions;
    private TextView check_time;
    private TextView records_title;
    private TextView check_person;
    private TextView check_num;

    View view;
    int itemWidth = 0;

    /**
     * Both are set only by initViewData. Until a successful load, webUrl stays null and the click
     * handler does nothing.
     */
    private CheckNotice notice;
    private String webUrl;


    private String title;
    private Context context;
    // 商户ID
    public String storeId;

    public LiveStoreInfoPublicCheckNoticeView(Context context, String storeId, String title, LiveStoreDetailModel mModel, int hight, int type) {
        super(context);
        this.context = context;
        this.title = title;
        this.storeId = storeId;
        this.hight = hight;
        this.type = type;
        this.mModel = mModel;
        initView(context);
    }

    private void initView(Context context) {
        if (context != null) {
            view = LayoutInflater.from(context).inflate(R.layout.view_storeinfo_public_check_notice, this);
            // 宽度为屏幕宽度，高度为wrap_content
            ViewGroup.LayoutParams param = new ViewGroup.LayoutParams(((Activity)context).getWindowManager()
                    .getDefaultDisplay().getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);

            view.setLayoutParams(param);
            nineplace_content = (RelativeLayout) view.findViewById(R.id.nineplace_content);
            records_des = (TextView) view.findViewById(R.id.records_des);
            check_status = (ImageView) view.findViewById(R.id.check_status);
            check_opinions = (ImageView) view.findViewById(R.id.check_opinions);
            check_time = (TextView) view.findViewById(R.id.check_time);
            records_title = (TextView) view.findViewById(R.id.records_title);
            check_person = (TextView) view.findViewById(R.id.check_person);
            check_num = (TextView) view.findViewById(R.id.check_num);

            records_title.setText(title + "");

            nineplace_content.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // webUrl is empty until initViewData runs, so taps before a successful load
                    // are ignored. The stored notice travels as Gson JSON in the extra data,
                    // tagged "CheckNotice". Nothing happens if the web view component cannot be
                    // found.
                    if (!TextUtils.isEmpty(webUrl)) {
                        JHWebViewData jhWebViewData = new JHWebViewData();
                        StringBuffer url = new StringBuffer();
                        url.append(webUrl);
                        jhWebViewData.setUrl(url.toString());
                        jhWebViewData.setTitle("检查结果记录表");
                        jhWebViewData.setExtraData(GsonUtils.format(notice));
                        jhWebViewData.setTag("CheckNotice");
                        IStartJHWebViewActivity jhWebViewActivity = (IStartJHWebViewActivity) ImplerControl
                                .getInstance().getImpl(
                                        JHWebviewConstants.COMPONENTNAME,
                                        "IStartJHWebViewActivity", null);
                        if (jhWebViewActivity != null) {
                            jhWebViewActivity.startJHWebViewActivity(context, jhWebViewData, false);
                        }
                    }
                }
            });
            loadData(storeId);
        }
    }

    /**
     *
     * @param storeId  商家ID
     */
    public void loadData(final String storeId){
        // The request carries the app id, an org id read from the "orgId" entry of the appId.xml
        // asset, the current user id and the store id.
        ReqBean bean = new ReqBean(AppSystem.getInstance().getAppId(), AppSystem.getInstance().readXMLFromAssets("appId.xml", "orgId"), ContextDTO.getCurrentUserId(),storeId);
        HttpRequestUtils.postHttpData(bean, url,new ICallBack<CheckNoticeDto>() {
            @Override
            public void success(CheckNoticeDto obj) {
                // Only a non-null reply with a true success flag and non-null content shows the
                // panel. A false flag, a null reply or a network failure hides it.
                if(obj != null && obj.getIsSuccess() && obj.getContent() != null){
                    showView(true);
                    initViewData(obj.getContent());
                }else{
                    showView(false);
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                showView(false);
            }
        },CheckNoticeDto.class);
    }

    /**
     * Holds the four request values sent by loadData. As a non-static inner class, each instance
     * also keeps a reference to the enclosing view.
     */
    public class ReqBean {
        private String AppId;
        private String OrgId;
        private String UserId;
        private String StoreId;

        public ReqBean(String appId, String orgId, String userId, String storeId) {
            AppId = appId;
            OrgId = orgId;
            UserId = userId;
            StoreId = storeId;
        }

        public String getAppId() {
            return AppId;
        }

        public void setAppId(String appId) {
            AppId = appId;
        }

        public String getOrgId() {
            return OrgId;
        }

        public void setOrgId(String orgId) {
            OrgId = orgId;
        }

        public String getUserId() {
            return UserId;
        }

        public void setUserId(String userId) {
            UserId = userId;
        }

        public String getStoreId() {
            return StoreId;
        }

        public void setStoreId(String storeId) {
            StoreId = storeId;
        }
    }
    public void initViewData(CheckNotice obj) {
        // A null notice leaves the view untouched.
        if(obj != null){

            notice = obj;
            //InspectDate 检查时间 EnforceUserName 检查人 AllInspect 项目总数  UnQualifiedInspect 不合格项目数
            check_time.setText(chageDataStr(obj.getInspectDate()));
            check_person.setText(obj.getEnforceUserName());
            check_num.setText(obj.getAllInspect()+"项");
            // The counts are compared as strings. The first icon shows when the total or the
            // unqualified count is "0": a total of "12" with "0" unqualified gives the first icon,
            // while "12" with "3" gives the second.
            if("0".equals(obj.getAllInspect()) || "0".equals(obj.getUnQualifiedInspect())){
                check_status.setImageResource(R.drawable.icon_storeinfo_public_notice);
            }else{
                check_status.setImageResource(R.drawable.icon_storeinfo_public_notice_false);
            }

            // The page URL combines the "PatrolPromiseH5" base, the result record page, this
            // view's storeId, the notice's SubTaskId, app and user ids from ParamUtils, and empty
            // lat and lng values. Values are appended as they are.
            StringBuffer url = new StringBuffer();
            url.append(AddressConfig.getInstance().getAddress("PatrolPromiseH5"))
                    .append("Areas/AStroeH5/views/InspectionResultRecord.html")
                    .append("?storeId=").append(storeId)
                    .append("&SubTaskId=").append(obj.getSubTaskId())
                    .append("&appId=").append(ParamUtils.getAppId())
                    .append("&userId=").append(ParamUtils.getUserId())
                    .append("&lat=").append("")
                    .append("&lng=").append("");

            webUrl = url.toString();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rl_place_item) {
        }
    }

    /**
     * Reformats a "yyyy-MM-dd HH:mm:ss" string into the year-month-day pattern below. Null or
     * empty input gives "". Text that fails to parse, such as a date with no time part, comes back
     * unchanged.
     */
    public static String chageDataStr(String dt) {

        String time = "";
        // 转换日期格式
        if (!TextUtils.isEmpty(dt)) {
            try {
                SimpleDateFormat formatter = new SimpleDateFormat(
                        "yyyy-MM-dd HH:mm:ss");
                Date startDate = formatter.parse(dt);

                SimpleDateFormat startFormatter = new SimpleDateFormat(
                        "yyyy年MM月dd日");
                time = startFormatter.format(startDate);
            } catch (Exception e) {
                time = dt;
            }

            return time;
        } else {
            return time;
        }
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

    public void showView(boolean isShow) {
        // true shows the content and hides records_des but does not restore this view's own
        // visibility. After showView(false), the whole view stays hidden.
        if (isShow) {
            records_des.setVisibility(View.GONE);
            nineplace_content.setVisibility(View.VISIBLE);
        } else {
            records_des.setVisibility(View.VISIBLE);
            nineplace_content.setVisibility(View.GONE);
            this.setVisibility(View.GONE);
        }
    }
}
