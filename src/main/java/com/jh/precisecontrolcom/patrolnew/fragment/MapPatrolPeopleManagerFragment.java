/*
 * Shows patrol staff on an embedded map, with a menu column, a department filter popup and a
 * bottom panel for the selected person or footprint. onCreateView reads the arguments, builds the
 * views, creates the presenter (which is given this fragment as its ImapManagerView), embeds a
 * PublicMapFragment and loads the menu items. Outside search mode, the first location fix starts
 * the data requests. The ImapManagerView callbacks then place markers, show the head count, fill
 * the filter list and show the bottom panel. Tapping a marker requests that person's details,
 * tapping the map outside hides the panel, and confirming a department reloads the markers. In
 * search mode the camera starts at the coordinates passed in, and location fixes do not move it.
 */
package com.jh.precisecontrolcom.patrolnew.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.jh.amapcomponent.mapgroup.fragment.PublicMapFragment;
import com.jh.amapcomponent.mapgroup.impl.MapViewImpl;
import com.jh.amapcomponent.mapgroup.model.MapModel;
import com.jh.app.util.BaseToast;
import com.jh.commonlib.precisecontrolcom.R;
import com.jh.component.getImpl.ImplerControl;
import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.location.LocationService;
import com.jh.precisecontrolcom.common.adapter.ListActionAdapter;
import com.jh.precisecontrolcom.common.base.MapBaseFragment;
import com.jh.precisecontrolcom.common.utils.ShapeViewUtils;
import com.jh.precisecontrolcom.patrol.utils.PatrolDialogUtils;
import com.jh.precisecontrolcom.patrolnew.activity.MapPatrolPeopleManageSearchActivity;
import com.jh.precisecontrolcom.patrolnew.activity.PatrolPeopleDetailActivity;
import com.jh.precisecontrolcom.patrolnew.adapter.PatrolPeopleMapBottomListAdapter;
import com.jh.precisecontrolcom.patrolnew.adapter.RcyRightSectionAdapter;
import com.jh.precisecontrolcom.patrolnew.callback.ImapManagerView;
import com.jh.precisecontrolcom.patrolnew.net.dto.GetDepartmentListDto;
import com.jh.precisecontrolcom.patrolnew.net.dto.GetEmployeeTaskStatDto;
import com.jh.precisecontrolcom.patrolnew.net.dto.GetFootPrintUserCountDto;
import com.jh.precisecontrolcom.patrolnew.presenter.MapPatrolPeoplePresenter;
import com.jh.precisecontrolcom.patrolnew.util.FootPrintSharedPreferencesUtil;
import com.jh.precisecontrolcom.selfexamination.utils.AnimationUtil;
import com.jh.publicintelligentsupersion.popupwindow.CommonPopupWindow;
import com.jh.publicintelligentsupersion.utils.DisplayUtils;
import com.jh.publicintelligentsupersion.utils.PopupUtils;
import com.jh.publicintelligentsupersion.utils.RecycleViewDivider;
import com.jh.publicintelligentsupersion.utils.TextUtil;
import com.jh.publicintelligentsupersion.utils.ViewUtils;
import com.jh.reprotinterface.constants.ReportConstants;
import com.jh.reprotinterface.interfaces.IReprotProblem;
import com.jh.templateinterface.interfaces.IrectangleTwoStagePlacerData;
import com.jh.templateinterface.menu.clickbinder.JHMenuItem;
import com.jh.util.GsonUtil;

import java.util.ArrayList;
import java.util.List;

