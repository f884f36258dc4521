/*
 * Lets a store enter its tiered qualification data: a certificate with type code gsp and a
 * threeclasslevel certificate with a chosen class and level, each marked as either uploaded or
 * still being applied for. onCreate reads the launch extras and wires the views. When a store id
 * is present, it asks the presenter for the saved record, which returns through getQualityInfo to
 * fill the pickers, images and tabs. Upload and delete clicks go to the presenter, which reports
 * back through licenceUploadSuccess or licenceUploadFail. Class and level lists return through
 * onInteractionClassSuccess and onInteractionGradeSuccess, and each opens a selector dialog whose
 * choice comes back in onConfirmed. submitData checks the selected tabs and picks, builds a
 * GetQualityGradeReq with two certificates and passes it to the presenter.
 */
package com.jh.einfo.settledIn.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.einfo.R;
import com.jh.einfo.settledIn.contractor.ContractorInfoContract;
import com.jh.einfo.settledIn.contractor.QualificationsGradeContract;
import com.jh.einfo.settledIn.entity.Certificates;
import com.jh.einfo.settledIn.entity.ResBusinessReplyData;
import com.jh.einfo.settledIn.model.DataModel;
import com.jh.einfo.settledIn.net.req.GetQualityGradeReq;
import com.jh.einfo.settledIn.presenter.QualifactionGradeWeakPresenter;
import com.jh.einfo.utils.DialogUtils;
import com.jh.einfo.utils.DisplayUtils;
import com.jh.einfo.utils.SelectorDialogUtils;
import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.jhstyle.view.JHTitleBar;
import com.jh.liveinterface.contants.StoreType;

import java.util.ArrayList;
import java.util.List;

