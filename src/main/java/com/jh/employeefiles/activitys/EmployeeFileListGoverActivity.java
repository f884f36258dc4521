/*
 * Shows the employee record list in administrator mode, with a search box, an expandable filter
 * tab, and a notice banner whose button sends a notification after confirmation. onCreate reads
 * the certificate type, binds views and listeners, and then asks the presenter only for filter
 * data. Within this class, the list is requested through getGoverListData when a filter is chosen,
 * a search is entered or cleared, or the state view is retried. Results come back through
 * refrushData, setState and the filter callbacks. A layout listener on the decor view tracks the
 * soft keyboard and shows the cancel-search button only while the keyboard is open.
 */
package com.jh.employeefiles.activitys;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.jh.common.about.view.PullToRefreshViewH;
import com.jh.common.app.application.AppSystem;
import com.jh.common.dialog.CommonDialogBuilder;
import com.jh.common.dialog.ProgressDialog;
import com.jh.employeefiles.R;
import com.jh.employeefiles.adapter.FileListAdapter;
import com.jh.employeefiles.inter.IEmployeeGoverListView;
import com.jh.employeefiles.model.FileListModel;
import com.jh.employeefiles.presenter.EmployeeGoverListPresent;
import com.jh.employeefiles.views.DispachLinealayout;
import com.jh.publicintelligentsupersion.interfaces.IOnStateViewRefresh;
import com.jh.publicintelligentsupersion.utils.ActivityUtils;
import com.jh.publicintelligentsupersion.utils.ProgressDialogUtils;
import com.jh.publicintelligentsupersion.views.PbStateView;
import com.jh.publicintelligentsupersion.views.dto.FilterTabModel;
import com.jh.publicintelligentsupersion.views.expanditem.ViewList;
import com.jh.publicintelligentsupersion.views.expandtab.ExpandTabView;

import java.util.List;

/**
 * 功 能：员工档案列表（管理员进入）
 */
