/*
 * Shows the videos of one campaign, named by the id and name in the Intent, with a title bar that
 * links to its details and a record button. onCreate reads the extras, sets up the title bar and
 * sends the first list request through VodPlayerPresenter, with this class as its callback. When
 * requestVodVideoSuccess arrives, the presenter turns the response into video items, and
 * showVideoFragment hands them to a list fragment and closes the loading dialog. checkActivity
 * fetches the current campaign from the server and, on success, replaces the id, name and URL
 * before requesting the list again.
 */
package com.pelmedor.shortvideo.mainui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;

import com.jh.common.app.application.AppSystem;
import com.jh.common.dialog.ProgressDialog;
import com.jh.common.login.ILoginService;
import com.jh.common.login.LoginActivity;
import com.jh.fragment.JHFragmentActivity;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.publicintelligentsupersion.utils.ProgressDialogUtils;
import com.jh.publicintelligentsupersion.views.TitleBar;
import com.pelmedor.shortvideo.R;
import com.pelmedor.shortvideo.mainui.list.TCLiveListFragment;
import com.pelmedor.shortvideo.network.HttpUtils;
import com.pelmedor.shortvideo.network.callback.IVodVideoCallback;
import com.pelmedor.shortvideo.network.request.GetActivityParams;
import com.pelmedor.shortvideo.network.result.CommentsResult;
import com.pelmedor.shortvideo.network.result.GetActivityResult;
import com.pelmedor.shortvideo.network.result.VideoOptionsResult;
import com.pelmedor.shortvideo.presenter.VodPlayerPresenter;
import com.pelmedor.shortvideo.videopublish.ActivityInfoActivity;
import com.pelmedor.shortvideo.videorecord.TCVideoRecordActivity;
import com.pelmedor.shortvideointerface.bean.TCVideoInfo;
import com.pelmedor.shortvideo.network.result.VodVideoResult;

import java.util.ArrayList;

public class TCActivity extends JHFragmentActivity implements IVodVideoCallback {

    private static final String TAG = "TCMainActivity";
    private String mActivityId;
    private String mActivityName;
    private ArrayList<TCVideoInfo> mTCLiveInfoList;
    private Fragment mTCLiveListFragment;
    /**
     * The first argument of every list request and the index given to the fragment; nothing here
     * changes it from 1.
     */
    private int index = 1;
    private ProgressDialog mProgressDialog;
    private TitleBar titleBar;
    private ImageView ivActivity;

    private VodPlayerPresenter mPresenter;
    private String activityUrl;
    private int activityProgress;

    public static void toActivity(Context context, String activityId, String activityName, String activityUrl, int progress) {
        Intent in = new Intent(context, TCActivity.class);
        in.putExtra("activityId", activityId);
        in.putExtra("activityName", activityName);
        in.putExtra("activityUrl", activityUrl);
        in.putExtra("activityProgress", progress);
        context.startActivity(in);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_ac);
        Intent intent = getIntent();
        mActivityId = intent.getStringExtra("activityId");
        mActivityName = intent.getStringExtra("activityName");
        activityUrl = intent.getStringExtra("activityUrl");
        // Defaults to 0 when the extra is missing, and the check at the end of onCreate treats 0
        // as hiding the record button.
        activityProgress = intent.getIntExtra("activityProgress", 0);
        titleBar = findViewById(R.id.title);
        ivActivity = findViewById(R.id.iv_activity);

        ivActivity.setVisibility(View.VISIBLE);

