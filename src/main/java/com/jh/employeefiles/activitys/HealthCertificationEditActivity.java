/*
 * Shows a health certificate editing screen. The presenter loads the head certificate by exam id
 * and/or id number, a photo setting code, and, for role 1, a paged history list, and returns the
 * results through the view callbacks into a SelfHealthCertificateEditAdapter. The save button
 * starts unclickable and is enabled only once the code and the certificate image allow it;
 * checkToShowPhoto waits for both the head data and the setting before it forces a photo prompt.
 * Every new image, whether from the albums component or posted by
 * HealthCertificationPhotoListActivity as a HealthImgChangeModel, ends in onEventMainThread.
 * Saving fills in the bind, claim, store and user fields of a HealthSave, submits it, and closes
 * the screen on success.
 */
package com.jh.employeefiles.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.jh.albumsinterface.dto.AlbumsAttrs;
import com.jh.albumsinterface.dto.PhotoModel;
import com.jh.albumsinterface.interfaces.IOnChoosePhotoFinishedListener;
import com.jh.albumsinterface.interfaces.IStartAlbumsInterface;
import com.jh.common.login.ILoginService;
import com.jh.component.getImpl.ImplerControl;
import com.jh.employeefiles.R;
import com.jh.employeefiles.adapter.SelfHealthCertificateEditAdapter;
import com.jh.employeefiles.inter.IEmployeeHealthListener;
import com.jh.employeefiles.inter.IEmployeeHealthTrainView;
import com.jh.employeefiles.inter.ISelfHealthCertificateEditView;
import com.jh.employeefiles.model.HealthCertificateModel;
import com.jh.employeefiles.model.HealthImgChangeModel;
import com.jh.employeefiles.presenter.HealthCertificateEditPresent;
import com.jh.employeefiles.tasks.bean.HealthSave;
import com.jh.employeefiles.utils.SharedPreferencesUtils;
import com.jh.employeefiles.utils.StringUtils;
import com.jh.employeefiles.views.HealthPhotoDialog;
import com.jh.eventControler.EventControler;
import com.jh.fragment.JHFragmentActivity;
import com.jh.jhstyle.view.JHTitleBar;
import com.jh.jhstyle.view.tkrefreshlayout.RefreshListenerAdapter;
import com.jh.jhstyle.view.tkrefreshlayout.TwinklingRefreshLayout;
import com.jh.patrolupload.interfaces.ImageFileUpLoadInterface;
import com.jh.patrolupload.view.CustomerDialogUtils;
import com.jh.publicintelligentsupersion.interfaces.IOnStateViewRefresh;
import com.jh.publicintelligentsupersion.views.PbStateView;

import java.util.ArrayList;
import java.util.List;

/**
 * One object acts as the view, listener and callback target for all these interfaces, so callbacks
 * from the presenter, adapter, album picker, uploader and state view all read and change the
 * fields below.
 */
