/*
 * Shows an elevator's basic record. onCreate binds the views, reads the record id from the
 * launching intent and calls initData, which shows a loading dialog and asks a new
 * ElevatorDetailsPresenter for the details; the answer comes back through the IElevatorDetailsView
 * callbacks. On success the text fields are filled and the returned elevator id is kept, so the
 * two text links can open ElevatorExtendInfoActivity and ElevatorOutFactoryActivity with it. On a
 * null response, null data or an error, the dialog closes, the content layout is hidden and the
 * no-data state is shown. The extend and out-factory callbacks have empty bodies here.
 */
package com.jh.einfo.displayInfo.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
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

public class ElevatorDetailsActivity extends JHFragmentActivity implements JHTitleBar.OnViewClickListener, View.OnClickListener, IElevatorDetailsView {

    private JHTitleBar tbElevatorDetails;
    private TextView tvRegisterDate;
    private TextView tvMainDate;
    private TextView tvBuildName;
    private TextView tvElevatorCode;
    private TextView tvelevatorDeatilsName;
    private TextView tvElevatorDetailsType;
    private TextView tvElevatorDetailsKind;
    private TextView tvElevatroDetailsArea;
    private TextView tvElevatorDetailsLocation;
    private TextView tvElevatorInstallLocation;
    private View detailsView1;
    private View detailsView2;
    private TextView tvElevatorExtendInfo;
    private TextView tvElevatorFactoryInfo;
    /**
     * 数据展示
     */
    private RelativeLayout rvDetails;
    /**
     * State view that switches to its no-data display when the details cannot be shown.
     */
    private StoreStateView elevatorDetailsState;
    /**
     * Record id from the "detailsId" extra, used as the key of the details request.
     */
    private String detailsId;
    /**
     * Elevator id taken from the details response and handed to the linked screens; it stays null
     * until a successful response arrives.
     */
    private String elevatorId;
    private ProgressDialog progressDialog;

    /**
     * Starts this screen with the id under "detailsId", the key onCreate reads back.
     */
    public static void toStartActivity(Context context, String id) {
        Intent intent = new Intent(context, ElevatorDetailsActivity.class);
        intent.putExtra("detailsId", id);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_elevator_details);
        tbElevatorDetails = (JHTitleBar) findViewById(R.id.tb_elevator_details);
        tvRegisterDate = (TextView) findViewById(R.id.tv_register_date);
        tvMainDate = (TextView) findViewById(R.id.tv_last_date);
        tvBuildName = (TextView) findViewById(R.id.tv_bulid_name);
        tvElevatorCode = (TextView) findViewById(R.id.tv_elevator_code);
        tvelevatorDeatilsName = (TextView) findViewById(R.id.tv_elevator_details_name);
        tvElevatorDetailsType = (TextView) findViewById(R.id.tv_elevator_details_type);
        tvElevatorDetailsKind = (TextView) findViewById(R.id.tv_elevator_details_kind);
        tvElevatroDetailsArea = (TextView) findViewById(R.id.tv_elevator_details_area);
        tvElevatorDetailsLocation = (TextView) findViewById(R.id.tv_elevator_details_loaction);
        tvElevatorInstallLocation = (TextView) findViewById(R.id.tv_elevator_install_loaction);
        detailsView1 = findViewById(R.id.details_view1);
        detailsView2 = findViewById(R.id.details_view2);
        tvElevatorExtendInfo = (TextView) findViewById(R.id.tv_elevator_extend_info);
        tvElevatorFactoryInfo = (TextView) findViewById(R.id.tv_elevator_factory_info);
        rvDetails = (RelativeLayout) findViewById(R.id.rv_details);
        elevatorDetailsState = (StoreStateView) findViewById(R.id.elevatro_details_state);