public class MapPatrolPeopleManagerFragment extends MapBaseFragment implements PublicMapFragment.OnMapChangeFinish, ImapManagerView, View.OnClickListener {
    private FrameLayout titleViewParent;
    private String layoutId;
    /**
     * Camera target. It is set from the arguments in search mode, from each location fix
     * otherwise, and from the model's coordinates in the single-model setMapListData.
     */
    private LatLng mSelfLocation;
    /**
     * Filled only by reverse geocoding the first location fix, and only when that lookup reports
     * success.
     */
    private String mSelfAddress;
    // 是否加载了当前位置ui
    private boolean isLoadLocation = false;
    private FrameLayout mBottomParent;
    private ViewGroup mRootView;
    private MapPatrolPeoplePresenter mPresenter;
    private PublicMapFragment mapFragment;
    /**
     * Markers handed to mapFragment. The positions passed to getClickView index into this list.
     * The list overload stores the caller's list itself, so the single-model overload clears and
     * refills that same list.
     */
    private List<MapModel> mMapDatas = new ArrayList<>();
    private ImageView img_logo;
    private TextView tv_id;
    private TextView tv_name;
    /**
     * Person panel, inflated once in initBottomView and re-added to mBottomParent on each
     * setBottomView(dto).
     */
    private View view;
    private TextView tv_count;
    private TextView tv_check;
    private TextView tv_report_date;
    private RecyclerView recyclerView;
    private LinearLayout ll_root;
    private TextView tv_people_num;
    private TextView titleArea;

    /**
     * address, latitude and longitude come from the arguments. A non-empty address switches marker
     * info windows, marker icons and the tap result to the footprint style.
     */
    private String address;
    private double latitude;
    private double longitude;

    private boolean isSearch = false;

