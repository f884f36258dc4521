/*
 * Shows a titled block of unit details inside a live store page: company name, legal person and
 * phone, contact person and phone, and address. The full constructor inflates the layout, binds
 * the text views, sets the title, then asks the LiveStoreDetailModel for base info using the map
 * and view types. The text views are filled from the callback. A failed request leaves the layout
 * as inflated, and the lifecycle hooks do nothing.
 */
package com.jh.live.pharmacyviews;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jh.live.livegroup.impl.ALiveStoreView;
import com.jh.live.models.LiveStoreDetailModel;
import com.jh.live.tasks.callbacks.IUnitHomeBaseInfoCallBack;
import com.jh.live.tasks.dtos.results.ResUnitHomeBaseInfo;
import com.pelmedor.commonlib.R;

public class CommonInfoViewArea extends ALiveStoreView {
    private Context context;
    private LiveStoreDetailModel mModel;
    private String mViewType;
    private String mMapType;
    private String title;
    private TextView tvTitle;
    private TextView tvUnitsValue;
    private TextView tvIdentityname;
    private TextView tvindentityPhome;
    private TextView tvIndentityContacts;
    private TextView tvIndentityCntactsPhone;
    private TextView tvUnitsLocation;
    private LinearLayout llRoot;


    /**
     * Only stores the context; the views are inflated by the full constructor, so this constructor
     * alone yields an empty view.
     */
    public CommonInfoViewArea(Context context){
        super(context);
        this.context=context;
    }
    /**
     * this(context) must run first because initView inflates with the context field, and title is
     * assigned before initView because initView writes it into the title view.
     */
    public CommonInfoViewArea(Context context, LiveStoreDetailModel mModel, int h, int type, String title,String mapType,String viewType) {
        this(context);
        this.mModel=mModel;
        this.hight=h;
        this.type=type;
        this.title=title;
        this.mMapType=mapType;
        this.mViewType=viewType;
        initView();
        initData();
    }

    private void initView() {
        // Attaches the inflated layout directly to this view, so the finds below search inside it.
        LayoutInflater.from(context).inflate(R.layout.view_area_identity_info,this,true);
        tvTitle= (TextView) findViewById(R.id.tv_manager_scope_title);
        tvUnitsValue= (TextView) findViewById(R.id.tv_units_value);
        tvIdentityname= (TextView)findViewById(R.id.tv_indentity_name);
        tvindentityPhome= (TextView)findViewById(R.id.tv_indentity_phone);

        tvIndentityContacts = (TextView)findViewById(R.id.tv_indentity_contacts);

        tvIndentityCntactsPhone= (TextView) findViewById(R.id.tv_indentity_contacts_phone);
        tvUnitsLocation= (TextView) findViewById(R.id.tv_units_location);
        llRoot= (LinearLayout) findViewById(R.id.ll_root);
        tvTitle.setText(title);
    }

    private void initData() {
        getData();
    }

    private void getData() {
        // mMapType and mViewType are passed unchanged to the model request.
        mModel.GetUnitHomeBaseInfo(mMapType, mViewType, new IUnitHomeBaseInfoCallBack() {
            @Override
            public void unitHomecallBackFail(String errMsg, boolean isNoNetWork) {

            }

            @Override
            public void unitHomeCallbackSuccess(ResUnitHomeBaseInfo resUnitHomeBaseInfo) {
                // With data present, the root is made visible and each non-null field replaces its
                // view's text; null fields keep whatever text the layout already held.
                if(resUnitHomeBaseInfo.getData()!=null){
                    llRoot.setVisibility(VISIBLE);
                    ResUnitHomeBaseInfo.DataBean result=resUnitHomeBaseInfo.getData();
                    if(result.getCompanyName()!=null){
                        tvUnitsValue.setText(result.getCompanyName());
                    }
                    if(result.getLegalName()!=null){
                        tvIdentityname.setText(result.getLegalName());
                    }

                    if(result.getLegalPhones()!=null){
                        tvindentityPhome.setText(result.getLegalPhones());
                    }

                    if(result.getLinkName()!=null){
                        tvIndentityContacts.setText(result.getLinkName());
                    }

                    if(result.getLinkPhones()!=null){
                        tvIndentityCntactsPhone.setText(result.getLinkPhones());
                    }

                    if(result.getUnitAddress()!=null){
                        tvUnitsLocation.setText(result.getUnitAddress());
                    }
                }else if(resUnitHomeBaseInfo.getData()==null&&mViewType.equals("1")) {//当人员信息为空时，页面隐藏人员信息板块
                    llRoot.setVisibility(GONE);//页面隐藏
                }
            }
        });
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
