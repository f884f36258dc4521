/*
 * Collects a merchant's sign-up form (unit name, operate type, administrative area, precise
 * location, up to ten contact phones, a storefront photo and agreement consent), checks it field
 * by field and submits it through EasySettleInputPresenter. The presenter reports back through the
 * view callbacks: type lists, area children, the agreement URL, and commit success or failure.
 * Area choices are cached per depth in five lists. The starting depth comes from
 * storeConfigure.xml, and the popup moves between the lists as the user drills down. onCreate must
 * create the presenter and find the views before initData, which may already call the presenter
 * and adds the first phone row. On success the next store-creation screen opens and this one
 * finishes.
 */
package com.jh.einfo.settledIn.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jh.albumsinterface.contants.AlbumsContants;
import com.jh.albumsinterface.dto.AlbumsAttrs;
import com.jh.albumsinterface.dto.PhotoModel;
import com.jh.albumsinterface.interfaces.IOnChoosePhotoFinishedListener;
import com.jh.albumsinterface.interfaces.IStartAlbumsInterface;
import com.jh.app.util.BaseToastV;
import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.common.dialog.ProgressDialog;
import com.jh.component.getImpl.ImplerControl;
import com.jh.einfo.R;
import com.jh.einfo.settledIn.entity.AreaLevel;
import com.jh.einfo.settledIn.entity.StoreEnterEntranceDto;
import com.jh.einfo.settledIn.interfaces.view.EasySettleInputView;
import com.jh.einfo.settledIn.model.DataModel;
import com.jh.einfo.settledIn.net.req.EasySettleInputBaseInfoBean;
import com.jh.einfo.settledIn.net.req.EasySettleInputRequest;
import com.jh.einfo.settledIn.net.resp.StoreBaseInfoOprateResBase;
import com.jh.einfo.settledIn.presenter.EasySettleInputPresenter;
import com.jh.einfo.utils.DeviceUtils;
import com.jh.einfo.utils.EditTextUtils;
import com.jh.einfo.widgets.EasySettleAreaPopu;
import com.jh.einfo.widgets.EasySettleInputPhoneView;
import com.jh.einfo.widgets.SelectorDialog;
import com.jh.fragment.JHFragmentActivity;
import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.jhstyle.view.JHTitleBar;
import com.jh.liveinterface.contants.LiveContants;
import com.jh.liveinterface.dto.AreaDto;
import com.jh.liveinterface.dto.AreaSelectDto;
import com.jh.liveinterface.interfaces.IStartChangeAreaInterface;
import com.jh.net.NetStatus;
import com.jh.publicintelligentsupersion.activity.BrowseImgActivity;
import com.jh.webviewinterface.dto.JHWebViewData;
import com.jh.webviewinterface.interfaces.IStartJHWebViewActivity;
import com.jh.webviewinterface.jhwebviewconstants.JHWebviewConstants;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * Serves as the view given to EasySettleInputPresenter, and also handles its own row clicks and
 * the add/remove taps of every phone row it creates.
 */
public class EasySettleInputActivity extends JHFragmentActivity implements EasySettleInputView, View.OnClickListener, EasySettleInputPhoneView.OnPhoneClickListener, View.OnLayoutChangeListener {

    /**
     * Intent extra key under which onActivityResult reads the AreaSelectDto returned for a
     * location pick.
     */
    public static final String LOCATION_INFO = "location_info";
    public static final int REQUEST_CODE_DISTRICT = 2325;
    public static final int REQUEST_CODE_IMG = 153;
    /**
     * Request code that onActivityResult treats as a returned location pick.
     */
    public static final int REQUEST_CODE_LOC = 409;

    /**
     * The window's decor view, whose visible display frame is measured on every global layout to
     * detect the soft keyboard.
     */
    private View rootView;
    /**
     * Keyboard threshold, one third of the screen height; for example, 640 px on a 1920 px screen.
     * Only height changes larger than this toggle the bottom bar.
     */
    private int keyHeight;

    //商户入口
    private StoreEnterEntranceDto currentData;
    private JHTitleBar titlebar;
    /**
     * True until the first tap on the area row; that tap picks the starting list and builds the
     * popup, and later taps only re-show the existing popup.
     */
    private boolean isFirst = true;

    private EditText nameView;
    private TextView typeView;
    private TextView addressView;
    private EasySettleAreaPopu areaPopu;

    private LinearLayout typeContainer;
    private LinearLayout addressContainer;
    private LinearLayout locationContainer;
    private LinearLayout phoneContainer;
    private LinearLayout activityRootView;
    private LinearLayout bottomContainer;

    private TextView agreementView;
    private TextView commitView;
    private TextView locationView;

    private ImageView logoAddView;
    private ImageView typeArrow;
    private TextView logoAddAgainView;
    private TextView logoRemindView;
    private ImageView agreementSelectView;
    private ImageView logoView;

