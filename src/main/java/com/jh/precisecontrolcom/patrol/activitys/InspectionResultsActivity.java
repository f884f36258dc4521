/*
 * Shows the inspection result options that the server returns for a store and sub-task, lets the
 * user pick one item, and posts that choice back. The user can pick from up to two lists, and a
 * pick in either list clears the selection in the other. `onCreate` wires the views, reads the
 * intent, starts the result and rectification requests, and may start a location lookup. The
 * shared fields `titleIdT`, `rectification` and `address` are filled by those callbacks and read
 * later by `submit`. When `type` is 2 and the photo setting asks for it, a watermarked photo is
 * taken first, and its callback then calls `submit`.
 */
package com.jh.precisecontrolcom.patrol.activitys;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jh.app.util.BaseToastV;
import com.jh.common.app.application.AppSystem;
import com.jh.common.login.ILoginService;
import com.jh.commonlib.precisecontrolcom.R;
import com.jh.fragment.JHFragmentActivity;
import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.locationcomponentinterface.dto.LocationInfo;
import com.jh.patrolupload.interfaces.ImageFileUpLoadInterface;
import com.jh.patrolupload.utils.PatrolImageLoadUtils;
import com.jh.precisecontrolcom.controlopinion.ui.StartControlOpinionActivity;
import com.jh.precisecontrolcom.patrol.adapter.InspectionResultsAdapter;
import com.jh.precisecontrolcom.patrol.model.req.ReqInspectionResults;
import com.jh.precisecontrolcom.patrol.model.req.ReqSaveInspectResult;
import com.jh.precisecontrolcom.patrol.model.res.ResInspectionresults;
import com.jh.precisecontrolcom.patrol.model.res.ResNoticeRectification;
import com.jh.precisecontrolcom.patrol.model.res.ResSaveInspectResult;
import com.jh.precisecontrolcom.patrol.net.PatrolCheckManagerContants;
import com.jh.precisecontrolcom.patrol.net.returnDto.PatrolPhotoSettingContent;
import com.jh.precisecontrolcom.patrol.utils.PatrolCheckOptionUtils;
import com.jh.precisecontrolcom.patrol.utils.PatrolDialogUtils;
import com.jh.precisecontrolcom.patrol.utils.PatrolPhotoSettingUtil;
import com.jh.patrol.util.StrUtils;
import com.jh.precisecontrolcom.selfexamination.activitys.ReorganizeControlActivity;
import com.jh.precisecontrolcom.selfexamination.interfaces.IInspectLocationResultCallBack;
import com.jh.precisecontrolcom.selfexamination.utils.GetLocationUtils;
import com.jh.precisecontrolcom.selfexamination.utils.InspectSelfDialogUtils;
import com.jh.precisecontrolcom.selfexamination.utils.PatrolUserInfoUtils;
import com.jh.precisecontrolcom.selfexamination.utils.PatrolViewUtil;
import com.jh.publicintelligentsupersion.adapter.SpacesItemDecoration;
import com.jh.publicintelligentsupersion.views.TitleBar;
import com.jh.utils.watermark.CameraImpl;
import com.jh.utils.watermark.ICameraService;

import java.util.ArrayList;
import java.util.List;

