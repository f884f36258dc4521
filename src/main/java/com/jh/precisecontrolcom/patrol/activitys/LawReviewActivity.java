/*
 * Shows a law-enforcement review form for one store and sub-task: a header, a list of check
 * options and a footer, where each option needs a photo before the review can be sent. loadData
 * fetches the options at start and hands them to LawReviewAdapter, which calls optionPhotoClicked
 * to open the watermark camera for one SceneCheckBean. The photo comes back through setPhotograph,
 * which saves it, clears the option's picture URL and passes the bean as the tag to an image
 * upload whose results arrive in upLoadSuccess or upLoadFaild. saveData checks that every option
 * has an uploaded URL, posts the whole form, and finishes the activity when the server accepts it.
 */
package com.jh.precisecontrolcom.patrol.activitys;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.jh.app.util.BaseToastV;
import com.jh.commonlib.precisecontrolcom.R;
import com.jh.eventControler.EventControler;
import com.jh.fragment.JHFragmentActivity;
import com.jh.patrolupload.interfaces.ImageFileUpLoadInterface;
import com.jh.patrolupload.utils.FiveLocationImageUtils;
import com.jh.precisecontrolcom.patrol.adapter.LawReviewAdapter;
import com.jh.precisecontrolcom.patrol.net.params.InspectOptionParam;
import com.jh.precisecontrolcom.patrol.utils.HttpUtils;
import com.jh.signature.view.OnMultiClickListener;
import com.jh.precisecontrolcom.selfexamination.utils.PatrolUserInfoUtils;
import com.jh.precisecontrolcom.patrol.view.LawReviewFooter;
import com.jh.precisecontrolcom.patrol.view.LawReviewHeader;
import com.jh.precisecontrolcom.selfexamination.net.dto.InspectOptionResponse;
import com.jh.precisecontrolcom.selfexamination.net.dto.SceneCheckBean;
import com.jh.precisecontrolcom.selfexamination.net.dto.SceneCheckResponse;
import com.jh.precisecontrolcom.selfexamination.net.params.ParamUtils;
import com.jh.precisecontrolcom.selfexamination.net.params.SceneCheckSaveParam;
import com.jh.precisecontrolcom.selfexamination.utils.PatrolStrUtils;
import com.jh.precisecontrolcom.selfexamination.utils.PatrolViewUtil;
import com.jh.precisecontrolinterface.event.DeleteNativePatrolInspectEnforceEvent;
import com.jh.publicintelligentsupersion.task.callbacks.ICallBack;
import com.jh.publicintelligentsupersion.utils.HttpUtil;
import com.jh.utils.watermark.CameraImpl;
import com.jh.utils.watermark.ICameraService;

import java.util.List;

public class LawReviewActivity extends JHFragmentActivity implements LawReviewAdapter.OnLawReviewListener, ICameraService, View.OnClickListener, ImageFileUpLoadInterface {

    private LinearLayout rootContainer;
    private ListView mListview;
    private LawReviewHeader headerView;
    private LawReviewFooter footerView;
    private LawReviewAdapter mAdapter;
    private String storeId;
    private String subTaskId;
    private ImageView backView;
    private TextView commitView;
    private SceneCheckBean result;
    private String address = "";
    /**
     * Created lazily by getCameraImpl and reused for every later photo.
     */
    private CameraImpl cameraImpl = null;

