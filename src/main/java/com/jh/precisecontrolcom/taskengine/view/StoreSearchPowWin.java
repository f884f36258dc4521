/*
 * A drop-down popup for narrowing a store search, either by an area in a five-level hierarchy
 * (levels 1 to 5) or by a business type in two tiers, that hands the result back as a
 * ReqSearchStore through PowWindowBackInterface. initPowWindow must run before showPowWindow,
 * because it creates the presenter and request, reads the configured starting area and binds the
 * views. The presenter answers through loadAreaSuccess and loadOperateSuccess, which cache each
 * level's list and feed the adapters. The adapters' selection callbacks record the pick and ask
 * the presenter for the next level. The confirm button builds the request in resultSearchData, and
 * every dismissal also reports a null request.
 */
package com.jh.precisecontrolcom.taskengine.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jh.common.app.application.AppSystem;
import com.jh.commonlib.precisecontrolcom.R;
import com.jh.precisecontrolcom.patrol.utils.PatrolDialogUtils;
import com.jh.precisecontrolcom.taskengine.adapter.StoreSearchAreaAdapter;
import com.jh.precisecontrolcom.taskengine.adapter.StoreSearchOperateAdapter;
import com.jh.precisecontrolcom.taskengine.interfaces.StoreListPowInterface;
import com.jh.precisecontrolcom.taskengine.model.AreaLevel;
import com.jh.precisecontrolcom.taskengine.net.req.ReqSearchStore;
import com.jh.precisecontrolcom.taskengine.net.res.ResOperate;
import com.jh.precisecontrolcom.taskengine.presenter.StoreSearchPowPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's view, as both adapters' selection listener and as the click handler for
 * every tab and button bound in initView.
 */