        titleBar.setTitle(mActivityName);
        titleBar.setRightImg(R.drawable.ic_sv_more);
        titleBar.setOnViewClick(new TitleBar.OnViewClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {
                startActivity(ActivityInfoActivity.getIntent(TCActivity.this, mActivityId));
            }

            @Override
            public void onCenterClick() {

            }
        });

        // The activity acts as both Context and IVodVideoCallback, so the list result returns
        // through requestVodVideoSuccess below.
        mPresenter = new VodPlayerPresenter(this, this);
        // The dialog is built here but not shown; showVideoFragment dismisses it once the list
        // arrives.
        if (mProgressDialog == null) {
            mProgressDialog = ProgressDialogUtils.getDialog(this, getString(R.string.common_loading));
        }
        // Asks for the list filtered by campaign id with the two store arguments empty, and the
        // answer arrives asynchronously in requestVodVideoSuccess.
        mPresenter.requestVieoList(index, 20, mActivityId, "", "");
        ivActivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkIsLogin()) {
                    // The recording screen gets empty store fields plus this campaign's id and
                    // name, the reverse of the store screen's launch.
                    startActivity(TCVideoRecordActivity.getIntent(TCActivity.this, "", "", "", mActivityId, mActivityName));
                }
            }
        });

        // Example: progress 1 shows the record button, while 0 (or a missing extra) and 2 hide it.
        // Any other value, including negatives, shows it.
        if (activityProgress != 0 && activityProgress != 2)
            ivActivity.setVisibility(View.VISIBLE);
        else ivActivity.setVisibility(View.GONE);
    }

    private boolean checkIsLogin(){
        if (!ILoginService.getIntance().isUserLogin()) {
            LoginActivity.startLogin(this);
            return false;
        }
        return true;
    }

    /**
     * Fetches the current campaign for this app, organisation and last user. The dialog stays up
     * through the follow-up list request and is closed in showVideoFragment, or here when the
     * request fails.
     */
    private void checkActivity() {
        if (mProgressDialog == null) {
            mProgressDialog = ProgressDialogUtils.getDialog(this, getString(R.string.common_loading));
        }
        mProgressDialog.show();
        GetActivityParams getActivityParams = new GetActivityParams();
        getActivityParams.setAppId(AppSystem.getInstance().getAppId());
        getActivityParams.setOrgId(AppSystem.getInstance().readXMLFromAssets("appId.xml", "orgId"));
        getActivityParams.setUserId(ILoginService.getIntance().getLastUserId());
        HttpRequestUtils.postHttpData(getActivityParams, HttpUtils.requestActivity(), new ICallBack<GetActivityResult>() {
            @Override
            public void success(GetActivityResult getActivityResult) {
                // Requires both the success flag and non-null data; otherwise only the dialog is
                // dismissed and the fields keep their old values.
                if (getActivityResult.isIsSuccess() && getActivityResult.getData() != null) {
                    activityUrl = getActivityResult.getData().getActivityPath();
                    mActivityId = getActivityResult.getData().getId();
                    mActivityName = getActivityResult.getData().getActivityName();
                    titleBar.setTitle(mActivityName);
                    // The new request uses the new id, but showVideoFragment reuses an existing
                    // fragment unchanged, so that fragment keeps the id it was built with.
                    mPresenter.requestVieoList(index, 20, mActivityId, "", "");
                } else {
                    mProgressDialog.dismiss();
                }
            }

            @Override
            public void fail(String errMsg, boolean isNetError) {
                mProgressDialog.dismiss();
            }
        }, GetActivityResult.class);
    }

    /**
     * The list handed to a new fragment comes from the "entity" intent extra when present, and
     * otherwise from the presenter. The fragment is created only once, so later calls reuse it
     * unchanged.
     */
    private void showVideoFragment() {
        // A null extra leaves the presenter's list in place, so a non-null entity always takes
        // priority over the network result.
        ArrayList<TCVideoInfo> entity = getIntent().getParcelableArrayListExtra("entity");
        if (entity != null) {
            mTCLiveInfoList = entity;
        }
        if (mTCLiveListFragment == null) {
            mTCLiveListFragment = getSupportFragmentManager().findFragmentByTag("mTCActivityListFragment");
        }
        if (mTCLiveListFragment == null) {
            mTCLiveListFragment = TCLiveListFragment.getInstance(mTCLiveInfoList, index,
                    "", "", "", mActivityId, mActivityName);
        }
        showFragment(mTCLiveListFragment, "mTCActivityListFragment");
        // mProgressDialog is non-null here because onCreate creates it before any request is sent.
        mProgressDialog.dismiss();
    }

    private void showFragment(Fragment fragment, String fragmentName) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (!fragment.isAdded()) {
            transaction.add(R.id.fl_video_list, fragment, fragmentName);
        } else {
            transaction.show(fragment);
        }
        transaction.commit();
    }


    @Override
    public void requestVodVideoSuccess(VodVideoResult response) {
        // The converted list is stored before showVideoFragment reads it for a new fragment.
        mTCLiveInfoList = mPresenter.changeNetworkDatas(response);
        showVideoFragment();
    }

    @Override
    public void requestVodVideoFail(boolean isNoNetWork, String data) {
    }

    @Override
    public void requestVideoOptionsSuccess(VideoOptionsResult response, int type) {

    }

    @Override
    public void requestCommentsSuccess(CommentsResult commentsResult) {

    }

    @Override
    public void requestVideoOptionFail(boolean isNoNetWork, String data) {

    }

    @Override
    public void locationCallBack(boolean isSucceed) {
    }


}