    /**
     * Builds the launch intent; onCreate reads both extras back under these same keys, so the keys
     * must match.
     */
    public static Intent getIntent(Context context, String storeId, String subTaskId) {
        Intent intent = new Intent(context, LawReviewActivity.class);
        intent.putExtra("storeId", storeId);
        intent.putExtra("subTaskId", subTaskId);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_law_review);
        storeId = getIntent().getStringExtra("storeId");
        subTaskId = getIntent().getStringExtra("subTaskId");
        initView();
        // initView must run first, since the loadData callback uses the list, header, footer and
        // adapter that initView creates.
        loadData();
    }

    private void initView() {
        rootContainer = findViewById(R.id.root_container);
        mListview = findViewById(R.id.mListview);
        backView = findViewById(R.id.iv_return);
        commitView = findViewById(R.id.commit_view);
        headerView = new LawReviewHeader(this);
        footerView = new LawReviewFooter(this);
        headerView.setData();
        mAdapter = new LawReviewAdapter(this, this);
        backView.setOnClickListener(this);
        // Submit goes through saveData here; the back arrow is handled by onClick instead.
        commitView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                LawReviewActivity.this.saveData();
            }
        });
    }

    /**
     * 执法复查拍照
     */
    @Override
    public void optionPhotoClicked(SceneCheckBean result, int tag) {
        this.result = result;
        CameraImpl cameraImpl = getCameraImpl();
        SceneCheckBean data = result;
        PatrolUserInfoUtils.getInstance();
        String userName = PatrolUserInfoUtils.getUserName();
        String address = this.address;
        // The empty-string prefixes turn a null user name or address into the text "null" instead
        // of passing null on.
        PatrolStrUtils.OpenWaterMark(2, cameraImpl, data, "" + userName, "执法复查", "" + address);
    }

    /**
     * Creates and registers the camera on first use only. If registration throws, the stack trace
     * is printed, the field stays null and the next call tries again, so callers may get null.
     */
    private CameraImpl getCameraImpl() {
        if (cameraImpl == null) {
            try {
                cameraImpl = CameraImpl.newInstance().register(LawReviewActivity.this, LawReviewActivity.this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return cameraImpl;
    }

    @Override
    public ViewGroup getRootView() {
        return rootContainer;
    }

    @Override
    public void setPhotograph(Bitmap bitmap, String address, Object tag, int photograph_type) {
        // A null bitmap leaves the option unchanged and starts no upload.
        if (this == null || bitmap == null) {
            return;
        }
        String imagePath = PatrolViewUtil.saveBitmap(this, bitmap);

        // Only a SceneCheckBean tag updates a list row, but any tag is still handed to
        // FiveLocationImageUtils, which gets this activity as its ImageFileUpLoadInterface so
        // results return to upLoadSuccess or upLoadFaild with the same tag.
        if (tag instanceof SceneCheckBean) {
            updateOptionView((SceneCheckBean) tag, imagePath, photograph_type);
        }
        //5个位置上传
        FiveLocationImageUtils imageUtils = new FiveLocationImageUtils(this, imagePath, this, tag);
    }


    @Override
    public void setWatermark(Bitmap bitmap, String address) {

    }

    @Override
    public void onClick(View v) {
        // Only the back arrow is wired to this listener; the submit button has its own listener
        // from initView.
        if (v.getId() == R.id.iv_return) {
            finish();
        }
    }

    /**
     * Upload status is set to 1 when a new photo is taken, and the earlier picture URL is
     * cleared. upLoadFaild sets it to 2.
     */
    private void updateOptionView(SceneCheckBean checkInfo, String imagePath, int photograph_type) {
        checkInfo.setLocalImgPath(imagePath);
        checkInfo.setPictures("");
        checkInfo.setPhotographType(photograph_type);
        checkInfo.setUploadStatus(1);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void upLoadSuccess(String filePath, String imageUrl, Object tag) {
        if (tag instanceof SceneCheckBean) {
            SceneCheckBean check = (SceneCheckBean) tag;
            // A non-empty URL set here is what lets this row pass the photo check in saveData.
            check.setPictures(imageUrl);
        }
    }

    /**
     * Pictures is left untouched on failure, so a row only passes saveData if the upload of its
     * latest photo succeeded.
     */
    @Override
    public void upLoadFaild(String address, Object tag) {
        if (tag instanceof SceneCheckBean) {
            SceneCheckBean check = (SceneCheckBean) tag;
            check.setUploadStatus(2);
        }
    }

    /**
     * Requests the option list for the store and sub-task taken from the intent.
     */
    public void loadData() {
        InspectOptionParam param = new InspectOptionParam();
        param.setAppId(ParamUtils.getAppId());
        param.setOrgId(ParamUtils.getOrgId());
        param.setUserId(ParamUtils.getUserId());
        param.setStoreId(storeId);
        param.setSubTaskId(subTaskId);
        String url = HttpUtils.getInspectOption();
        HttpUtil.getHttpData(param, url, new ICallBack<InspectOptionResponse>() {
            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                BaseToastV.getInstance(LawReviewActivity.this).showToastShort(errMsg);
            }

            @Override
            public void success(InspectOptionResponse response) {
                // A failed response is only reported; the header, footer and adapter are still
                // attached below, so the form appears even without options.
                if (!response.isSuccess()) {
                    BaseToastV.getInstance(LawReviewActivity.this).showToastShort(response.getMessage());
                }
                // ListView on older Android releases only accepts header and footer views added
                // before setAdapter, hence this order.
                mListview.addHeaderView(headerView);
                mListview.addFooterView(footerView);
                mListview.setAdapter(mAdapter);
                if (response.getContent() != null && response.getContent().size() > 0) {
                    footerView.setLineVisibility(View.VISIBLE);
                    mAdapter.setData(response.getContent());
                    mAdapter.notifyDataSetChanged();
                } else {
                    // With no options the footer's divider line is hidden and the adapter is given
                    // no data.
                    footerView.setLineVisibility(View.GONE);
                }

            }
        }, InspectOptionResponse.class);
    }

    /**
     * Sends the review only when every option row has an uploaded picture URL. A row whose latest
     * photo is still uploading or failed has an empty URL and stops the save with a toast; with
     * zero rows the check passes and the form is sent without an option list.
     */
    public void saveData() {
        boolean isHavePicturesUploading = false;
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            SceneCheckBean sceneCheckBean = mAdapter.getItem(i);
            if (TextUtils.isEmpty(sceneCheckBean.getPictures())) {
                BaseToastV.getInstance(this).showToastShort("请拍照");
                return;
            }
        }
        if (!isHavePicturesUploading) {
            SceneCheckSaveParam param = new SceneCheckSaveParam();
            param.setAppId(ParamUtils.getAppId());
            param.setUserId(ParamUtils.getUserId());
            param.setOrgId(ParamUtils.getOrgId());
            param.setExecutorId(ParamUtils.getUserId());
            param.setSubTaskId(subTaskId);
            param.setStoreId(storeId);
            // Date, executor name and location come from what the header holds, the result text
            // from the footer.
            param.setExecuteDate(headerView.getTime());
            param.setExecutorName(headerView.getPerson());
            param.setExecuteLocation(headerView.getAddress());
            param.setExecutorResult(footerView.getExecutorResult());
            List<SceneCheckBean> checkBeans = mAdapter.getData();
            if (checkBeans != null && checkBeans.size() > 0) {
                param.setOptionList(checkBeans);
            }

            String url = HttpUtils.saveLawEnforcementReviewDetails();
            HttpUtil.getHttpData(param, url, new ICallBack<SceneCheckResponse>() {
                @Override
                public void fail(String errMsg, boolean isNoNetWork) {
                    BaseToastV.getInstance(LawReviewActivity.this).showToastShort(errMsg);
                }

                @Override
                public void success(SceneCheckResponse response) {
                    if (response.isSuccess()) {
                        // Other screens are told through EventControler, keyed by storeId, before
                        // this one finishes.
                        EventControler.getDefault().post(new DeleteNativePatrolInspectEnforceEvent(storeId));
                        BaseToastV.getInstance(LawReviewActivity.this).showToastShort("上传成功");
                        finish();
                    } else {
                        BaseToastV.getInstance(LawReviewActivity.this).showToastShort(response.getMessage());
                    }
                }
            }, SceneCheckResponse.class);
        }
    }
}
