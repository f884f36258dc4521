/*
 * A store detail header view that shows the store's name, grade badge, a price or inspection tag,
 * address with distance, watch and praise counts, and a strip of tags. The constructor builds the
 * layout, wires click listeners and requests the store detail using the coordinates and status
 * from the passed model. A successful response fills the header, then requests the store's points
 * status, whose callback builds the tag list, and may start a one-shot location fix. A good fix
 * replaces lng and lat and runs initData again, so the detail is requested again with the device
 * position. Taps on the address open map navigation, taps on the phone icon dial or list the
 * store's numbers, and onViewDestory cancels the request and frees the location client.
 */
package com.jh.live.livegroup.singleview;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.jh.app.util.BaseToastV;
import com.jh.collect.manager.DataCollectManager;
import com.jh.common.app.application.AppSystem;
import com.jh.component.Components;
import com.jh.component.getImpl.ImplerControl;
import com.jh.jhtool.netwok.CommonHttpTask;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.live.livegroup.adapter.LiveStoreDetailAddressMenuAdapter;
import com.jh.live.livegroup.impl.ALiveStoreView;
import com.jh.live.livegroup.model.GetStoreIsWithPointsModel;
import com.jh.live.livegroup.model.GetStoreIsWithPointsParams;
import com.jh.live.livegroup.model.LiveStoreDetailNewModel;
import com.jh.live.models.LiveStoreDetailModel;
import com.jh.live.utils.HttpUtil;
import com.jh.live.utils.HttpUtils;
import com.jh.live.views.MaxRecyclerView;
import com.jh.live.views.PhoneDialog;
import com.jh.locationcomponentinterface.constants.NameConstans;
import com.jh.storescomponentinterface.interfaces.IShowMapView;
import com.jh.util.LogUtil;
import com.pelmedor.commonlib.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class LiveStoreDetailBasicView extends ALiveStoreView implements View.OnClickListener, AMapLocationListener {

    private ImageView lsd_iv_level_gov;
    private TextView lsd_tv_watch;
    private TextView lsd_tv_praise;
    private ImageView lsd_iv_phone;
    private TextView text_price;
    private TextView lsd_tv_title;
    private TextView text_menu;
    private TextView lsd_tv_address;
    private ImageView lsd_iv_navigation;
    /**
     * Handle of the latest detail request; each getData call overwrites it, so onViewDestory can
     * cancel only the most recent one.
     */
    private CommonHttpTask task;
    /**
     * Latest successful detail response; it stays null until the first success, and onClick and
     * setPraiseNum check for that.
     */
    private LiveStoreDetailNewModel obj;
    /**
     * Model passed to the constructor; it supplies the map type, status, coordinate conversion and
     * city and province, so it must not be null.
     */
    private LiveStoreDetailModel data;
    private LinearLayout llv_watch;
    private RelativeLayout rlt_address;
    private Context context;
    public String storeid;
    private int state;
    /**
     * Starts as the model's coordinates; onLocationChanged overwrites lng and lat with the device
     * position after a successful fix.
     */
    private double lng;
    private double lat;
    private int fromIn = 0; //由 checkMapType 区间决定：0 默认，1 显示梯龄，2 显示是否合格
    private LiveStoreDetailAddressMenuAdapter adapter; //地址、菜单适配器
    /**
     * One list reused for every rebuild; setListMenu clears it first, and the adapter is created
     * with this same list.
     */
    private List<LiveStoreDetailNewModel.SpecialCuisine> listMenu = new ArrayList<>();
    private int isPay = 0;//积分状态，1 时显示“可用积分”
    private MaxRecyclerView recyclerView;
    private RelativeLayout rv_livestore_navigation;

    public LiveStoreDetailBasicView(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * hight and type are inherited fields. The order of the three calls matters: initEvent and
     * initData use views that initView finds, and initData also starts the network request.
     */
    public LiveStoreDetailBasicView(Context context, int hight, int type, LiveStoreDetailModel data) {
        this(context);
        storeid = data.getStoreId();
        lng = data.getLongitude();
        lat = data.getLatitude();
        this.data = data;
        state = data.getmStatus();
        this.hight = hight;
        this.type = type;

        initView();
        initEvent();
        initData();
    }

    private void initEvent() {
        rv_livestore_navigation.setOnClickListener(this);
        lsd_tv_address.setOnClickListener(this);
    }

    private void initData() {
        // The adapter is built only once, because initData runs again after each location fix; the
        // layout manager is made fresh on every call.
        if (adapter == null) {
            adapter = new LiveStoreDetailAddressMenuAdapter(context, listMenu);
        }
        LinearLayoutManager ms = new LinearLayoutManager(context);
        ms.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(ms);
        recyclerView.setAdapter(adapter);
        // Coordinates go out as text by string concatenation, so a missing coordinate is sent as
        // "0.0".
        getData(storeid, "" + lng, "" + lat, state);
    }

    private void initView() {
        LayoutInflater.from(context).inflate(R.layout.livestore_detail_basic, this, true);
        lsd_tv_title = (TextView) findViewById(R.id.lsd_tv_title);
        lsd_iv_level_gov = (ImageView) findViewById(R.id.lsd_iv_level_gov);
        text_price = (TextView) findViewById(R.id.text_price);
        lsd_tv_address = (TextView) findViewById(R.id.lsd_tv_address);
        text_menu = (TextView) findViewById(R.id.text_menu);
        lsd_iv_navigation = (ImageView) findViewById(R.id.lsd_iv_navigation);
        lsd_tv_watch = (TextView) findViewById(R.id.lsd_tv_watch);
        lsd_tv_praise = (TextView) findViewById(R.id.lsd_tv_praise);
        lsd_iv_phone = (ImageView) findViewById(R.id.lsd_iv_phone);
        llv_watch = (LinearLayout) findViewById(R.id.llv_watch);
        rlt_address = (RelativeLayout) findViewById(R.id.rlt_address);
        recyclerView = (MaxRecyclerView) findViewById(R.id.recyclerView);
        rv_livestore_navigation = (RelativeLayout) findViewById(R.id.rv_livestore_navigation);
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
        // This cancels the pending detail request and releases the location client.
        if (task != null) {
            task.cancleTask();
        }
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
            mlocationClient = null;
        }
    }

    /**
     * 请求门店详情
     */
    public void getData(String strorid, String lng, String lat, int state) {
        // Map type picks the tag mode, for example 25 gives mode 2 (qualification), 35 gives mode
        // 1 (elevator age), and 19 or 40 give mode 0 (price and distance).
        if (data.getCheckMapType() >= 20 && data.getCheckMapType() < 30) {
            fromIn = 2;
        } else if (data.getCheckMapType() >= 30 && data.getCheckMapType() < 40) {
            fromIn = 1;
        } else {
            fromIn = 0;
        }
        HttpUtil.Requst requst;
        // Modes 1 and 2 add "1" or "2" as an extra request argument; mode 0 uses the four-argument
        // request.
        if (fromIn == 1) {
            requst = new HttpUtil.Requst(strorid, lng, lat, state, "1");
        } else if (fromIn == 2) {
            requst = new HttpUtil.Requst(strorid, lng, lat, state, "2");
        } else {
            requst = new HttpUtil.Requst(strorid, lng, lat, state);
        }
        task = HttpUtil.getHttpDatas(requst, HttpUtils.getLiveStoreDetail(), new ICallBack<LiveStoreDetailNewModel>() {

            @Override
            public void success(LiveStoreDetailNewModel detail) {
                // A null body or a response whose success flag is false hides the whole view, the
                // same as a network failure.
                if (detail != null && detail.getIsSuccess()) {
                    obj = detail;
                    setData(obj);
                    // setData fills the header first; the points request then rebuilds the tags
                    // from obj, and location starts last because it compares obj's coordinates
                    // with lng and lat.
                    getStoreIsWithPoints(storeid); //积分的数据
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

    /**
     * 获取积分的来源状态
     */
    private void getStoreIsWithPoints(String strorid) {
        GetStoreIsWithPointsParams params = new GetStoreIsWithPointsParams();
        params.setAppId(AppSystem.getInstance().getAppId());
        params.setStoreId(strorid);
        // Both callbacks rebuild the tag list, so the tags still appear when the points request
        // fails, with isPay keeping its earlier value (0 at first).
        HttpRequestUtils.postHttpData(params, HttpUtils.getStoreInitialSwitchRes(),
                new ICallBack<GetStoreIsWithPointsModel>() {

                    @Override
                    public void success(GetStoreIsWithPointsModel obj) {
                        if (obj != null && obj.getData() != null) {
                            isPay = obj.getData().getIsPay();
                        }
                        setListMenu();
                    }

                    @Override
                    public void fail(String errMsg, boolean isNoNetWork) {
                        setListMenu();
                    }
                }, GetStoreIsWithPointsModel.class);
    }

    /**
     * 点赞后设置点赞数
     */
    public void setPraiseNum(boolean isPraise) {
        // The request and response are kept in separate fields; this only logs the passed model's
        // count, while the new count comes from obj.
        LogUtil.println(data.getPraiseNum() + "");
        int praise = 0;
        try {
            // If obj is null or its count is not a number, the exception is swallowed and counting
            // starts from 0.
            praise = Integer.parseInt(obj.getPraiseNum());
        } catch (Exception e) {
        }
        // Example: "12" becomes 13 on praise and 11 on unpraise; a count of 0 never goes below 0.
        if (isPraise) {
            praise++;
        } else {
            if (praise > 0) {
                praise--;
            }
        }
        if (obj != null) {
            obj.setPraiseNum("" + praise);
        }
        // The label is updated even when obj is null, so it can show 1 or 0 before any response.
        lsd_tv_praise.setText(praise + "");
    }

    /**
     * 获取菜、地址的集合
     */

    public void setListMenu() {
        // Tags come in a fixed order: the points tag, then the special dishes, then the operation
        // mode. This reads obj, and the shown callers run only after obj has been set.
        listMenu.clear();
        if (1 == isPay) {
            LiveStoreDetailNewModel.SpecialCuisine specialCuisine = new LiveStoreDetailNewModel.SpecialCuisine();
            specialCuisine.setName("可用积分");
            listMenu.add(specialCuisine);
        }
        if (obj.getSpecialCuisine() != null) {
            listMenu.addAll(obj.getSpecialCuisine());
        }
        if (!TextUtils.isEmpty(obj.getOperationMode())) {
            LiveStoreDetailNewModel.SpecialCuisine specialCuisine = new LiveStoreDetailNewModel.SpecialCuisine();
            specialCuisine.setName(obj.getOperationMode());
            listMenu.add(specialCuisine);
        }
        if (listMenu != null && listMenu.size() > 0) {
            // Two or more tags use the horizontal list. Example: isPay 1 with two dishes and an
            // empty mode gives three tags in the list.
            if (listMenu.size() > 1) {
                adapter.setData(listMenu);
                recyclerView.setVisibility(VISIBLE);
                text_menu.setVisibility(GONE);
            } else {
                // A single tag goes in the plain text view, coloured by whether it is the points
                // tag or an ordinary one.
                recyclerView.setVisibility(GONE);
                text_menu.setVisibility(VISIBLE);
                text_menu.setText(listMenu.get(0).getName());
                if ("可用积分".equals(listMenu.get(0).getName())) {
                    text_menu.setTextColor(Color.parseColor("#9D6953"));
                    text_menu.setBackgroundResource(R.drawable.shape_live_detail_menu_red);
                } else {
                    text_menu.setTextColor(Color.parseColor("#787349"));
                    text_menu.setBackgroundResource(R.drawable.shape_live_detail_menu);
                }
            }
        } else {
            // With no tags both views are hidden; listMenu itself is never null here, since it is
            // created with the field.
            recyclerView.setVisibility(GONE);
            text_menu.setVisibility(GONE);
        }
    }

    public void setData(LiveStoreDetailNewModel obj) {
        lsd_tv_title.setText(obj.getStoreName());
        // getGovGradeImg returns 0 for any unknown grade, which hides the badge.
        int imgId = getGovGradeImg(obj.getGovGrade());
        if (imgId == 0) {
            lsd_iv_level_gov.setVisibility(GONE);
        } else {
            lsd_iv_level_gov.setVisibility(VISIBLE);
            lsd_iv_level_gov.setImageResource(imgId);
        }
        String price = obj.getConsume();
        if (!TextUtils.isEmpty(price)) {
            try {
                // Example: "45.6" rounds to 46 and shows "人均￥46"; a zero, negative or unparsable
                // value leaves the price view as it was.
                Double consume = Double.parseDouble(price);
                if (consume > 0) {
                    text_price.setText("人均￥" + (int) Math.round(consume));
                    text_price.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
            }
        }

        // Mode 1 replaces the price text with the elevator age, for example "3" shows "梯龄3年" in
        // blue, and an age below 1 hides the tag.
        if (fromIn == 1) {//设置梯龄
            if (obj.getEleAge() != null && obj.getEleAge().length() > 0) {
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
        } else if (fromIn == 2) {//设置是否合格
            // Mode 2 shows the qualified string in green only when the flag is exactly "1"; null
            // or any other value gets the red non-qualified string.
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

        /**把距离和地址整合到一起*/
        String dis;
        try {
            // Examples: "850.7" shows "850m"; "1234" is 1.234 km and "#.00" gives "1.23km". A null
            // or unparsable distance throws, and the raw string is used instead.
            float distance = Float.parseFloat(obj.getDistance());
            if (distance <= 1000) {
                dis = (int) distance + "m";
            } else {
                DecimalFormat df = new DecimalFormat("#.00");
                dis = df.format(distance / 1000) + "km";
            }
        } catch (Exception e) {
            dis = obj.getDistance();
        }
        // Only mode 0 shows the distance; the other modes put a single space after the address.
        if (fromIn == 0) {
            dis = "  距您" + dis;
        } else {
            dis = " ";
        }
        // Status 5 hides the watch and praise row; every other status shows it.
        if (data.getmStatus() != 5) {
            llv_watch.setVisibility(VISIBLE);
        } else {
            llv_watch.setVisibility(GONE);
        }
        if (TextUtils.isEmpty(obj.getStoreAddress())) {
            rlt_address.setVisibility(GONE);
        } else {
            rlt_address.setVisibility(VISIBLE);
        }

        // A null address becomes empty so the span offsets still work. Example: a 4-character
        // address gives the darker 13dp style on [0,4) and the lighter 12dp style from 4 to the
        // end of the distance text.
        String address = obj.getStoreAddress() == null ? "" : obj.getStoreAddress();
        SpannableString spannableString = new SpannableString(address + dis);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#5E637B")), 0, address.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#99A0B6")), address.length(), address.length() + dis.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // The true flag makes the sizes dip values rather than pixels.
        spannableString.setSpan(new AbsoluteSizeSpan(13, true), 0, address.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(12, true), address.length(), address.length() + dis.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        lsd_tv_address.setText(spannableString);

        lsd_tv_watch.setText(obj.getWatchNum());
        String praiseNum = obj.getPraiseNum();
        int num = 0;
        // An empty or non-numeric praise count shows as 0.
        if (!TextUtils.isEmpty(praiseNum)) {
            try {
                num = Integer.parseInt(praiseNum);
            } catch (NumberFormatException e) {
            }
        }
        lsd_tv_praise.setText(num + "");
        // The phone icon is shown and becomes clickable only once detail data has arrived.
        lsd_iv_phone.setVisibility(VISIBLE);
        lsd_iv_phone.setOnClickListener(this);
    }

    /**
     * 获取等级图片
     */
    public static int getGovGradeImg(String govGrade) {
        // "Letter|digit" codes map to star badges, "letter|letter" codes to face badges, and "1"
        // to "5" to star counts. Calling equals on the literal makes a null grade give 0 instead
        // of throwing.
        int imgId = 0;
        if ("A|1".equals(govGrade)) {
            imgId = R.drawable.icon_star_a1_new;
        } else if ("A|2".equals(govGrade)) {
            imgId = R.drawable.icon_star_a2_new;
        } else if ("A|3".equals(govGrade)) {
            imgId = R.drawable.icon_star_a3_new;
        } else if ("B|1".equals(govGrade)) {
            imgId = R.drawable.icon_star_b1_new;
        } else if ("B|2".equals(govGrade)) {
            imgId = R.drawable.icon_star_b2_new;
        } else if ("B|3".equals(govGrade)) {
            imgId = R.drawable.icon_star_b3_new;
        } else if ("C|1".equals(govGrade)) {
            imgId = R.drawable.icon_star_c1_new;
        } else if ("C|2".equals(govGrade)) {
            imgId = R.drawable.icon_star_c2_new;
        } else if ("C|3".equals(govGrade)) {
            imgId = R.drawable.icon_star_c3_new;
        } else if ("A|A".equals(govGrade)) {
            imgId = R.drawable.icon_face_a_smile_new;
        } else if ("A|B".equals(govGrade)) {
            imgId = R.drawable.icon_face_a_normal_new;
        } else if ("A|C".equals(govGrade)) {
            imgId = R.drawable.icon_face_a_cry_new;
        } else if ("B|A".equals(govGrade)) {
            imgId = R.drawable.icon_face_b_smile_new;
        } else if ("B|B".equals(govGrade)) {
            imgId = R.drawable.icon_face_b_normal_new;
        } else if ("B|C".equals(govGrade)) {
            imgId = R.drawable.icon_face_b_cry_new;
        } else if ("C|A".equals(govGrade)) {
            imgId = R.drawable.icon_face_c_smile_new;
        } else if ("C|B".equals(govGrade)) {
            imgId = R.drawable.icon_face_c_normal_new;
        } else if ("C|C".equals(govGrade)) {
            imgId = R.drawable.icon_face_c_cry_new;
        } else if ("D|A".equals(govGrade)) {
            imgId = R.drawable.icon_face_d_smile;
        } else if ("D|B".equals(govGrade)) {
            imgId = R.drawable.icon_face_d_normal;
        } else if ("D|C".equals(govGrade)) {
            imgId = R.drawable.icon_face_d_cry;
        } else if ("1".equals(govGrade)) {
            imgId = R.drawable.icon_star_one_new;
        } else if ("2".equals(govGrade)) {
            imgId = R.drawable.icon_star_two_new;
        } else if ("3".equals(govGrade)) {
            imgId = R.drawable.icon_star_three_new;
        } else if ("4".equals(govGrade)) {
            imgId = R.drawable.icon_star_four_new;
        } else if ("5".equals(govGrade)) {
            imgId = R.drawable.icon_star_five_new;
        }
        return imgId;
    }

    /**
     * Shared by both failure paths of the detail request, it hides the whole header.
     */
    public void setNoData() {
        setThisVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        // The address text and the navigation box do the same thing; nothing happens until detail
        // data has arrived or when the map component is missing.
        if (v.getId() == R.id.lsd_tv_address || v.getId() == R.id.rv_livestore_navigation) {
            if (obj != null && Components.hasComponent(NameConstans.AMAP_COMPONENT_NAME)) {
                DataCollectManager.collectData("0x0022", "0x0053", null);
                // The navigation implementation is looked up by name at run time and may be
                // absent, so the result is checked for null.
                IShowMapView navigation = (IShowMapView) ImplerControl.getInstance().getImpl("StoreInfo", "IShowMapView", null);
                if (navigation != null) {
                    // obj's coordinate strings go through the passed model's converters, together
                    // with the model's city and province.
                    navigation.showNaviView(context, data.getOrdinateLon(obj.getOrdinateLon()), data.getOrdinateLat
                            (obj.getOrdinateLat()), data.getCity(), data.getProvince());
                }
            }
        } else if (v.getId() == R.id.lsd_iv_phone) {

            if (obj == null) {
                return;
            }
            List<String> getTel = new ArrayList<>();
            String tel = obj.getStoreTel();
            if (TextUtils.isEmpty(tel)) {
                BaseToastV.getInstance(context).showToastShort("该单位没有录入电话");
                return;
            } else {
                // Example: "123,456" gives two numbers and opens a chooser dialog; "123" or "123,"
                // (trailing empties are dropped by split) dials directly.
                String tels[] = tel.split(",");
                for (int i = 0; i < tels.length; i++) {
                    getTel.add(tels[i]);
                }
                // The phone event is recorded before the dialog opens or the call starts.
                DataCollectManager.collectData("0x0022", "0x0054", null);
                if (getTel == null) {
                    return;
                }
                if (getTel.size() > 1) {
                    PhoneDialog dialog = new PhoneDialog(context, getTel,true);
                    dialog.show();
                } else {
                    PhoneDialog.callMethods(context, getTel.get(0));
                }
            }
        }
    }

    @Override
    public void refrushData() {
        super.refrushData();
        // Uses the current lng and lat, which may already hold the device position from an earlier
        // fix.
        getData(storeid, lng + "", lat + "", state);
    }

    private double getDoubleLocation(String stringLocation) {
        // An empty or unparsable string gives 0, so a missing store coordinate never matches a
        // real one.
        double doubleLocation = 0;
        if (!TextUtils.isEmpty(stringLocation)) {
            try {
                doubleLocation = Double.parseDouble(stringLocation);
            } catch (Exception e) {

            }
        }
        return doubleLocation;
    }

    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;

    private void startLocation(Context mContext) {
        /**
         * 位置为空或与门店坐标相同时，重新定位
         */
        if (mContext == null) {
            return;
        }
        // A fix is requested when either coordinate is 0 or when the store's latitude or longitude
        // equals the current one, which shows the stored position is the store's and not the
        // user's.
        if (lng == 0 || lat == 0 || getDoubleLocation(obj.getOrdinateLat()) == lat || getDoubleLocation(obj.getOrdinateLon()) == lng) {
            // The client is created once and kept until onViewDestory; the option object is
            // rebuilt on every call and set to one high-accuracy fix.
            if (mlocationClient == null) {
                mlocationClient = new AMapLocationClient(mContext);
            }
            mLocationOption = new AMapLocationClientOption();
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
            Log.i("aaaaaaaaaa", "定位的结果为：" + patrolAMapLocation.getAddress() + ";" + patrolAMapLocation.getLatitude() + ";" + patrolAMapLocation.getLongitude());
            // A non-zero error code is ignored, so lng and lat keep their earlier values and no
            // new request is made.
            if (patrolAMapLocation.getErrorCode() == 0) {
                lng = patrolAMapLocation.getLongitude();
                lat = patrolAMapLocation.getLatitude();
                // This runs only after a successful fix, so a new detail request is made with the
                // new lng and lat. That request's success path calls startLocation again, and
                // another fix starts only while its condition still holds.
                initData();
            }
        }
    }
}