public class StoreSearchPowWin implements StoreListPowInterface, StoreSearchAreaAdapter.AreaSelectListener,
        StoreSearchOperateAdapter.OperateSelectListener, View.OnClickListener {
    LinearLayout ll_province , ll_city, ll_county, ll_township, ll_street, ll_form_one, ll_form_two;
    TextView tv_pro , tv_city, tv_county, tv_township, tv_street, tv_form_one, tv_form_two, tv_cancle, tv_sure, tv_reset;
    ImageView iv_pro , iv_city, iv_county, iv_township, iv_street, iv_form_one, iv_form_two;
    private StoreSearchAreaAdapter areaAdapter;
    private StoreSearchOperateAdapter operateAdapter;
    RecyclerView rc_area, rc_form;
    RelativeLayout rl_area, rl_form;
    private View view_pow;
    /**
     * Which business tier ("1" or "2") was picked last; resultSearchData uses it to choose which
     * tier's id goes into the request.
     */
    private String nowOperate = "1";

    /**
     * Per-level caches of area lists; a tab click reuses a non-empty cache instead of asking the
     * presenter again.
     */
    private List<AreaLevel> proList = new ArrayList<>();
    private List<AreaLevel> cityList = new ArrayList<>();
    private List<AreaLevel> countyList = new ArrayList<>();
    private List<AreaLevel> townList = new ArrayList<>();
    private List<AreaLevel> streetList = new ArrayList<>();
    /**
     * Cached first-tier and second-tier business types; twoList is dropped whenever the first-tier
     * tab is clicked.
     */
    private List<ResOperate.Operate> oneList = new ArrayList<>();
    private List<ResOperate.Operate> twoList = new ArrayList<>();
    /**
     * Filled in initView in province-to-street order, so index i always matches area level i+1;
     * changeUI and areaSelectEd rely on that mapping.
     */
    private List<TextView> tvList = new ArrayList<>();
    private List<ImageView> ivList = new ArrayList<>();
    private List<LinearLayout> llList = new ArrayList<>();

    // appLevel -- 设置项区域层级， 为0时请求顶级
    private int appLevel;
    // 当前点击的区域层级
    private int nowLevel;
    /**
     * Configured starting area, with a code built as "<appLevel>-<storeArea>", so appLevel 3 gives
     * a code starting "3-".
     */
    private AreaLevel appArea;
    /**
     * The picked area at each level; a pick at one level clears every deeper one in areaSelectEd
     * and resetChecked clears all.
     */
    private AreaLevel proArea;
    private AreaLevel cityArea;
    private AreaLevel countyArea;
    private AreaLevel townArea;
    private AreaLevel streetArea;
    /**
     * Picked first-tier and second-tier business types, read by resultSearchData.
     */
    private ResOperate.Operate oneOperate;
    private ResOperate.Operate twoOperate;


    private StoreSearchPowPresenter presenter;
    private PowWindowBackInterface powBackListener;
    // type 1为区域，其他为业态
    public int type =0;
    private int powHeight;
    /**
     * Created lazily on the first showPowWindow and reused afterwards.
     */
    PopupWindow popWindow;
    View contentView;
    Context mContext;
    /**
     * One request object reused for every confirm; resultSearchData overwrites its area and type
     * fields each time.
     */
    private ReqSearchStore req;

    /**
     * Sets up state in the order later calls need: mContext must be set before initView builds the
     * layout managers, and the presenter must exist before any area or type load.
     */
    public void initPowWindow(Context context, PowWindowBackInterface back){
        mContext = context;
        this.powBackListener = back;
        presenter = new StoreSearchPowPresenter(this);
        req = new ReqSearchStore();
        req.setAppId(AppSystem.getInstance().getAppId());
        String appSpecial = AppSystem.getInstance().readXMLFromAssets("storeConfigure.xml", "storeAreaName");
        String appLelStr = AppSystem.getInstance().readXMLFromAssets("storeConfigure.xml","StoreAreaLevel");
        // An empty value leaves appLevel at its current value (0 on first use); a non-numeric
        // value resets it to 0.
        if (!TextUtils.isEmpty(appLelStr)) {
            try {
                appLevel = Integer.parseInt(appLelStr);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                appLevel = 0;
            }

        }
        // Level 0 means the top level is requested, and the first tab to show is then level 1. A
        // value that can't be parsed, or none, falls back to the same case.
        nowLevel = appLevel == 0 ? 1 : appLevel;
        String storeArea = AppSystem.getInstance().readXMLFromAssets("storeConfigure.xml", "storeArea");

        // The configured area becomes the only entry of its own level's list in resultStartArea,
        // or the parent used to fetch level 1 when appLevel is 0.
        appArea = new AreaLevel(appLevel + "-" + storeArea,appSpecial,appLevel);

        // 加载布局文件
        contentView = LayoutInflater.from(mContext).inflate(R.layout.activity_store_search_pow_list, null);
        // Views are bound once here; showPowWindow only reuses contentView.
        initView(contentView);
    }

    /**
     * 显示弹窗
     */
    public  void showPowWindow( View downView, int typeIn, int powHeightIn) {
        // type is kept on the instance because the dismiss override and resultSearchData both
        // report it to the listener.
        type = typeIn;
        powHeight = powHeightIn;
        // powHeight is read only when the window is first built; later calls reuse the same window
        // and size.
        if (popWindow == null) {
            popWindow = new PopupWindow(contentView,
                    LinearLayout.LayoutParams.MATCH_PARENT, powHeight, true)
            {
                // Every close goes through here, including hiddnPow, cancel, the backdrop and
                // confirm, so the listener always hears of it with a null request and the current
                // type.
                @Override
                public void dismiss() {
                    super.dismiss();
                    if (powBackListener != null) {
                        powBackListener.powWindowBack(null,type);
                    }
                }
            };

           popWindow.setContentView(contentView);

            popWindow.setBackgroundDrawable(new BitmapDrawable());

            contentView.setClickable(true);
            popWindow.setFocusable(false);
            popWindow.setOutsideTouchable(false);
            contentView.setFocusableInTouchMode(false);

        }
        // The window is shown before its content is chosen: type 1 opens the area panel, any other
        // value opens the business panel.
        popWindow.showAsDropDown(downView, 0, 0);
        if (type == 1) {
            showAreaPow();
        } else {
            loadOperateList();
        }
    }

    /**
     * Dismissing triggers the overridden dismiss, so the listener gets the null-request callback.
     */
    public void hiddnPow() {
        if (popWindow != null) {
            popWindow.dismiss();
        }
    }

    /**
     * resultStartArea does nothing after the first call unless resetChecked has set isFirstInit
     * back, so reopening keeps earlier picks on screen.
     */
    public void showAreaPow() {
        resultStartArea();
        rl_area.setVisibility(View.VISIBLE);
        rl_form.setVisibility(View.GONE);
    }

    public void initView(View view) {
        rl_area = (RelativeLayout)view.findViewById(R.id.rl_area);
        tv_reset = (TextView)view.findViewById(R.id.tv_reset);

        rl_form = (RelativeLayout)view.findViewById(R.id.rl_form);

        ll_province = (LinearLayout)view.findViewById(R.id.ll_province);
        ll_city = (LinearLayout)view.findViewById(R.id.ll_city);
        ll_county = (LinearLayout)view.findViewById(R.id.ll_county);
        ll_township = (LinearLayout)view.findViewById(R.id.ll_township);
        ll_street = (LinearLayout)view.findViewById(R.id.ll_street);
        ll_form_one = (LinearLayout)view.findViewById(R.id.ll_form_one);
        ll_form_two = (LinearLayout)view.findViewById(R.id.ll_form_two);

        tv_pro = (TextView)view.findViewById(R.id.tv_pro);
        tv_city = (TextView)view.findViewById(R.id.tv_city);
        tv_county = (TextView)view.findViewById(R.id.tv_county);
        tv_township = (TextView)view.findViewById(R.id.tv_township);
        tv_street = (TextView)view.findViewById(R.id.tv_street);
        tv_form_one = (TextView)view.findViewById(R.id.tv_form_one);
        tv_form_two = (TextView)view.findViewById(R.id.tv_form_two);
        tv_cancle = (TextView)view.findViewById(R.id.tv_cancle);
        tv_sure = (TextView)view.findViewById(R.id.tv_sure);

        iv_pro = (ImageView)view.findViewById(R.id.iv_pro);
        iv_city = (ImageView)view.findViewById(R.id.iv_city);
        iv_county = (ImageView)view.findViewById(R.id.iv_county);
        iv_township = (ImageView)view.findViewById(R.id.iv_township);
        iv_street = (ImageView)view.findViewById(R.id.iv_street);
        iv_form_one = (ImageView)view.findViewById(R.id.iv_form_one);
        iv_form_two = (ImageView)view.findViewById(R.id.iv_form_two);
        rc_form = (RecyclerView)view.findViewById(R.id.rc_form);
        view_pow = view.findViewById(R.id.view_pow);
        rc_form.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));


        rc_area = (RecyclerView)view.findViewById(R.id.rc_area);

        rc_area.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));

        // The add order of these three lists fixes index-to-level mapping (0 is province, 4 is
        // street).
        tvList.add(tv_pro);
        tvList.add(tv_city);
        tvList.add(tv_county);
        tvList.add(tv_township);
        tvList.add(tv_street);
        ivList.add(iv_pro);
        ivList.add(iv_city);
        ivList.add(iv_county);
        ivList.add(iv_township);
        ivList.add(iv_street);
        llList.add(ll_province);
        llList.add(ll_city);
        llList.add(ll_county);
        llList.add(ll_township);
        llList.add(ll_street);

        ll_province.setOnClickListener(this);
        ll_city.setOnClickListener(this);
        ll_county.setOnClickListener(this);
        ll_township.setOnClickListener(this);
        ll_form_one.setOnClickListener(this);
        ll_form_two.setOnClickListener(this);
        tv_cancle.setOnClickListener(this);
        tv_sure.setOnClickListener(this);
        tv_reset.setOnClickListener(this);
        view_pow.setOnClickListener(this);
    }

    /**
     * Guards resultStartArea; cleared after the first run and set again by resetChecked.
     */
    boolean isFirstInit = true;
    /**
     * For appLevel 1 to 5 the configured area is shown as the sole entry of that level, so the
     * user starts by tapping it. For 0 the cached province list is reused or the top level is
     * loaded, and any other appLevel loads nothing.
     */
    public void resultStartArea() {
        if (isFirstInit) {
            changeUI();
            if (appArea != null) {
                // Unchecks the starting entry so it is not shown as picked after a reset.
                appArea.setCheckEd(false);
            }
            if (appLevel == 1) {
                if (proList.size() == 0) {
                    proList.add(appArea);
                }
                loadInitAreaSuccess(proList);
            } else if (appLevel == 2) {
                if (cityList.size() == 0) {
                    cityList.add(appArea);
                }
                loadInitAreaSuccess(cityList);
            } else if (appLevel == 3) {
                if (countyList.size() == 0) {
                    countyList.add(appArea);
                }
                loadInitAreaSuccess(countyList);
            } else if (appLevel == 4) {
                if (townList.size() == 0) {
                    townList.add(appArea);
                }
                loadInitAreaSuccess(townList);
            } else if (appLevel == 5) {
                if (streetList.size() == 0) {
                    streetList.add(appArea);
                }
                loadInitAreaSuccess(streetList);
            } else if(appLevel ==0){
                // areaAdapter only exists once a load callback has created it, hence the check
                // before reusing proList.
                if (proList != null && proList.size()>0 && areaAdapter!=null){
                    areaAdapter.setData(proList);
                }else {
                    // With appLevel 0 this asks for children of level 0 with code "0-" plus the
                    // configured storeArea.
                    presenter.loadLeaveAreaList(appArea.getLevel(),appArea.getCode());
                }
            }
            isFirstInit = false;
        }
    }

    boolean isFirstFormInit = true;
    /**
     * Always switches to the business panel, but loads and selects the first-tier tab only on the
     * first call.
     */
    public void loadOperateList() {
        rl_area.setVisibility(View.GONE);
        rl_form.setVisibility(View.VISIBLE);
        if (isFirstFormInit) {
            setOperateUi(1);
            if (oneList.size() > 0) {
                // oneList is only filled by loadOperateSuccess, which also creates operateAdapter,
                // so the adapter exists here.
                operateAdapter.setData(oneList, "1");
            }else {
                presenter.loadOperateList(null,"1");

            }
            isFirstFormInit = false;
        }
    }

    /**
     * Shows tabs from appLevel down to nowLevel, underlines the nowLevel tab and blanks deeper tab
     * labels. Example: appLevel 2 and nowLevel 4 hide index 0 and index 4, show 1 to 3 and
     * underline 3. With appLevel 0 no tab is hidden from the top.
     */
    public void changeUI() {
        for (int i =0; i<llList.size(); i++) {
            if (i<appLevel-1) {
                llList.get(i).setVisibility(View.GONE);
            } else if (i>=nowLevel) {
                llList.get(i).setVisibility(View.GONE);
            } else {
                llList.get(i).setVisibility(View.VISIBLE);
            }
        }
        for (int i =0; i<ivList.size(); i++) {
            if (i == nowLevel-1) {
                ivList.get(i).setBackgroundResource(R.drawable.bg_engine_store_bottom);
            } else {
                ivList.get(i).setBackgroundResource(0);
            }
        }
        for (int i =0; i<tvList.size(); i++) {
            if (i>nowLevel-1) {
                tvList.get(i).setText("");
            }
        }
    }

    @Override
    public void loadAreaSuccess(List<AreaLevel> leaveList, int leave) {
        if (leaveList != null && leaveList.size()!=0) {
            int leave1 = leaveList.get(0).getLevel();
            if (areaAdapter == null) {
                areaAdapter = new StoreSearchAreaAdapter(mContext, this);
                rc_area.setAdapter(areaAdapter);
            }
            if (leave1 ==1) {
                proList.clear();
                proList.addAll(leaveList);
                areaAdapter.setData(proList);
            } else if (leave1 ==2) {
                cityList.clear();
                cityList.addAll(leaveList);
                areaAdapter.setData(cityList);
            } else if (leave1 ==3) {
                countyList.clear();
                countyList.addAll(leaveList);
                areaAdapter.setData(countyList);
            } else if (leave1 ==4) {
                townList.clear();
                townList.addAll(leaveList);
                areaAdapter.setData(townList);
            } else if (leave1 ==5) {
                streetList.clear();
                streetList.addAll(leaveList);
                areaAdapter.setData(streetList);
            }
        }
    }

    /**
     * Only shows the list; it does not touch the caches because resultStartArea already passes one
     * of them.
     */
    public void loadInitAreaSuccess(List<AreaLevel> leaveList) {
        if (leaveList != null && leaveList.size()!=0) {
            if (areaAdapter == null) {
                areaAdapter = new StoreSearchAreaAdapter(mContext, this);
                rc_area.setAdapter(areaAdapter);
            }
            areaAdapter.setData(leaveList);

        }
    }

    @Override
    public void loadOperateSuccess(List<ResOperate.Operate> leaveList, String type) {
        if (leaveList != null && leaveList.size()!=0) {
            if (operateAdapter == null) {
                operateAdapter = new StoreSearchOperateAdapter(mContext, this);
                rc_form.setAdapter(operateAdapter);
            }
            if (type.equals("2")) {
                twoList.clear();
                twoList.addAll(leaveList);
                operateAdapter.setData(twoList, type);
            } else {
                oneList.clear();
                oneList.addAll(leaveList);
                operateAdapter.setData(oneList, type);
            }

        }
    }

    @Override
    public void showLoading() {
        PatrolDialogUtils.showDialogProgress(mContext, "\u52a0\u8f7d\u4e2d...");
    }

    @Override
    public void hiddenLoading() {
        PatrolDialogUtils.hiddenDialogProgress();
    }

    @Override
    public Context getViewContext() {
        return mContext;
    }

    @Override
    public void areaSelectEd(AreaLevel areaLevel) {
        if (areaLevel.getLevel() ==1) {
            proArea = areaLevel;
            cityArea = countyArea =townArea = streetArea = null;
            tvList.get(0).setText(proArea.getName());
        } else if(areaLevel.getLevel() ==2) {
            cityArea =areaLevel;
            countyArea =townArea = streetArea = null;
            tvList.get(1).setText(cityArea.getName());
        }else if(areaLevel.getLevel() ==3) {
            countyArea = areaLevel;
            townArea = streetArea= null;
            tvList.get(2).setText(countyArea.getName());
        }else if(areaLevel.getLevel() ==4) {
            townArea = areaLevel;
            streetArea = null;
            tvList.get(3).setText(townArea.getName());
        }else if(areaLevel.getLevel() ==5) {
            streetArea = areaLevel;
            tvList.get(4).setText(streetArea.getName());
        }
        // Levels above 5 leave nowLevel and the tabs unchanged.
        if (areaLevel.getLevel() <=5) {
            nowLevel = areaLevel.getLevel();
            changeUI();
        }
        if (areaLevel.getLevel() <5) {

            presenter.loadLeaveAreaList(nowLevel, areaLevel.getCode());
        }
    }

    @Override
    public void onClick(View v) {
        // Each area tab sets nowLevel, refreshes the tabs, then shows its cached list or loads the
        // children of the parent pick; province uses appArea as parent, and without a parent pick
        // nothing loads.
        if (v.getId() == R.id.ll_province) {
            nowLevel = 1;
            changeUI();
            if (proList.size() >0) {
                areaAdapter.setData(proList);
            }else {
                if (appArea != null) {
                    presenter.loadLeaveAreaList(appArea.getLevel(), appArea.getCode());
                }
            }

        } else if (v.getId() == R.id.ll_city) {
            nowLevel = 2;
            changeUI();
            if (cityList.size() >0) {
                areaAdapter.setData(cityList);
            }else {
                if (proArea != null) {
                    presenter.loadLeaveAreaList(proArea.getLevel(), proArea.getCode());
                }
            }
        } else if (v.getId() == R.id.ll_county) {
            nowLevel = 3;
            changeUI();
            if (countyList.size() >0) {
                areaAdapter.setData(countyList);
            }else {
                if (cityArea != null) {
                    presenter.loadLeaveAreaList(cityArea.getLevel(), cityArea.getCode());
                }
            }
        } else if (v.getId() == R.id.ll_township) {
            nowLevel = 4;
            changeUI();
            if (townList.size() >0) {
                areaAdapter.setData(townList);
            }else {
                if (countyArea != null) {
                    presenter.loadLeaveAreaList(countyArea.getLevel(), countyArea.getCode());
                }
            }
        } else if (v.getId() == R.id.ll_street) {
            nowLevel = 5;
            changeUI();
            if (streetList.size() >0) {
                areaAdapter.setData(streetList);
            }else {
                if (townArea != null) {
                    presenter.loadLeaveAreaList(townArea.getLevel(), townArea.getCode());
                }
            }
        } else if (v.getId() == R.id.ll_form_one) {
            nowOperate = "1";
            setOperateUi(1);
            if (oneList.size() >0) {
                operateAdapter.setData(oneList, "1");
            }else {
                presenter.loadOperateList(null,"1");
            }
            // Clearing the second-tier cache forces the next second-tier tab click to fetch
            // children of the current first-tier pick.
            twoList.clear();

        } else if (v.getId() == R.id.ll_form_two) {
            nowOperate = "2";
            setOperateUi(2);
            if (twoList.size() >0) {
                operateAdapter.setData(twoList, "2");
            }else {
                // The second tier can only be loaded once a first-tier type has been picked.
                if (oneOperate != null) {
                    presenter.loadOperateList(oneOperate.getBusinessId(),"2");
                }
            }
        } else if (v.getId() == R.id.tv_cancle || v.getId() == R.id.view_pow) {
            // Closes without building a request; the dismiss override still reports a null one.
            popWindow.dismiss();
        } else if (v.getId() == R.id.tv_sure) {
            // Dismiss runs first, so the listener receives the null callback before the built
            // request.
            popWindow.dismiss();
            resultSearchData();
        } else if (v.getId() == R.id.tv_reset) { // 重置
            resetChecked();
        }
    }

    /**
     * Returns both panels to their start: first-tier tab, no business or area picks, empty area
     * labels, and nowLevel back to the configured level before resultStartArea redraws the
     * starting list.
     */
    private void resetChecked() {
        nowOperate = "1";
        setOperateUi(1);
        oneOperate = twoOperate = null;
        nowOperate = "1";
        setOperateUi(1);
        // Unchecks every cached first-tier item so the adapter shows none as picked.
        if (oneList.size() >0) {
            for (ResOperate.Operate operate: oneList) {
                operate.setCheckEd(false);
            }
            operateAdapter.setData(oneList, "1");
        }
        proArea = cityArea = countyArea = townArea = streetArea = null;
        for (TextView tv : tvList) {
            tv.setText("");
        }
        nowLevel =  appLevel == 0 ? 1 : appLevel;
        isFirstInit = true;
        resultStartArea();
    }

    /**
     * Sends only the area picked at nowLevel, so switching back to a tab without picking there
     * sends an empty area list. Example: nowLevel 3 with a county picked gives one entry with
     * level "3", its code and name.
     */
    public void resultSearchData() {
        List<ReqSearchStore.AreaCodesBean> codelist = new ArrayList<>();
        AreaLevel area = null;
        if (nowLevel == 1) {
            area = proArea;
        } else if (nowLevel == 2) {
            area = cityArea;
        } else if (nowLevel == 3) {
            area = countyArea;
        } else if (nowLevel == 4) {
            area = townArea;
        } else if (nowLevel == 5) {
            area = streetArea;
        }
        if (area != null) {
            codelist.add(new ReqSearchStore.AreaCodesBean(""+area.getLevel(), area.getCode(), area.getName()));
        }
        req.setAreaCodes(codelist);
        // Both type ids are cleared before one is set, so an id from an earlier confirm in the
        // other tier is not carried over.
        req.setStoreTypeId("");
        req.setStoreSecTypeId("");
        // Tier 1 sends the first-tier id with all loaded second-tier items; tier 2 sends the
        // second-tier id with a one-item list of that pick.
        if (nowOperate.equals("1")) {
            req.setStoreTypeId(oneOperate == null ? "" : oneOperate.getBusinessId());
            req.setShowTypeName(oneOperate == null ? "" : oneOperate.getBusinessName());
            if (req != null) {
                req.setTwoList(twoList);
            }
        } else {
            req.setStoreSecTypeId(twoOperate == null ? "" : twoOperate.getBusinessId());
            req.setShowTypeName(twoOperate == null ? "" : twoOperate.getBusinessName());
            if (req != null && twoOperate != null) {
                List<ResOperate.Operate> list = new ArrayList<>();
                list.add(twoOperate);
                req.setTwoList(list);
            }

        }
        powBackListener.powWindowBack(req, type);
    }

    @Override
    public void operateSelectEd(ResOperate.Operate operate, String type) {
        nowOperate = type;
        if (type.equals("1")) {
            oneOperate = operate;
            presenter.loadOperateList(operate.getBusinessId(),"2");
            iv_form_two.setVisibility(View.GONE);
            setOperateUi(2);
        } else {
            twoOperate = operate;
        }
    }

    /**
     * 1 underlines the first-tier tab and hides the second-tier label; any other value shows and
     * underlines the second-tier tab.
     */
    private void setOperateUi(int type) {
        if (type == 1) {
            iv_form_one.setVisibility(View.VISIBLE);
            tv_form_two.setVisibility(View.GONE);
            iv_form_two.setBackgroundResource(0);
            iv_form_one.setBackgroundResource(R.drawable.bg_engine_store_bottom);
        } else {
            iv_form_two.setVisibility(View.VISIBLE);
            tv_form_two.setVisibility(View.VISIBLE);
            iv_form_one.setBackgroundResource(0);
            iv_form_two.setBackgroundResource(R.drawable.bg_engine_store_bottom);
        }
    }

    /**
     * Receives a null request on every dismissal and the filled request after confirm, together
     * with the panel type from showPowWindow.
     */
    public interface PowWindowBackInterface {
        public void powWindowBack(ReqSearchStore req, int type);

    }
}
