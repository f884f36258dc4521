/*
 * Shows a pharmacy's summary at the bottom of a store page: name, DrugIsQua badge, business hours
 * and address, with buttons to call or navigate. The data is fetched over the network. The
 * constructor copies store id, coordinates and status from the shared LiveStoreDetailModel,
 * inflates the layout, then requests the base info. A successful reply fills the views and writes
 * the returned name, coordinates and address back into that model. Later taps read the model, so
 * once the reply has arrived, navigation and the detail page use the refreshed values. The call
 * button only works after a non-empty number came back.
 */
package com.jh.live.pharmacyviews;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jh.app.util.BaseToastV;
import com.jh.component.getImpl.ImplerControl;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.live.activitys.LiveStoreDetailActivity;
import com.jh.live.livegroup.impl.ALiveStoreView;
import com.jh.live.livegroup.model.LiveStoreDetailNewModel;
import com.jh.live.models.LiveStoreDetailModel;
import com.jh.live.utils.HttpUtil;
import com.jh.live.utils.HttpUtils;
import com.jh.live.views.PhoneDialog;
import com.jh.storescomponentinterface.interfaces.IShowMapView;
import com.pelmedor.commonlib.R;

import java.util.ArrayList;
import java.util.List;

//药店信息视图，需要联网获取数据
public class DrugstoreInfoBottomView extends ALiveStoreView implements View.OnClickListener{
    private String mFromIn;
    private Context mContext;
    private LiveStoreDetailModel mModel;
    private TextView tvDrugstoreNick;
    private TextView tvDrugstoreState;
    private TextView tvDrugstoreTime;
    private TextView tvDrugstoreLocation;
    private LinearLayout llCallDrugstore;
    private LinearLayout llNavigationDrugstore;
    private String phone;
    private double lng;
    private double lat;
    private int state;
    public String storeid;
    private LinearLayout llRoot;
    private LinearLayout llContactGroup;

    public DrugstoreInfoBottomView(Context context) {
        super(context);
        this.mContext=context;
    }

    /**
     * The model must be non-null, because its store id, coordinates and status are read before any
     * view exists.
     */
    public DrugstoreInfoBottomView( Context context, LiveStoreDetailModel mModel, int h, int type,String fromIn) {
        this(context);
        this.mModel=mModel;
        storeid=mModel.getStoreId();
        lng=mModel.getLongitude();
        lat=mModel.getLatitude();
        this.mModel=mModel;
        state=mModel.getmStatus();

        this.hight = h;
        this.type = type;
        this.mFromIn=fromIn;
        initView();
        initData();
    }

