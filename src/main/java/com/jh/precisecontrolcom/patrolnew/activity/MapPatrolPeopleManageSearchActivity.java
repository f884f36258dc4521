/*
 * Searches patrol staff by name and shows the chosen person on an embedded map fragment. onCreate
 * attaches or reuses the map fragment, binds the views, builds the result list and then wires the
 * listeners, in that order, because each step uses fields set by the one before. A search posts
 * the trimmed keyword, with optional area and department filters, to the last-footprint endpoint
 * and refills the shared result list on success. Focusing the search box hides the fragment's
 * bottom view and shows the result panel. Tapping a result hides the panel and hands that person's
 * last position to the fragment as a MapModel.
 */
package com.jh.precisecontrolcom.patrolnew.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jh.amapcomponent.mapgroup.model.MapModel;
import com.jh.app.util.BaseToast;
import com.jh.common.dialog.ProgressDialog;
import com.jh.commonlib.precisecontrolcom.R;
import com.jh.fragment.JHFragmentActivity;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.precisecontrolcom.common.contants.HttpUrls;
import com.jh.precisecontrolcom.common.utils.ShapeViewUtils;
import com.jh.precisecontrolcom.patrolnew.adapter.PatrolPeopleMapSearchListAdapter;
import com.jh.precisecontrolcom.patrolnew.fragment.MapPatrolPeopleManagerFragment;
import com.jh.precisecontrolcom.patrolnew.net.dto.GetLastFootPrintDto;
import com.jh.precisecontrolcom.patrolnew.net.params.GetLastFootPrintParams;
import com.jh.precisecontrolcom.selfexamination.net.params.ParamUtils;
import com.jh.publicintelligentsupersion.utils.ProgressDialogUtils;
import com.jh.publicintelligentsupersion.utils.TextUtil;

import java.util.ArrayList;
import java.util.List;

public class MapPatrolPeopleManageSearchActivity extends JHFragmentActivity implements View.OnClickListener {

    private LinearLayout llayout_search_search_area;
    private RecyclerView rcy_seach_list;
    private RelativeLayout rl_shape;
    private ImageView btn_search_gover_back;
    private TextView btn_search;
    private ImageView img_search_delete;
    private EditText edit_search_content;

    private ProgressDialog dialog;
    private String AreaCode;
    private String DepartmentId;
    private InputMethodManager imm;
    private String word;
    private PatrolPeopleMapSearchListAdapter adapter;
    /**
     * This is the same list instance the adapter was built with, so clearing and refilling it and
     * then calling notifyDataSetChanged updates the rows, and adapter positions index straight
     * into it.
     */
    List<GetLastFootPrintDto.DataBean> dataBeanList = new ArrayList<>();
    private double longitude;
    private double latitude;
    private MapPatrolPeopleManagerFragment mapGoverManagerActivity;

    /**
     * Launch helper: the coordinates travel as extras and are read once in onCreate to position
     * the fragment. FLAG_ACTIVITY_SINGLE_TOP reuses an instance already at the top of the stack
     * instead of stacking a second one.
     */
    public static void startActivity(Context thisContext, double longitude, double latitude) {
        Intent intent = new Intent(thisContext, MapPatrolPeopleManageSearchActivity.class);
        intent.putExtra("longitude", longitude);
        intent.putExtra("latitude", latitude);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        thisContext.startActivity(intent);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.JH_Base_Theme_AppCompat);
        setContentView(R.layout.activity_map_patrol_people_manager_search);