        // The dialog is built here and shown by initData; hindProgress closes it whichever details
        // callback runs.
        progressDialog = ProgressDialogUtils.getDialog(this, getString(R.string.entity_progress_is_loading));
        tbElevatorDetails.setTitleText(getResources().getString(R.string.entity_elevator_details));
        tbElevatorDetails.setBackgroundColor(getResources().getColor(R.color.entity_livecom_partorl_color_FCFCFC));
        tbElevatorDetails.setOnViewClick(this);

        tvElevatorExtendInfo.setOnClickListener(this);
        tvElevatorFactoryInfo.setOnClickListener(this);

        // The request starts only after every view is bound, because the callbacks write straight
        // into those views.
        detailsId = getIntent().getStringExtra("detailsId");
        initData();
    }

    private void initData() {
        // Shows the dialog only while the activity is not finishing.
        if (ElevatorDetailsActivity.this != null && !isFinishing()) {
            if (progressDialog != null) {
                progressDialog.show();
            }
        }
        // A fresh presenter per request, with this activity as both context and view callback; the
        // answer comes back through getElevatorDetailsSuccess or getElevatorDetailsError.
        ElevatorDetailsPresenter detailsPresenter = new ElevatorDetailsPresenter(this, this);
        detailsPresenter.requestElevatorDetails(detailsId);
    }


    /**
     * Dismisses only a dialog that is showing, so calling it twice, or after the dialog has
     * closed, does nothing.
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
    public void onClick(View v) {
        // Both links pass the elevator id from the last details response rather than detailsId, so
        // the other screens are keyed by that id.
        if (v.getId() == R.id.tv_elevator_extend_info) {
            ElevatorExtendInfoActivity.toStartActivity(this, elevatorId);
        } else if (v.getId() == R.id.tv_elevator_factory_info) {
            ElevatorOutFactoryActivity.toStartActivity(this, elevatorId);
        }
    }

    @Override
    public void getElevatorDetailsSuccess(ResElevatorInfo result) {
        // A null response, or a response without data, takes the same path as an error.
        if (result != null && result.getData() != null) {
            hindProgress();

            elevatorId = result.getData().getId();
            // Dates are set only when non-empty, so a missing date leaves the view's layout text
            // in place.
            if (!TextUtils.isEmpty(result.getData().getRegisterDate())) {
                tvRegisterDate.setText(result.getData().getRegisterDate());
            }
            if (!TextUtils.isEmpty(result.getData().getLastMaintainDate())) {
                tvMainDate.setText(result.getData().getLastMaintainDate());
            }
            // The remaining fields are set as returned, so a null value clears that view's text.
            tvBuildName.setText(result.getData().getBuildName());
            tvElevatorCode.setText(result.getData().getDeviceCode());
            tvelevatorDeatilsName.setText(result.getData().getName());
            tvElevatorDetailsType.setText(result.getData().getType());
            tvElevatorDetailsKind.setText(result.getData().getBreed());
            tvElevatroDetailsArea.setText(result.getData().getRegion());
            tvElevatorDetailsLocation.setText(result.getData().getAddress());
            tvElevatorInstallLocation.setText(result.getData().getInstallAddress());

        } else {
            hindProgress();
            // Hides the content layout and switches the state view to no-data.
            rvDetails.setVisibility(View.GONE);
            elevatorDetailsState.setNoDataShow(true);
        }

    }

    @Override
    public void getElevatorDetailsError(String errMsg) {
        // Same outcome as the empty-data branch of getElevatorDetailsSuccess; errMsg is not shown.
        hindProgress();
        rvDetails.setVisibility(View.GONE);
        elevatorDetailsState.setNoDataShow(true);
    }

    /*
    **扩展信息
     */
    @Override
    public void getElevatorExtendSuccess(ResElevatorExtendInfo result) {

    }

    @Override
    public void getElevatorExtendError(String errMsg) {

    }

    /*
    **出厂信息
     */
    @Override
    public void getElevatorOutFactorySuccess(ResElevatorOutFacotry result) {

    }

    @Override
    public void getElevatorOutFactoryError(String errMsg) {

    }
}
