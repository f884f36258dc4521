/*
 * Shows one store's person count, expired count and soon-to-expire count, and each tile opens that
 * store's person list with a filter code. The store id and name come from the intent built by
 * getIntent. onCreate sizes the three banners, shows the progress dialog and asks the presenter
 * for the store summary, which returns through infoSummarySuccess or infoSummaryFail. Clicks reuse
 * the same id and name without waiting for the data.
 */
package com.jh.employeefiles.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jh.common.dialog.ProgressDialog;
import com.jh.employeefiles.R;
import com.jh.employeefiles.inter.HealthInfoSummaryView;
import com.jh.employeefiles.presenter.HealthInfoSummaryStorePresenter;
import com.jh.employeefiles.tasks.bean.HealthInfoSummaryData;
import com.jh.employeefiles.utils.DeviceUtils;
import com.jh.fragment.JHFragmentActivity;
import com.jh.publicintelligentsupersion.utils.ProgressDialogUtils;

public class HealthInfoSummaryStoreActivity extends JHFragmentActivity implements
        View.OnClickListener, HealthInfoSummaryView {

    private ImageView cancelView;
    private ImageView personLogoView;
    private ImageView overduedLogoView;
    private ImageView overdueBeLogoView;
    private TextView personCountView;
    private TextView overduedCountView;
    private TextView overdueBeCountView;
    private ProgressDialog progressDialog;

    private HealthInfoSummaryStorePresenter presenter;
    /**
     * Read from the intent extras in onCreate; it is null if the caller left the extra out. It is
     * passed unchanged to the presenter and to every person-list launch.
     */
    private String storeId;
    private String storeName;
    private RelativeLayout personContainer;
    private RelativeLayout overduedContainer;
    private RelativeLayout overdueBeContainer;

    /**
     * The extra keys used here must match the ones read in onCreate.
     */
    public static Intent getIntent(Context conetxt, String storeId, String storeName) {
        Intent intent = new Intent(conetxt, HealthInfoSummaryStoreActivity.class);
        intent.putExtra("storeId", storeId);
        intent.putExtra("storeName", storeName);
        return intent;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_info_summary_store);
        storeId = getIntent().getStringExtra("storeId");
        storeName = getIntent().getStringExtra("storeName");

        // Views are looked up before the listeners and banner sizing that use them.
        initView();
        setListener();
        setLogoLayoutParam(personLogoView);
        setLogoLayoutParam(overduedLogoView);
        setLogoLayoutParam(overdueBeLogoView);

        presenter = new HealthInfoSummaryStorePresenter(HealthInfoSummaryStoreActivity.this, this);

        if (progressDialog == null) {
            progressDialog = ProgressDialogUtils.getDialog(HealthInfoSummaryStoreActivity.this, "加载中...");
        }
        // Hidden by either summary callback, and dismissed when the screen is destroyed.
        progressDialog.show();
        presenter.getInfoSummaryStore(storeId);
    }

    private void initView() {
        cancelView = (ImageView) findViewById(R.id.cancel_view);
        personLogoView = (ImageView) findViewById(R.id.person_logo_view);
        overduedLogoView = (ImageView) findViewById(R.id.overdued_logo_view);
        overdueBeLogoView = (ImageView) findViewById(R.id.overdue_be_logo_view);
        personCountView = (TextView) findViewById(R.id.person_count_view);
        overduedCountView = (TextView) findViewById(R.id.overdued_count_view);
        overdueBeCountView = (TextView) findViewById(R.id.overdue_be_count_view);
        personContainer = (RelativeLayout) findViewById(R.id.person_container);
        overduedContainer = (RelativeLayout) findViewById(R.id.overdued_container);
        overdueBeContainer = (RelativeLayout) findViewById(R.id.overdue_be_container);
    }

    private void setListener() {
        cancelView.setOnClickListener(this);
        personContainer.setOnClickListener(this);
        overduedContainer.setOnClickListener(this);
        overdueBeContainer.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Tiles navigate even before the summary has loaded, since they need only storeId and
        // storeName. The fourth argument is the filter code, "0" to "2" in the order of the tiles.
        if (v.getId() == R.id.cancel_view) {
            finish();
        } else if (v.getId() == R.id.person_container) {
            // 门店员工列表
            startActivity(HealthStorePersonListActivity.getIntent(HealthInfoSummaryStoreActivity.this, storeId, storeName, "0"));
        } else if (v.getId() == R.id.overdued_container) {
            // 健康证过期

            startActivity(HealthStorePersonListActivity.getIntent(HealthInfoSummaryStoreActivity.this, storeId, storeName, "1"));
        } else if (v.getId() == R.id.overdue_be_container) {
            // 30天内过期
            startActivity(HealthStorePersonListActivity.getIntent(HealthInfoSummaryStoreActivity.this, storeId, storeName, "2"));
        }
    }

    /**
     * The banner spans the screen minus 13dp on both sides, and its height keeps a 124:1400
     * proportion. Example: if dip2px gives 39px for 13dp on a 1080px screen, the width is 1002 and
     * the height is 1002 * 124 / 1400 = 88px after integer division. The parent must be a
     * RelativeLayout for the cast to succeed.
     */
    private void setLogoLayoutParam(ImageView imageView) {
        int w = DeviceUtils.getScreenWidth(this) - DeviceUtils.dip2px(this, 13) * 2 ;
        RelativeLayout.LayoutParams params =
                (RelativeLayout.LayoutParams) imageView.getLayoutParams();
        params.height = w * 124 /1400 ;
        imageView.setLayoutParams(params);
    }

    @Override
    public void infoSummarySuccess(HealthInfoSummaryData data) {
        if (progressDialog != null) {
            progressDialog.hide();
        }
        if (data != null) {
            personCountView.setText(String.valueOf(data.getPersonNumber()));
            overduedCountView.setText(String.valueOf(data.getExpireNumber()));
            overdueBeCountView.setText(String.valueOf(data.getWillExpireNumber()));
        }
    }

    @Override
    public void infoSummaryFail(boolean isShow, boolean isNet) {
        if (progressDialog != null) {
            progressDialog.hide();
        }
    }

    @Override
    public void onDestroy() {
        // dismiss closes the dialog window that the summary callbacks only hid.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }
}