public class InspectionResultsActivity extends JHFragmentActivity implements View.OnClickListener, ImageFileUpLoadInterface, ICameraService, IInspectLocationResultCallBack {
    private TitleBar titleBar;
    /**
     * `result_conventional` and `law_enforcementr` are the group headers for the first and second
     * server group; both stay hidden unless the result request returns one or two groups.
     */
    private TextView result_conventional, law_enforcementr;
    private RecyclerView result_patrol, law_rectificationr;
    private TextView result_submit;
    /**
     * `titleIdT` holds the id of the last clicked item and decides where `submit` navigates.
     * `rectification` keeps "" unless the rectification list request returns a non-empty first id.
     */
    private String storeId, subTaskId, titleIdT, appId, userId, orgId, rectification = "";
    private InspectionResultsAdapter patrolAdapter, lawAdapter;
    private List<ResInspectionresults.DataBean.GroupListBean> patrolList, lawList;
    private RelativeLayout baseContainer;
    private ImageView pictureView;
    /**
     * `type` comes from the intent and defaults to 1. It is sent with the result request, and the
     * value 2 routes submit through the photo setting check.
     */
    private int type;
    /**
     * Set on the first item click; from then on both branches of `isImageClick` keep the submit
     * button enabled.
     */
    private boolean isClick;
    private List<ResInspectionresults.DataBean> data = new ArrayList<ResInspectionresults.DataBean>();
    /**
     * Filled by `upLoadSuccess` when an upload tagged "submitToFinishLocation" completes; while
     * empty, a type-2 submit with the enforce setting open triggers the photo capture instead of
     * submitting.
     */
    private String fiveLocationPicture = "";
    /**
     * 地址位置拍照
     */
    private String address = "";
    /**
     * Screen size in pixels, filled by `getSysNum` at the end of `onCreate`; `setPhotograph` sizes
     * the preview to a quarter of each, for example 1080x1920 gives 270x480.
     */
    public int width = 0;
    public int height = 0;
    private CameraImpl cameraImpl = null;
    private GetLocationUtils getLocationUtils;

    /**
     * Builds the launch intent; the extra keys here must match those `initData` reads, and a
     * missing "type" extra later reads as 1.
     */
    public static Intent getIntent(Context mContext, String storeId, String subTaskId, String recordId, int type) {
        Intent intent = new Intent(mContext, InspectionResultsActivity.class);
        intent.putExtra("storeId", storeId);
        intent.putExtra("subTaskId", subTaskId);
        intent.putExtra("recordId", recordId);
        intent.putExtra("type", type);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // `initView` must run before `initData`, because `initData` configures the RecyclerViews
        // and title bar that `initView` looks up.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inspection_result);
        initView();
        initData();
        getSysNum(this);
    }

    private void initData() {
        storeId = getIntent().getStringExtra("storeId");
        String recordId = getIntent().getStringExtra("recordId");
        subTaskId = getIntent().getStringExtra("subTaskId");
        // When no sub-task id is passed, or it equals the fixed id compared here, the record id is
        // used instead, so every later request and the submit use the record id.
        if (TextUtils.isEmpty(subTaskId) || "00000000-0000-0000-0000-000000000000".equals(subTaskId)) {
            subTaskId = recordId;
        }
        type = getIntent().getIntExtra("type", 1);
        appId = AppSystem.getInstance().getAppId();
        // `orgId` is read from the bundled `appId.xml` asset rather than from the intent; it is
        // sent with both the result request and the save request.
        orgId = AppSystem.getInstance().readXMLFromAssets("appId.xml", "orgId");
        userId = ILoginService.getIntance().getLoginUserId();
        titleBar.setTitle(getResources().getString(R.string.inspection_result));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        // Both lists get identical setup: vertical layout, 15 spacing passed to the decoration,
        // 300 ms change animation, and no focus, so the page does not jump to a list when it
        // loads.
        result_patrol.addItemDecoration(new SpacesItemDecoration(0, 0, 15, 0));
        result_patrol.setLayoutManager(linearLayoutManager);
        result_patrol.getItemAnimator().setChangeDuration(300);
        result_patrol.setHasFixedSize(true);
        result_patrol.setFocusable(false);

        patrolAdapter = new InspectionResultsAdapter(this);
        result_patrol.setAdapter(patrolAdapter);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        linearLayoutManager1.setOrientation(RecyclerView.VERTICAL);
        law_rectificationr.addItemDecoration(new SpacesItemDecoration(0, 0, 15, 0));
        law_rectificationr.setLayoutManager(linearLayoutManager1);
        law_rectificationr.getItemAnimator().setChangeDuration(300);
        law_rectificationr.setHasFixedSize(true);
        law_rectificationr.setFocusable(false);
        lawAdapter = new InspectionResultsAdapter(this);
        law_rectificationr.setAdapter(lawAdapter);

        // Adapters must exist before this call, because `requestResults` attaches click listeners
        // to both adapters right after posting the request.
        requestResults();
        // A cached address from an earlier screen is reused; only when it is empty does a location
        // lookup start, and that lookup fills the cache for later screens.
        address = PatrolCheckOptionUtils.getInstance().getAddress();
        if(TextUtils.isEmpty(address)) {
            startLocation();
        }
    }

