/*
 * Shows an elevator's extended technical data. onCreate binds the views, reads the id from the
 * "extendId" extra and calls initData, which shows a loading dialog and asks a new
 * ElevatorDetailsPresenter for the extended record. The answer arrives through
 * getElevatorExtendSuccess or getElevatorExtendError. Data fills the text views; a null response,
 * missing data or an error closes the dialog, hides the content layout and shows the no-data
 * state. The details and out-factory callbacks have empty bodies here.
 */
package com.jh.einfo.displayInfo.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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

public class ElevatorExtendInfoActivity extends JHFragmentActivity implements JHTitleBar.OnViewClickListener, IElevatorDetailsView {


    private JHTitleBar tbElevatorExtend;
    private TextView tvElevatorUse;
    private TextView tvElevatorBrand;
    private TextView tvElevatorModel;
    private TextView tvElevatorLoad;
    private TextView tvElevatorSpeed;
    private TextView tvElevatorMode;
    private TextView tvElevatorDiam;
    private TextView tvElevatorRootnums;
    private TextView tvElevatorStellModel;
    private TextView tvElevatorTongsType;
    private TextView tvElevatorLayernums;
    private TextView tvElevatorLockType;
    private TextView tvelevatorPower;
    private LinearLayout llExtend;
    private StoreStateView elevatorExtendState;

    /**
     * Id read from the "extendId" extra; ElevatorDetailsActivity passes in the elevator id from
     * its details response.
     */
    private String extendId;
    private ProgressDialog progressDialog;

    /**
     * Starts this screen with the id under "extendId", the exact key onCreate reads back.
     */
    public static void toStartActivity(Context context, String id) {
        Intent intent = new Intent(context, ElevatorExtendInfoActivity.class);
        intent.putExtra("extendId", id);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_elevator_extend_info);

        tbElevatorExtend = (JHTitleBar) findViewById(R.id.tb_elevator_extend);
        tvElevatorUse = (TextView) findViewById(R.id.tv_elevator_use);
        tvElevatorBrand = (TextView) findViewById(R.id.tv_elevator_brand);
        tvElevatorModel = (TextView) findViewById(R.id.tv_elevator_model);
        tvElevatorLoad = (TextView) findViewById(R.id.tv_elevator_load);
        tvElevatorSpeed = (TextView) findViewById(R.id.tv_elevator_speed);
        tvElevatorMode = (TextView) findViewById(R.id.tv_elevator_mode);
        tvElevatorDiam = (TextView) findViewById(R.id.tv_elevator_diam);
        tvElevatorRootnums = (TextView) findViewById(R.id.tv_elevator_rootnums);
        tvElevatorStellModel = (TextView) findViewById(R.id.tv_elevator_stell_model);
        tvElevatorTongsType = (TextView) findViewById(R.id.tv_elevator_tongs_type);
        tvElevatorLayernums = (TextView) findViewById(R.id.tv_elevator_layernums);
        tvElevatorLockType = (TextView) findViewById(R.id.tv_elevator_lock_type);
        tvelevatorPower = (TextView) findViewById(R.id.tv_elevator_power);
        llExtend = (LinearLayout) findViewById(R.id.ll_extend);
        elevatorExtendState = (StoreStateView) findViewById(R.id.elevator_extend_state);

        tbElevatorExtend.setTitleText(getResources().getString(R.string.entity_elevator_details));
        tbElevatorExtend.setBackgroundColor(getResources().getColor(R.color.entity_livecom_partorl_color_FCFCFC));
        tbElevatorExtend.setOnViewClick(this);

        // Built after the views are bound; initData shows it, and both extend callbacks close it
        // through hindProgress.
        progressDialog = ProgressDialogUtils.getDialog(this, getString(R.string.entity_progress_is_loading));

        // The request starts only after all views are bound, because the success callback writes
        // into them.
        extendId = getIntent().getStringExtra("extendId");
        initData();
    }

    private void initData() {
        if (progressDialog != null) {
            progressDialog.show();
        }

        // A new presenter per request, with this activity as both context and view callback; only
        // the extend callbacks react to its answer.
        ElevatorDetailsPresenter elevatorDetailsPresenter = new ElevatorDetailsPresenter(this, this);
        elevatorDetailsPresenter.requestElevatorExtend(extendId);

    }

    /**
     * Dismisses only a dialog that is showing, so repeated calls do nothing.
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

    /*
    **扩展信息
     */
    @Override
    public void getElevatorExtendSuccess(ResElevatorExtendInfo result) {
        // A null response, or missing data, takes the same path as an error.
        if (result != null && result.getData() != null) {
            hindProgress();

            // String fields are set as returned, so a null value clears that view's text.
            tvElevatorUse.setText(result.getData().getUseCommonType());
            tvElevatorBrand.setText(result.getData().getBrandName());
            tvElevatorModel.setText(result.getData().getDeviceModel());
            // Numeric values are joined with "" to make a String, so the CharSequence overload of
            // setText is used and the value's own text form is shown.
            tvElevatorLoad.setText(result.getData().getWeightCapacity() + "");
            tvElevatorSpeed.setText(result.getData().getSpeed() + "");
            tvElevatorMode.setText(result.getData().getControlModel());
            tvElevatorDiam.setText(result.getData().getPulleyDiameter() + "");
            tvElevatorRootnums.setText(result.getData().getHoistRopeNumber() + "");
            tvElevatorTongsType.setText(result.getData().getSafetyGearModel());
            tvElevatorLayernums.setText(result.getData().getDisplayFloor() + "");
            tvElevatorStellModel.setText(result.getData().getStellBandModel());
            tvElevatorLockType.setText(result.getData().getLockModel());
            tvelevatorPower.setText(result.getData().getEnginePower() + "");
        } else {
            hindProgress();
            llExtend.setVisibility(View.GONE);
            // Calls the no-argument setNoDataShow, while the details screen passes true.
            elevatorExtendState.setNoDataShow();
        }

    }

    @Override
    public void getElevatorExtendError(String errMsg) {
        // Same outcome as the empty-data branch of getElevatorExtendSuccess; errMsg is not shown.
        hindProgress();
        llExtend.setVisibility(View.GONE);
        elevatorExtendState.setNoDataShow();
    }

    @Override
    public void getElevatorOutFactorySuccess(ResElevatorOutFacotry result) {

    }

    @Override
    public void getElevatorOutFactoryError(String errMsg) {

    }
}
