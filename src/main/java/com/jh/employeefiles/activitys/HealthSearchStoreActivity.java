/*
 * Searches the stores within one area for text typed into the search field. The area code and
 * level come from the intent. Pressing the keyboard's search or enter key sends the trimmed text
 * to the presenter, and results come back through searchSuccess or searchFail. The result list and
 * the default container take each other's place depending on whether anything was found. A
 * progress dialog is created on the first search and reused for later ones.
 */
package com.jh.employeefiles.activitys;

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
import android.widget.TextView;

import com.jh.app.util.BaseToastV;
import com.jh.common.dialog.ProgressDialog;
import com.jh.employeefiles.R;
import com.jh.employeefiles.adapter.HealthSearchStoreAdapter;
import com.jh.employeefiles.inter.HealthSearchStoreView;
import com.jh.employeefiles.presenter.HealthSearchStorePresenter;
import com.jh.employeefiles.tasks.bean.OverdueBean;
import com.jh.fragment.JHFragmentActivity;
import com.jh.publicintelligentsupersion.utils.ProgressDialogUtils;

import java.util.List;

public class HealthSearchStoreActivity extends JHFragmentActivity implements View.OnClickListener,
        HealthSearchStoreView, TextView.OnEditorActionListener {

    private ImageView cancelView;
    private ImageView clearView;
    private EditText searchView;
    private RecyclerView recycleView;
    private LinearLayout defaultContainer;
    private ProgressDialog progressDialog;
    private HealthSearchStoreAdapter mAdapter;
    private HealthSearchStorePresenter presenter;
    /**
     * Passed unchanged to every search request; level defaults to 0 when the extra is missing.
     */
    private String areaCode;
    private int level;

    public static Intent getIntent(Context context, String areaCode, int level) {
        Intent intent = new Intent(context, HealthSearchStoreActivity.class);
        intent.putExtra("areaCode", areaCode);
        intent.putExtra("level", level);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_search);
        areaCode = getIntent().getStringExtra("areaCode");
        level = getIntent().getIntExtra("level", 0);
        initView();
        setListener();
        // No search is made on create; the screen waits for the user's first search action.
        presenter = new HealthSearchStorePresenter(HealthSearchStoreActivity.this, this);
    }

    private void initView() {
        cancelView = (ImageView) findViewById(R.id.cancel_view);
        clearView = (ImageView) findViewById(R.id.clear_view);
        searchView = (EditText) findViewById(R.id.search_view);
        recycleView = (RecyclerView) findViewById(R.id.recyclerView);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new HealthSearchStoreAdapter(this);
        recycleView.setAdapter(mAdapter);
        defaultContainer = (LinearLayout) findViewById(R.id.default_container);
    }

    private void setListener() {
        cancelView.setOnClickListener(this);
        clearView.setOnClickListener(this);
        searchView.setOnEditorActionListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.cancel_view) {
            // The keyboard is hidden while this window's token is still valid, before finishing.
            hideInputKeyboard(searchView);
            finish();
        } else if (v.getId() == R.id.clear_view) {
            // Clearing only empties the field, and earlier results stay in the list.
            searchView.setText("");
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // 点击搜索按钮时
        if (actionId == EditorInfo.IME_ACTION_SEARCH
                || (actionId == EditorInfo.IME_NULL && event != null)) {
            String content = searchView.getText().toString().trim();
            if (!TextUtils.isEmpty(content)) {
                if (progressDialog == null) {
                    progressDialog = ProgressDialogUtils.getDialog(HealthSearchStoreActivity.this, "加载中...");
                }
                progressDialog.show();
                // The last argument is fixed at 0 for every search.
                presenter.search(content, areaCode, level, 0);
            } else {
                BaseToastV.getInstance(HealthSearchStoreActivity.this).showToastShort("请输入搜索内容");
            }
            hideInputKeyboard(searchView);
        }
        return false;
    }

    @Override
    public void searchSuccess(List<OverdueBean> list) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        if (list != null && list.size() > 0) {
            recycleView.setVisibility(View.VISIBLE);
            defaultContainer.setVisibility(View.GONE);
            mAdapter.setList(list);
            mAdapter.notifyDataSetChanged();
        } else {
            BaseToastV.getInstance(HealthSearchStoreActivity.this).showToastShort("未搜索到数据");
            mAdapter.getList().clear();
            mAdapter.notifyDataSetChanged();
            recycleView.setVisibility(View.GONE);
            defaultContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void searchFail(boolean isShow, boolean isNet) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        BaseToastV.getInstance(HealthSearchStoreActivity.this).showToastShort("未搜索到数据");
    }

    /**
     * Uses the view's window token, so the view must be attached; flag 0 requests no extra hiding
     * behaviour.
     */
    protected void hideInputKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    protected void showInputKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, 0);
    }
}
