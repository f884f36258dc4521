/*
 * Runs the publish screen for a recorded short video: it reads the video, cover and store details
 * from the launching intent, loads a store list and a Tencent upload signature through presenters,
 * then uploads the files and posts the video record. Results come back through the callback
 * interfaces this class implements, and each callback updates fields such as mSign, mUserType,
 * mJoinStoreId and isMineStore that the publish step reads later. The publish chain runs in this
 * order: onClick calls startPublish, onPublishComplete calls publicVideo, and then
 * UploadVideoSuccess or uploadVideoFail handles the result. One progress dialog is shared by both
 * the loading and the publishing steps.
 */
package com.pelmedor.shortvideo.common.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.jh.app.util.BaseToastV;
import com.jh.common.dialog.ProgressDialog;
import com.jh.component.getImpl.ImplerControl;
import com.jh.eventControler.EventControler;
import com.jh.fragment.JHFragmentActivity;
import com.jh.integralinterface.contants.AddIntegralTypeContants;
import com.jh.integralinterface.contants.IntegralContants;
import com.jh.integralinterface.dto.DialogClickEvent;
import com.jh.integralinterface.interfaces.IIntegralInterface;
import com.jh.netstate.NetStateUtils;
import com.jh.publicintelligentsupersion.utils.DialogUtils;
import com.jh.publicintelligentsupersion.utils.ProgressDialogUtils;
import com.jh.publicintelligentsupersion.utils.RecycleViewDivider;
import com.jh.publicintelligentsupersion.views.TitleBar;
import com.pelmedor.shortvideo.R;
import com.pelmedor.shortvideo.adapter.StoreListAdapter;
import com.pelmedor.shortvideo.common.utils.TCUtils;
import com.pelmedor.shortvideo.network.callback.IPublicCallback;
import com.pelmedor.shortvideo.network.callback.MineStoreListCallback;
import com.pelmedor.shortvideo.network.callback.StoreLogoCallBack;
import com.pelmedor.shortvideo.network.result.NearbyStoreResult;
import com.pelmedor.shortvideo.network.result.StoreListResponse;
import com.pelmedor.shortvideo.network.result.StoreLogoResponse;
import com.pelmedor.shortvideo.network.result.TencentResult;
import com.pelmedor.shortvideo.network.result.UploadVideoResult;
import com.pelmedor.shortvideo.presenter.MineStoreListPresenter;
import com.pelmedor.shortvideo.presenter.PublicVideoPresenter;
import com.pelmedor.shortvideo.presenter.StoreLogoPresenter;
import com.pelmedor.shortvideo.utils.ActivityManager;
import com.pelmedor.shortvideo.videoupload.TXUGCPublishTypeDef;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 该Activity表示视频发布页
 */