public class HealthCertificationEditActivity extends JHFragmentActivity implements ISelfHealthCertificateEditView, JHTitleBar.OnViewClickListener, View.OnClickListener,
        IEmployeeHealthListener, IOnChoosePhotoFinishedListener, ImageFileUpLoadInterface,IEmployeeHealthTrainView,IOnStateViewRefresh {
    private JHTitleBar titleBar;
    private HealthCertificateEditPresent mPresenter;
    private RecyclerView mRecycleview;
    private SelfHealthCertificateEditAdapter opinionAdapter;
    private TwinklingRefreshLayout mRefresh;
    private PbStateView view_pb_state;
    private TextView health_save;
    private IStartAlbumsInterface iStartAlbumsInterface;
    /**
     * Holds the last head certificate from setHealthHeadData; checkToShowPhoto reads it and
     * onEventMainThread changes its front image.
     */
    private HealthCertificateModel headModel;
    /**
     * SharedPreferences key recording that the photo guide has been opened once; see
     * onHealthPhotoClick.
     */
    private final String isHavedPhoto = "isHavedPhoto";

    /**
     * Holds the current history page: 1 means a refresh and anything higher a load-more, which
     * also decides how hiddenProgress and hideLoading close the refresh layout.
     */
    private int pagerIndex = 1;
    /**
     * Set from the intent and 0 when the extra is missing: 1 loads the history list, and 2 records
     * a claim step on load and marks submits as claims.
     */
    private int roleType = 0;
    private String examId = "";
    private String idNum = "";
    private String storeId = "";
    private String userId = "";
    private String account = "";
    /**
     * Photo setting code from the presenter: "1" requires a certificate image before save is
     * enabled, "0" enables save without one, and until setHealthPhotoSetting runs, handlers
     * reading it see "0".
     */
    private String code = "0";
    /**
     * Both flags must be true before checkToShowPhoto acts, because the setting and the head data
     * arrive through separate callbacks in either order.
     */
    private boolean isLoadPhotoSeccessed = false;
    private boolean isLoadHeadHealthSeccessed = false;

    public static void startActivity(Context mContext, int roleType, String examId, String idNum, String userId, String account) {
        Intent tent = new Intent(mContext, HealthCertificationEditActivity.class);
        tent.putExtra("roleType", roleType);
        tent.putExtra("examId", examId);
        tent.putExtra("idNum", idNum);
        tent.putExtra("userId", userId);
        tent.putExtra("account", account);
        mContext.startActivity(tent);
    }

    /**
     * Same as the overload above plus a store id. Without it the storeId extra is absent,
     * getStringExtra yields null, and onHealthSubmit falls back to the head model's store id.
     */
    public static void startActivity(Context mContext, int roleType, String examId, String idNum, String storeId, String userId, String account) {
        Intent tent = new Intent(mContext, HealthCertificationEditActivity.class);
        tent.putExtra("roleType", roleType);
        tent.putExtra("examId", examId);
        tent.putExtra("idNum", idNum);
        tent.putExtra("userId", userId);
        tent.putExtra("storeId", storeId);
        tent.putExtra("account", account);
        mContext.startActivity(tent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_self_health_certification_edit);
        mPresenter = new HealthCertificateEditPresent(this, this);
        // Registration lets onEventMainThread receive HealthImgChangeModel events posted by the
        // photo list screen; onDestroy unregisters it.
        EventControler.getDefault().register(this);
        // Extras must be read before initView, because initListener builds the adapter with
        // roleType and userId and then calls loadData, which uses the ids.
        roleType = getIntent().getIntExtra("roleType", 0);
        examId = getIntent().getStringExtra("examId");
        idNum = getIntent().getStringExtra("idNum");
        storeId = getIntent().getStringExtra("storeId");
        userId = getIntent().getStringExtra("userId");
        account = getIntent().getStringExtra("account");
        initView();
    }

    private void initView() {
        titleBar = (JHTitleBar) findViewById(R.id.titleBar);
        titleBar.setTitleText("健康证编辑");
        titleBar.setOnViewClick(this);
        mRefresh = (TwinklingRefreshLayout) findViewById(R.id.mRefresh);
        mRecycleview = (RecyclerView) findViewById(R.id.mRecyclerView);
        view_pb_state = (PbStateView) findViewById(R.id.view_pb_state);
        health_save = (TextView) findViewById(R.id.health_save);
        // Vertical scrolling is reported as allowed in every state.
        RecyclerView.LayoutManager lineManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        mRecycleview.getItemAnimator().setChangeDuration(300);
        mRecycleview.setLayoutManager(lineManager);
        initListener();
    }

    public void initListener() {
        health_save.setOnClickListener(this);
        // Save stays disabled until checkToShowPhoto, onEventMainThread or onHealthEditChanged
        // makes it clickable and recolors it.
        health_save.setClickable(false);
        view_pb_state.setOnStateViewRefresh(this);
        mRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Pull to refresh restarts at page 1 and load-more advances the page; both fetch
                // history for the same user and account.
                pagerIndex = 1;
                mPresenter.getHistoryListData(pagerIndex, userId, account);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                pagerIndex++;
                mPresenter.getHistoryListData(pagerIndex, userId, account);
            }

        });

        // The null check keeps a single adapter when initListener runs more than once.
        if (opinionAdapter == null) {
            opinionAdapter = new SelfHealthCertificateEditAdapter(this, roleType, userId, this);
            mRecycleview.setAdapter(opinionAdapter);
        }
        loadData();
    }

    /**
     * Also rerun by both state view retries. An exam id shows the loading dialog and loads by exam
     * id, and an id number loads by id number; both can run. The photo setting is requested every
     * time. Role 1 then starts a refresh for page 1 of the history, while role 2 records the claim
     * step instead.
     */
    private void loadData() {
        if (!TextUtils.isEmpty(examId)) {
            showLoading();
            mPresenter.getViewDataByExamId(examId);
        }
        if (!TextUtils.isEmpty(idNum)) {
            mPresenter.getViewDataByIdNum(idNum);
        }
        mPresenter.getPhotoSettingData();
        if (roleType == 1) {
            refreshData();
        } else if (roleType == 2) {
            mPresenter.saveClaimStep(examId, userId, account);
        }
    }

    /**
     * Handles an image change from the event bus or from the local album and upload callbacks. An
     * empty image or a missing head front is ignored. Otherwise the front's certificate image is
     * replaced and pushed to the adapter. Save is enabled for code "1", since the image is known
     * to be non-empty here, or for "0", and is left as it is for any other code.
     */
    public void onEventMainThread(HealthImgChangeModel event) {
        if (!TextUtils.isEmpty(event.getHealthImg())) {
            if (headModel != null && headModel.getFront() != null) {
                headModel.getFront().setCertImg(event.getHealthImg());
                opinionAdapter.setHeadHealth(headModel);
                if (code.equals("1") && !TextUtils.isEmpty(event.getHealthImg())) {
                    health_save.setClickable(true);
                    health_save.setBackgroundColor(ContextCompat.getColor(this, R.color.em_color_42DA7F));
                } else if (code.equals("0")) {
                    health_save.setClickable(true);
                    health_save.setBackgroundColor(ContextCompat.getColor(this, R.color.em_color_42DA7F));
                }
            }
        }
    }

    /**
     * Shows the list before startRefresh, which fires the onRefresh listener and so loads page 1
     * of the history.
     */
    public void refreshData() {
        if (mRefresh != null) {
            setState(false, false);
            mRefresh.startRefresh();
        }
    }

    @Override
    public void setState(boolean isShow, boolean isNet) {
        hiddenProgress();
        if (isShow) {
            mRefresh.setVisibility(View.GONE);
            view_pb_state.setVisibility(View.VISIBLE);
            if (isNet) {
                view_pb_state.setNoNetWorkShow(true);
            } else {
                view_pb_state.setNoDataShow(false);
            }
            health_save.setVisibility(View.GONE);

        } else {
            mRefresh.setVisibility(View.VISIBLE);
            view_pb_state.setVisibility(View.GONE);
            health_save.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Closes whichever animation pagerIndex implies, plus the dialog opened by showLoading.
     */
    @Override
    public void hiddenProgress() {
        if (pagerIndex == 1) {
            mRefresh.finishRefreshing();
        } else {
            mRefresh.finishLoadmore();
        }
        CustomerDialogUtils.hiddenDialogProgress();
    }

    @Override
    public void setHealthData(List<HealthCertificateModel> modelList) {
        setState(false, false);
        opinionAdapter.setData(modelList);
    }

    @Override
    public void setHealthHeadData(HealthCertificateModel headModel) {
        this.headModel = headModel;
        if (headModel != null&&headModel.getFront()!=null) {
            isLoadHeadHealthSeccessed = true;
            if (opinionAdapter != null) {
                opinionAdapter.setHeadHealth(headModel);
            }
            checkToShowPhoto();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        if (!TextUtils.isEmpty(message) && this != null) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void setHealthPhotoSetting(String code) {
        this.code = code;
        isLoadPhotoSeccessed = true;
        checkToShowPhoto();
    }

    @Override
    public void showLoading() {
        CustomerDialogUtils.showDialogProgress(this, "加载中...");
    }

    @Override
    public void hideLoading() {
        if (pagerIndex == 1) {
            mRefresh.finishRefreshing();
        } else {
            mRefresh.finishLoadmore();
        }
        CustomerDialogUtils.hiddenDialogProgress();
    }

    @Override
    public void submitSuccess(String message) {
        // The toast text depends on whether the role is 2 (a claim); the posted HealthSave event
        // tells other listeners a save happened before the screen closes.
        showMessage(roleType == 2 ? "认领成功" : "保存成功");
        EventControler.getDefault().post(new HealthSave());
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventControler.getDefault().unregister(this);
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onRightClick() {

    }

    @Override
    public void onCenterClick() {

    }

    @Override
    public void onClick(View v) {
        // Save is handled by the adapter's saveHealthView; touches do nothing while the button is
        // unclickable.
        if (v.getId() == R.id.health_save) {
            if (opinionAdapter != null) {
                opinionAdapter.saveHealthView();
            }
        }
    }

    /**
     * Runs after each of the two loads and acts only once both are in. Example: setting "1"
     * arrives first and does nothing; the head data then arrives with an empty front image, so a
     * non-cancellable photo dialog opens. With code "1" and an image on the adapter's head, or
     * with code "0", save is enabled instead.
     */
    private void checkToShowPhoto() {
        if (isLoadHeadHealthSeccessed && isLoadPhotoSeccessed) {
            if (code.equals("1") && TextUtils.isEmpty(headModel.getFront().getCertImg())) {
                HealthPhotoDialog.showDialogProgress(this, this);
                HealthPhotoDialog.setNoCancle();
            } else if (code.equals("1") && opinionAdapter != null && !TextUtils.isEmpty(opinionAdapter.getHeadModel().getFront().getCertImg())) {
                health_save.setClickable(true);
                health_save.setBackgroundColor(ContextCompat.getColor(this, R.color.em_color_42DA7F));
            } else if (code.equals("0")) {
                health_save.setClickable(true);
                health_save.setBackgroundColor(ContextCompat.getColor(this, R.color.em_color_42DA7F));
            }

        }
    }

    @Override
    public void onHealthEditClick(String healthId) {

    }

    @Override
    public void onHealthPhotoClick() {
        // The first tap opens the photo guide screen and stores the flag, and later taps open the
        // album picker directly, so the guide shows only once per stored preferences.
        if (!SharedPreferencesUtils.getBooleanData(this, isHavedPhoto, false)) {
            HealthCertificationPhotoListActivity.startActivity(this);
            SharedPreferencesUtils.saveBooleanData(this, isHavedPhoto, true);
        } else {
            startChoiceImg();
        }
    }

    @Override
    public void onHealthEditChanged(HealthSave healthSave) {
        // A non-null change enables save when the code is "0", or when the code is "1" and the
        // change carries an image URL.
        if (healthSave != null && code.equals("1") && !TextUtils.isEmpty(healthSave.getImgUrl())) {
            health_save.setClickable(true);
            health_save.setBackgroundColor(ContextCompat.getColor(this, R.color.em_color_42DA7F));
        } else if (healthSave != null && code.equals("0")) {
            health_save.setClickable(true);
            health_save.setBackgroundColor(ContextCompat.getColor(this, R.color.em_color_42DA7F));
        }
    }

    @Override
    public void onHealthSubmit(HealthSave healthSave) {
        if (opinionAdapter != null) {
            if (!opinionAdapter.getHeadModel().isBinded()) {
                healthSave.setStoreId("00000000-0000-0000-0000-000000000000");
            }
            healthSave.setIsBind(opinionAdapter.getHeadModel().isBinded() ? "1" : "0");
        }
        if (2 == roleType) {
            healthSave.setIsClaim("1");
            healthSave.setClaimTel(ILoginService.getIntance().getCurrentAccount());
        } else {
            healthSave.setIsClaim("0");
            healthSave.setClaimTel("");
        }
        if ("1".equals(healthSave.getIsBind())) {
            if (!TextUtils.isEmpty(storeId)) {
                healthSave.setStoreId(storeId);
            } else if (!TextUtils.isEmpty(opinionAdapter.getHeadModel().getStoreId())) {
                healthSave.setStoreId(opinionAdapter.getHeadModel().getStoreId());
            }
        }
        healthSave.setUserId(userId);
        showLoading();
        mPresenter.submitHealthData(healthSave);
    }

    /**
     * Looks up the albums implementation lazily by module and interface name and caches it; if
     * none is found, the tap does nothing. At most one photo can be picked, with auto upload on.
     */
    public void startChoiceImg() {
        if (iStartAlbumsInterface == null) {
            iStartAlbumsInterface = (IStartAlbumsInterface) ImplerControl.getInstance().getImpl(
                    "jhalbums", "IStartAlbumsInterface", null);
        }
        if (iStartAlbumsInterface != null) {
            AlbumsAttrs alattrs = new AlbumsAttrs();
            alattrs.isAutoUpload = true;
            alattrs.isSingleChoose = false;
            alattrs.isPhotoZoom = false;
            alattrs.max_choose_count = 1;
            iStartAlbumsInterface.showAlbumsDialog(this, alattrs,
                    this);
        }
    }

    @Override
    public void choosePhotoFinished(AlbumsAttrs attrs) {
        // Only the first selected photo's web path is used: an invalid one shows a failure toast,
        // and a valid one goes through onEventMainThread as a local image change.
        List<PhotoModel> photos = attrs.selectedPhoto;
        if (photos != null && photos.size() > 0) {
            ArrayList<String> pics = new ArrayList<>();
            for (PhotoModel model : photos) {
                pics.add(model.getWebPath());
            }
            if (!StringUtils.isAvilablePic(this, pics.get(0))) {
                showMessage("图片上传失败");
            } else {
                onEventMainThread(new HealthImgChangeModel(pics.get(0)));
            }
        }
    }

    @Override
    public void choosePhotoCanceled() {

    }

    @Override
    public void cantTakePhoto(String message) {

    }

    @Override
    public void upLoadSuccess(String fileId, String imageUrl, Object flag) {
        // Closes the progress dialog, then applies a non-empty uploaded URL like any other image
        // change; a failed upload only closes the dialog.
        CustomerDialogUtils.hiddenDialogProgress();
        if (!TextUtils.isEmpty(imageUrl)) {
            onEventMainThread(new HealthImgChangeModel(imageUrl));
        }
    }

    @Override
    public void upLoadFaild(String fileId, Object flag) {
        CustomerDialogUtils.hiddenDialogProgress();
    }

    @Override
    public void sureClick() {
        // Runs the same path as tapping the photo: the guide the first time, the album picker
        // afterwards.
        onHealthPhotoClick();
    }

    @Override
    public void refreshForNoData() {
        // Both retries hide save and rerun loadData; save reappears when setState(false, ...)
        // runs.
        health_save.setVisibility(View.GONE);
        loadData();
    }

    @Override
    public void refreshForNoNetWork() {
        health_save.setVisibility(View.GONE);
        loadData();
    }
}