    private void requestResults() {
        // Posts the store, app, sub-task, user, org and type. On success, the groups fill one or
        // both adapters; on failure, a toast shows and the lists stay empty. Both paths close the
        // loading dialog opened in `initView`.
        HttpRequestUtils.postHttpData(new ReqInspectionResults(storeId, appId, subTaskId, userId, orgId, type), PatrolCheckManagerContants.GetPatrolEnforceInfo(), new ICallBack<ResInspectionresults>() {
            @Override
            public void success(ResInspectionresults obj) {
                InspectSelfDialogUtils.hiddenDialogProgress();
                if (obj != null && obj.getData() != null) {
                    data = obj.getData();
                    // Only one or two groups are rendered. An empty list or more than two groups
                    // leaves both headers hidden. With one group, patrolList and lawList stay null, so the
                    // cross-deselect loops below do nothing.
                    if (data.size() == 1) {
                        result_conventional.setVisibility(View.VISIBLE);
                        result_conventional.setText(data.get(0).getGroupName());
                        patrolAdapter.setData(data.get(0).getGroupList());
                        patrolAdapter.notifyDataSetChanged();
                    }
                    if (data.size() == 2) {
                        // Both lists are kept as fields so each adapter's click handler can clear
                        // the selections in the other list.
                        lawList = data.get(1).getGroupList();
                        patrolList = data.get(0).getGroupList();
                        result_conventional.setVisibility(View.VISIBLE);
                        law_enforcementr.setVisibility(View.VISIBLE);
                        result_conventional.setText(data.get(0).getGroupName());
                        law_enforcementr.setText(data.get(1).getGroupName());
                        patrolAdapter.setData(patrolList);
                        lawAdapter.setData(lawList);
                        lawAdapter.notifyDataSetChanged();
                        patrolAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                InspectSelfDialogUtils.hiddenDialogProgress();
                Toast.makeText(InspectionResultsActivity.this, "暂时没有获取到数据", Toast.LENGTH_SHORT).show();
            }
        }, ResInspectionresults.class);
        /**
         * 执法整改受检项的点击
         */
        lawAdapter.setItemClick(new InspectionResultsAdapter.itemClick() {
            @Override
            public void itemClickZ(String titleId) {
                titleIdT = titleId;
                isImageClick();
                /**
                 * 执法受检项点击，此处取消掉巡查受检项选中
                 */
                if (patrolList != null && patrolList.size() > 0) {
                    for (ResInspectionresults.DataBean.GroupListBean bean : patrolList) {
                        bean.setSelect(false);
                    }
                    patrolAdapter.notifyDataSetChanged();
                }
            }
        });
        /**
         * 巡查受检项的点击
         */
        patrolAdapter.setItemClick(new InspectionResultsAdapter.itemClick() {
            @Override
            public void itemClickZ(String titleId) {
                titleIdT = titleId;
                isImageClick();
                /**
                 * 巡查受检项点击，此处取消掉执法整改受检项选中
                 */
                if (lawList != null && lawList.size() > 0) {
                    for (ResInspectionresults.DataBean.GroupListBean bean : lawList) {
                        bean.setSelect(false);
                    }
                    lawAdapter.notifyDataSetChanged();
                }
            }
        });
        // Sent with no request body. Only the first entry's id is kept, and only when the response
        // reports success and that id is non-empty. A failure is ignored, so `submit` then sends
        // `rectification` as "".
        HttpRequestUtils.postHttpData(null, PatrolCheckManagerContants.GetRectificationList(), new ICallBack<ResNoticeRectification>() {
            @Override
            public void success(ResNoticeRectification obj) {
                if (obj != null && obj.isIsSuccess() && obj.getData() != null && !obj.getData().isEmpty()
                        && !TextUtils.isEmpty(obj.getData().get(0).getId())) {
                    rectification = obj.getData().get(0).getId();
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {

            }
        }, ResNoticeRectification.class);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initView() {
        // The loading dialog opens before any request starts; the success and fail callbacks of
        // the result request close it.
        InspectSelfDialogUtils.showDialogProgress(this, "加载中... ");
        titleBar = (TitleBar) findViewById(R.id.title_bar_view);
        result_conventional = (TextView) findViewById(R.id.result_conventional);
        law_enforcementr = (TextView) findViewById(R.id.law_enforcementr);
        result_patrol = (RecyclerView) findViewById(R.id.result_patrol);
        law_rectificationr = (RecyclerView) findViewById(R.id.law_rectificationr);
        baseContainer = (RelativeLayout) findViewById(R.id.base_container);
        pictureView = (ImageView) findViewById(R.id.picture_view);
        result_submit = (TextView) findViewById(R.id.result_submit);
        // Submit starts disabled and is only enabled by an item click, so `submit` normally runs
        // after `titleIdT` has been set.
        result_submit.setEnabled(false);
        result_submit.setOnClickListener(this);
        titleBar.setBackgroundColor(Color.parseColor("#FCFCFC"));
        titleBar.setOnViewClick(new TitleBar.OnViewClickListener() {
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
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.result_submit) {
            // 上传
            if (type == 2) {
                PatrolPhotoSettingUtil.getPatrolPhotoSettingUtil(InspectionResultsActivity.this, new PatrolPhotoSettingUtil.OnPatrolPhotoSettingListener() {
                    @Override
                    public void OnPatrolPhotoSetting(int InspectItem, int patrolList, int Enforce) {
                        if (Enforce == PatrolPhotoSettingContent.ENFORCEFIVEOPEN && TextUtils.isEmpty(fiveLocationPicture)) {
                            StrUtils.OpenWaterMarkAutomatic(getCameraImpl(), "submitToFinishLocation", PatrolUserInfoUtils.getInstance().getUserName() + "", "巡查执法", address + "");
                            BaseToastV.getInstance(InspectionResultsActivity.this).showToastShort("五定中...");
                        } else {
                            submit(subTaskId);
                        }

                    }
                });
            } else {
                submit(subTaskId);
            }
        }
    }

    /**
     * Each call enables the submit button and turns its background green, whatever the value of
     * `isClick`.
     */
    private void isImageClick() {
        if (!isClick) {
            isClick = true;
            result_submit.setEnabled(true);
            result_submit.setBackgroundColor(Color.parseColor("#00D874"));
        } else {
            result_submit.setEnabled(true);
            result_submit.setBackgroundColor(Color.parseColor("#00D874"));
        }
    }

    /**
     * Sends the sub-task id, the chosen item id, the rectification id, the org and the user. After
     * a reported success, "1" or "3" closes this screen. "2" opens `ReorganizeControlActivity` for
     * the same id and closes. "4" opens the control opinion screen but keeps this one open. Any
     * other id only shows the toast.
     */
    private void submit(String s) {
        HttpRequestUtils.postHttpData(new ReqSaveInspectResult(s, titleIdT, rectification, orgId, userId, ""), PatrolCheckManagerContants.SaveInspectResult(), new ICallBack<ResSaveInspectResult>() {
            @Override
            public void success(ResSaveInspectResult obj) {
                // Hides the progress dialog shown in `setPhotograph` for a photo submit; on a
                // plain submit no dialog is open at this point.
                InspectSelfDialogUtils.hiddenDialogProgress();
                if (obj != null) {
                    if (obj.isIsSuccess()) {
                        Toast.makeText(InspectionResultsActivity.this, "上传成功", Toast.LENGTH_SHORT).show();
                        if (titleIdT.equals("1") || titleIdT.equals("3")) {
                            finish();
                        } else if (titleIdT.equals("2")) {
                            startActivity(ReorganizeControlActivity.getIntent(InspectionResultsActivity.this, 1, "", s, "4", false));
                            finish();
                        } else if ("4".equals(titleIdT)) {
                            StartControlOpinionActivity.StartControlOpinionActivity(InspectionResultsActivity.this, true, "", s, true);
                        }
                    } else {
                        Toast.makeText(InspectionResultsActivity.this, "上传失败", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(InspectionResultsActivity.this, "暂时没有获取到数据", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                InspectSelfDialogUtils.hiddenDialogProgress();
                Toast.makeText(InspectionResultsActivity.this, "上传失败", Toast.LENGTH_SHORT).show();
            }
        }, ResSaveInspectResult.class);
    }

    @Override
    public void upLoadSuccess(String path, String backfillContext, Object flag) {
        // Only uploads tagged "submitToFinishLocation" are recorded. Once `fiveLocationPicture` is
        // non-empty, the next type-2 submit skips the camera.
        if ("submitToFinishLocation".equals(flag.toString())) {
            fiveLocationPicture =backfillContext;
        }
    }

    @Override
    public void upLoadFaild(String error, Object flag) {

    }

    @Override
    public void setPhotograph(Bitmap phtot, String url, Object flag, int photographType) {
        if (this == null)
            return;

        // A null bitmap does nothing, so no submit happens. Otherwise the photo is saved, the
        // preview is shown at a quarter of the screen size when saving returned a path, and
        // `submit` runs whether or not the save worked.
        if (phtot != null) {
            String urlImage = PatrolViewUtil.saveBitmap(this, phtot);
            if ("submitToFinishLocation".equals(flag.toString())) {
                // The dialog opens only for the location photo tag; the `submit` callbacks close
                // it.
                InspectSelfDialogUtils.showDialogProgress(this, "上传中...");
            }
            if (!TextUtils.isEmpty(urlImage)) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) pictureView.getLayoutParams();
                layoutParams.width = width / 4;
                layoutParams.height = height / 4;
                pictureView.setLayoutParams(layoutParams);
                PatrolImageLoadUtils.loadImage(this, pictureView, urlImage, -1, 0);
                JHImageLoader.with(this).rectRoundCorner(4).url(PatrolImageLoadUtils.getPhotoLocalImageUrl(urlImage)).into(pictureView);
            }
            submit(subTaskId);
        }
    }

    @Override
    public ViewGroup getRootView() {
        return baseContainer;
    }

    @Override
    public void setWatermark(Bitmap bitmap, String url) {

    }
    /**
     * 初始化数码相机
     */
    private CameraImpl getCameraImpl() {
        if (cameraImpl == null) {
            try {
                cameraImpl = CameraImpl.newInstance().register(this, this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return cameraImpl;
    }

    /**
     * 定位
     */
    private void startLocation() {
        // This activity receives the result through `success`, `fail` and `timeOut`.
        getLocationUtils = new GetLocationUtils(this);
        getLocationUtils.setLocationResultCallBack(this);
        getLocationUtils.getLocation();
    }

    @Override
    public void success(String mAddress, LocationInfo mylocation) {
        // An empty address is ignored, leaving the field as it was, usually "". A non-empty one is
        // also stored in the shared `PatrolCheckOptionUtils` instance with the location.
        if (!TextUtils.isEmpty(mAddress)) {
            address=mAddress;
            PatrolCheckOptionUtils.getInstance().setAddress(address);
            PatrolCheckOptionUtils.getInstance().setmLocation(mylocation);
        }
    }

    @Override
    public void fail() {
        BaseToastV.getInstance(this).showToastShort("定位失败");
    }

    @Override
    public void timeOut() {

    }
    @Override
    protected void onDestroy() {
        // Unregisters the camera helper only if `getCameraImpl` created it. Any exception is
        // printed, so `super.onDestroy` still runs.
        try {
            if (cameraImpl != null) {
                cameraImpl.unregister();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }
    /**
     * 获取屏幕宽高
     *
     * @param mContext
     */
    public void getSysNum(Context mContext) {
        // Reads the default display's metrics through the given context cast to `Activity`, so
        // callers must pass an activity.
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(dm);
        width = dm.widthPixels;
        height = dm.heightPixels;
    }
}