public class QualificationsGradeActivity extends BaseEntityActivity<QualificationsGradeContract.View, QualifactionGradeWeakPresenter>
        implements View.OnClickListener, QualificationsGradeContract.View<ResBusinessReplyData>, JHTitleBar.OnViewClickListener
        , ContractorInfoContract.onItemClickListener, SelectorDialogUtils.OnSelectChangedListener {
    /**
     * Tags the gsp certificate slot in upload, delete and display calls; it also tags the class
     * picker dialog, so onConfirmed sends that dialog's result to the class field.
     */
    public static final int businessType_GPS = 1;
    /**
     * Tags the threeclasslevel certificate slot; it also tags the level picker dialog, which
     * onConfirmed treats as any type other than businessType_GPS.
     */
    public static final int businessType_third = 2;
    private TextView se_licence_save_tv;
    /**
     * 营业执照
     */
    private RelativeLayout se_licence_businesslicense;
    private TextView selbl_uploadtitle;
    private TextView selbl_applying;
    private TextView selbl_deshint;
    private ImageView selbl_upload;
    private ImageView selbl_delete_upload;
    private TextView selbl_applyinghint;
    /**
     * 设备许可证
     */
    private RelativeLayout se_licence_devicelicense;
    private RelativeLayout device_license_info;
    private TextView device_upload_title;
    private TextView device_applyinghint;
    private TextView device_applying;
    private TextView device_thirdclass;
    private TextView device_thirdgrade;


    private ImageView device_upload;
    private ImageView device_delete_upload;

    private JHTitleBar entity_title_bar;
    private String moduleId;
    private String levelId;
    private String cooperlayOutId;
    private String storeId;
    private int isOneLevel;
    private String ModuleCode;


    /**
     * The context is cast to Activity, so callers must pass an Activity. resultCode is used as the
     * request code, and the result set by killMyself comes back to the caller under it. The store
     * type is sent as its getState() value.
     */
    public static void startActivity(Context context, String levelId, String mStoreId, StoreType storeType, String moduleId
            , String cooperlayOutId, int resultCode, String ModuleCode,int isForbid,int stepStatus) {
        Intent intent = new Intent(context, QualificationsGradeActivity.class);
        intent.putExtra("moduleId", moduleId);
        intent.putExtra("levelId", levelId);
        intent.putExtra("cooperlayOutId", cooperlayOutId);
        intent.putExtra("mStoreId", mStoreId);
        intent.putExtra("storeType", storeType.getState());
        intent.putExtra("ModuleCode",ModuleCode);
        intent.putExtra("isForbid",isForbid);
        intent.putExtra("stepStatus",stepStatus);
        ((Activity) context).startActivityForResult(intent, resultCode);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_entity_qualifaction_grade);
        Intent intent = getIntent();
        // Only a value of exactly 1 makes initListener disable the upload widgets; the default of
        // -1 leaves them usable.
        isForbid = getIntent().getIntExtra("isForbid", -1);
        ModuleCode = getIntent().getStringExtra("ModuleCode");
        storeId = intent.getStringExtra("mStoreId");
        isOneLevel = intent.getIntExtra("isOneLevel", 0);
        moduleId = intent.getStringExtra("moduleId");
        intent.getStringExtra("name");
        levelId = intent.getStringExtra("levelId");
        cooperlayOutId = intent.getStringExtra("cooperlayOutId");
        // Runs after setContentView, because initView looks up the views in that layout.
        initView();
    }


    private int isForbid = -1;

    private void initView() {
        entity_title_bar = (JHTitleBar) findViewById(R.id.entity_title_bar);
        entity_title_bar.setTitleText("等级资质信息录入");

        device_thirdclass = (TextView) findViewById(R.id.device_thirdclass);
        device_thirdgrade = (TextView) findViewById(R.id.device_thirdgrade);
        se_licence_save_tv = (TextView) findViewById(R.id.se_licence_save_tv);


        se_licence_businesslicense = (RelativeLayout) findViewById(R.id.se_licence_businesslicense);
        selbl_uploadtitle = (TextView) findViewById(R.id.selbl_uploadtitle);
        selbl_applying = (TextView) findViewById(R.id.selbl_applying);
        selbl_deshint = (TextView) findViewById(R.id.selbl_deshint);

        selbl_upload = (ImageView) findViewById(R.id.selbl_upload);
        // The upload tab starts selected, so a new record is treated as uploading the certificate
        // until the user picks the applying tab.
        selbl_uploadtitle.setSelected(true);
        // Sizes the image before the listeners are set; the same sizing is applied to
        // device_upload below.
        setImageViewWidth(selbl_upload);

        selbl_delete_upload = (ImageView) findViewById(R.id.selbl_delete_upload);
        selbl_applyinghint = (TextView) findViewById(R.id.selbl_applyinghint);


        selbl_uploadtitle.setOnClickListener(QualificationsGradeActivity.this);
        selbl_applying.setOnClickListener(QualificationsGradeActivity.this);
        selbl_upload.setOnClickListener(QualificationsGradeActivity.this);
        selbl_delete_upload.setOnClickListener(QualificationsGradeActivity.this);


        se_licence_devicelicense = (RelativeLayout) findViewById(R.id.se_licence_devicelicense);
        device_license_info = (RelativeLayout) findViewById(R.id.device_license_info);

        device_upload_title = (TextView) findViewById(R.id.device_upload_title);
        device_applyinghint = (TextView) findViewById(R.id.device_applyinghint);
        device_applying = (TextView) findViewById(R.id.device_applying);

        device_upload = (ImageView) findViewById(R.id.device_upload);
        device_delete_upload = (ImageView) findViewById(R.id.device_delete_upload);
        device_upload_title.setSelected(true);
        setImageViewWidth(device_upload);


        device_upload_title.setOnClickListener(QualificationsGradeActivity.this);
        device_applying.setOnClickListener(QualificationsGradeActivity.this);
        device_upload.setOnClickListener(QualificationsGradeActivity.this);
        device_delete_upload.setOnClickListener(QualificationsGradeActivity.this);

        initListener();
    }

    /**
     * Sets the listeners for the title bar, pickers and save button, then applies the forbid flag
     * and starts the load. The load runs last, so its callbacks find every view already set up.
     */
    private void initListener() {
        entity_title_bar.setOnViewClick(this);
        device_thirdgrade.setOnClickListener(this);
        device_thirdclass.setOnClickListener(this);
        se_licence_save_tv.setOnClickListener(this);
        if (isForbid == 1) {
            forbidAllView();
        }
        if (!TextUtils.isEmpty(storeId)) {
            // The result arrives in getQualityInfo; with no store id, the screen stays blank for a
            // new entry.
            mPresenter.getQualityGradeInfo(storeId, levelId, moduleId,ModuleCode);
        }
    }

    /**
     * 禁用按钮
     */
    private void forbidAllView() {
        selbl_uploadtitle.setEnabled(false);
        selbl_applying.setEnabled(false);
        selbl_upload.setEnabled(false);
        selbl_delete_upload.setEnabled(false);
        device_upload_title.setEnabled(false);
        device_applying.setEnabled(false);
        device_upload.setEnabled(false);
        device_delete_upload.setEnabled(false);
    }

    /**
     * Fits three images, with 54dp of total margin, across the screen width, at a 114:69
     * width-to-height ratio. For example, a 1080px screen at density 3 gives (1080 - 162) / 3 =
     * 306px wide and 306 * 69 / 114 = 185px high, with integer division. The view's layout params
     * must be RelativeLayout.LayoutParams because of the cast.
     */
    private void setImageViewWidth(ImageView img) {


        int screenWidth = DisplayUtils.getScreenWidth(this);
        int imgWidth = (screenWidth - DisplayUtils.dip2px(this, 54.0F)) / 3;
        int imaHeight = (imgWidth * 69) / 114;
        RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) img.getLayoutParams();
        linearParams.width = imgWidth;
        linearParams.height = imaHeight;
        img.setLayoutParams(linearParams);
    }

    @Override
    public void showMessage(@NonNull String s) {
        showMessage(QualificationsGradeActivity.this, s);
    }

    @Override
    public void showLoading() {
        DialogUtils.showDialogProgress(QualificationsGradeActivity.this, "加载中...");
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        DialogUtils.hiddenDialogProgress();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * Returns the store id with RESULT_OK to the activity that started this one for a result, then
     * closes.
     */
    @Override
    public void killMyself() {
        Intent intent = new Intent();
        intent.putExtra("store_id", storeId);
        setResult(RESULT_OK, intent);
        finish();
    }


    @Override
    protected QualifactionGradeWeakPresenter createPresenter() {
        return new QualifactionGradeWeakPresenter(this);
    }

    @Override
    public void onInteractionSuccess(List<ResBusinessReplyData> controlEntity) {

    }

    @Override
    public void onInteractionFail(int errorCode, String errorMsg, boolean isNoNetWork) {

    }

    public void setNetState(boolean isShowState, boolean isNetWorking) {

    }

    /**
     * Lets the presenter release its resources when the screen is destroyed; the null check covers
     * the case where no presenter was created.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onDestory();
        }
    }

    @Override
    public void getQualityInfo(GetQualityGradeReq info) {
        // A null record leaves the screen as it is. A null certificate list skips the image and
        // tab setup, and certificate type codes other than gsp and threeclasslevel are ignored.
        if (info == null) {
            return;
        }
        // Seeds the picks from the server so a loaded record can be saved without reopening the
        // pickers. A model is left null when its server id is empty, so submitData still asks
        // for that pick.
        currentFristClass = TextUtils.isEmpty(info.getThreeClassId()) ? null
                : new DataModel(info.getThreeClassId(), info.getThreeClassName(), "");
        currentFristGrade = TextUtils.isEmpty(info.getThreeLevelId()) ? null
                : new DataModel(info.getThreeLevelId(), info.getThreeLevelName(), "");

        device_thirdclass.setText(info.getThreeClassName());
        device_thirdgrade.setText(info.getThreeLevelName());
        if (info.getCertiList() != null) {
            for (Certificates cer : info.getCertiList()) {
                if ("gsp".equals(cer.getCertifTypeCode())) {
                    // The presenter gets the URL before the tab is switched, because
                    // changeBusinessLicenseShow asks the presenter's hasBusinessLicenceImg whether
                    // to show the delete icon.
                    mPresenter.setGpsImageUrl(cer.getCertifeMainImage());
                    licenceUploadSuccess(businessType_GPS, cer.getCertifeMainImage());
                    // A state of "2" (not submitted) opens the applying tab; any other state,
                    // including null, opens the upload tab. For example, state "1" shows the
                    // loaded image with its delete icon.
                    changeBusinessLicenseShow(!"2".equals(cer.getCertifeState()));
                } else if ("threeclasslevel".equals(cer.getCertifTypeCode())) {
                    mPresenter.setThridImageUrl(cer.getCertifeMainImage());
                    licenceUploadSuccess(businessType_third, cer.getCertifeMainImage());
                    // Uses the same state rule as the gsp certificate, applied here to the
                    // level-certificate tabs.
                    changDeviceLicenceShow(!"2".equals(cer.getCertifeState()));
                }
            }
        }

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.selbl_uploadtitle) {
            changeBusinessLicenseShow(true);
        } else if (v.getId() == R.id.selbl_applying) {
            changeBusinessLicenseShow(false);
        } else if (v.getId() == R.id.selbl_upload) {
            uploadBusinessLicense(businessType_GPS);
        } else if (v.getId() == R.id.selbl_delete_upload) {
            deleteBusinessLicense(businessType_GPS);
        } else if (v.getId() == R.id.device_upload_title) {
            changDeviceLicenceShow(true);
        } else if (v.getId() == R.id.device_applying) {
            changDeviceLicenceShow(false);
        } else if (v.getId() == R.id.device_upload) {
            uploadBusinessLicense(businessType_third);
        } else if (v.getId() == R.id.device_delete_upload) {
            deleteBusinessLicense(businessType_third);
        } else if (v.getId() == R.id.device_thirdclass) {
            // 三类
            mPresenter.getQualityClass();
        } else if (v.getId() == R.id.device_thirdgrade) {
            // 三级
            mPresenter.getQualityGrade();
        } else if (v.getId() == R.id.se_licence_save_tv) {
            submitData();
        }
    }

    @Override
    public void onInteractionGradeSuccess(ArrayList<DataModel> dataModels) {
        SelectorDialogUtils.getInstance(QualificationsGradeActivity.this).
                setBusinessType(businessType_third).
                setTitle("三级选择").
                setmSelectChangedListener(this).
                setStreetDatas(dataModels).
                showDialog();
    }

    @Override
    public void onInteractionClassSuccess(ArrayList<DataModel> dataModels) {
        SelectorDialogUtils.getInstance(QualificationsGradeActivity.this).setBusinessType(businessType_GPS).
                setTitle("三类选择").setmSelectChangedListener(this).setStreetDatas(dataModels).
                showDialog();
    }

    /**
     * Builds the request with two certificates in fixed order, gsp first and threeclasslevel
     * second. Any failed check shows a toast and returns before the presenter is called, so
     * nothing partial is sent. The checks run in this order: gsp image, level-certificate image,
     * class pick, level pick. If both applying tabs are selected, both certificates go out with
     * state "2" and no class or level ids.
     */
    private void submitData() {
        GetQualityGradeReq applySubmitReq = new GetQualityGradeReq();
        if (!TextUtils.isEmpty(storeId)) {
            applySubmitReq.setId(storeId);
        }
        List<Certificates> certiList = new ArrayList<>();
        Certificates certifica = new Certificates();
        certifica.setCertifTypeCode("gsp");
        // The tab's selected state, set by changeBusinessLicenseShow, decides whether an image is
        // required.
        if (selbl_uploadtitle.isSelected()) {
            // 上传证书
            if (TextUtils.isEmpty(mPresenter.getGpsImageUrl())) {
                Toast.makeText(this, "请先上传GPS认证", Toast.LENGTH_SHORT).show();
                return;
            }
            certifica.setCertifeMainImage(mPresenter.getGpsImageUrl());
            certifica.setCertifeState("1");
        } else {
            //非必传，如果不上传证书，需要传递2 （未提交）
            certifica.setCertifeState("2");
        }
        certiList.add(certifica);

        // A new object is created for the second certificate, so the first one already in the list
        // keeps its values.
        certifica = new Certificates();
        certifica.setCertifTypeCode("threeclasslevel");
        if (device_upload_title.isSelected()) {
            // 上传证书
            if (TextUtils.isEmpty(mPresenter.getThridImageUrl())) {
                Toast.makeText(this, "请先上传三类三级", Toast.LENGTH_SHORT).show();
                return;
            }

            // The class and level picks are required only when the level-certificate upload tab is
            // selected; when that certificate is still being applied for, they are not sent at
            // all.
            if (currentFristClass != null) {
                applySubmitReq.setThreeClassId(currentFristClass.getId());
                applySubmitReq.setThreeClassName(currentFristClass.getName());
            } else {
                Toast.makeText(this, "请先选择三类", Toast.LENGTH_SHORT).show();
                return;
            }

            if (currentFristGrade != null) {
                applySubmitReq.setThreeLevelId(currentFristGrade.getId());
                applySubmitReq.setThreeLevelName(currentFristGrade.getName());
            } else {
                Toast.makeText(this, "请先选择三级", Toast.LENGTH_SHORT).show();
                return;
            }


            certifica.setCertifeMainImage(mPresenter.getThridImageUrl());
            certifica.setCertifeState("1");
        } else {
            //非必传，如果不上传证书，需要传递2 （未提交）
            certifica.setCertifeState("2");
        }
        certiList.add(certifica);

        applySubmitReq.setCertiList(certiList);

        applySubmitReq.setOperateTypeId(levelId);
        applySubmitReq.setModuleCode(ModuleCode);
        applySubmitReq.setModuleId(moduleId);
        applySubmitReq.setCooperlayOutId(cooperlayOutId);
        // The app id and current user id are read at submit time rather than at launch.
        applySubmitReq.setFromGroupId(AppSystem.getInstance().getAppId());
        applySubmitReq.setUserId(ContextDTO.getCurrentUserId());
        mPresenter.submitQualityGrade(applySubmitReq);
    }


    /**
     * 改变营业执照显示状态
     *
     * @param isUpload true表示已上传，false表示申请中
     */
    private void changeBusinessLicenseShow(boolean isUpload) {
        selbl_uploadtitle.setSelected(isUpload);
        selbl_applying.setSelected(!isUpload);

        selbl_upload.setVisibility(isUpload ? View.VISIBLE : View.GONE);
        selbl_deshint.setVisibility(isUpload ? View.VISIBLE : View.GONE);
        if (mPresenter.hasBusinessLicenceImg(businessType_GPS) && isUpload) {
            selbl_delete_upload.setVisibility(View.VISIBLE);
        } else {
            selbl_delete_upload.setVisibility(View.GONE);
        }
        selbl_applyinghint.setVisibility(isUpload ? View.GONE : View.VISIBLE);
    }


    /**
     * 删除营业执照、设备许可证
     *
     * @param businessType
     */
    private void deleteBusinessLicense(int businessType) {
        if (businessType == businessType_GPS) {
            JHImageLoader.with(this)
                    .url(R.drawable.entity_img_upload_photo)
                    .placeHolder(R.drawable.entity_img_upload_photo)
                    .rectRoundCorner(4)
                    .into(selbl_upload);
            selbl_delete_upload.setVisibility(View.GONE);
        } else if (businessType == businessType_third) {
            JHImageLoader.with(this)
                    .url(R.drawable.entity_img_upload_photo)
                    .placeHolder(R.drawable.entity_img_upload_photo)
                    .rectRoundCorner(4)
                    .into(device_upload);
            device_delete_upload.setVisibility(View.GONE);
        }
        mPresenter.deleteLicence(businessType);
    }

    /**
     * 改变设备许可证显示状态
     *
     * @param isUpload true表示已上传，false表示申请中
     */
    private void changDeviceLicenceShow(boolean isUpload) {
        device_upload_title.setSelected(isUpload);
        device_applying.setSelected(!isUpload);
        device_upload.setVisibility(isUpload ? View.VISIBLE : View.GONE);
        if (mPresenter.hasBusinessLicenceImg(businessType_third) && isUpload) {
            device_delete_upload.setVisibility(View.VISIBLE);
        } else {
            device_delete_upload.setVisibility(View.GONE);
        }
        device_license_info.setVisibility(isUpload ? View.VISIBLE : View.GONE);
        device_applyinghint.setVisibility(isUpload ? View.GONE : View.VISIBLE);
    }


    /**
     * 上传营业执照、设备许可证照片
     *
     * @param businessType
     */
    private void uploadBusinessLicense(int businessType) {
        mPresenter.uploadLicence(this, businessType);
    }


    /**
     * Null until set from the loaded record or by a picker confirmation; submitData rejects a
     * level-certificate upload while it is null.
     */
    private DataModel currentFristClass;
    /**
     * Follows the same rule as currentFristClass, for the level pick.
     */
    private DataModel currentFristGrade;

    @Override
    public void licenceUploadSuccess(int businessType, String uri) {
        if (businessType == businessType_GPS) {
            JHImageLoader.with(this)
                    .url(uri)
                    .placeHolder(R.drawable.entity_img_upload_photo)
                    .rectRoundCorner(4)
                    .into(selbl_upload);
            selbl_delete_upload.setVisibility(View.VISIBLE);
        } else if (businessType == businessType_third) {
            JHImageLoader.with(this)
                    .url(uri)
                    .placeHolder(R.drawable.entity_img_upload_photo)
                    .rectRoundCorner(4)
                    .into(device_upload);
            device_delete_upload.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void licenceUploadFail(int businessType) {
        if (businessType == businessType_GPS) {
            JHImageLoader.with(this)
                    .url(R.drawable.entity_img_upload_photo)
                    .placeHolder(R.drawable.entity_img_upload_photo)
                    .rectRoundCorner(4)
                    .into(selbl_upload);
            selbl_delete_upload.setVisibility(View.GONE);
        } else if (businessType == businessType_third) {
            JHImageLoader.with(this)
                    .url(R.drawable.entity_img_upload_photo)
                    .placeHolder(R.drawable.entity_img_upload_photo)
                    .rectRoundCorner(4)
                    .into(device_upload);
            device_delete_upload.setVisibility(View.GONE);
        }
    }




    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onItemClick(ResBusinessReplyData resBusinessReplyData) {

    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onRightClick() {
        if (mPresenter != null) {
        }
    }

    @Override
    public void onCenterClick() {

    }

    @Override
    public void onCanceled() {

    }

    @Override
    public void onConfirmed(DataModel currentFrist, DataModel currentSecond, DataModel currentThreet, int businessType) {
        if (businessType == businessType_GPS) {
            device_thirdclass.setText(currentFrist.getName());
            currentFristClass = currentFrist;
        } else {
            device_thirdgrade.setText(currentFrist.getName());
            currentFristGrade = currentFrist;
        }
    }
}