        Intent intent = getIntent();
        // A missing extra falls back to 0, so a launch without coordinates yields (0, 0).
        longitude = intent.getDoubleExtra("longitude", 0);
        latitude = intent.getDoubleExtra("latitude", 0);
        // initFragment runs first because the listeners wired later call into the fragment.
        // initData needs the RecyclerView found in initView, and initEvent needs the adapter
        // created in initData.
        initFragment();
        initView();
        initData();
        initEvent();
    }

    /**
     * 初始化试图
     */
    private void initView() {
        llayout_search_search_area = findViewById(R.id.llayout_search_search_area);
        rcy_seach_list = findViewById(R.id.rcy_seach_list);
        rl_shape = findViewById(R.id.rl_shape);

        btn_search_gover_back = findViewById(R.id.btn_search_gover_back);
        img_search_delete = findViewById(R.id.img_search_delete);
        btn_search = findViewById(R.id.btn_search);
        edit_search_content = findViewById(R.id.edit_search_content);

        // TextUtil.dp2px turns 4dp into pixels for the current screen density before it is passed
        // on.
        ShapeViewUtils.setViewShape(this, llayout_search_search_area, TextUtil.dp2px(this, 4), 1);
        ShapeViewUtils.setViewShape(this, rcy_seach_list, 0, 0);
    }

    private void initData() {
        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        dialog = ProgressDialogUtils.getInstance(this, "加载中...");
        adapter = new PatrolPeopleMapSearchListAdapter(this, dataBeanList);
        rcy_seach_list.setLayoutManager(new LinearLayoutManager(this));
        rcy_seach_list.setAdapter(adapter);
        // This runs last because it uses imm, obtained at the top of this method, to open the
        // keyboard for the search box straight away.
        requestFocus();
    }

    /**
     * 设置事件
     */
    private void initEvent() {
        btn_search.setOnClickListener(this);
        btn_search_gover_back.setOnClickListener(this);
        // A tap on a result closes the keyboard, hides the result panel and passes that person's
        // longitude, latitude, user id and report date to the fragment. The coordinates become
        // strings by concatenation with an empty string.
        adapter.setOnClickItemListener(new PatrolPeopleMapSearchListAdapter.OnClickItemListener() {
            @Override
            public void onClick(int position) {
                clearFocus(rcy_seach_list);
                GetLastFootPrintDto.DataBean dataBean = dataBeanList.get(position);
                rl_shape.setVisibility(View.GONE);

                MapModel mapModel = new MapModel();
                mapModel.setOrdinateLon("" + dataBean.getLongitude());
                mapModel.setOrdinateLat("" + dataBean.getLatitude());
                mapModel.setflagId(dataBean.getUserId());
                mapModel.setReportDate(dataBean.getReportDate());

                mapGoverManagerActivity.setMapListData(mapModel);
            }
        });

        edit_search_content.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean isDonw = false;
                // Only the keyboard's search action is consumed and returns true; any other action
                // returns false and keeps its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    isDonw = true;
                    search(v);
                }
                return isDonw;
            }
        });
        edit_search_content.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    mapGoverManagerActivity.hideBottomView();
                    rl_shape.setVisibility(View.VISIBLE);
                }
            }
        });
        // clearFocus makes the box non-focusable, so a later tap arrives as a click, and onClick
        // then calls requestFocus to make the box focusable again and reopen the keyboard.
        edit_search_content.setOnClickListener(this);
    }

    private void initFragment() {
        // After a configuration change the fragment manager restores the fragment into
        // llayout_root, so this lookup reuses it. Only when none exists is a new one created, with
        // an empty id, true and this screen's coordinates, and added.
        mapGoverManagerActivity = (MapPatrolPeopleManagerFragment) getSupportFragmentManager().findFragmentById(R.id.llayout_root);
        if (mapGoverManagerActivity == null) {
            mapGoverManagerActivity = MapPatrolPeopleManagerFragment.getInstance("", true, longitude, latitude);
            getSupportFragmentManager().beginTransaction().add(R.id.llayout_root, mapGoverManagerActivity).commit();
        }
    }

    /**
     * 执行搜索方法
     *
     * @param view
     */
    private void search(View view) {
        // The keyboard is closed and focus dropped before validation, so both happen even when the
        // keyword is empty.
        clearFocus(view);
        // Trimming means input made only of spaces counts as empty; it gets a toast and no request
        // is sent.
        word = edit_search_content.getText().toString().trim();
        if (TextUtils.isEmpty(word)) {
            BaseToast.getInstance(this, "请输入搜索关键字").show();
        } else {//有关键字进行搜索

            dialog.show();
            GetLastFootPrintParams param = new GetLastFootPrintParams();
            param.setAppId(ParamUtils.getAppId());
            param.setOrgId(ParamUtils.getOrgId());
            param.setSearchUserName(word);
            // The area and department filters go into the request only when they are non-empty;
            // otherwise those params stay unset.
            if (!TextUtils.isEmpty(AreaCode)) {
                param.setAreaCode(AreaCode);
            }
            if (!TextUtils.isEmpty(DepartmentId)) {
                param.setDepartmentId(DepartmentId);
            }

            HttpRequestUtils.postHttpData(param,
                    HttpUrls.getLastFootPrintUrl(),
                    new ICallBack<GetLastFootPrintDto>() {
                        @Override
                        public void success(GetLastFootPrintDto obj) {
                            // The progress dialog is dismissed first in both callbacks, so it does
                            // not stay up after either kind of reply.
                            dialog.dismiss();
                            if (obj != null && obj.isCompleted()) {
                                // A completed reply with null or empty data only shows a toast.
                                // The old list is not cleared, so the previous results stay on
                                // screen.
                                if (obj.getData() == null || obj.getData().size() <= 0) {
                                    BaseToast.getInstance(MapPatrolPeopleManageSearchActivity.this, "未搜索到数据，请重新输入").show();

                                } else {
                                    dataBeanList.clear();
                                    dataBeanList.addAll(obj.getData());
                                    adapter.notifyDataSetChanged();
                                }
                            } else {
                                // When the reply is not completed, the server's exception message
                                // is shown; when there is no reply object at all, an empty-string
                                // toast is shown.
                                BaseToast.getInstance(MapPatrolPeopleManageSearchActivity.this, obj == null ? "" : obj.getExceptionMsg()).show();
                            }
                        }

                        @Override
                        public void fail(String errMsg, boolean isNoNetWork) {
                            dialog.dismiss();
                            BaseToast.getInstance(MapPatrolPeopleManageSearchActivity.this, errMsg).show();
                        }
                    },
                    GetLastFootPrintDto.class);
        }
    }

    /***
     * 请求输入法
     */
    private void requestFocus() {
        // setFocusable(false) in clearFocus also clears touch-mode focusability, so both flags are
        // restored before requestFocus can take effect.
        edit_search_content.setFocusable(true);
        edit_search_content.setFocusableInTouchMode(true);
        edit_search_content.requestFocus();
        edit_search_content.findFocus();
        //打开软键盘
        imm.showSoftInput(edit_search_content, InputMethodManager.SHOW_FORCED);
    }

    /***
     * 加载组件失去焦点
     *
     * @param v
     */
    private void clearFocus(View v) {
        // Making the box non-focusable drops its focus. The keyboard is hidden through the window
        // token of the view passed in, which is the search button, the editor or the list.
        edit_search_content.setFocusable(false);
        //关闭软键盘
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatch goes by view id: the search button runs a search, the back arrow finishes the
        // screen, and a tap on the box re-enables focus and the keyboard.
        if (v.getId() == R.id.btn_search) {
            search(v);
        } else if (v.getId() == R.id.btn_search_gover_back) {
            finish();

        } else if (v.getId() == R.id.edit_search_content) {
            requestFocus();
        }
    }

}