public class EmployeeFileListGoverActivity extends BaseActivity implements IEmployeeGoverListView, View.OnClickListener {
    private PullToRefreshViewH pullToRefreshViewH;
    private PbStateView viewState;
    private View llayoutContent;
    private View talkLlayout;
    private TextView btnTalk;
    private ListView list;
    private FileListAdapter adapter;
    private EmployeeGoverListPresent present;
    private ImageView btnBack;
    private TextView textTalk;
    private View tabLine;
    private View btnDeleteEdit;
    private EditText searchView;
    private TextView btnState;
    private DispachLinealayout llayoutTitleBar;
    private ExpandTabView tabView;
    /**
     * Holds the last non-empty search submitted with Enter. Clearing the box reloads only when
     * this was set, so deleting text that was never submitted makes no request.
     */
    private String mSearchContext;
    private int healthCerType = 0;
    /**
     * 输入法弹出判断
     */
    private boolean isShowSoft = false;
    /**
     * 屏幕高度
     */
    private int screenHeight;
    /**
     * 搜索Edit状态（0-无输入；1-有输入）
     */
    private int editState = 0;
    private boolean filterFlag = false;
    private ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_employee_gover_list);
        healthCerType = getIntent().getIntExtra("healthCerType", 0);
        //初始化控件
        initView();
        //初始化控件操作
        initViewOper();
        //数据处理
        initData();
    }

    @Override
    protected void onResume() {
        // The layout listener is registered on every onResume, and onStop resets the keyboard flag
        // it depends on.
        super.onResume();
        //获取当前屏幕高度
        screenHeight = getWindow().getDecorView().getHeight();
        //注册输入法弹出事件
        getWindow().getDecorView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {

            @Override
            public void onLayoutChange(View v, int left, int top, int right,
                                       int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {

                // The keyboard counts as open when the decor view's bottom lies below the visible
                // frame's bottom. For example, with bottom 1920 and rect.bottom 1100 the
                // difference of 820 is greater than 0, so the cancel button is shown. Layouts with
                // a zero bottom are skipped, and isShowSoft makes each change of visibility happen
                // only once per transition.
                Rect rect = new Rect();
                getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                //输入法隐藏和显示
                if (bottom != 0 && oldBottom != 0
                        && (bottom - rect.bottom) <= 0) {
                    if (isShowSoft) {
                        isShowSoft = false;
                        btnState.setVisibility(View.GONE);
                        llayoutTitleBar.requestLayout();
                    }
                } else if (bottom != 0 && oldBottom != 0) {
                    if (!isShowSoft) {
                        isShowSoft = true;
                        btnState.setVisibility(View.VISIBLE);
                        llayoutTitleBar.requestLayout();
                    }
                }
            }
        });
    }

    /**
     * 初始化控件
     */
    private void initView() {
        pullToRefreshViewH = (PullToRefreshViewH) findViewById(R.id.refresh_choose_people);
        // Unlike the store-level list, no header refresh listener is registered here, so reloads
        // come only from search, filters or retry.
        pullToRefreshViewH.setNoRefresh(true);
        pullToRefreshViewH.setNoAddMore(true);
        viewState = (PbStateView) findViewById(R.id.view_state);
        llayoutContent = findViewById(R.id.llayout_content);
        talkLlayout = findViewById(R.id.llayout_talk);
        btnTalk = (TextView) findViewById(R.id.btn_talk);
        list = (ListView) findViewById(R.id.list_file);
        btnBack = (ImageView) findViewById(R.id.btn_back);
        textTalk = (TextView) findViewById(R.id.text_talk);
        btnDeleteEdit = findViewById(R.id.btn_delete_edit);
        searchView = (EditText) findViewById(R.id.tv_search_area);
        btnState = (TextView) findViewById(R.id.btn_state);
        llayoutTitleBar = (DispachLinealayout) findViewById(R.id.titlebar_file);
        tabLine = findViewById(R.id.tab_line);
        tabView = (ExpandTabView) findViewById(R.id.expand_tab);
    }

    /**
     * 控件操作初始化
     */
    private void initViewOper() {
        //点击事件
        btnTalk.setOnClickListener(this);
        btnBack.setOnClickListener(this);
        btnState.setOnClickListener(this);
        btnDeleteEdit.setOnClickListener(this);
        // Touches on the title bar call tabView.onDismiss, guarded against a missing tab view.
        llayoutTitleBar.setOnTonchClick(new DispachLinealayout.OnTouchLinear() {

            @Override
            public void onTouch() {
                if (tabView != null) {
                    tabView.onDismiss();
                }
            }
        });
        // Enter hides the keyboard and searches only when the trimmed text is non-empty. The
        // request itself reads the box text as typed. Returning false lets the key keep its
        // default handling.
        searchView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // 回车键或则键盘的搜索键以及搜索处理
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus()
                            .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    //获取搜索内容
                    String searchContext = searchView.getText().toString().trim();
                    if (!TextUtils.isEmpty(searchContext)) {
                        mSearchContext = searchContext;
                        getGoverListData(true, true);
                    }
                }
                return false;
            }
        });
        //筛选条件选择Listener实现方法
        tabView.setItemClick(new ViewList.OnSelectListener() {
            @Override
            public void getValue(String value, String showText) {
                // Any filter choice reloads using the current search text. The selected value and
                // label are not used here.
                getGoverListData(true, true);
            }
        });
        //搜索Edit监听器
        searchView.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Non-empty text shows the delete button. An emptied box hides it and, if a search
                // had been submitted, clears mSearchContext and reloads the full list.
                if (s.length() > 0) {
                    setEditState(1);
                } else {
                    setEditState(0);
                    if (!TextUtils.isEmpty(mSearchContext)) {
                        mSearchContext = "";
                        //获取最新列表
                        getGoverListData(true, true);
                    }
                }
            }
        });
        // 上拉更多
        pullToRefreshViewH.setOnFooterRefreshListener(new PullToRefreshViewH.OnFooterRefreshListener() {
            @Override
            public void onFooterRefresh(PullToRefreshViewH view) {
                // 底部下拉事件（上拉更多）
            }
        });

        // 点击刷新重新获取数据
        viewState.setOnStateViewRefresh(new IOnStateViewRefresh() {
            @Override
            public void refreshForNoNetWork() {
                // Both retry paths hide the state view and reload with the dialog.
                viewState.setVisibility(View.GONE);
                getGoverListData(true, true);
            }

            @Override
            public void refreshForNoData() {
                viewState.setVisibility(View.GONE);
                getGoverListData(true, true);
            }
        });
    }

    /**
     * 数据处理
     */
    private void initData() {
        present = new EmployeeGoverListPresent(this, this);
        // The presenter's org id is read from the appId.xml asset under the key orgId, before any
        // request is made.
        present.setOrgId(AppSystem.getInstance().readXMLFromAssets("appId.xml", "orgId"));
        adapter = new FileListAdapter(this, true);
        adapter.setHealthType(healthCerType);
        list.setAdapter(adapter);
        //筛选栏数据获取
        present.getFilterViewData();
    }

    /**
     * 设置搜索Edit状态
     *
     * @param editStateFlag
     */
    public void setEditState(int editStateFlag) {
        // Acts only when the state changes. Value 0 hides the delete button, 1 shows it, and 2
        // changes nothing.
        if (editState != editStateFlag) {
            editState = editStateFlag;
            if (editState == 0) {
                btnDeleteEdit.setVisibility(View.GONE);
            } else if (editState == 1) {
                btnDeleteEdit.setVisibility(View.VISIBLE);
            } else if (editState == 2) {
            }
        }
    }

    /**
     * 获取员工档案列表
     *
     * @param isShowProgress 是否显示进度条
     * @param isFiltre
     */
    @Override
    public void getGoverListData(boolean isShowProgress, boolean isFiltre) {
        // Every call in this class passes true for both flags. isFiltre is only forwarded to the
        // presenter with the raw search text.
        if (isShowProgress) {
            showDialogProgress();
        }
        present.getFileListData(searchView.getText().toString(), isFiltre);
    }

    @Override
    public void refrushData(List<FileListModel> dataList, String telTitle, String telPeople) {
        // A null list keeps the old rows. A non-empty telTitle shows the banner in place of the
        // tab divider.
        if (dataList != null) {
            adapter.setData(dataList);
        }
        //管理员通知是否显示
        if (!TextUtils.isEmpty(telTitle)) {
            textTalk.setText(telTitle);
            tabLine.setVisibility(View.GONE);
            talkLlayout.setVisibility(View.VISIBLE);
        } else {
            tabLine.setVisibility(View.VISIBLE);
            talkLlayout.setVisibility(View.GONE);
        }
        //按钮是否根据人数显示
        try {
            // The count text decides the send button: "0" hides it and "3" shows it. Null or
            // non-numeric text throws, and the exception is swallowed, so the button keeps its
            // previous visibility.
            int telNum = Integer.parseInt(telPeople);
            if (telNum == 0) {
                btnTalk.setVisibility(View.GONE);
            } else {
                btnTalk.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
        }
    }

    /**
     * On an empty or offline result the whole content area, banner included, is hidden and the tab
     * divider is shown, so the filter tab stays usable.
     */
    @Override
    public void setState(boolean isShow, boolean isNet) {
        disMissDialog();
        pullToRefreshViewH.onHeaderRefreshComplete();
        if (isShow) {
            llayoutContent.setVisibility(View.GONE);
            viewState.setVisibility(View.VISIBLE);
            tabLine.setVisibility(View.VISIBLE);
            if (isNet) {
                viewState.setNoNetWorkShow(true);
            } else {
                viewState.setNoDataShow(false);
            }
        } else {
            llayoutContent.setVisibility(View.VISIBLE);
            viewState.setVisibility(View.GONE);
        }
    }

    /**
     * The dialog is created once and reused on later loads.
     */
    public void showDialogProgress() {
        if (progressDialog == null) {
            progressDialog = ProgressDialogUtils.getDialog(this, "加载中...");
        }
        progressDialog.show();
    }

    public void disMissDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * 管理员进入
     *
     * @param context
     */
    public static void startActivity(Context context) {
        // Without the extra, healthCerType reads back as 0 in onCreate.
        Intent intent = new Intent(context, EmployeeFileListGoverActivity.class);
        ActivityUtils.startActWithAnim(context, intent, -1);
    }

    public static void startActivity(Context context, int healthCerType) {
        Intent intent = new Intent(context, EmployeeFileListGoverActivity.class);
        intent.putExtra("healthCerType", healthCerType);
        ActivityUtils.startActWithAnim(context, intent, -1);
    }

    /**
     * Clicks are routed by view id.
     */
    @Override
    public void onClick(View v) {
        //发通知
        if (v.getId() == R.id.btn_talk) {
            showGoverTalkDialog();
            //返回
        } else if (v.getId() == R.id.btn_back) {
            finish();
            //取消搜索
        } else if (v.getId() == R.id.btn_state) {
            // Cancel only hides the keyboard and the button; the search text and the current list
            // stay as they are.
            hindSoftKey();
            if (btnState.getVisibility() == View.VISIBLE) {
                btnState.setVisibility(View.GONE);
                llayoutTitleBar.requestLayout();
            }
            //删除Edit内容
        } else if (v.getId() == R.id.btn_delete_edit) {
            // Clearing the text fires afterTextChanged, which reloads the list if a search had
            // been submitted.
            searchView.setText("");
        }
    }

    /**
     * 展示员工发通知的dialog
     */
    private void showGoverTalkDialog() {
        // Confirm dismisses the dialog and then calls present.gotoTalk. Cancel only dismisses.
        CommonDialogBuilder build = new CommonDialogBuilder(this);
        // 提示文字
        build.setTitle("通知将发送到对应餐饮门店的管理者,确定发送吗？")
                // 确定
                .setPositiveButton(
                        "确定",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.dismiss();
                                present.gotoTalk();
                            }
                        })
                // 取消
                .setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.dismiss();
                            }
                        });
        build.show();
    }

    /**
     * 隐藏软键盘(可用于所有Activity)
     */
    public void hindSoftKey() {
        // Does nothing when no view has focus.
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    protected void onStop() {
        // Resets the keyboard flag and hides the cancel button, so tracking restarts from a closed
        // keyboard after onResume.
        super.onStop();
        isShowSoft = false;
        btnState.setVisibility(View.GONE);
        llayoutTitleBar.requestLayout();
    }

    @Override
    public void setFilterSuccessData(List<FilterTabModel> filterData) {
        // A null or empty filter list hides the tab. Otherwise the tab view is passed its own
        // reference together with the data.
        if (filterData != null && filterData.size() > 0) {
            tabView.setVisibility(View.VISIBLE);
            //赋值
            tabView.setValue(filterData, tabView);
        } else {
            tabView.setVisibility(View.GONE);
        }
    }

    /**
     * 数据失败时
     */
    @Override
    public void setFilterFail() {
        //隐藏筛选条件
        tabView.setVisibility(View.GONE);
    }
}
