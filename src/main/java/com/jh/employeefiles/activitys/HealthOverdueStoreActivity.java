/*
 * Lists the stores of one area that are expired or about to expire, depending on the isOverdued
 * code from the intent. onCreate reads the area code, level, code and title, builds the views,
 * shows a progress dialog and asks the presenter for the stores. overdueStoreSuccess fills the
 * adapter, and overdueStoreFail swaps the list for the default container.
 */
package com.jh.employeefiles.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jh.common.dialog.ProgressDialog;
import com.jh.employeefiles.R;
import com.jh.employeefiles.adapter.HealthOverdueStoreAdapter;
import com.jh.employeefiles.inter.HealthOverdueStoreView;
import com.jh.employeefiles.presenter.HealthOverdueStorePresenter;
import com.jh.employeefiles.tasks.bean.OverdueBean;
import com.jh.fragment.JHFragmentActivity;
import com.jh.publicintelligentsupersion.utils.ProgressDialogUtils;

import java.util.List;

public class HealthOverdueStoreActivity extends JHFragmentActivity implements View.OnClickListener,
        HealthOverdueStoreView {

    private HealthOverdueStorePresenter presenter;
    private ImageView cancelView;
    private RecyclerView recycleView;
    private HealthOverdueStoreAdapter mAdapter;
    private LinearLayout defaultContainer;
    private ProgressDialog progressDialog;
    private String areaCode;
    private String isOverdued;
    private int level;
    private String title;
    private TextView titleView;

    /**
     * The extra keys used here must match those read in onCreate. The summary screen passes "1" or
     * "2" as isOverdued.
     */
    public static Intent getIntent(Context context, String areaCode, int level, String isOverdued, String title) {
        Intent intent = new Intent(context, HealthOverdueStoreActivity.class);
        intent.putExtra("areaCode", areaCode);
        intent.putExtra("level", level);
        intent.putExtra("isOverdued", isOverdued);
        intent.putExtra("title", title);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_overdue_store);
        // This must be read before initView, because initView creates the adapter with isOverdued
        // and would otherwise pass it null.
        isOverdued = getIntent().getStringExtra("isOverdued");
        title = getIntent().getStringExtra("title");
        areaCode = getIntent().getStringExtra("areaCode");
        // Defaults to 0 when the extra is missing.
        level = getIntent().getIntExtra("level", 0);

        initView();
        setListener();
        titleView.setText(title);
        presenter = new HealthOverdueStorePresenter(HealthOverdueStoreActivity.this, this);
        if (progressDialog == null) {
            progressDialog = ProgressDialogUtils.getDialog(HealthOverdueStoreActivity.this, "加载中...");
        }
        progressDialog.show();
        presenter.overdueStore(areaCode, level, isOverdued);
    }

    private void initView() {
        cancelView = (ImageView) findViewById(R.id.cancel_view);
        titleView = (TextView) findViewById(R.id.title_view);
        recycleView = (RecyclerView) findViewById(R.id.recyclerView);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new HealthOverdueStoreAdapter(this, isOverdued);
        recycleView.setAdapter(mAdapter);
        defaultContainer = (LinearLayout) findViewById(R.id.default_container);
    }

    private void setListener() {
        cancelView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.cancel_view) {
            finish();
        }
    }

    @Override
    public void overdueStoreSuccess(List<OverdueBean> list) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        if (list != null && list.size() > 0) {
            mAdapter.setList(list);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void overdueStoreFail(boolean isShow, boolean isNet) {
        // On failure the list is hidden and the default container is shown, with no retry.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        recycleView.setVisibility(View.GONE);
        defaultContainer.setVisibility(View.VISIBLE);
    }
}
