/*
 * Shows a paged list of stores fetched from the patrol store-list endpoint, with keyword search, a
 * slide-in filter panel hosted by a child PatrolStoreChoicesFragment, and a brief "found N"
 * banner. Filter choices, search results and list or menu-id responses arrive through
 * EventOldHandler events registered in onCreate and removed in onDestroy; each handler updates the
 * shared filterStoreParam and page number before reloading. loadData needs a logged-in user and
 * otherwise opens login, and the login callback triggers a refresh again. Location is requested
 * once permission is granted and handed to the adapter. Item clicks route by entity type code to
 * other components looked up through ImplerControl.
 */
package com.jh.precisecontrolcom.patrol.fragments;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import com.jh.app.util.BaseToast;
import com.jh.app.util.BaseToastV;
import com.jh.common.app.application.AppSystem;
import com.jh.common.login.ILoginService;
import com.jh.common.login.LoginActivity;
import com.jh.common.login.callback.LoginCallback;
import com.jh.common.login.callback.LoginReceiver;
import com.jh.commonlib.precisecontrolcom.R;
import com.jh.component.getImpl.ImplerControl;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.liveinterface.contants.LiveContants;
import com.jh.liveinterface.interfaces.IStartLiveInterface;
import com.jh.locationcomponentinterface.dto.LocationInfo;
import com.jh.patrolbusinessinterface.constants.PatrolBusinessContants;
import com.jh.patrolbusinessinterface.interfaces.IPatrolBusinessManageInterface;
import com.jh.permission.JHPermission;
import com.jh.permission.PermissionListener;
import com.jh.permission.PermissionOptions;
import com.jh.precisecontrolcom.patrol.activitys.PatrolBaseSearchListActivity;
import com.jh.precisecontrolcom.patrol.adapter.PatrolStoreListAdapter;
import com.jh.precisecontrolcom.patrol.net.EventOldHandler;
import com.jh.precisecontrolcom.patrol.net.PatrolManagerContants;
import com.jh.precisecontrolcom.patrol.net.params.FilterStoreClientInfoParam;
import com.jh.precisecontrolcom.patrol.net.params.PatrolFilterStoreParam;
import com.jh.precisecontrolcom.patrol.net.returnDto.PatrolStoreAppIdReturnDto;
import com.jh.precisecontrolcom.patrol.net.returnDto.PatrolStoreListReturnDto;
import com.jh.device.utils.AnimalUtils;
import com.jh.precisecontrolcom.selfexamination.interfaces.IInspectLocationResultCallBack;
import com.jh.precisecontrolcom.selfexamination.utils.GetLocationUtils;
import com.jh.templateinterface.constants.TemplateConstants;
import com.jh.templateinterface.menu.clickbinder.JHMenuItem;
import com.pelmedor.PlacerTemplateInterface.Interface.IStartActivityInterface;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PatrolStoreListFragment extends PatrolBaseSearchFragment implements LoginCallback, IInspectLocationResultCallBack {

    /**
     * Navigate note, and for isContainMySchool a menu name, that marks the menu item
     * isConfigureShop and isContainMySchool look for.
     */
    private static final String FOODSAFETYSHOP = "FoodSafetyShop";
    public static final int FROM_INPUTBACK = 101;



    private PatrolStoreChoicesFragment choiceFragment;
    private PatrolStoreListAdapter recondsAdapter;
    /**
     * List handed to the adapter when it is created; onItemClick and the menu-id branch of
     * onStoreListChanged read entries from it by the clicked position.
     */
    private List<PatrolStoreListReturnDto.RestStoreList> storeList = new ArrayList<PatrolStoreListReturnDto.RestStoreList>();
    /**
     * Controls the title cancel button: true hides it, false shows it.
     */
    private boolean isShowInBottom = true;
    /**
     * Request body for every page load; created with defaults on the first loadData unless a
     * filter event supplied one earlier, so searchBack and chearToSearch rely on it already
     * existing.
     */
    private PatrolFilterStoreParam filterStoreParam;

    private GetLocationUtils getLocationUtils;
    private LocationInfo mLocation;
    private String Id;
    private List<JHMenuItem>jhMenuItems=new ArrayList<JHMenuItem>();
    private HashMap<String, ArrayList<JHMenuItem>> menu;
    private ArrayList<JHMenuItem> items;
    private TextView store_sumnum;
    private String storeUrl;
    private String storeStatus;
    /**
     * Row last clicked in onItemClick, used later when the menu-id response arrives to pick that
     * row's store URL and status.
     */
    private int position;

    /**
     * The argument value overrides any saved value; when there are no arguments the exception is
     * caught and the flag falls back to true.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            isShowInBottom = savedInstanceState.getBoolean("isShowInBottom", true);
        }
        try {
            isShowInBottom = getArguments().getBoolean("isShowInBottom", true);
        } catch (Exception e) {
            isShowInBottom = true;
        }
        // Registers for the events in evts; the same array is removed in onDestroy so the handler
        // is not called after the fragment is gone.
        EventOldHandler.addEventHandler(evts, eventHandler);
        getSysNum(getActivity());
    }

    /**
     * Changes where the fragment is shown and refreshes the cancel button to match.
     */
    public void setIsShowInBottom(boolean isShow) {
        isShowInBottom = isShow;
        setTitleCancleUi();
    }

    /**
     * Views from the base class must be bound by super.initView before the listeners, the cancel
     * button and the child filter fragment are set up; location and the login callback are started
     * here, then a header refresh is shown.
     */
    @Override
    public void initView(View view) {
        super.initView(view);
        back_half_view.setOnClickListener(this);
        store_sumnum=(TextView)view.findViewById(R.id.store_sumnum);
        setTitleCancleUi();
        initFragment();
        startLocation();
        LoginReceiver.registerCallBack(getActivity(), this);
        showHeadFrush();
    }

    /**
     * Adds the filter panel fragment into store_choice_fragment, allowing state loss so a commit
     * after state is saved does not throw.
     */
    private void initFragment() {
        FragmentTransaction beginTransaction = getChildFragmentManager().beginTransaction();
        choiceFragment = new PatrolStoreChoicesFragment(getActivity());
        beginTransaction.add(R.id.store_choice_fragment, choiceFragment, PatrolStoreChoicesFragment.class.getSimpleName());
        beginTransaction.commitAllowingStateLoss();
    }

    /**
     * Stores the returned keywords, shows them in the search box, writes them into the filter and
     * reloads; callers reset pageNum to 1 first.
     */
    private void searchBack(String mSearchStr) {
        this.searchStr = mSearchStr;
        setEditText(mSearchStr);
        filterStoreParam.getSearchStoreParam().setKeywords(searchStr);
        loadData();
    }

    /**
     * Opens the shared search screen, which reports the chosen text back through the
     * onStoreSearchBack event under the "storeSearchHistory" key.
     */
    @Override
    public void turnToSearch() {
        super.turnToSearch();
        PatrolBaseSearchListActivity.turnToBaseSearch(getActivity(), EventOldHandler.Event.onStoreSearchBack, "storeSearchHistory");
    }


    private void setTitleCancleUi() {
        if (isShowInBottom) {
            patrol_title_cancel.setVisibility(View.GONE);
        } else {
            patrol_title_cancel.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Removes pending countdown messages so the handler does not hide store_sumnum after the
     * fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventOldHandler.removeEventHandler(evts, eventHandler);
        LoginReceiver.unregisterCallBack(getActivity(), this);
        if(handler != null){
            handler.removeMessages(0);
        }
    }

    private EventOldHandler.Event[] evts = new EventOldHandler.Event[]{
            EventOldHandler.Event.onStoreListChanged,//Object[0]:0 成功   Object[1]:数据
            EventOldHandler.Event.onStoreChoicedTrue,
            EventOldHandler.Event.onStoreSearchBack,
    };


    /**
     * Each callback reads objs[0] as a status code, where 0 means success with the payload in
     * objs[1].
     */
    private EventOldHandler eventHandler = new EventOldHandler() {

        @Override
        public void onStoreListChanged(Object... objs) {
            hiddenFrushUi();
            // A status of 0 carries either a page of stores or a store's app and menu ids; 1
            // carries an error text to show; 2 is ignored.
            if (((Integer) objs[0]) == 0) {
                if (objs[1] instanceof PatrolStoreListReturnDto){
                    initSuccess((PatrolStoreListReturnDto)objs[1]);
                }
                if(objs[1] instanceof PatrolStoreAppIdReturnDto){
                        PatrolStoreAppIdReturnDto storeDto=(PatrolStoreAppIdReturnDto)objs[1];
                    // An empty menu id, or one equal to the literal id compared here, shows the
                    // "not configured" toast and opens nothing.
                    if (TextUtils.isEmpty(storeDto.getMenuId())||"00000000-0000-0000-0000-000000000000".equals(storeDto.getMenuId())){
                        BaseToast.getInstance(getActivity(), "未配置栏目").show();
                    }else {
                         // The store URL and status come from the row saved by onItemClick, while
                         // the remaining ids come from the response; the company name is passed in
                         // the store-name slot.
                         storeUrl=storeList.get(position).getStoreUrl();
                         storeStatus=storeList.get(position).getStoreStatus();
                        startFoodSaveHome(storeDto.getAppId(),storeDto.getOrgId(),storeDto.getOrgName(),storeDto.getStoreId(),storeDto.getCompanyName(),storeUrl,storeStatus);

                    }
                }


            } else if (((Integer) objs[0]) == 1) {
                if (objs[1] instanceof String)
                    showMessage(getActivity(), objs[1].toString());
            } else if (((Integer) objs[0]) == 2) {
            }
        }


        // Closes the filter panel and applies the new filter, keeping the current search keywords,
        // then restarts from page 1.
        @Override
        public void onStoreChoicedTrue(Object... objs) {
            if (((Integer) objs[0]) == 0) {
                store_choice_layout.setVisibility(View.VISIBLE);
                AnimalUtils.hiddenTranslationAnima(store_choice_layout, back_half_view, 300, width);
                if (objs[1] instanceof PatrolFilterStoreParam) {
                    filterStoreParam = (PatrolFilterStoreParam) objs[1];
                    filterStoreParam.getSearchStoreParam().setKeywords(searchStr);
                    pageNum = 1;
                    showHeadFrush();
                }

            } else if (((Integer) objs[0]) == 1) {

            } else if (((Integer) objs[0]) == 2) {

            }
        }

        // Receives the text picked on the search screen and reloads from page 1 with it.
        @Override
        public void onStoreSearchBack(Object... objs) {
            if (((Integer) objs[0]) == 0) {
                String mSearchStr = (String) objs[1];
                pageNum = 1;
                searchBack(mSearchStr);
            } else if (((Integer) objs[0]) == 1) {

            } else if (((Integer) objs[0]) == 2) {

            }
        }
};

    /**
     * Slides the filter panel in over 300 ms, using the width from the base class.
     */
    @Override
    public void rightImageClick() {
        super.rightImageClick();
        store_choice_layout.setVisibility(View.VISIBLE);
        AnimalUtils.showTranslationAnimal(store_choice_layout, back_half_view, 300, width);

    }

    /**
     * Tapping the dimmed area beside the filter panel slides the panel out again.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.back_half_view) {
            store_choice_layout.setVisibility(View.VISIBLE);
            AnimalUtils.hiddenTranslationAnima(store_choice_layout, back_half_view, 300, width);
        }
    }

    /**
     * Paging cursor copied from the last non-empty response and sent back with the next page
     * request.
     */
    private String lastDataTime = "";


    /**
     * Clears the keywords in the filter and reloads the first page without a search term.
     */
    @Override
    public void chearToSearch() {
        super.chearToSearch();
        filterStoreParam.getSearchStoreParam().setKeywords("");
        pageNum = 1;
        loadData();
    }

    /**
     * Milliseconds the search-count banner stays visible; reset to 2000 each time the banner is
     * shown.
     */
    private int time=2000;
    /**
     * Countdown for the search-count banner: each message takes 500 from time and posts the next
     * one 500 ms later. From 2000 the messages leave 1500, 1000, 500, then 0, which hides the
     * banner about two seconds after it appears.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            time = time - 500;
            if (time == 0 || time < 0) {
                store_sumnum.setVisibility(View.GONE);
                handler.removeMessages(0);
                return;
            }
            handler.sendEmptyMessageDelayed(0, 500);
        }
    };

    /**
     * Loads one page of ten stores; the result goes to initSuccess and failures show the error
     * text.
     */
    @Override
    public void loadData() {
        super.loadData();
        // Without a logged-in user the login screen opens and the refresh spinner stops; the login
        // callback reloads after a real login.
        if (!ILoginService.getIntance().isUserLogin()) {
            LoginActivity.startLogin(getActivity());
            hiddenFrushUi();
            return;
        }
        // The adapter is built on the first load, taking any location already received and whether
        // the food-safety shop menu is configured; later location updates reach it through
        // success.
        if(recondsAdapter==null) {
            recondsAdapter = new PatrolStoreListAdapter(storeList, getActivity());
            patrol_list.setAdapter(recondsAdapter);
            if (mLocation != null) {
                recondsAdapter.setLocationData(mLocation);
            }
            recondsAdapter.setShowSchoolHome(isConfigureShop());
        }
        if (filterStoreParam == null) {
            filterStoreParam = new PatrolFilterStoreParam();
            filterStoreParam.setSearchStoreParam(filterStoreParam.new FilterStoreParam().getFilterStoreParam("", "0", "", "0", "", "2"));

        }
        // Page 1 clears the time cursor so the server starts from the top; later pages send the
        // cursor taken from the previous response.
        if(pageNum==1){
            filterStoreParam.getSearchStoreParam().setTime(null);
        }
        filterStoreParam.getSearchStoreParam().setCount(10);
        filterStoreParam.getSearchStoreParam().setPageNo("" + pageNum);
        filterStoreParam.setClientInfo(new FilterStoreClientInfoParam());
        HttpRequestUtils.postHttpData(filterStoreParam, PatrolManagerContants.getPatrolStoreList(), new ICallBack<PatrolStoreListReturnDto>() {

            @Override
            public void success(PatrolStoreListReturnDto objStoreListChanged) {
                hiddenFrushUi();
                initSuccess(objStoreListChanged);

            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                hiddenFrushUi();
                showMessage(getActivity(), errMsg);
            }
        }, PatrolStoreListReturnDto.class);

    }

    /**
     * Nothing is done when the fragment is no longer attached to an activity.
     */
    private void initSuccess(PatrolStoreListReturnDto objStoreListChanged) {
        if (getActivity() == null) {
            return;
        }
        // A non-empty page stores the response data as the paging cursor, replaces the list on
        // page 1 and appends otherwise. An empty page shows the empty view only on page 1, so an
        // empty later page leaves the list as it is.
        if (objStoreListChanged != null && objStoreListChanged.getContent() != null && objStoreListChanged.getContent().size() > 0) {
            lastDataTime = objStoreListChanged.getData();
            filterStoreParam.getSearchStoreParam().setTime(lastDataTime);
            showList();
            if (pageNum == 1) {
                recondsAdapter.setListData(objStoreListChanged.getContent());
            } else {
                recondsAdapter.AddAllListData(objStoreListChanged.getContent());
            }
        } else {
            if (pageNum == 1) {
                showEmptyView();
            }
        }
        // While a search term is active, the same data field used as the cursor is shown as the
        // found count, and the two-second countdown restarts.
        if(handler!=null&&!TextUtils.isEmpty(searchStr)&&objStoreListChanged!=null&&!TextUtils.isEmpty(objStoreListChanged.getData())) {
            store_sumnum.setText("共搜索到" +  objStoreListChanged.getData()+"家单位");
            store_sumnum.setVisibility(View.VISIBLE);
            time=2000;
            handler.sendEmptyMessageDelayed(0, 500);
        }
        // A response with no content list but a message shows that message, for example a
        // server-side error text.
        if(objStoreListChanged!=null&&objStoreListChanged.getContent()==null&&!TextUtils.isEmpty(objStoreListChanged.getMessage())){
            showMessage(getActivity(),objStoreListChanged.getMessage());
        }

    }

    /**
     * Saves the row for the later menu-id response, then branches on the row's entity type code.
     * Type "002001" opens the store info screen of the patrol business component, or a toast if
     * that component is missing; "002002" opens the live component's common-area screen; "003002"
     * and any other code do nothing.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
        this.position=position;
        String entityTypeCode = storeList.get(position).getEntityTypeCode();
        if ("002001".equals(entityTypeCode)){
              IPatrolBusinessManageInterface igsi=(IPatrolBusinessManageInterface) ImplerControl.getInstance().getImpl(PatrolBusinessContants.FOODSORIGINCOMPONENTNAME, "IPatrolBusinessManageInterface", null);
              if(igsi!=null){
                  igsi.gotoPatrolStoreInfoInfoActivity(getActivity(),storeList.get(position).getId(),storeList.get(position).getName());
              }else {
                  Toast.makeText(AppSystem.getInstance().getContext(), "未集成相关组件",
                          Toast.LENGTH_SHORT).show();
              }

        } else if ("002002".equals(entityTypeCode)){
            // When the live component is not present, the click does nothing.
            IStartLiveInterface iStartLiveInterface = (IStartLiveInterface) ImplerControl.getInstance().getImpl(LiveContants.LIVECOMCONTANTS, "IStartLiveInterface", null);
            if (iStartLiveInterface != null) {
                iStartLiveInterface.toCommonAreaActivity(
                        getActivity(),
                        "药店档案",//Title标题
                        com.jh.system.application.AppSystem.getInstance().getAppId(),//应用Id
                        storeList.get(position).getId(),
                        60,
                        storeList.get(position).getStoreSecTypeId());
            }

        } else if ("003002".equals(entityTypeCode)){
        }


    }

    /**
     * A real login refreshes the list; an anonymous login closes the hosting activity.
     */
    @Override
    public void login(String userId, boolean isAnonymous) {
        if (!isAnonymous && getActivity() != null) {
            showHeadFrush();
        } else if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void logout(String userId) {

    }

    @Override
    public void loginCancel() {

    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }

    }

    /**
     * Looks for a menu item whose navigate note is "FoodSafetyShop" and stores its id in Id when
     * found. The local jhMenuItems list is searched when it is non-empty; otherwise every list in
     * TemplateConstants.menu, and only when that map is null, TemplateConstants.items.
     */
    public boolean isConfigureShop() {
        if(jhMenuItems==null||jhMenuItems.size()==0) {
                menu = TemplateConstants.menu;
                if (menu != null) {
                    Set<Map.Entry<String, ArrayList<JHMenuItem>>> entrySet = menu.entrySet();
                    for (Iterator<Map.Entry<String, ArrayList<JHMenuItem>>> iterator = entrySet.iterator(); iterator.hasNext(); ) {
                        Map.Entry<String, ArrayList<JHMenuItem>> entry = iterator.next();
                        ArrayList<JHMenuItem> value = entry.getValue();
                        if (value != null) {
                            for (Iterator<JHMenuItem> iterator2 = value.iterator(); iterator2.hasNext(); ) {
                                JHMenuItem jhMenuItem = iterator2.next();
                                String navigateNote = jhMenuItem.getNavigateNote();
                                if (FOODSAFETYSHOP.equals(navigateNote)) {
                                    Id=jhMenuItem.getId();
                                    return true;
                                }
                            }
                        }
                    }
                    return false;
                } else {
                    items= TemplateConstants.items;
                    if (items!=null){
                        for (Iterator<JHMenuItem> iterator = items.iterator(); iterator.hasNext(); ) {
                            JHMenuItem jhMenuItem = iterator.next();
                            String navigateNote = jhMenuItem.getNavigateNote();
                            if (FOODSAFETYSHOP.equals(navigateNote)){
                                Id=jhMenuItem.getId();
                                return true;
                            }
                        }
                    }
                }
            return false;
        }else {
            for (JHMenuItem jhmitemItem:jhMenuItems){
                String navigateNote = jhmitemItem.getNavigateNote();
                if (FOODSAFETYSHOP.equals(navigateNote)){
                    Id=jhmitemItem.getId();
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Same search order as isConfigureShop, but it matches "FoodSafetyShop" against each item's
     * name instead of its navigate note and leaves Id unchanged.
     */
    public boolean isContainMySchool() {
        if(jhMenuItems==null||jhMenuItems.size()==0) {
            menu = TemplateConstants.menu;
            if (menu != null) {
                Set<Map.Entry<String, ArrayList<JHMenuItem>>> entrySet = menu.entrySet();
                for (Iterator<Map.Entry<String, ArrayList<JHMenuItem>>> iterator = entrySet.iterator(); iterator.hasNext(); ) {
                    Map.Entry<String, ArrayList<JHMenuItem>> entry = iterator.next();
                    ArrayList<JHMenuItem> value = entry.getValue();
                    if (value != null) {
                        for (Iterator<JHMenuItem> iterator2 = value.iterator(); iterator2.hasNext(); ) {
                            JHMenuItem jhMenuItem = iterator2.next();
                            String navigateNote = jhMenuItem.getName();
                            if (FOODSAFETYSHOP.equals(navigateNote)) {
                                return true;
                            }
                        }
                    }
                }
                return false;
            } else {
                items= TemplateConstants.items;
                if (items!=null){
                    for (Iterator<JHMenuItem> iterator = items.iterator(); iterator.hasNext(); ) {
                        JHMenuItem jhMenuItem = iterator.next();
                        String navigateNote = jhMenuItem.getName();
                        if (FOODSAFETYSHOP.equals(navigateNote)){
                            return true;
                        }
                    }
                }
            }
            return false;
        }else {
            for (JHMenuItem jhmitemItem:jhMenuItems){
                String navigateNote = jhmitemItem.getName();
                if (FOODSAFETYSHOP.equals(navigateNote)){
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * 打开门店主页。
     * @param appId 应用id
     * @param orgId 企业id
     * @param orgName 企业名称
     * @param storeId 门店id
     * @param storeName 门店名称
     * @param storeUrl 门店地址
     * @param storeStatus 门店状态
     */
    private void startFoodSaveHome(String appId, String orgId, String orgName, String storeId, String storeName, String storeUrl, String storeStatus) {
        // Opens the store home page through the placerTemplate component; when no implementation
        // is found, nothing happens.
        IStartActivityInterface startActivityInterface = (IStartActivityInterface) ImplerControl.getInstance().getImpl("placerTemplate", "IStartActivityInterface", null);
        if (null != startActivityInterface) {
            startActivityInterface.startMySchoolActivity(getActivity(), appId, orgId, orgName, storeId, storeName, storeUrl,storeStatus);
        }
    }

    /**
     * Asks for coarse and fine location; only when both are granted does the location lookup
     * start, and its result comes back through success, fail or timeOut.
     */
    private void startLocation() {
        getLocationUtils = new GetLocationUtils(getActivity());
        getLocationUtils.setLocationResultCallBack(this);
        JHPermission.getInstance(getActivity())
                .request(new PermissionOptions.Builder().setPermissions(
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION
                ).build(), new PermissionListener() {
                    @Override
                    public void onGranted() {
                        getLocationUtils.getLocation();
                    }

                    @Override
                    public void onDenied(List<String> permissions) {

                    }
                });
    }

    /**
     * A location is kept only when a province came back; it is pushed to the adapter at once if
     * the adapter exists, otherwise loadData applies it when the adapter is created.
     */
    @Override
    public void success(String province, LocationInfo reData) {
        if (!TextUtils.isEmpty(province)) {
            this.mLocation=reData;
            if (recondsAdapter != null && reData != null) {
                recondsAdapter.setLocationData(reData);
            }
        }
    }

    /**
     * Shows the "location failed" toast, but only while the fragment is still attached.
     */
    @Override
    public void fail() {
        if (getActivity() != null) {
            BaseToastV.getInstance(getActivity()).showToastShort("定位失败");
        }
    }

    @Override
    public void timeOut() {

    }
}