    private void initView() {
        LayoutInflater.from(mContext).inflate(R.layout.view_amap_drugstore_info,this,true);
        tvDrugstoreNick = (TextView) findViewById(R.id.tv_drugstore_nick);
        tvDrugstoreState= (TextView) findViewById(R.id.tv_drugstore_state);
        tvDrugstoreTime= (TextView) findViewById(R.id.tv_drugstore_time);
        tvDrugstoreLocation= (TextView) findViewById(R.id.tv_drugstore_location);
        llCallDrugstore= (LinearLayout) findViewById(R.id.ll_call_drugstore);
        llNavigationDrugstore= (LinearLayout) findViewById(R.id.ll_navigation_drugstore);
        llRoot= (LinearLayout) findViewById(R.id.ll_root);
        llContactGroup= (LinearLayout) findViewById(R.id.ll_contact_group);

        llRoot.setOnClickListener(this);
        llCallDrugstore.setOnClickListener(this);
        llNavigationDrugstore.setOnClickListener(this);
    }
    private void initData() {
        // Coordinates are turned into strings by concatenation, so a longitude of 116.4 is sent as
        // "116.4".
        HttpUtil.Requst requst=new HttpUtil.Requst(lng+"",lat+"",state,storeid,mFromIn);
        HttpUtil.getHttpDatas(requst, HttpUtils.GetEMBaseInfoArea(), new ICallBack<LiveStoreDetailNewModel>() {
            @Override
            public void success(LiveStoreDetailNewModel obj) {
                // A null reply, or one whose success flag is false, is handled like a network
                // failure: the whole block is hidden.
                if(obj!=null&&obj.getIsSuccess()){

                    // phone is only set from a non-empty number, so callStore does nothing when
                    // the reply had none.
                    if(obj.getStoreTel()!=null&&obj.getStoreTel().length()>0){
                        phone=obj.getStoreTel();
                    }

                    llContactGroup.setVisibility(View.VISIBLE);
                    setViewData(obj);
                }else {
                    llRoot.setVisibility(View.GONE);
                }

            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                llRoot.setVisibility(View.GONE);
            }
        },LiveStoreDetailNewModel.class);

    }
    private void setViewData(LiveStoreDetailNewModel result) {
        if (result.getStoreName() != null) {
            tvDrugstoreNick.setText(result.getStoreName());
            // An empty name is shown but not copied into the model, so the detail page keeps the
            // earlier name.
            if (result.getStoreName()!=null&&result.getStoreName().length()>0){
               mModel.setStoreName(result.getStoreName());
            }
        }

        if (result.getDrugIsQua() != null) {
            // Only "1" gets the entity_rule text with green color and background; any other
            // non-null value gets the entity_non_rule style, and null leaves the badge as laid
            // out.
            if(result.getDrugIsQua().equals("1")){
                tvDrugstoreState.setText(getResources().getString(R.string.entity_rule));
                tvDrugstoreState.setTextColor(getResources().getColor(R.color.color_2CD773));
                tvDrugstoreState.setBackgroundResource(R.drawable.entity_green_bg);
            }else{
                tvDrugstoreState.setText(getResources().getString(R.string.entity_non_rule));
                tvDrugstoreState.setTextColor(getResources().getColor(R.color.color_FF6A34));
                tvDrugstoreState.setBackgroundResource(R.drawable.entity_red_bg);
            }

        }
        if (result.getBusinessTime()!= null) {
            tvDrugstoreTime.setText("营业时间："+result.getBusinessTime());
        }

        if (result.getStoreAddress() != null) {
            tvDrugstoreLocation.setVisibility(View.VISIBLE);
            tvDrugstoreLocation.setText(result.getStoreAddress());
        }else{
            // INVISIBLE rather than GONE keeps the address row's space in the layout.
            tvDrugstoreLocation.setVisibility(View.INVISIBLE);
        }
        // The returned coordinates overwrite the model's, so gotoNavigation and the detail page
        // use them; this view's own lng and lat fields are not updated.
        if(result.getOrdinateLat()!=null){
            mModel.setLatitude(result.getOrdinateLat());
        }
        if(result.getOrdinateLon()!=null){
            mModel.setLongitude(result.getOrdinateLon());
        }
        if(result.getStoreAddress()!=null){
            mModel.setStoreAddress(result.getStoreAddress());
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

    @Override
    public void onClick(View v) {
        if (v.getId()==R.id.ll_call_drugstore){
            callStore();
        } else if(v.getId()==R.id.ll_navigation_drugstore){
            gotoNavigation();
        }else  if(v.getId()==R.id.ll_root){
            // Opens the store detail page from the model's current values, passing an empty string
            // and 0 for two of the arguments.
            LiveStoreDetailActivity.startActivity(mModel.getAppId(),mModel.getStoreId(),mModel.getShopAppId(),String.valueOf(mModel.getLatitude()),String.valueOf(mModel.getLongitude()),"",0,mModel.getStoreName(),mModel.getOperId(), mModel.getCheckMapType());
        }

    }

    /**
     * 导航
     */
    private void gotoNavigation() {
        // Navigation needs the StoreInfo component; without it, a toast with the entity_nonsuport
        // string appears.
        IShowMapView  navigation = (IShowMapView) ImplerControl.getInstance().getImpl("StoreInfo", "IShowMapView", null);
        if(navigation!=null){
            navigation.showNaviView(mContext,mModel.getLongitude(),mModel.getLatitude(),mModel.getCity(),mModel.getProvince());
        }else {
            BaseToastV.getInstance(mContext).showToastShort(mContext.getResources().getString(R.string.entity_nonsuport));
        }

    }

    /**
     * 打电话
     */
    private void callStore() {
        // With phone null, for example before the reply arrives or when it had no number, the tap
        // is ignored.
        if(phone!=null){
            List<String> getTel=new ArrayList<>();
            getTel.add(phone);

            if(getTel!=null){
                // The list holds exactly one number here, so the direct call branch is the one
                // taken.
                if(getTel.size()>1){
                    PhoneDialog dialog=new PhoneDialog(mContext,getTel,true);
                    dialog.show();
                }else {
                    PhoneDialog.callMethods(mContext,getTel.get(0));
                }
            }
        }
    }


    }
