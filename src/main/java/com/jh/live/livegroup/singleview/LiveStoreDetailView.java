/*
 * Shows a store's detail card inside a live group. The constructor reads the id, coordinates and
 * status from a LiveStoreDetailModel, inflates the layout and sends one detail request. A good
 * response fills the card through setData; a failure or an unsuccessful reply hides the whole
 * view. After a good response the view may ask AMap for a single location fix, which replaces lng
 * and lat and sends the request again, so the distance text is computed from the device position.
 * fromIn is set before each request and picks both the request variant and the badges setData
 * shows. Taps open navigation or dial the store, and onViewDestory cancels the pending request and
 * releases the location client.
 */
package com.jh.live.livegroup.singleview;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.jh.collect.manager.DataCollectManager;
import com.jh.component.Components;
import com.jh.component.getImpl.ImplerControl;
import com.jh.jhtool.netwok.CommonHttpTask;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.live.livegroup.impl.ALiveStoreView;
import com.jh.live.livegroup.model.LiveStoreDetailNewModel;
import com.jh.live.models.LiveStoreDetailModel;
import com.jh.live.utils.HttpUtil;
import com.jh.live.utils.HttpUtils;
import com.jh.live.views.PhoneDialog;
import com.jh.locationcomponentinterface.constants.NameConstans;
import com.jh.storescomponentinterface.interfaces.IShowMapView;
import com.jh.util.LogUtil;
import com.pelmedor.commonlib.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class LiveStoreDetailView extends ALiveStoreView implements View.OnClickListener, AMapLocationListener {
    private TextView lsd_tv_title;
    private TextView lsd_tv_address;
    private ImageView lsd_iv_level_gov;
    private ImageView lsd_iv_phone;
    private TextView lsd_tv_praise;
    private TextView lsd_tv_watch;
    private TextView text_option_mode, text_price, text_price1, text_menu1, text_menu2;
    private View rela_watch;
    private View rlt_address;
    /**
     * Last successful response, null until the first one arrives; onClick and setPraiseNum read
     * it, so taps before then do nothing.
     */
    private LiveStoreDetailNewModel obj;
    /**
     * Handle of the latest detail request, kept so onViewDestory can cancel it.
     */
    private CommonHttpTask task;
    private RelativeLayout lsd_rltitle, rv_livestore_navigation;

    //门店类别：由 checkMapType 得出，20-29 为 2（药店），30-39 为 1（电梯），其余为 0
    private int fromIn = 0;
    private Context context;
    /**
     * Coordinates sent with every request; they start as the model's values and are replaced by
     * the device fix in onLocationChanged.
     */
    private double lng;
    private double lat;
    public String storeid;
    /**
     * Status taken from the model and passed unchanged into each request.
     */
    private int state;
    /**
     * Constructor model; getData reads its map type, setData its status, and onClick uses it to
     * convert coordinates and supply city and province.
     */
    private LiveStoreDetailModel data;
    private TextView distanceView;
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;

    public LiveStoreDetailView(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Fields must be set before the init calls, because initData builds the request from storeid,
     * lng, lat, state and data. initEvent must follow initView, which looks up the views it
     * attaches listeners to.
     */
    public LiveStoreDetailView(Context context, int h, int type, LiveStoreDetailModel data) {
        this(context);
        storeid = data.getStoreId();
        lng = data.getLongitude();
        lat = data.getLatitude();
        this.data = data;
        state = data.getmStatus();
        hight = h;
        this.type = type;
        initView();
        initEvent();
        initData();

    }

    private void initEvent() {
        lsd_tv_address.setOnClickListener(this);
        rv_livestore_navigation.setOnClickListener(this);
    }

    private void initData() {
        getData(storeid, "" + lng, "" + lat, state);
    }

    private void initView() {
        // Inflates into this view with attachToRoot true, so the findViewById calls below search
        // the inflated children.
        LayoutInflater.from(context).inflate(R.layout.livestore_detail, this, true);
        lsd_rltitle = (RelativeLayout) findViewById(R.id.lsd_rltitle);
        lsd_tv_title = (TextView) findViewById(R.id.lsd_tv_title);
        lsd_tv_address = (TextView) findViewById(R.id.lsd_tv_address);
        lsd_iv_level_gov = (ImageView) findViewById(R.id.lsd_iv_level_gov);
        lsd_tv_watch = (TextView) findViewById(R.id.lsd_tv_watch);
        lsd_tv_praise = (TextView) findViewById(R.id.lsd_tv_praise1);
        lsd_iv_phone = (ImageView) findViewById(R.id.lsd_iv_phone);
        text_menu1 = (TextView) findViewById(R.id.text_menu1);
        text_menu2 = (TextView) findViewById(R.id.text_menu2);
        text_price = (TextView) findViewById(R.id.text_price);
        text_price1 = (TextView) findViewById(R.id.text_price1);
        text_option_mode = (TextView) findViewById(R.id.text_option_mode);
        rela_watch = findViewById(R.id.rlv_watch);
        rlt_address = findViewById(R.id.rlt_address);
        rv_livestore_navigation = (RelativeLayout) findViewById(R.id.rv_livestore_navigation);
        distanceView = (TextView) findViewById(R.id.distance_view);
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
        // Both releases are null-checked because the request may never have been sent and location
        // starts only after a successful response; the client is nulled so a later startLocation
        // builds a fresh one.
        if (task != null) {
            task.cancleTask();
        }
        if (mlocationClient != null) {
            mlocationClient.onDestroy();
            mlocationClient = null;
        }
    }

    /**
     * The store id parameter is passed on as given, but the category is always taken from the
     * field data, not from the arguments.
     */
    public void getData(String strorid, String lng, String lat, int state) {
        // Example: map type 25 gives fromIn 2 and a request tagged "2", 35 gives fromIn 1 tagged
        // "1", and 10 or 40 give 0 with the four-argument request.
        if ((data.getCheckMapType() >= 20) && (data.getCheckMapType() < 30)) {
            fromIn = 2;
        } else if ((data.getCheckMapType() >= 30) && (data.getCheckMapType() < 40)) {
            fromIn = 1;
        } else {
            fromIn = 0;
        }
        HttpUtil.Requst requst;
        if (fromIn == 1) {
            requst = new HttpUtil.Requst(strorid, lng, lat, state, "1");
        } else if (fromIn == 2) {
            requst = new HttpUtil.Requst(strorid, lng, lat, state, "2");
        } else {
            requst = new HttpUtil.Requst(strorid, lng, lat, state);
        }
        task = HttpUtil.getHttpDatas(requst, HttpUtils.getLiveStoreDetail(), new ICallBack<LiveStoreDetailNewModel>() {
            @Override
            public void success(LiveStoreDetailNewModel obj) {
                // A null body and a body with a false success flag are both treated like a network
                // failure.
                if (obj != null && obj.getIsSuccess()) {
                    LiveStoreDetailView.this.obj = obj;
                    setData(obj);
                    // Location starts only after obj is stored, because startLocation reads the
                    // store coordinates from it.
                    startLocation(context);
                } else {
                    setNoData();
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                setNoData();
            }
        }, LiveStoreDetailNewModel.class);
    }

    public void setData(LiveStoreDetailNewModel obj) {
        // The watch row is shown for every status except 5; the badge branches below can hide it
        // again.
        if (data.getmStatus() != 5) {
            rela_watch.setVisibility(VISIBLE);
        }
        rlt_address.setVisibility(VISIBLE);
        lsd_tv_title.setText(obj.getStoreName());
        lsd_tv_address.setText(obj.getStoreAddress());
        String distanceStr;
        try {
            // Example: "800.7" gives "800米" because the cast truncates, "1000" stays in metres,
            // and "1500" becomes "1.50千米" with the two-decimal pattern. Text that does not parse
            // is shown as received.
            float distance = Float.parseFloat(obj.getDistance());
            if (distance <= 1000) {
                distanceStr = (int) distance + "米";
            } else {
                DecimalFormat df = new DecimalFormat("#.00");
                distanceStr = df.format(distance / 1000) + "千米";
            }
        } catch (Exception e) {
            distanceStr = obj.getDistance();
        }
        distanceView.setText("距您当前位置" + distanceStr);
        if (!TextUtils.isEmpty(obj.getOperationMode())) {
            text_option_mode.setVisibility(VISIBLE);
            text_option_mode.setText(obj.getOperationMode());
        } else {
            text_option_mode.setVisibility(GONE);
        }
        lsd_tv_watch.setText(obj.getWatchNum());
        String praiseNum = obj.getPraiseNum();
        int parseNum = 0;
        // Empty or non-numeric praise counts display as 0.
        if (!TextUtils.isEmpty(praiseNum)) {
            try {
                parseNum = Integer.parseInt(praiseNum);
            } catch (NumberFormatException e) {
            }
        }
        lsd_tv_praise.setText(parseNum + "");
        // The phone listener is registered only here, so the icon reacts to taps only after a
        // response with a non-empty phone field.
        if (!TextUtils.isEmpty(obj.getStoreTel())) {
            lsd_iv_phone.setVisibility(VISIBLE);
            lsd_iv_phone.setOnClickListener(this);
        } else {
            lsd_iv_phone.setVisibility(INVISIBLE);
        }
        int govImg = LiveStoreDetailModel.getGovGradeImg(obj.getGovGrade());
        // A zero resource id from getGovGradeImg means no grade image, so the icon is removed from
        // layout.
        if (govImg == 0) {
            lsd_iv_level_gov.setVisibility(View.GONE);
        } else {
            lsd_iv_level_gov.setVisibility(View.VISIBLE);
            lsd_iv_level_gov.setImageResource(govImg);
        }
        List<LiveStoreDetailNewModel.SpecialCuisine> listMenu = obj.getSpecialCuisine();
        if (listMenu != null) {
            // Only the first two dishes are used; an entry with an empty name leaves its view as
            // it was.
            for (int i = 0; i < listMenu.size(); i++) {
                if (i > 1) {
                    break;
                }
                String name = listMenu.get(i).getName();
                if ((i == 0) && !TextUtils.isEmpty(name)) {
                    text_menu1.setText(name);
                    text_menu1.setVisibility(VISIBLE);
                }
                if ((i == 1) && !TextUtils.isEmpty(name)) {
                    text_menu2.setText(name);
                    text_menu2.setVisibility(VISIBLE);
                }
            }
        }
        String price = obj.getConsume();
        if (!TextUtils.isEmpty(price)) {
            try {
                Double consume = Double.parseDouble(price);
                // Example: "35.6" rounds to 36 and is shown after the character with code 165 as
                // "36/人". Zero, negative or non-numeric values leave the price view as it was.
                if (consume > 0) {
                    char rmb = 165;
                    text_price1.setText(String.valueOf(rmb) + (int) Math.round(consume) + "/人");
                    text_price1.setVisibility(VISIBLE);
                }
            } catch (Exception e) {

            }

        }
        // Category 1 overwrites the two dish views with operation and qualification badges
        // whenever those fields are present. It also hides the watch row without collapsing its
        // space.
        if (fromIn == 1) {
            rela_watch.setVisibility(INVISIBLE);
            if (obj.getEleIsQua() != null) {
                text_menu2.setVisibility(View.VISIBLE);
                if (obj.getEleIsQua().equals("1")) {
                    text_menu2.setText(getResources().getString(R.string.entity_qualified));
                    text_menu2.setTextColor(getResources().getColor(R.color.color_2CD773));
                    text_menu2.setBackgroundResource(R.drawable.entity_green_bg);
                } else {
                    text_menu2.setText(getResources().getString(R.string.entity_nonqualified));
                    text_menu2.setTextColor(getResources().getColor(R.color.color_FF9F23));
                    text_menu2.setBackgroundResource(R.drawable.entity_orange_bg);
                }
            }
            if (obj.getEleStatus() != null) {
                text_menu1.setVisibility(View.VISIBLE);
                if (obj.getEleStatus().equals("1")) {
                    text_menu1.setText(getResources().getString(R.string.entity_operation_success));
                    text_menu1.setTextColor(getResources().getColor(R.color.color_2CD773));
                    text_menu1.setBackgroundResource(R.drawable.entity_green_bg);
                } else {
                    text_menu1.setText(getResources().getString(R.string.entity_operation_faild));
                    text_menu1.setTextColor(getResources().getColor(R.color.color_FF6A34));
                    text_menu1.setBackgroundResource(R.drawable.entity_red_bg);
                }
            }
            if (obj.getEleAge() != null && obj.getEleAge().length() > 0) {
                // An age below 1, such as "0", hides the age badge; an age of 3 shows "梯龄3年".
                if (Integer.valueOf(obj.getEleAge()) >= 1) {
                    text_price.setVisibility(View.VISIBLE);
                    text_price.setText("梯龄" + obj.getEleAge() + "年");
                    text_price.setTextColor(getResources().getColor(R.color.color_428BFE));
                    text_price.setBackgroundResource(R.drawable.entity_blue_bg);
                } else {
                    text_price.setVisibility(View.GONE);
                }
            } else {
                text_price.setVisibility(View.GONE);
            }

        } else if (fromIn == 2) {
            rela_watch.setVisibility(INVISIBLE);
            if (obj.getDrugType() != null) {
                text_menu1.setVisibility(View.VISIBLE);
                text_menu1.setText(obj.getDrugType());
                text_menu1.setTextColor(getResources().getColor(R.color.color_428BFE));
                text_menu1.setBackgroundResource(R.drawable.entity_blue_bg);
            }
            text_menu2.setVisibility(View.VISIBLE);
            text_price.setVisibility(View.VISIBLE);
            if (obj.getIsHealthCare() != null && obj.getIsHealthCare().equals("1")) {
                text_menu2.setText(getResources().getString(R.string.entity_insurance));
                text_menu2.setTextColor(getResources().getColor(R.color.color_2CD773));
                text_menu2.setBackgroundResource(R.drawable.entity_green_bg);
            } else {
                text_menu2.setText(getResources().getString(R.string.entity_non_insurance));
                text_menu2.setTextColor(getResources().getColor(R.color.color_FF9F23));
                text_menu2.setBackgroundResource(R.drawable.entity_orange_bg);
            }
            if (obj.getDrugIsQua() != null && obj.getDrugIsQua().equals("1")) {
                text_price.setText(getResources().getString(R.string.entity_rule));
                text_price.setTextColor(getResources().getColor(R.color.color_2CD773));
                text_price.setBackgroundResource(R.drawable.entity_green_bg);
            } else {
                text_price.setText(getResources().getString(R.string.entity_non_rule));
                text_price.setTextColor(getResources().getColor(R.color.color_FF6A34));
                text_price.setBackgroundResource(R.drawable.entity_red_bg);
            }
        }
        // The distance line appears only for category 0 stores.
        if (fromIn == 0) {
            distanceView.setVisibility(VISIBLE);
        } else {
            distanceView.setVisibility(GONE);
        }

    }

    /**
     * Changes the shown count by one without a request; a count that does not parse starts from 0,
     * and unpraising never goes below 0. The new value is written back into obj, so the next
     * toggle starts from it.
     */
    public void setPraiseNum(boolean isPraise) {
        LogUtil.println(data.getPraiseNum() + "");
        int praise = 0;
        try {
            praise = Integer.parseInt(obj.getPraiseNum());
        } catch (Exception e) {

        }
        if (isPraise) {
            praise = praise + 1;
        } else {
            if (praise > 0) {
                praise = praise - 1;
            }
        }
        obj.setPraiseNum(praise + "");
        lsd_tv_praise.setText(praise + "");
    }

    public void setNoData() {
        // Hides this whole view through the base class rather than showing an empty card.
        setThisVisibility(View.GONE);
    }


    @Override
    public void onClick(View v) {
        // Navigation runs only when a response has arrived and the AMap component is present. The
        // store coordinates from the response are converted through the constructor model before
        // being passed on.
        if (v.getId() == R.id.lsd_tv_address || v.getId() == R.id.rv_livestore_navigation) {
            if (obj != null) {
                if (Components.hasComponent(NameConstans.AMAP_COMPONENT_NAME)) {
                    DataCollectManager.collectData("0x0022", "0x0053", null);
                    IShowMapView mIShowMapView = (IShowMapView) ImplerControl.getInstance()
                            .getImpl("StoreInfo", "IShowMapView", null);
                    if (mIShowMapView != null) {
                        mIShowMapView.showNaviView(context, data.getOrdinateLon(obj.getOrdinateLon()), data.getOrdinateLat(obj.getOrdinateLat()), data.getCity(), data.getProvince());
                    }
                }
            }
        } else if (v.getId() == R.id.lsd_iv_phone) {
            if (obj == null) {
                return;
            }
            List<String> getTel = new ArrayList<String>();
            // split always returns at least one element, so the list below is never empty. With
            // several comma-separated numbers the user picks one in a dialog; with one the call
            // starts directly.
            String[] tels = obj.getStoreTel().split(",");
            for (int i = 0; i < tels.length; i++) {
                getTel.add(tels[i]);
            }
            DataCollectManager.collectData("0x0022", "0x0054", null);
            if (getTel != null) {
                if (getTel.size() > 1) {
                    PhoneDialog myDialog = new PhoneDialog(context, getTel, true);
                    myDialog.show();
                } else {
                    PhoneDialog.callMethods(context, getTel.get(0));
                }

            }
        }
    }

    @Override
    public void refrushData() {
        super.refrushData();
        // Sends the request again with the current lng and lat, which may already be the device
        // fix rather than the model's coordinates.
        getData(storeid, "" + lng, "" + lat, state);
    }


    /**
     * Returns 0 when the argument is empty or does not parse as a number.
     */
    private double getDoubleLocation(String stringLocation) {
        double result = 0;
        if (!TextUtils.isEmpty(stringLocation)) {
            try {
                result = Double.parseDouble(stringLocation);
            } catch (Exception e) {

            }
        }
        return result;
    }

    private void startLocation(Context mContext) {
        // A fix is requested only when a passed coordinate is 0 or equals the store's own latitude
        // or longitude from the response. After a fix replaces them and the request returns, a new
        // fix starts only if this condition still holds.
        if (null != mContext && (this.lng == 0 || this.lat == 0 || getDoubleLocation(obj.getOrdinateLat()) == this.lat || getDoubleLocation(obj.getOrdinateLon()) == this.lng)) {
            if (mlocationClient != null) {
                // The previous client is destroyed before it is replaced, so at most one client
                // stays active.
                mlocationClient.onDestroy();
            }
            mlocationClient = new AMapLocationClient(mContext);
            mLocationOption = new AMapLocationClientOption();
            // Asks for a single high-accuracy fix, so onLocationChanged is expected once per
            // started client.
            mLocationOption.setOnceLocation(true);
            mlocationClient.setLocationListener(this);
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            mlocationClient.setLocationOption(mLocationOption);
            mlocationClient.startLocation();
        }
    }

    @Override
    public void onLocationChanged(AMapLocation patrolAMapLocation) {
        if (patrolAMapLocation != null) {
            Log.i("aaaaaaaaaa", "定位的结果为："+patrolAMapLocation.getAddress()+";"+patrolAMapLocation.getLatitude()+";"+patrolAMapLocation.getLongitude());
        }
        if (patrolAMapLocation != null) {
            // Only error code 0 counts as a fix; on any other code lng and lat stay as they were
            // and no new request is sent.
            if (patrolAMapLocation.getErrorCode() == 0) {
                this.lng = patrolAMapLocation.getLongitude();
                this.lat = patrolAMapLocation.getLatitude();
                initData();
            }
        }
    }
}
