/*
 * Shows an elevator's factory and installation data. onCreate binds the views, reads the id from
 * the "outFacotryId" extra and calls initData, which shows a loading dialog and asks a new
 * ElevatorDetailsPresenter for the out-of-factory record. getElevatorOutFactorySuccess fills the
 * text views. On a null response, missing data or an error, the dialog is only dismissed, and the
 * content layout stays visible with its layout text. The other four callbacks have empty bodies.
 */
package com.jh.einfo.displayInfo.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jh.common.dialog.ProgressDialog;
import com.jh.einfo.R;
import com.jh.einfo.displayInfo.interfaces.IElevatorDetailsView;
import com.jh.einfo.displayInfo.presenter.ElevatorDetailsPresenter;
import com.jh.einfo.displayInfo.tasks.dtos.results.ResElevatorExtendInfo;
import com.jh.einfo.displayInfo.tasks.dtos.results.ResElevatorInfo;
import com.jh.einfo.displayInfo.tasks.dtos.results.ResElevatorOutFacotry;
import com.jh.einfo.widgets.StoreStateView;
import com.jh.fragment.JHFragmentActivity;
import com.jh.jhstyle.view.JHTitleBar;
import com.jh.publicintelligentsupersion.utils.ProgressDialogUtils;

public class ElevatorOutFactoryActivity extends JHFragmentActivity implements JHTitleBar.OnViewClickListener, IElevatorDetailsView {


    private JHTitleBar tbElevatorOutFactory;
    private TextView tvDeviceCode;
    private TextView tvDeviceDate;
    private TextView tvDeviceManufacturer;
    private TextView tvDeviceTransformCompany;
    private TextView tvDeviceInstallCompany;
    private TextView tvDeviceInstallDate;
    private LinearLayout llOutFacotry;
    private StoreStateView elevatorOutFacotryState;
    private ProgressDialog progressDialog;
    /**
     * Id read from the "outFacotryId" extra; ElevatorDetailsActivity supplies the elevator id from
     * its details response.
     */
    private String outFacotryId;

    /**
     * Starts this screen with the id under "outFacotryId", the exact key onCreate reads back.
     */
    public static void toStartActivity(Context context, String id) {
        Intent intent = new Intent(context, ElevatorOutFactoryActivity.class);
        intent.putExtra("outFacotryId", id);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_elevator_outfactory_info);
        tbElevatorOutFactory = (JHTitleBar) findViewById(R.id.tb_elevator_outfactory);
        tvDeviceCode = (TextView) findViewById(R.id.tv_device_code);
        tvDeviceDate = (TextView) findViewById(R.id.tv_device_date);
        tvDeviceManufacturer = (TextView) findViewById(R.id.tv_device_manufacturer);
        tvDeviceTransformCompany = (TextView) findViewById(R.id.tv_device_transformcompany);
        tvDeviceInstallCompany = (TextView) findViewById(R.id.tv_device_install_company);
        tvDeviceInstallDate = (TextView) findViewById(R.id.tv_device_install_date);
        llOutFacotry = (LinearLayout) findViewById(R.id.ll_out_facotry);
        elevatorOutFacotryState = (StoreStateView) findViewById(R.id.elevator_outfactory_state);

        tbElevatorOutFactory.setTitleText(getResources().getString(R.string.entity_elevator_details));
        tbElevatorOutFactory.setBackgroundColor(getResources().getColor(R.color.entity_livecom_partorl_color_FCFCFC));
        tbElevatorOutFactory.setOnViewClick(this);
        // Built after the title bar is set up; initData shows it, and both out-factory callbacks
        // dismiss it.
        progressDialog = ProgressDialogUtils.getDialog(this, getString(R.string.entity_progress_is_loading));

        // The request starts only after the views are bound, because the success callback writes
        // into them.
        outFacotryId = getIntent().getStringExtra("outFacotryId");
        initData();

    }

    private void initData() {
        if (progressDialog != null) {
            progressDialog.show();
        }
        // A new presenter per request, with this activity as both context and view callback;
        // requestElevatorOutFactory answers through the out-factory callbacks.
        ElevatorDetailsPresenter detailsPresenter = new ElevatorDetailsPresenter(this, this);
        detailsPresenter.requestElevatorOutFactory(outFacotryId);
    }

    /**
     * Dismisses only a dialog that is showing, so extra calls do nothing.
     */
    private void hindProgress() {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    @Override
    public void onLeftClick() {
        this.finish();
    }


    @Override
    public void onRightClick() {

    }

    @Override
    public void onCenterClick() {

    }

    @Override
    public void getElevatorDetailsSuccess(ResElevatorInfo result) {

    }

    @Override
    public void getElevatorDetailsError(String errMsg) {

    }

    @Override
    public void getElevatorExtendSuccess(ResElevatorExtendInfo result) {

    }

    @Override
    public void getElevatorExtendError(String errMsg) {

    }

    @Override
    public void getElevatorOutFactorySuccess(ResElevatorOutFacotry result) {
        // A null response, or missing data, is handled like an error: only the dialog closes.
        if (result != null && result.getData() != null) {
            hindProgress();
            // Dates are set only when non-empty, so a missing date keeps the layout's text.
            if (!TextUtils.isEmpty(result.getData().getLeaveFactoryDate())) {
                tvDeviceDate.setText(result.getData().getLeaveFactoryDate());
            }

            if (!TextUtils.isEmpty(result.getData().getInstallDate())) {
                tvDeviceInstallDate.setText(result.getData().getInstallDate());
            }
            // The other fields are set as returned, so a null value clears that view's text.
            tvDeviceCode.setText(result.getData().getFactoryCode());
            tvDeviceInstallCompany.setText(result.getData().getInstallCompany());
            tvDeviceManufacturer.setText(result.getData().getManufacturer());
            tvDeviceTransformCompany.setText(result.getData().getTransformCompany());

        } else {
            hindProgress();
        }
    }

    @Override
    public void getElevatorOutFactoryError(String errMsg) {
        // Only dismisses the dialog; errMsg is not shown and the content stays visible.
        hindProgress();
    }
}