    /**
     * The chosen operate type. It is set either by the server in onTypeBySecondSuccess or by
     * confirming the selector dialog. commit reads its code and name, not typeView's text.
     */
    private DataModel currentFristType;
    /**
     * Area choices cached by depth. A reply for level 0 fills proList, 1 fills cityList, 2
     * countyList, 3 townList and 4 streetList. The popup's horizontal tabs swap between these
     * lists by the tapped item's level, and commit reads the selected entries of townList and
     * streetList.
     */
    private List<AreaLevel> proList = new ArrayList<>();
    private List<AreaLevel> cityList = new ArrayList<>();
    private List<AreaLevel> countyList = new ArrayList<>();
    private List<AreaLevel> townList = new ArrayList<>();
    private List<AreaLevel> streetList = new ArrayList<>();

    /**
     * Operate types delivered by onTypeSuccess, kept so later taps on the type row open the dialog
     * without another request.
     */
    private ArrayList<DataModel> operateList;
    /**
     * Starting area built from the config file in initData. Its level picks which list is seeded
     * and which list the first popup shows.
     */
    private AreaLevel initArea;
    private SelectorDialog operateDialog;
    private EasySettleInputPresenter presenter;

    /**
     * Agreement page URL from onServiceUrlSuccess; while it is empty, the agreement tap uses a
     * built-in address.
     */
    private String serviceUrl;
    private String provinceName; //省名称
    private String cityName; // 市名称
    private String countyName; //区县名称

    /**
     * Web path of the uploaded storefront photo. It is set only when an upload succeeds; while
     * empty, the logo shows its placeholder, a tap on it previews nothing and commit refuses to
     * submit.
     */
    private String storeLogoUrl = "";
    private ProgressDialog mProgressDialog;
    /**
     * Last location returned by the address picker. It supplies the latitude and longitude for
     * commit and is passed back to the picker as its starting point.
     */
    private AreaSelectDto location;