public class SvVideoPublicActivity extends JHFragmentActivity implements IPublicCallback,
        View.OnClickListener, TXUGCPublishTypeDef.ITXVideoPublishListener, StoreListAdapter.OnItemClickListener, StoreLogoCallBack, MineStoreListCallback {
    private TitleBar title;
    private FrameLayout flSelectetStore;
    private EditText etSvContent;
    private RecyclerView rvStores;
    private Button bnPublic;
    /**
     * The same list instance is given to StoreListAdapter, so it is changed in place and then
     * followed by notifyDataSetChanged instead of being replaced.
     */
    private ArrayList<NearbyStoreResult.DataBean.StoreListBean> mResult;
    private StoreListAdapter mAdapter;
    /**
     * Stays null until requestTencentSuccess returns a successful result, so a publish click
     * before that passes null to startPublish.
     */
    private String mSign;
    private NetchangeReceiver netchangeReceiver; // 监听网络变化的
    private PublicVideoPresenter mPresenter;
    private ProgressDialog mProgressDialog;
    private long mLastClickPubTS;
    private MineStoreListPresenter storeListPresenter;
    private StoreLogoPresenter logoPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_sv_video_public);

        // The order matters: initView must bind rvStores and title before initAdapter and initData
        // use them, and initData must read mJoinStoreId before the branch below tests it.
        initView();
        initAdapter();
        initData();
        initListener();
        EventControler.getDefault().register(this);

        // When the intent already names a store, the picker is hidden and only the logo and the
        // user's own stores are fetched, so requestStoreListSuccess can set isMineStore for that
        // store.
        if(!TextUtils.isEmpty(mJoinStoreId)){
            flSelectetStore.setVisibility(View.GONE);
            rvStores.setVisibility(View.GONE);
            logoPresenter.requestStoreLogo(mJoinStoreId);
            // This dialog is dismissed again by requestStoreListSuccess or requestStoreListFail.
            mProgressDialog.setMessage("正在加载...");
            mProgressDialog.show();
            storeListPresenter.requestStoreList("0");
        }else{
            flSelectetStore.setVisibility(View.VISIBLE);
            rvStores.setVisibility(View.VISIBLE);
        }
    }


    private void initView() {
        title = (TitleBar)findViewById(R.id.title);
        flSelectetStore = (FrameLayout)findViewById(R.id.fl_select_store);
        etSvContent = (EditText)findViewById(R.id.et_sv_content);
        rvStores = (RecyclerView)findViewById(R.id.rv_store);
        bnPublic = (Button)findViewById(R.id.bn_public);
        mProgressDialog = ProgressDialogUtils.getDialog(SvVideoPublicActivity.this, getString(R.string.upload_video_loading));
        bnPublic.setOnClickListener(this);
        flSelectetStore.setOnClickListener(this);
        setEditOptions();
    }

    boolean mIsPlayRecordType = false;
    private String mVideoPath = null;
    private String mCoverPath = null;
    private int mRotation;
    private boolean mDisableCache;
    private String mLocalVideoPath;
    private long mVideoDuration;
    private String mActivityId;
    private String mActivityName;
    private String mJoinStoreId;
    private String mJoinStoreName;
    private String mJoinStoreLogo;
    private void initData() {
        mPresenter = new PublicVideoPresenter(this, this);
        logoPresenter = new StoreLogoPresenter(this,this);
        storeListPresenter = new MineStoreListPresenter(this, this);
        mPresenter.requestTencentSign();
        mVideoPath = getIntent().getStringExtra("path");
        mCoverPath = getIntent().getStringExtra("coverpath");
        mRotation = getIntent().getIntExtra("rotation", 0);
        mDisableCache = getIntent().getBooleanExtra("nocache", false);
        // Reads the same "path" extra as mVideoPath.
        mLocalVideoPath = getIntent().getStringExtra("path");
        mVideoDuration = getIntent().getLongExtra("duration", 0);
        mActivityId = getIntent().getStringExtra("activity_id");
        mActivityName = getIntent().getStringExtra("activity_name");
        mJoinStoreId = getIntent().getStringExtra("store_id");
        mJoinStoreName = getIntent().getStringExtra("store_name");
        mJoinStoreLogo = getIntent().getStringExtra("store_logo");
        // Only a type of exactly 2 sets mIsPlayRecordType; a missing extra defaults to 0 and
        // leaves it false.
        int mDownloadType = getIntent().getIntExtra("type", 0);
        if (mDownloadType == 2) {
            mIsPlayRecordType = true;
        }
        // The reply arrives in nearbyStoreSuccess or nearbyStoreFail, and both of them enable the
        // publish button.
        mPresenter.requestStoreList();
        title.setTitle("发布");
    }

    private void initAdapter() {
        mResult = new ArrayList<>();
        mAdapter = new StoreListAdapter(this, mResult, this);
        LinearLayoutManager ll = new LinearLayoutManager(this);
        // Horizontal layout, so the divider added below also spaces the items horizontally.
        ll.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvStores.setLayoutManager(ll);
        rvStores.addItemDecoration(new RecycleViewDivider(
                this, LinearLayoutManager.HORIZONTAL, (int) getResources().getDimension(R.dimen.sv_store_space_8dp), getResources().getColor(R.color.white)));
        rvStores.setAdapter(mAdapter);
    }

    private void initListener() {
        title.setOnViewClick(new TitleBar.OnViewClickListener() {
            @Override
            public void onLeftClick() {
                back();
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
    public void nearbyStoreSuccess(NearbyStoreResult result) {
        // The button is enabled before the result is checked, so publishing is still possible when
        // the store list is empty or the request failed.
        bnPublic.setBackgroundResource(R.color.sv_video_public_color);
        bnPublic.setEnabled(true);
        if (result != null && result.isIsSuccess() && result.getData() != null) {
            // This overwrites the default of 1 that is sent to publicVideo.
            mUserType = result.getData().getUserType();
            if (result.getData().getStoreList() != null &&
                    result.getData().getStoreList().size() > 0) {
                mResult.addAll(result.getData().getStoreList());
                mAdapter.notifyDataSetChanged();
            }
        }else{
            BaseToastV.getInstance(this).showToastShort("获取门店失败,请重新进入页面~");
        }
    }


    @Override
    public void nearbyStoreFail(boolean isNetwork, String err) {
        // The same no-network toast is shown whatever isNetwork and err contain.
        BaseToastV.getInstance(this).showToastShort(getResources().getString(R.string.network_nonet));
        bnPublic.setBackgroundResource(R.color.sv_video_public_color);
        bnPublic.setEnabled(true);
    }

    @Override
    public void UploadVideoSuccess(UploadVideoResult result) {
        mProgressDialog.dismiss();
        if(result.isIsSuccess()){
            BaseToastV.getInstance(this).showToastShort("发布成功～");
            // A positive data value leads to the points dialog, and closing the screens is left to
            // its click listener or to onEventMainThread; any other value closes every screen
            // tracked by ActivityManager at once.
            if(result.getData() > 0) {
                IIntegralInterface inter = (IIntegralInterface) ImplerControl.getInstance()
                        .getImpl(IntegralContants.INTEGRALCOMCONTANTS, "IIntegralInterface", null);
                if(inter != null) {
                    inter.showIntegraltDialog(this).showIntegralView(
                            AddIntegralTypeContants.PostShortVideo, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ActivityManager.getInstace().finishAll();
                                    finish();
                                }
                            }, null);
                }
            }else {
                ActivityManager.getInstace().finishAll();
                finish();
            }
        }
    }

    /**
     * Delivered because onCreate registers this activity with EventControler; a close event from
     * the points dialog ends the whole flow in the same way as its click listener does.
     */
    public void onEventMainThread(DialogClickEvent event){
        if(event.isClose()){
            ActivityManager.getInstace().finishAll();
            finish();
        }
    }

    @Override
    public void uploadVideoFail(boolean isNetwork, String err) {
        mProgressDialog.dismiss();
        BaseToastV.getInstance(this).showToastLong(err);
    }
    /**
     * Default user type, used only when nearbyStoreSuccess does not overwrite it.
     */
    private int mUserType = 1;

    @Override
    public void requestTencentSuccess(TencentResult result) {
        if(result.isIsSuccess()){
            mSign = result.getData();
        }
    }

    @Override
    public void reqyesttencentFail(boolean isNetwork, String err) {

    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.bn_public){
            if(!NetStateUtils.isNetworkAvailable(this)){
                BaseToastV.getInstance(this).showToastShort(getResources().getString(R.string.network_nonet));
            }else {
                // 防止一秒内重复点击发布
                if(System.currentTimeMillis() - mLastClickPubTS > 1000) {
                    mLastClickPubTS = System.currentTimeMillis();
                    mProgressDialog.setMessage(getString(R.string.upload_video_loading));
                    mProgressDialog.show();
                    // A new receiver is made for every accepted click, and only the latest one is
                    // kept for onDestroy to unregister.
                    netchangeReceiver = new NetchangeReceiver();
                    mPresenter.startPublish(mSign, mVideoPath, mCoverPath, netchangeReceiver, this);
                }
            }
        }else if(v.getId() == R.id.fl_select_store){
            if (mResult != null && mResult.size() > 0) {
                // Request code 100 is the code that onActivityResult checks.
                SelectVideoStoreActivity.toStartActivity(this, mResult, 100);
            }else{
                BaseToastV.getInstance(this).showToastShort("暂无数据");
            }
        }
    }


    @Override
    public void onPublishProgress(long uploadBytes, long totalBytes) {
        // Whole-number percentage, for example 300 of 1200 bytes gives 30; the value is only
        // logged.
        int progress = (int)(uploadBytes * 100 / totalBytes);
        Log.d("wlj", "onPublishProgress:" + progress);
    }

    @Override
    public void onPublishComplete(TXUGCPublishTypeDef.TXPublishResult txPublishResult) {
        String videoURL;
        String coverURL;
        // A retCode of 0 means the file upload succeeded; the progress dialog stays open because
        // the record post that follows ends in UploadVideoSuccess or uploadVideoFail, and both
        // dismiss it.
        if (txPublishResult.retCode == 0) {
            String etVideoDes = etSvContent.getText().toString();
            videoURL = txPublishResult.videoURL;
            coverURL = txPublishResult.coverURL;
            if(!coverURL.startsWith("https")){
                coverURL = coverURL.replaceFirst("http" , "https");
            }
            if(!videoURL.startsWith("https")){
                videoURL = videoURL.replaceFirst("http" , "https");
            }
            mProgressDialog.setMessage(getString(R.string.upload_video_loading));
            // The store fields are whatever the intent, an adapter click or the picker last set;
            // the duration is divided by 1000.0, so 15300 becomes 15.3.
            mPresenter.publicVideo(mJoinStoreId, mJoinStoreName,mJoinStoreLogo,  1, mUserType, coverURL, videoURL, txPublishResult.videoId, mVideoDuration / 1000.0, etVideoDes, mActivityId, mActivityName, isMineStore);

        } else {
            String errorMsg = "视频发布失败" + "onPublishComplete:" + txPublishResult.descMsg;
            mProgressDialog.dismiss();
            BaseToastV.getInstance(this).showToastShort(errorMsg);
        }
        if (txPublishResult.retCode == 0) {
        }

    }

    @Override
    public void OnItemClick(String storeId, String storeName) {
        // Only the id and the name change here; mJoinStoreLogo keeps the intent value or the value
        // from the logo request.
        mJoinStoreId = storeId;
        mJoinStoreName = storeName;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            // The index refers to mResult. Entries past the first three are moved to the front:
            // with index 5, mResult[5] is removed, the returned bean is inserted at 0, and
            // selection 0 is marked. Index 0 to 2 just selects that entry in place.
            int postion = data.getIntExtra("index", 0);
            if(postion >2){
                NearbyStoreResult.DataBean.StoreListBean bean = data.getParcelableExtra("bean");
                mResult.remove(postion);
                mResult.add(0, bean);
                mAdapter.setmSelect(0);
                mJoinStoreId = bean.getStoreId();
                mJoinStoreName = bean.getStoreName();
            }else{
                mAdapter.setmSelect(postion);
                mJoinStoreId = mResult.get(postion).getStoreId();
                mJoinStoreName = mResult.get(postion).getStoreName();
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so the dialog does not outlive the activity window.
        mProgressDialog.dismiss();
        super.onDestroy();
        if (netchangeReceiver != null) {
            unregisterReceiver(netchangeReceiver);
        }
        EventControler.getDefault().unregister(this);
    }

    @Override
    public void requestStoreLogoSuccess(StoreLogoResponse response) {
        // The logo is taken from data when it is non-empty, otherwise from content; a failed or
        // null response leaves the intent value in place.
        if(response!=null&&response.isSuccess()){
            if(!TextUtils.isEmpty(response.getData())){
                mJoinStoreLogo = response.getData();
            }else{
                mJoinStoreLogo = response.getContent();
            }
        }
    }

    @Override
    public void requestStoreLogoFail(boolean network, String err) {

    }

    // 加入的门店是否属于当前用户自己的门店
    private boolean isMineStore = false;

    /**
     * 用户所有门店列表请求成功的回调
     * @param response
     */
    @Override
    public void requestStoreListSuccess(StoreListResponse response) {
        mProgressDialog.dismiss();
        if(response!=null&&response.isIsSuccess()&&response.getData()!=null&&response.getData().size()>0){
            // Scans the user's own stores for mJoinStoreId; a null, failed or empty response, or
            // no id, leaves isMineStore false.
            for(int i = 0;i<response.getData().size();i++){
                if(!TextUtils.isEmpty(mJoinStoreId)){
                    if(mJoinStoreId.equals(response.getData().get(i).getStoreId())){
                        isMineStore = true;
                        break;
                    }
                }
            }
        }


    }

    @Override
    public void requestStoreListFail(boolean network, String err) {
        mProgressDialog.dismiss();
    }

    /**
     * Reacts only to connectivity broadcasts and only warns the user with a toast when the network
     * drops; it does not stop or retry the upload.
     */
    public class NetchangeReceiver extends BroadcastReceiver {

        public NetchangeReceiver() {
            super();
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {

                if (!TCUtils.isNetworkAvailable(SvVideoPublicActivity.this)) {
                    BaseToastV.getInstance(SvVideoPublicActivity.this).showToastShort(
                            getResources().getString(R.string.tc_video_publisher_activity_network_connection_is_disconnected_video_upload_failed));
                }
            }

        }

    }

    @Override
    public void onBackPressed() {
        back();
    }

    private void back(){
        String content = etSvContent.getText().toString();
        // Text that has been typed triggers a confirmation first; the left button only closes the
        // dialog, and the right one finishes this activity.
        if(content!=null&&content.length()>0){
            DialogUtils.createAlertDialog(this, "返回后内容不保留，确认返回？", "取消", " 确认", new DialogUtils.OnDiaLogClick() {
                @Override
                public void onLeft() {

                }

                @Override
                public void onRight() {
                    finish();
                }
            });
        }else{
            finish();
        }
    }
    /**
     * 去掉emoji表情的输入，并限制输入长度
     */
    private void setEditOptions() {
        InputFilter inputFilter = new InputFilter() {
            Pattern emoji = Pattern.compile(
                    "[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
                    Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                Matcher emojiMatcher = emoji.matcher(source);
                if (emojiMatcher.find()) {
                    BaseToastV.getInstance(SvVideoPublicActivity.this).showToastShort("不支持输入表情");
                    return "";
                }else{
                    String content = etSvContent.getText().toString();
                    // This checks the current text, so once it holds 120 characters every
                    // insertion is refused with a toast, including one that would replace selected
                    // text.
                    if(content!=null&&content.length()>=120){
                        BaseToastV.getInstance(SvVideoPublicActivity.this).showToastShort("发布内容已超限");
                        return "";
                    }
                }
                return null;
            }
        };
        // Filters run in array order. At 119 characters, a 5-character paste passes the custom
        // filter, and then LengthFilter cuts it to 1 character, giving 120.
        etSvContent.setFilters(new InputFilter[]{inputFilter,
                new InputFilter.LengthFilter(120)});
    }
}