    /**
     * A Handler created with no arguments binds to the looper of the thread that constructs the
     * fragment. It is used only for postDelayed, and onDestroy drops what is still pending.
     */
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };
    /**
     * Copied from the tapped model just before its detail is requested, then shown by
     * setBottomView(dto).
     */
    private String reportDate;
    private PatrolPeopleMapBottomListAdapter adapter;
    /**
     * Shared by reference with the bottom list adapter, so setBottomView(dto) clears and refills
     * it in place rather than replacing it.
     */
    private List<GetEmployeeTaskStatDto.DataBean.TaskListBean> taskList=new ArrayList<>();
    private LinearLayout ll_people_num;
    private ListView mListAction;
    private RelativeLayout rlvContent;
    private boolean isShowContent = true;
    private LinearLayout ll_screen;
    private TextView tv_confirm, tv_reset;
    /**
     * Department filter entries. setScreenView puts an "all" entry with empty id and selected true
     * ahead of the received departments, so reset treats index 0 as "all".
     */
    private List<GetDepartmentListDto.DataBean> mResBusinessTypeList = new ArrayList<>();
    private CommonPopupWindow mRightSectionPopup;
    private RcyRightSectionAdapter rcyRightSectionAdapter;
    /**
     * Null until a filter is confirmed, so the first initData request passes null here.
     */
    private String DepartmentId;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = (ViewGroup) inflater.inflate(R.layout.fragment_map_patrol_people_manager, container, false);
        // Both getInstance factories set arguments. Keys a factory did not put give null for
        // address, 0.0 for the coordinates and false for isSearch.
        Bundle bundle = getArguments();
        address = bundle.getString("address");
        latitude = bundle.getDouble("latitude");
        longitude = bundle.getDouble("longitude");
        isSearch = bundle.getBoolean("isSearch", false);
        // initViews must run before initLayout, which fills mListAction. initPresenter must run
        // before initMapFragment, whose location callback calls mPresenter.
        initViews();
        initPresenter();
        initMapFragment();
        initLayout();
        initBottomView();
        // Starts the report component's location helper only when that component is available.
        IReprotProblem service = (IReprotProblem) ImplerControl.getInstance().getImpl(ReportConstants.COMPONENTNAME,
                "IReprotProblem", null);
        if (null != service) {
            service.startLocationUtils(getContext());
        }
        return mRootView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Drops the delayed camera moves, panel hides and detail requests, so none run after the
        // fragment is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Puts no address, so this instance uses the plain person markers and no info window.
     */
    public static MapPatrolPeopleManagerFragment getInstance(String layoutId,boolean isSearch,double longitude,double latitude){
        MapPatrolPeopleManagerFragment fragment=new MapPatrolPeopleManagerFragment();
        Bundle bundle=new Bundle();
        bundle.putString("layoutId",layoutId);
        bundle.putBoolean("isSearch",isSearch);
        bundle.putDouble("longitude",longitude);
        bundle.putDouble("latitude",latitude);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * A non-empty address selects the footprint style for the map.
     */
    public static MapPatrolPeopleManagerFragment getInstance(boolean isSearch,double longitude,double latitude,String address){
        MapPatrolPeopleManagerFragment fragment=new MapPatrolPeopleManagerFragment();
        Bundle bundle=new Bundle();
        bundle.putBoolean("isSearch",isSearch);
        bundle.putDouble("longitude",longitude);
        bundle.putDouble("latitude",latitude);
        bundle.putString("address",address);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initLayout() {
        // The menu layout id comes from preferences. When it is empty or no placer implementation
        // exists, mListAction keeps its layout visibility and gets no adapter.
        layoutId = FootPrintSharedPreferencesUtil.getInstance(getThisContext()).getString("ScoreManageId");
        if (!TextUtils.isEmpty(layoutId)) {
            IrectangleTwoStagePlacerData twoStageplacer = (IrectangleTwoStagePlacerData) ImplerControl.getInstance().getImpl("placerTemplate",
                    "IrectangleTwoStagePlacerData", null);
            if (twoStageplacer != null) {
                List<JHMenuItem> menuItems = twoStageplacer.getTwoStagePlacerData(layoutId);
                List<JHMenuItem> topActionList = new ArrayList<JHMenuItem>();
                Log.e("MenuLog", GsonUtil.toJson(menuItems));
                if (menuItems != null) {
                    boolean isHasAll = false;
                    // 最多显示四项，第五项替换为“更多”入口
                    for (int i = 0; i < menuItems.size(); i++) {
                        if (i != 4) {
                            topActionList.add(menuItems.get(i));
                        } else {
                            isHasAll = true;
                            JHMenuItem jhMenuItem = new JHMenuItem();
                            jhMenuItem.setName("");
                            jhMenuItem.setId(layoutId);
                            jhMenuItem.setBusiness(layoutId);
                            // The icon is given as a resource URI string built from the drawable's
                            // id.
                            jhMenuItem.setIconum("res:///" + R.drawable.icon_action_more_menu);
                            topActionList.add(jhMenuItem);
                            break;
                        }
                    }
                    if (!isHasAll)
                        menuItems = null;
                    setActionListData(menuItems, topActionList, true);
                }
            }
        }
    }

    private List<JHMenuItem> mRightActionPopupDatas;

    /**
     * allModels is the full list kept for the overflow popup and may be null. models is the list
     * shown in mListAction. The adapter is created once and updated afterwards.
     */
    public void setActionListData(List<JHMenuItem> allModels, List<JHMenuItem> models, boolean isVisiblty) {
        mRightActionPopupDatas = allModels;
        setViewState(mListAction, isVisiblty);
        // The adapter is bound to mListAction on the first call. Later calls only swap its data.
        if (mActionAdapter == null) {
            mActionAdapter = new ListActionAdapter(getActivity(), models, null, mListAction);
            mListAction.setAdapter(mActionAdapter);
        } else {
            mActionAdapter.setData(models);
        }
    }

    private ListActionAdapter mActionAdapter;

    /**
     * Switches only between VISIBLE and GONE. A view that is INVISIBLE is left as it is in both
     * cases.
     */
    public void setViewState(View v, boolean visiblaty) {
        if (v != null) {
            if (visiblaty) {
                if (v.getVisibility() == View.GONE)
                    v.setVisibility(View.VISIBLE);
            } else {
                if (v.getVisibility() == View.VISIBLE)
                    v.setVisibility(View.GONE);
            }
        }
    }


    private void initBottomView() {
        // The panel is inflated without a parent and is attached only when a person's details
        // arrive.
        view = View.inflate(getActivity(), R.layout.bottom_map_patrol_people_manager, null);
        recyclerView=  (RecyclerView) view.findViewById(R.id.recyclerView);
        ll_root = (LinearLayout) view.findViewById(R.id.ll_root);
        img_logo = (ImageView) view.findViewById(R.id.img_logo);
        tv_name = (TextView) view.findViewById(R.id.tv_name);
        tv_id = (TextView) view.findViewById(R.id.tv_id);
        tv_count = (TextView) view.findViewById(R.id.tv_count);
        tv_check = (TextView) view.findViewById(R.id.tv_check);
        tv_report_date = (TextView) view.findViewById(R.id.tv_report_date);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL, DisplayUtils.dip2px(getActivity(), 0.5f), getResources().getColor(R.color.self_inspect_EEEEEE)));
        adapter = new PatrolPeopleMapBottomListAdapter(getThisContext(), taskList);
        recyclerView.setAdapter(adapter);
        // Touches on the task list are passed to ll_root, and ll_root's result is returned. Once
        // ll_root has a click listener, the events it consumes never reach the RecyclerView's own
        // handling.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return ll_root.onTouchEvent(motionEvent);
            }
        });
    }

    private void initViews() {
        mBottomParent = (FrameLayout) mRootView.findViewById(R.id.frame_bottom_parent);
        rlvContent = (RelativeLayout) mRootView.findViewById(R.id.rlv_content);
        ll_screen = (LinearLayout) mRootView.findViewById(R.id.ll_screen);
        titleViewParent = (FrameLayout) mRootView.findViewById(R.id.llayout_search_area_parent);
        tv_people_num = (TextView) mRootView.findViewById(R.id.tv_people_num);
        ll_people_num = (LinearLayout) mRootView.findViewById(R.id.ll_people_num);
        mListAction = (ListView) mRootView.findViewById(R.id.list_action);
        setViewShape(mListAction);

        setViewShape(ll_screen);

        ll_screen.setOnClickListener(this);
        // In search mode no title bar is attached, so titleArea stays null.
        if (!isSearch)
             setTitleView(getTitleView(getThisContext()));
    }

    public void setViewShape(View v) {
        // Gives the action list and the filter button the same white shadowed background.
        ViewUtils.setShadowDrawable(v, Color.parseColor("#FFFFFF"),
                TextUtil.dp2px(getActivity(), 4),
                Color.parseColor("#24000000"),
                TextUtil.dp2px(getActivity(), 1.5f),
                0,
                TextUtil.dp2px(getActivity(), 1));
    }

    /**
     * 设置内容区动画
     */
    public void setTitleContentState() {
        // Flips the flag before starting the animation, so the next call runs the opposite
        // animation. Unlike the bottom panel, rlvContent stays attached and visible after sliding
        // out.
        if (isShowContent) {
            isShowContent = false;
            startBottomOutAnim(rlvContent);
        } else {
            isShowContent = true;
            startBottomInAnim(rlvContent);
        }
    }

    public View getTitleView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.title_patrol_people_manager_layout, null);
        titleArea = (TextView) view.findViewById(R.id.text_area);
        // Fixes the title bar height at 66 dp whatever the inflated layout says.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, TextUtil.dp2px(context, 66)));
        View.OnClickListener finishActivityListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back closes the host activity, not just this fragment.
                getActivity().finish();
            }
        };
        view.findViewById(R.id.btn_gover_back).setOnClickListener(finishActivityListener);
        view.findViewById(R.id.llayout_search_area_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the latest mSelfLocation, which is set by the search arguments or by the
                // location fixes. Before the first fix the search opens at 0,0, as with no coordinates.
                if (mSelfLocation == null) {
                    MapPatrolPeopleManageSearchActivity.startActivity(getThisContext(), 0, 0);
                    return;
                }
                MapPatrolPeopleManageSearchActivity.startActivity(getThisContext(), mSelfLocation.longitude,mSelfLocation.latitude);
            }
        });
        ShapeViewUtils.setViewShape(context, view.findViewById(R.id.llayout_search_area), TextUtil.dp2px(context, 4), 1);
        view.setTag(true);
        return view;
    }

    private void initPresenter() {
        mPresenter = new MapPatrolPeoplePresenter(getActivity(), this);
    }

    /**
     * Builds the child map and wires its callbacks, then commits it into frame_map.
     */
    private void initMapFragment() {
        mapFragment = new PublicMapFragment();
        if (isSearch){
            // Search mode centres on the passed coordinates. The camera move is posted 1 s later,
            // and onDestroy cancels it if it has not run.
            mSelfLocation=new LatLng(latitude,longitude);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mapFragment.setMapChange(mSelfLocation,1000);
                }
            },1000);
        }
        mapFragment.setMapListener(new PublicMapFragment.MapListner() {
            @Override
            public void onInitFinish() {
                mapFragment.initLocation(0);//定位
                mapFragment.setOnCameraChangeFinish(MapPatrolPeopleManagerFragment.this);//地图结束监听
                mapFragment.setInfoWindowListener();//地图window点击监听
            }
        });
        // replace, not add: a map restored with the saved state is dropped, so only this one shows.
        getChildFragmentManager().beginTransaction().replace(R.id.frame_map, mapFragment).commit();
        // These setters are called right after commit, while the child fragment's transaction may
        // still be pending.
        mapFragment.setMapSelfLocation();
        mapFragment.setMyLocationChangeListener(new AMap.OnMyLocationChangeListener() {
            @Override
            public void onMyLocationChange(Location location) {
                Log.e("LocationLog",location.getLatitude()+"--"+location.getLongitude());
                // Search mode ignores fixes, so the camera stays on the searched point.
                if (!isSearch){
                    mSelfLocation = new LatLng(location.getLatitude(), location.getLongitude());
                    // Each fix re-centres the camera 200 ms later, so the camera follows the user.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mapFragment.setMapChange(mSelfLocation, 1000);
                        }
                    },200);
                    // Only the first fix loads data and looks up the address. Later fixes only
                    // move the camera.
                    if (!isLoadLocation) {
                        isLoadLocation = true;
                        initData();
                        LocationService.LatLng latlng = new LocationService.LatLng(mSelfLocation.latitude,mSelfLocation.longitude);
                        mapFragment.getAddress(latlng,getThisContext(), new PublicMapFragment.OnAddress() {
                            @Override
                            public void onState(boolean state, String address) {
                                if (state) {
                                    mSelfAddress = address;
                                }
                            }
                        });
                    }
                }
            }
        });
        // The info window is used only in footprint mode, where render fills it from the marker's
        // snippet.
        if (!TextUtils.isEmpty(address)){
            mapFragment.getMapInfoWindowView(new MapViewImpl.GetInfoWindowViewCallBack() {
                @Override
                public View getInfoWindowView(Marker marker, boolean isSmall, String flagId) {
                    View view = View.inflate(getThisContext(), R.layout.activity_patrol_footprint_map_window,null);
                    render(marker, view);
                    return view;
                }
            });
        }
        // Returns the marker view for a position, or null when the position is outside mMapDatas.
        MapViewImpl.GetViewCallBack getViewCallBack = new MapViewImpl.GetViewCallBack() {
            @Override
            public View getClickView(boolean isClick, int position) {
                View view = null;
                if (mMapDatas != null && position < mMapDatas.size()) {
                    MapModel mapModel = mMapDatas.get(position);
                    ImageView imageViewIcon = new ImageView(getContext());
                    view=imageViewIcon;
                    if (isClick){
                        // In footprint mode a tap shows the address panel at once, with no
                        // request.
                        if (!TextUtils.isEmpty(address)){
                            imageViewIcon.setImageResource(R.drawable.icon_footprint_day);
                            setBottomView();
                        }else{
                            imageViewIcon.setImageResource(R.drawable.icon_person_big_map);
                            // The progress dialog shown here is closed by setBottomView(dto) or
                            // fail.
                            PatrolDialogUtils.showDialogProgress(getThisContext(), "加载中...");
                            reportDate=mapModel.getReportDate();
                            mPresenter.getFootPrintDetail(mapModel.getflagId());
                        }
                    }else{
                        // Idle icons are large in search mode and small in the normal map, with
                        // the footprint icon in footprint mode.
                        if (isSearch) {
                            if (!TextUtils.isEmpty(address)){
                                imageViewIcon.setImageResource(R.drawable.icon_footprint_day);
                            }else
                                imageViewIcon.setImageResource(R.drawable.icon_person_big_map);
                        }else{
                            imageViewIcon.setImageResource(R.drawable.icon_person_small_map);
                        }
                    }
                }
                return view;
            }

            @Override
            public void onClick(int position) {
            }

            @Override
            public void onPersonClick(String id) {

            }
        };
        mapFragment.getMapIconView(getViewCallBack, true);
        mapFragment.setMapOutSideLisener(new MapViewImpl.OnMapClickOutsideLisener() {
            @Override
            public void onClickViewOutSide(int position, int typeView) {
                // The flag is read before setFixBottomViewAmin(false) clears it. When a panel is
                // showing, the first outside tap with typeView 1 only hides the panel, and a
                // second such tap toggles the content area.
                if (typeView == 1 && !isShowFixBottom) {
                    setTitleContentState();
                }
                setFixBottomViewAmin(false);
            }
        });
    }




    public void render(Marker marker, View view) {
        String text=marker.getSnippet();
        String[] snippetParts = text.split("@@");
        String title = marker.getTitle();
        TextView titleUi = ((TextView) view.findViewById(R.id.infowindow_title));
        titleUi.setText(snippetParts[0]);
        String snippet = marker.getSnippet();
        TextView snippetUi = ((TextView) view.findViewById(R.id.infowindow_des));
        snippetUi.setText(snippetParts[1]);
    }

    /**
     * Runs three independent requests: markers for the current department, the head count with all
     * filters empty, and the department list for the filter popup.
     */
    private void initData() {
        mPresenter.getLastFootPrint("",DepartmentId );
        mPresenter.getFootPrintUserCount("","","", "");
        mPresenter.getDepartmentList();
    }

    /**
     * Returns null once the activity is gone or finishing. isDestroyed needs API 17, hence the
     * annotation.
     */
    @TargetApi(17)
    public Context getThisContext() {
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return null;
        } else {
            return activity;
        }
    }

    @Override
    public void onMapChangeFinish(CameraPosition cameraPosition) {

    }

    @Override
    public void fail(String mss) {
        // Closes any progress dialog left by a marker tap before showing the message.
        PatrolDialogUtils.hiddenDialogProgress();
        BaseToast.getInstance(getThisContext(), mss).show();
    }

    @Override
    public void setMapListData(List<MapModel> list) {
        // Keeps the caller's list itself, so later changes to that list also change what
        // getClickView reads.
        mMapDatas=list;
        mapFragment.setMapData(mMapDatas);
    }
    /**
     * Shows a single model. An empty flagId means a footprint, which gets the address panel.
     */
    public void setMapListData(MapModel mapModel) {
        mMapDatas.clear();
        mMapDatas.add(mapModel);
        mapFragment.setMapData(mMapDatas);
        if (TextUtils.isEmpty(mapModel.getflagId())){
            setBottomView();
        }else {
            // The coordinates are parsed from strings, and a non-numeric value throws
            // NumberFormatException.
            mSelfLocation=new LatLng(Double.parseDouble(mapModel.getOrdinateLat()),Double.parseDouble(mapModel.getOrdinateLon()));
            // After 200 ms, centres the camera and requests the person's details. mapModel is used
            // inside the runnable, so it must be effectively final.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mapFragment.setMapChange(mSelfLocation,1000);
                    reportDate =mapModel.getReportDate();
                    mPresenter.getFootPrintDetail(mapModel.getflagId());
                }
            },200);
        }

    }

    @Override
    public void setBottomView(final GetEmployeeTaskStatDto obj) {
        PatrolDialogUtils.hiddenDialogProgress();
        // Removes the address panel or the previous person panel, so view can be re-added without
        // a parent.
        mBottomParent.removeAllViews();
        taskList.clear();
        taskList.addAll(obj.getData().getTaskList());
        adapter.notifyDataSetChanged();
        tv_name.setText(obj.getData().getEmployeeInfo().getEmployeeName());
        tv_id.setText("ID："+obj.getData().getEmployeeInfo().getEmployeeMobile());
        tv_count.setText(obj.getData().getChecked()+"/"+obj.getData().getAll());
        tv_check.setText(""+obj.getData().getWaitCheck());
        tv_report_date.setText("上传位置时间："+reportDate);
        JHImageLoader.with(getThisContext()).asCircle().url(obj.getData().getEmployeeInfo().getEmployeeHeadIcon()).placeHolder(R.drawable.patrol_people_default).error(R.drawable.patrol_people_default).into(img_logo);
        ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PatrolPeopleDetailActivity.startActivity(getThisContext(),obj.getData().getEmployeeInfo().getEmployeeId());
            }
        });
        mBottomParent.addView(view);
        mBottomParent.setVisibility(View.VISIBLE);
        // Clearing the flag first makes setFixBottomViewAmin(true) always replay the slide-in
        // animation, even when a panel was already showing. view was just added, so the child
        // count is above 0.
        isShowFixBottom = false;
        setFixBottomViewAmin(true);
    }

    @Override
    public void setUserCount(GetFootPrintUserCountDto obj) {
        ll_people_num.setVisibility(View.VISIBLE);
        // Shows the head count for 1.5 s, then hides it through the handler.
        tv_people_num.setText(obj.getData().getUserCount()+"");
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ll_people_num.setVisibility(View.GONE);
            }
        },1500);
    }

    @Override
    public void setScreenView(GetDepartmentListDto obj) {
        GetDepartmentListDto.DataBean bean=new GetDepartmentListDto.DataBean();
        bean.setSelected(true);
        bean.setName("全部");
        bean.setId("");
        mResBusinessTypeList.add(bean);
        // A null or empty response still leaves the "all" entry in the list.
        if (obj!=null&&obj.getData()!=null&&obj.getData().size()>0)
            mResBusinessTypeList.addAll(obj.getData());
    }

    /**
     * Footprint panel showing the address from the arguments, with the same re-show animation as
     * the person panel.
     */
    public void setBottomView(){
        mBottomParent.removeAllViews();
        View viewFoot=View.inflate(getThisContext(), R.layout.bottom_map_patrol_people_foot,null);
        TextView bottom_address=(TextView)viewFoot.findViewById(R.id.bottom_address);
        bottom_address.setText(address);
        mBottomParent.addView(viewFoot);
        mBottomParent.setVisibility(View.VISIBLE);
        isShowFixBottom = false;
        setFixBottomViewAmin(true);
    }

    public void setTitleView(View titleView) {
        if (titleView != null) {
            // Keeps a single title view in titleViewParent.
            if (titleViewParent.getChildCount() > 0) {
                titleViewParent.removeAllViews();
            }
            titleViewParent.addView(titleView);
        }
    }

    /**
     * Whether the bottom panel counts as shown. It starts true although the panel is empty, so the
     * first hide call runs the out animation on the empty panel.
     */
    private boolean isShowFixBottom = true;

    /**
     * Acts only when the requested state differs from isShowFixBottom. Showing animates only when
     * the panel has content.
     */
    private void setFixBottomViewAmin(boolean isShow) {
        if (isShow) {
            if (!isShowFixBottom) {
                isShowFixBottom = true;
                if (mBottomParent != null && mBottomParent.getChildCount() > 0) {
                    startBottomInAnim(mBottomParent);
                }
            }
        } else {
            if (isShowFixBottom) {
                isShowFixBottom = false;
                if (mBottomParent != null) {
                    startBottomOutAnim(mBottomParent);
                }
            }
        }
    }
    public void startBottomInAnim(View v) {
        ObjectAnimator alpha = AnimationUtil.startAlphaAnima(v, 0f, 1);
        ObjectAnimator tranlate = AnimationUtil.startTranlateUpAnimation(v);
        ObjectAnimator[] anims = new ObjectAnimator[2];
        anims[0] = alpha;
        anims[1] = tranlate;
        // Fades and slides in over 100 ms, with no end listener.
        AnimationUtil.startArrayAnim(anims, null, 100);
    }

    public void startBottomOutAnim(View v) {
        ObjectAnimator alpha = AnimationUtil.startAlphaAnima(v, 1, 0F);
        ObjectAnimator tranlate = AnimationUtil.startTranlateDownAnimation(v);
        ObjectAnimator[] anims = new ObjectAnimator[2];
        anims[0] = alpha;
        anims[1] = tranlate;
        // The bottom panel is emptied and hidden when the 100 ms animation ends, unless it was
        // shown again meanwhile. This happens only when the animated view is the bottom panel.
        AnimatorListenerAdapter hideOnEnd = null;
        if (v == mBottomParent) {
            hideOnEnd = new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Re-checked at the end, so a panel shown again during the 100 ms slide-out is
                    // not cleared.
                    if (!isShowFixBottom) {
                        hideBottomView();
                    }
                }
            };
        }
        AnimationUtil.startArrayAnim(anims, hideOnEnd, 100);
    }

    public void hideBottomView() {
        // Removing the children makes the next show call animate only after new content is added.
        mBottomParent.removeAllViews();
        mBottomParent.setVisibility(View.GONE);
    }


    public void showRightBusnissPopupWindow() {
        // Passes the previous window to PopupUtils, with mRightSectionViewInterface building its
        // content.
        mRightSectionPopup = PopupUtils.showAllPopup(getActivity(), mRightSectionPopup, R.layout.popup_right_section_layout, mRightSectionViewInterface, true, 0.5f, 5);
    }

    private CommonPopupWindow.ViewInterface mRightSectionViewInterface = new CommonPopupWindow.ViewInterface() {
        @Override
        public void getChildView(View view, final int layoutResId) {
            // The adapter gets mResBusinessTypeList itself, so confirm and reset work on the same
            // entry objects the list shows.
            rcyRightSectionAdapter = new RcyRightSectionAdapter(getActivity(), mResBusinessTypeList, R.layout.item_right_section);
            RecyclerView rcySectionRight = (RecyclerView) view.findViewById(R.id.rcy_section_right);
            tv_reset = (TextView) view.findViewById(R.id.tv_reset);
            tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);
            rcySectionRight.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            rcySectionRight.setAdapter(rcyRightSectionAdapter);

            tv_reset.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reset selects only entry 0, the "all" entry, and deselects the rest.
                    for (int i = 0; i < mResBusinessTypeList.size(); i++) {
                        GetDepartmentListDto.DataBean dataBean = mResBusinessTypeList.get(i);
                        if (i == 0) {
                            dataBean.setSelected(true);
                        } else {
                            dataBean.setSelected(false);
                        }
                    }
                    rcyRightSectionAdapter.setData(mResBusinessTypeList);
                }
            });
            tv_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The first selected entry's id becomes the filter, and "all" gives "". If no
                    // entry is selected, the previous DepartmentId is kept.
                    for (GetDepartmentListDto.DataBean dataBean:mResBusinessTypeList){
                        if (dataBean.isSelected()){
                            DepartmentId=dataBean.getId();
                            break;
                        }
                    }
                    // Hides the panel and clears the markers before requesting the filtered count
                    // and footprints, so stale markers do not stay on the map.
                    setFixBottomViewAmin(false);
                    mapFragment.clearMapData();
                    mPresenter.getFootPrintUserCount("", "",DepartmentId, "");
                    mPresenter.getLastFootPrint("", DepartmentId);
                    mRightSectionPopup.dismiss();
                }
            });
        }
    };

    @Override
    public void onClick(View view) {
        int i = view.getId();
        // Only the filter button is routed here.
        if (i == R.id.ll_screen) {
            showRightBusnissPopupWindow();
        }
    }
}