    /**
     * Static overload taking a context and the entry data. The no-argument getIntent() called in
     * onCreate is still Activity's own, returning the launching intent.
     */
    public static Intent getIntent(Context context, StoreEnterEntranceDto data) {
        Intent intent = new Intent(context, EasySettleInputActivity.class);
        intent.putExtra("data", data);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_easy_settle_input);
        currentData = (StoreEnterEntranceDto) getIntent().getSerializableExtra("data");
        // Falls back to an empty entry object so the later getIsOneLevel and getCurrentLevelId
        // calls have an object to read.
        if (currentData == null) {
            currentData = new StoreEnterEntranceDto();
        }
        titlebar = findViewById(R.id.titlebar);
        titlebar.setTitleText("填写入驻信息");
        titlebar.setOnViewClick(new JHTitleBar.OnViewClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onCenterClick() {

            }

            @Override
            public void onRightClick() {

            }
        });
        // Shown only after commit passes every check, and dismissed in both onCommitSuccess and
        // onFail.
        mProgressDialog = new ProgressDialog(this, "提交中...", true);
        // The presenter must exist before initData, because a configured level of 0 makes initData
        // request the province list immediately.
        presenter = new EasySettleInputPresenter(this, this);
        // Views are looked up first because setListener, initData and the type branch below all
        // use them.
        initView();
        setListener();
        initData();

        // With one-level entry data, the user picks a type from the first-level list, so the arrow
        // shows and the list is prefetched without opening the dialog. Otherwise the type is fixed
        // by the server for the given second-level id, the arrow hides, and taps on the type row
        // are ignored in onClick.
        if (currentData.getIsOneLevel() == 1){
            typeArrow.setVisibility(View.VISIBLE);
            presenter.getOperateTypeByFirst(currentData.getCurrentLevelId(),false);
        }else {
            typeArrow.setVisibility(View.GONE);
            presenter.getOperateTypeBySecond(currentData.getCurrentLevelId(),false);
        }
        // Fetches the agreement URL in advance; the reply lands in onServiceUrlSuccess.
        presenter.getServiceUrl();
    }

    /**
     * 初始化控件
     */
    private void initView() {
        nameView = findViewById(R.id.name_view);
        typeView = findViewById(R.id.type_view);
        addressView = findViewById(R.id.address_view);
        locationView = findViewById(R.id.location_view);
        typeContainer = findViewById(R.id.type_container);
        addressContainer = findViewById(R.id.address_container);
        locationContainer = findViewById(R.id.location_container);
        phoneContainer = findViewById(R.id.phone_container);
        bottomContainer = findViewById(R.id.bottom_container);
        logoView = findViewById(R.id.logo_view);
        logoRemindView = findViewById(R.id.logo_remind_view);
        logoAddView = findViewById(R.id.logo_add_view);
        logoAddAgainView = findViewById(R.id.logo_add_view_again);
        agreementSelectView = findViewById(R.id.agreement_select_view);
        agreementView = findViewById(R.id.agreement_view);
        commitView = findViewById(R.id.commit_view);
        typeArrow = findViewById(R.id.type_arrow);

        agreementView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        // Threshold for treating a visible-height change as the keyboard opening or closing.
        keyHeight = DeviceUtils.getScreenHeight(this) / 3;
        rootView = getWindow().getDecorView();
        // Registered on the decor view so every layout pass re-measures the visible frame.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
    }

    // 根据可见高度变化判断软键盘是否弹出，弹出时隐藏底部栏
    ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            Rect r = new Rect();
            View rootView = EasySettleInputActivity.this.rootView;
            rootView.getWindowVisibleDisplayFrame(r);
            int visibleHeight = r.height();
            // Zero means no measurement yet, so this pass just sets the baseline and toggles
            // nothing.
            if (rootViewVisibleHeight == 0) {
                rootViewVisibleHeight = visibleHeight;
                return;
            }
            // Small changes, such as a bar resizing, fall through here and leave both the bar and
            // the baseline untouched.
            if (rootViewVisibleHeight != visibleHeight) {
                if (rootViewVisibleHeight - visibleHeight > keyHeight) {
                    bottomContainer.setVisibility(View.GONE);
                    rootViewVisibleHeight = visibleHeight;
                    return;
                } else if (visibleHeight - rootViewVisibleHeight > keyHeight) {
                    bottomContainer.setVisibility(View.VISIBLE);
                    rootViewVisibleHeight = visibleHeight;
                    return;
                }
            }
        }
    };
    /**
     * Declared after the listener but read only when the listener runs, so it starts at its
     * default of 0, which the listener treats as unmeasured.
     */
    int rootViewVisibleHeight;

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom) > keyHeight) {
            bottomContainer.setVisibility(View.GONE);
        } else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom) > keyHeight) {
            bottomContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 初始化监听
     */
    private void setListener() {
        // Every tappable row and button goes to the single onClick, which dispatches on view id.
        typeContainer.setOnClickListener(this);
        addressContainer.setOnClickListener(this);
        locationContainer.setOnClickListener(this);
        agreementSelectView.setOnClickListener(this);
        agreementView.setOnClickListener(this);
        logoAddView.setOnClickListener(this);
        logoAddAgainView.setOnClickListener(this);
        commitView.setOnClickListener(this);
        logoView.setOnClickListener(this);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Reads the configured starting area's name, depth and code from the storeConfigure.xml
        // asset.
        String storeAreaName = AppSystem.getInstance().readXMLFromAssets("storeConfigure.xml", "storeAreaName");
        String storeAreaLevel = AppSystem.getInstance().readXMLFromAssets("storeConfigure.xml", "StoreAreaLevel");
        String storeAreaCode = AppSystem.getInstance().readXMLFromAssets("storeConfigure.xml", "storeArea");
        // The depth stays 0 when the value is missing or is not an integer.
        int level = 0;
        if (!TextUtils.isEmpty(storeAreaLevel)) {
            try {
                level = Integer.parseInt(storeAreaLevel);
            } catch (NumberFormatException e) {
            }
        }
        // The code joins depth and configured code with a dash; for example, depth 3 with code
        // "abc" gives "3-abc".
        initArea = new AreaLevel(level + "-" + storeAreaCode, storeAreaName, level);
        // The area component may be absent. In that case, parent names stay unset and the address
        // text holds only the popup's title.
        IStartChangeAreaInterface iStartChangeArea = (IStartChangeAreaInterface) ImplerControl.getInstance().getImpl(LiveContants.LIVECOMCONTANTS, "IStartChangeAreaInterface", null);
        // At depth 0 the first list is fetched silently now, so the first tap on the area row
        // finds proList filled. At every other depth the configured area itself becomes the only
        // entry of its list, and the popup opens there.
        if (initArea.getLevel() == 0) {
            presenter.getLeaveAreaList(initArea.getLevel(), initArea.getCode(), false);
        } else if (initArea.getLevel() == 1) {
            proList.add(initArea);
        } else if (initArea.getLevel() == 2) {
            // For a city-level start, its parent supplies the province name that prefixes the
            // address text.
            cityList.add(initArea);
            if (iStartChangeArea != null) {
                AreaDto area = iStartChangeArea.getParentArea(storeAreaCode);
                if (area != null) {
                    provinceName = area.getName();
                }
            }
        } else if (initArea.getLevel() == 3) {
            // For a county-level start, the parent gives the city name, and that city's parent,
            // looked up through getParentAreaContaintOneLevel, gives the province name.
            countyList.add(initArea);
            if (iStartChangeArea != null) {
                AreaDto city = iStartChangeArea.getParentArea(storeAreaCode);
                if (city != null) {
                    cityName = city.getName();
                }
                AreaDto province = city != null ? iStartChangeArea.getParentAreaContaintOneLevel(city.getCode()) : null;
                if (province != null) {
                    provinceName = province.getName();
                }
            }
        } else if (initArea.getLevel() == 4) {
            // For a town-level start, three successive parent lookups fill the county, city and
            // province names. Each step runs only when the step before it found an area.
            townList.add(initArea);
            if (iStartChangeArea != null) {
                AreaDto county = iStartChangeArea.getParentArea(storeAreaCode);
                if (county != null) {
                    countyName = county.getName();
                }
                AreaDto city = county != null ? iStartChangeArea.getParentArea(county.getCode()) : null;
                if (city != null) {
                    cityName = city.getName();
                }
                AreaDto province = city != null ? iStartChangeArea.getParentArea(city.getCode()) : null;
                if (province != null) {
                    provinceName = province.getName();
                }
            }
        } else if (initArea.getLevel() == 5) {
            streetList.add(initArea);
        }

        // The form starts with one phone row at index 0. onPhoneClick uses the index when a row is
        // removed.
        EasySettleInputPhoneView phoneView = new EasySettleInputPhoneView(this);
        phoneView.setOnPhoneClickListener(this);
        phoneView.setIndex(0);
        phoneContainer.addView(phoneView);//默认添加一个联系人电话

        // The logo width is the screen width minus 48 dp and 95 dp, and the height keeps a 708:411
        // ratio. Example: a 1080 px screen at density 3 gives 1080 − 144 − 285 = 651 wide and 651
        // × 411 / 708 = 377 high, after integer division.
        RelativeLayout.LayoutParams rp = (RelativeLayout.LayoutParams) logoView.getLayoutParams();
        rp.width = DeviceUtils.getScreenWidth(this) - DeviceUtils.dip2px(this, 48) - DeviceUtils.dip2px(this, 95);
        rp.height = rp.width * 411 / 708;

        // storeLogoUrl is still empty here, so this draws the placeholder at the computed size.
        JHImageLoader.with(this).toAdaptWidth(rp.width).url(storeLogoUrl).placeHolder(R.drawable.logo_default).error(R.drawable.logo_default).rectRoundCorner(4).into(logoView);
    }

    @Override
    public void onClick(View v) {
        // Closes the keyboard before handling any tap, which also lets the bottom bar reappear.
        EditTextUtils.hideSoftInput(this, nameView);

        int id = v.getId();
        if (id == R.id.type_container) {//点击类型
            // Taps are ignored when the type was fixed from the second-level id.
            if (currentData.getIsOneLevel() != 1){
                return;
            }
            // A cached list opens the dialog at once; otherwise the request passes show=true so
            // onTypeSuccess opens it when the reply arrives.
            if (operateList != null && operateList.size() > 0) {
                setOpreateType();
            } else {
                presenter.getOperateTypeByFirst(currentData.getCurrentLevelId(), true);
            }
        } else if (id == R.id.address_container) { //点击所在区域行政
            if (initArea == null) {
                return;
            }
            if (isFirst) { //第一次点击
                isFirst = false;
                List<AreaLevel> list = null;
                // Depths 0 and 1 both start from proList; deeper starts use the single-entry list
                // seeded in initData.
                if (initArea.getLevel() == 0) {
                    list = proList;
                } else if (initArea.getLevel() == 1) {
                    list = proList;
                } else if (initArea.getLevel() == 2) {
                    list = cityList;
                } else if (initArea.getLevel() == 3) {
                    list = countyList;
                } else if (initArea.getLevel() == 4) {
                    list = townList;
                } else if (initArea.getLevel() == 5) {
                    list = streetList;
                }
                if (list != null && list.size() > 0) {
                    showAreaPopu(list);
                } else {
                    // Reached only when the starting list is still empty (depth 0 before the
                    // silent fetch replied); show=true makes onLeaveAreaSuccess open the popup.
                    presenter.getLeaveAreaList(initArea.getLevel(), initArea.getCode(), true);
                }
            } else {
                // Later taps re-show the same popup, keeping whatever drill-down state it holds.
                if (areaPopu != null) {
                    areaPopu.show();
                }
            }
        } else if (id == R.id.location_container) {//地址具体位置
            String address = addressView.getText().toString().trim();
            // A location pick needs an area first, because goToLocation passes the area text to
            // the picker and onActivityResult checks the pick against the selected county.
            if (TextUtils.isEmpty(address)) {
                BaseToastV.getInstance(EasySettleInputActivity.this).showToastShort("请先选择所在区域");
            } else {
                goToLocation();
            }
        } else if (id == R.id.logo_add_view || id == R.id.logo_add_view_again) {
            showImageDialog();
        } else if (id == R.id.agreement_select_view) {//选中协议
            // Only toggles the selected state; commit reads it as consent.
            agreementSelectView.setSelected(!agreementSelectView.isSelected());
        } else if (id == R.id.agreement_view) { //服务协议
            JHWebViewData kuaiTingData = new JHWebViewData();
            StringBuffer urlStr = new StringBuffer();

            // Uses the fetched URL when present, or the built-in one before the reply arrives or
            // when it came back empty.
            kuaiTingData.setUrl(!TextUtils.isEmpty(serviceUrl) ? serviceUrl : "http://agreement.example/BusinessEnterHtml/index.html");
            kuaiTingData.setTitle("餐厅服务协议");
            // Nothing opens when the web view component is absent.
            IStartJHWebViewActivity jhWebViewActivity = (IStartJHWebViewActivity) ImplerControl.getInstance().getImpl(JHWebviewConstants.COMPONENTNAME, "IStartJHWebViewActivity", null);
            if (jhWebViewActivity != null) {
                jhWebViewActivity.startJHWebViewActivity(this, kuaiTingData, false);
            }
        } else if (id == R.id.commit_view) {  //保存提交
            commit();
        } else if (id == R.id.logo_view) { //查看图片
            // Without an uploaded photo there is nothing to preview.
            if (TextUtils.isEmpty(storeLogoUrl)) {
                return;
            }
            ArrayList<String> imgs = new ArrayList<>();
            imgs.add(storeLogoUrl);
            BrowseImgActivity.toStartAcitivity(this, 0, imgs);
        }
    }

    /**
     * Checks run in screen order, and the first failure shows a toast and returns, so at most one
     * message appears per tap. The progress dialog and the request are built only after every
     * check passes.
     */
    private void commit() {
        String name = nameView.getText().toString().trim();

        if (TextUtils.isEmpty(name)) {
            BaseToastV.getInstance(EasySettleInputActivity.this).showToastShort("请填写单位名称");
            return;
        }

        String type = typeView.getText().toString().trim();
        // The type is checked through currentFristType, not typeView's text, so the selected model
        // needs both a code and a name.
        if (currentFristType == null || TextUtils.isEmpty(currentFristType.getCode()) || TextUtils.isEmpty(currentFristType.getName())) {
            BaseToastV.getInstance(EasySettleInputActivity.this).showToastShort("请选择经营类型");
            return;
        }

        String address = addressView.getText().toString().trim();
        if (TextUtils.isEmpty(address)) {
            BaseToastV.getInstance(EasySettleInputActivity.this).showToastShort("请选择所在区域");
            return;
        }

        String locationAddress = locationView.getText().toString().trim();
        if (TextUtils.isEmpty(locationAddress)) {
            BaseToastV.getInstance(EasySettleInputActivity.this).showToastShort("请填写所在位置");
            return;
        }

        JSONArray json = null;
        ArrayList<String> phoneInfos = new ArrayList<>();
        if (phoneContainer.getChildCount() == 0) {
            BaseToastV.getInstance(EasySettleInputActivity.this).showToastShort("请填写联系人电话");
            return;
        } else {
            // Blank rows are skipped. Each non-blank row must be exactly 11 characters starting
            // with "1"; for example, "12345" fails the whole commit with a toast even if other
            // rows are valid.
            for (int i = 0; i < phoneContainer.getChildCount(); i++) {
                EasySettleInputPhoneView phoneView = (EasySettleInputPhoneView) phoneContainer.getChildAt(i);
                String contactPhone = phoneView.getContent();
                if (!TextUtils.isEmpty(contactPhone)) {
                    if ("1".equals(contactPhone.substring(0, 1)) && contactPhone.length() == 11) {
                        phoneInfos.add(contactPhone);
                        json = new JSONArray(phoneInfos);
                    } else {
                        BaseToastV.getInstance(EasySettleInputActivity.this).showToastShort("请输入正确的电话");
                        return;
                    }
                }
            }
            // json stays null when every row was blank, which is treated the same as having no
            // phone rows.
            if (json == null || json.length() == 0) {
                BaseToastV.getInstance(EasySettleInputActivity.this).showToastShort("请填写联系人电话");
                return;
            }
        }
        if (TextUtils.isEmpty(storeLogoUrl)) {
            BaseToastV.getInstance(EasySettleInputActivity.this).showToastShort("请上传门头照片");
            return;
        }
        if (!agreementSelectView.isSelected()) {
            BaseToastV.getInstance(EasySettleInputActivity.this).showToastShort("请阅读并同意《服务协议》");
            return;
        }
        // Shown only now, so a failed check never leaves the progress dialog open.
        mProgressDialog.show();
        EasySettleInputRequest request = new EasySettleInputRequest();
        request.setAppId(AppSystem.getInstance().getAppId());
        request.setUserId(ContextDTO.getCurrentUserId());

        // A constant store id is sent on every submission from this screen.
        request.setStoreId("00000000-0000-0000-0000-000000000000");

        EasySettleInputBaseInfoBean baseBilling = new EasySettleInputBaseInfoBean();
        baseBilling.setAppName(getResources().getString(R.string.app_name));
        baseBilling.setName(name);
        baseBilling.setTelephone(phoneInfos);
        baseBilling.setOperateTypeId(currentFristType.getCode());
        baseBilling.setOperateTypeName(currentFristType.getName());
        baseBilling.setAddress(address);

        // Location and community ids come from the selected entries in townList and streetList.
        // getCurrentArea returns an empty-code area when nothing is selected, and that sends the
        // same constant id instead.
        AreaLevel location = getCurrentArea(townList);
        baseBilling.setLocationId(!TextUtils.isEmpty(location.getCode()) ? location.getCode() : "00000000-0000-0000-0000-000000000000");

        AreaLevel community = getCurrentArea(streetList);
        baseBilling.setCommunityId(!TextUtils.isEmpty(community.getCode()) ? community.getCode() : "00000000-0000-0000-0000-000000000000");

        baseBilling.setLocationAddress(locationAddress);
        // Coordinates are sent only when a location was returned by the picker.
        if (this.location != null) {
            baseBilling.setLatitude(this.location.getLatitude());
            baseBilling.setLongitude(this.location.getLongitude());
        }

        baseBilling.setImage(storeLogoUrl);
        request.setBaseInfo(baseBilling);
        presenter.commit(request);
    }

    @Override
    public void onCommitSuccess(String storeId) {
        mProgressDialog.dismiss();
        BaseToastV.getInstance(EasySettleInputActivity.this).showToastShort("保存成功");
        startActivity(EasySettleCreateStoreActivity.getIntent(this, currentData, storeId));
        finish();
    }

    @Override
    public void onFail(String msg) {
        mProgressDialog.dismiss();
        if (!TextUtils.isEmpty(msg)) {
            BaseToastV.getInstance(EasySettleInputActivity.this).showToastShort(msg);
        }
    }

    @Override
    public void onTypeSuccess(List<DataModel> result, boolean show) {
        // The cast relies on the presenter delivering an ArrayList. show is true only when the
        // reply follows a tap on the type row.
        operateList = (ArrayList<DataModel>) result;
        if (show) {
            setOpreateType();
        }
    }



    @Override
    public void onTypeBySecondSuccess(StoreBaseInfoOprateResBase baseInfo) {
        if (baseInfo != null){
            currentFristType = new DataModel();
            currentFristType.setCode(baseInfo.getOperateTypeId());
            currentFristType.setName(baseInfo.getOperateTypeName());
            typeView.setText(currentFristType.getName());
        }
    }

    /**
     * 初始化经营类型选择Dialog
     *
     */
    private void setOpreateType() {
        if (operateDialog == null && operateList != null && operateList.size() > 0) {
            operateDialog = new SelectorDialog(this);
            operateDialog.setTitle("经营类型");
            Point point = new Point();
            getWindowManager().getDefaultDisplay().getSize(point);
            operateDialog.setDisplayWidth(point.x);
            operateDialog.setCls(1);

            operateDialog.setOnAddressChangedListener(new SelectorDialog.OnAddressChangedListener() {
                @Override
                public void onCanceled() {
                    operateDialog.dismiss();
                }

                @Override
                public void onConfirmed(DataModel currentFristType, DataModel currentSecondType, DataModel currentThreetType) {
                    operateDialog.dismiss();
                    // A confirmation with no first-level choice keeps the previous type.
                    if (currentFristType != null) {
                        EasySettleInputActivity.this.currentFristType = currentFristType;
                        typeView.setText(EasySettleInputActivity.this.currentFristType.getName());
                    }
                }
            });
        }
        if (operateDialog != null) {
            String initRight = "";
            if (operateList != null && operateList.size() > 0) {
                initRight = operateList.get(0).getName();
            }
            operateDialog.setFristWheelData(operateList, initRight);
            operateDialog.show();
        } else {
            final SelectorDialog fallbackDialog = new SelectorDialog(this);
            fallbackDialog.setTitle("经营类型");
            Point point = new Point();
            getWindowManager().getDefaultDisplay().getSize(point);
            fallbackDialog.setDisplayWidth(point.x);
            fallbackDialog.setCls(1);
            fallbackDialog.setOnAddressChangedListener(new SelectorDialog.OnAddressChangedListener() {
                @Override
                public void onCanceled() {
                    fallbackDialog.dismiss();
                }

                @Override
                public void onConfirmed(DataModel currentFristType, DataModel currentSecondType, DataModel currentThreetType) {
                    fallbackDialog.dismiss();
                }
            });
            fallbackDialog.show();
        }
    }

    /**
     * 获取下级地址返回列表
     *
     * @param currentLevel 当前的层级
     */
    @Override
    public void onLeaveAreaSuccess(int currentLevel, List<AreaLevel> list, boolean show) {
        // Routed by currentLevel. Level 0 replaces proList and opens the popup only when show is
        // true. Levels 1 to 4 replace the next-depth cache and push the list into an existing
        // popup. Level 5 is pushed without caching.
        if (currentLevel == 0) {
            proList.clear();
            proList.addAll(list);
            if (show) {
                showAreaPopu(list);
            }
        } else if (currentLevel == 1) {
            cityList.clear();
            if (list != null && list.size() > 0) {
                cityList.addAll(list);
            }
            if (areaPopu != null) {
                areaPopu.setList(list, false);
            }
        } else if (currentLevel == 2) {
            countyList.clear();
            if (list != null && list.size() > 0) {
                countyList.addAll(list);
            }
            if (areaPopu != null) {
                areaPopu.setList(list, false);
            }
        } else if (currentLevel == 3) {
            townList.clear();
            if (list != null && list.size() > 0) {
                townList.addAll(list);
            }
            if (areaPopu != null) {
                areaPopu.setList(list, false);
            }
        } else if (currentLevel == 4) {
            streetList.clear();
            if (list != null && list.size() > 0) {
                streetList.addAll(list);
            }
            if (areaPopu != null) {
                areaPopu.setList(list, false);
            }
        } else if (currentLevel == 5) {
            if (areaPopu != null) {
                areaPopu.setList(list, false);
            }
        }
    }

    @Override
    public void onServiceUrlSuccess(String url) {
        serviceUrl = url;
    }

    /**
     * 显示所在区域选择弹框
     *
     */
    private void showAreaPopu(List<AreaLevel> list) {
        if (areaPopu == null) {
            areaPopu = new EasySettleAreaPopu(this, list, new EasySettleAreaPopu.IListener() {
                @Override
                public void onHorizontalItemClicked(AreaLevel data, int id, boolean currentHasChanged) {
                    // Tapping a breadcrumb tab shows the cached list for that tab's level, so
                    // going back needs no new request.
                    if (data.getLevel() == 1) {
                        areaPopu.setList(proList, currentHasChanged);
                    } else if (data.getLevel() == 2) {
                        areaPopu.setList(cityList, currentHasChanged);
                    } else if (data.getLevel() == 3) {
                        areaPopu.setList(countyList, currentHasChanged);
                    } else if (data.getLevel() == 4) {
                        areaPopu.setList(townList, currentHasChanged);
                    } else if (data.getLevel() == 5) {
                        areaPopu.setList(streetList, currentHasChanged);
                    }
                }

                @Override
                public void onCurretItemArea(AreaLevel data) {
                    StringBuffer sb = new StringBuffer();
                    if (!TextUtils.isEmpty(provinceName)) {
                        sb.append(provinceName);
                    }
                    if (!TextUtils.isEmpty(cityName)) {
                        sb.append(cityName);
                    }
                    sb.append(areaPopu.getTitle());
                    addressView.setText(sb.toString().trim());
                }

                @Override
                public void onVerticalItemClicked(AreaLevel data, int position) {

                    // Tapping an item at levels 1 to 5 requests its children with show=false. The
                    // reply reaches onLeaveAreaSuccess, which refreshes both the cache and this
                    // popup.
                    if (data.getLevel() == 1) {
                        presenter.getLeaveAreaList(data.getLevel(), data.getCode(), false);
                    } else if (data.getLevel() == 2) {
                        presenter.getLeaveAreaList(data.getLevel(), data.getCode(), false);
                    } else if (data.getLevel() == 3) {
                        presenter.getLeaveAreaList(data.getLevel(), data.getCode(), false);
                    } else if (data.getLevel() == 4) {
                        presenter.getLeaveAreaList(data.getLevel(), data.getCode(), false);
                    } else if (data.getLevel() == 5) {
                        presenter.getLeaveAreaList(data.getLevel(), data.getCode(), false);
                    }
                }
            });
        }
        areaPopu.setList(list, false);
        areaPopu.show();
    }

    /**
     * Returns the first selected entry, or a new empty-code area at level 0 when the list is null,
     * empty or has no selection, so callers can read getCode without a null check.
     */
    private AreaLevel getCurrentArea(List<AreaLevel> list) {
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                AreaLevel area = list.get(i);
                if (area.isSelect()) {
                    return area;
                }
            }
            return new AreaLevel("", "", 0);
        }
        return new AreaLevel("", "", 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled, and only the location request does anything here.
        if (Activity.RESULT_OK == resultCode) {
            if (REQUEST_CODE_IMG == requestCode) {
            } else if (REQUEST_CODE_LOC == requestCode) { //选择地址定位
                // The location is stored before the checks below, so even when no area is selected
                // it still seeds the next picker launch and still supplies coordinates for commit.
                location = (AreaSelectDto) data.getSerializableExtra(EasySettleInputActivity.LOCATION_INFO);
                if (this.countyList == null || this.countyList.size() == 0) {
                    BaseToastV.getInstance(EasySettleInputActivity.this).showToastShort("请先选择所在区域");
                    return;
                }
                // The selected county is the reference for the check; with none selected, the
                // location text is not filled.
                AreaLevel currentArea = null;
                for (int i = 0; i < countyList.size(); i++) {
                    AreaLevel area = countyList.get(i);
                    if (area.isSelect()) {
                        currentArea = area;
                        break;
                    }
                }

                if (currentArea == null) {
                    BaseToastV.getInstance(EasySettleInputActivity.this).showToastShort("请先选择所在区域");
                    return;
                }
                if (location != null) {
                    String countyCode = currentArea.getCode();
                    String districtCode = location.getDistrictCode();
                    // Matches when the county code contains the returned district code; for
                    // example, "3-abc" contains "abc". Otherwise the user can reopen the picker or
                    // keep the location anyway.
                    if (countyCode.contains(districtCode)) { //选择的地址和行政区域是一致的
                        String address = location.getAddress();
                        locationView.setText(address);
                    } else {
                        AlertDialog dialog = new AlertDialog.Builder(this)
                                .setMessage("您选择的位置可能不在行政区域范围内！")
                                .setPositiveButton("去修改", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        goToLocation();
                                    }
                                }).setNegativeButton("忽略", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        String address = location.getAddress();
                                        locationView.setText(address);
                                        dialog.dismiss();
                                    }
                                }).create();
                        dialog.show();

                    }
                }
            }
        }
    }

    public void goToLocation() {
        // Without a network connection only a toast appears and the picker is not opened.
        if (!NetStatus.hasNet(EasySettleInputActivity.this)) {
            BaseToastV.getInstance(EasySettleInputActivity.this).showToastShort(getString(R.string.errcode_network_unavailable));
        } else {
            String areaStore = addressView.getText().toString();
            IStartChangeAreaInterface impl = (IStartChangeAreaInterface) ImplerControl.getInstance().getImpl(LiveContants.LIVECOMCONTANTS, "IStartChangeAreaInterface", null);
            if (impl != null) {
                // An empty area text is passed as null, so the picker gets no area hint.
                if (TextUtils.isEmpty(areaStore)) {
                    impl.startSelectAddressActivity(this, location, null, false);
                } else {
                    impl.startSelectAddressActivity(this, location, areaStore, false);
                }
            }
        }
    }

    @Override
    public void onPhoneClick(int status, int index) {
        EditTextUtils.hideSoftInput(this, nameView);
        if (status == 0) {
            if (phoneContainer.getChildCount() >= 10) {
                BaseToastV.getInstance(this).showToastShort("最多只能添加10个联系人电话");
            } else {
                EasySettleInputPhoneView phoneView = new EasySettleInputPhoneView(this);
                phoneView.setOnPhoneClickListener(this);
                phoneView.setIndex(phoneContainer.getChildCount());
                phoneContainer.addView(phoneView);

                // After an add, only the last two rows are updated: the new last row gets state 0
                // and the row before it gets state 1. Example: with 2 rows, adding makes 3, so row
                // 1 becomes state 1 and row 2 becomes state 0.
                int childCount = phoneContainer.getChildCount();
                for (int i = 0; i < phoneContainer.getChildCount(); i++) {
                    if (i >= childCount - 2) {
                        EasySettleInputPhoneView view = (EasySettleInputPhoneView) phoneContainer.getChildAt(i);
                        if (i == childCount - 1) {
                            if (childCount == 10) {
                                view.setState(0);
                            } else {
                                view.setState(0);
                            }
                        } else {
                            view.setState(1);
                        }
                    }
                }
            }
        } else {
            phoneContainer.removeViewAt(index);
            int count = phoneContainer.getChildCount();
            // After a removal, a new last row still in state 1 is switched to state 0.
            int newIndex = count - 1;
            if (newIndex >= 0) {
                EasySettleInputPhoneView view = (EasySettleInputPhoneView) phoneContainer.getChildAt(newIndex);
                if (view.getState() == 1) {
                    view.setState(0);
                }
            }
            // Indices are renumbered to match positions, because the next removal uses the index
            // the row reports.
            for (int i = 0; i < count; i++) {
                EasySettleInputPhoneView view = (EasySettleInputPhoneView) phoneContainer.getChildAt(i);
                view.setIndex(i);
            }

        }
    }


    /**
     * 显示图片选择框
     */
    private void showImageDialog() {

        IStartAlbumsInterface impl = (IStartAlbumsInterface) ImplerControl.getInstance().getImpl("jhalbums", "IStartAlbumsInterface", null);

        if (impl != null) {
            AlbumsAttrs attrs = new AlbumsAttrs();
            attrs.isSingleChoose = true;
            attrs.max_choose_count = 1;
            attrs.isAutoUpload = true;

            attrs.dialogType = AlbumsContants.AlbumsDialogType.ScanLand;

            // 是否可以预览照片
            attrs.isPhotoZoom = true;

            impl.showAlbumsDialog(this,
                    attrs,
                    new IOnChoosePhotoFinishedListener() {

                        @Override
                        public void choosePhotoFinished(AlbumsAttrs attrs) {
                            List<PhotoModel> selectedPhoto = attrs.selectedPhoto;
                            if (selectedPhoto != null && selectedPhoto.size() > 0) {
                                PhotoModel photoModel = selectedPhoto.get(0);
                                // Only a successful upload replaces storeLogoUrl and hides the
                                // reminder, so after a failed upload the earlier photo, if any, is
                                // still the one submitted.
                                if (photoModel.isUploadSuccessed()) {
                                    storeLogoUrl = photoModel.getWebPath();
                                    JHImageLoader.with(EasySettleInputActivity.this).url(storeLogoUrl).rectRoundCorner(4).placeHolder(R.drawable.logo_default).error(R.drawable.logo_default).into(logoView);
                                    logoAddView.setVisibility(View.GONE);
                                    logoAddAgainView.setVisibility(View.VISIBLE);
                                    logoRemindView.setVisibility(View.GONE);
                                } else {
                                    BaseToastV.getInstance(EasySettleInputActivity.this).showToastShort(getString(R.string.entity_toast_upload_store_base_info_pic_failed));
                                    // Whatever the outcome, the first add button is swapped for
                                    // the add-again button.
                                    logoAddView.setVisibility(View.GONE);
                                    logoAddAgainView.setVisibility(View.VISIBLE);
                                }

                            } else {
                                logoAddView.setVisibility(View.GONE);
                                logoAddAgainView.setVisibility(View.VISIBLE);
                            }
                        }

                        @Override
                        public void choosePhotoCanceled() {

                        }

                        @Override
                        public void cantTakePhoto(String msg) {

                        }
                    });
        }
    }

}
