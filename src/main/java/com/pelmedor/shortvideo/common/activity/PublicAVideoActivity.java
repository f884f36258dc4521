/*
 * Shows a user's short videos in a list and lets each one be deleted after a confirmation dialog.
 * onCreate reads an optional userId extra, builds the RecyclerView over the shared mResult list,
 * shows a loading dialog and asks VodPlayerPresenter for the videos. The presenter answers through
 * the IVodVideoCallback methods, which either fill mResult or switch PbStateView to its no-data or
 * no-network view. A delete runs from onItemDel's dialog to delItem's HTTP post, whose success
 * removes the row at the stored position. VideoPriseBean events received between the register call
 * in onCreate and the unregister call in onDestroy update counts on a matching row.
 */
package com.pelmedor.shortvideo.common.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.WindowManager;

import com.jh.app.util.BaseToastV;
import com.jh.common.app.application.AppSystem;
import com.jh.common.dialog.CommonDialogBuilder;
import com.jh.common.dialog.ProgressDialog;
import com.jh.common.login.ILoginService;
import com.jh.eventControler.EventControler;
import com.jh.fragment.JHFragmentActivity;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.publicintelligentsupersion.interfaces.IOnStateViewRefresh;
import com.jh.publicintelligentsupersion.utils.ProgressDialogUtils;
import com.jh.publicintelligentsupersion.utils.RecycleViewDivider;
import com.jh.publicintelligentsupersion.views.PbStateView;
import com.jh.publicintelligentsupersion.views.TitleBar;
import com.pelmedor.shortvideo.R;
import com.pelmedor.shortvideo.adapter.PublicAvAdapter;
import com.pelmedor.shortvideo.network.HttpUtils;
import com.pelmedor.shortvideo.network.callback.IVodVideoCallback;
import com.pelmedor.shortvideo.network.request.DeleteVideoParams;
import com.pelmedor.shortvideo.network.request.GetActivityParams;
import com.pelmedor.shortvideo.network.result.CommentsResult;
import com.pelmedor.shortvideo.network.result.DeleteVideoResult;
import com.pelmedor.shortvideo.network.result.GetActivityResult;
import com.pelmedor.shortvideo.network.result.VideoOptionsResult;
import com.pelmedor.shortvideo.presenter.VodPlayerPresenter;
import com.pelmedor.shortvideo.videopublish.VideoPriseBean;
import com.pelmedor.shortvideo.network.result.VodVideoResult;

import java.util.ArrayList;
import java.util.List;

public class PublicAVideoActivity extends JHFragmentActivity implements IVodVideoCallback, PublicAvAdapter.OnItemClickListener, IOnStateViewRefresh {
    /**
     * Backing list shared with PublicAvAdapter; load results are appended to it and deletes remove
     * from it, and each change is followed by an adapter notify call.
     */
    private List<VodVideoResult.DataBean> mResult;
    private PublicAvAdapter mAdapter;
    private TitleBar title;
    private RecyclerView rvVideos;
    private PbStateView mStateView;
    private VodPlayerPresenter mPresenter;
    /**
     * Page index sent with every list request; nothing in this class changes it from 1.
     */
    private int index = 1;
    private String userId;
    private String mActivityId;
    /**
     * Row picked in the latest onItemDel call; delItem's success callback removes this index from
     * mResult and from the adapter.
     */
    private int position;
    private ProgressDialog mProgressDialog;

    /**
     * Starts the screen without a userId extra, so requestNetwork falls back to the logged-in
     * user's id.
     */
    public static void toStart(Context context) {
        Intent in = new Intent(context, PublicAVideoActivity.class);
        context.startActivity(in);
    }

    /**
     * Puts the id of the user whose videos are listed into the "userId" extra that onCreate reads.
     */
    public static void toStart(Context context, String userId) {
        Intent in = new Intent(context, PublicAVideoActivity.class);
        in.putExtra("userId", userId);
        context.startActivity(in);
    }

    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_public_av);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        // Registering lets onEventMainThread receive VideoPriseBean events; onDestroy undoes it.
        EventControler.getDefault().register(this);
        userId = getIntent().getStringExtra("userId");
        initView();
        initAdapter();
        // One dialog is built here and reused for both loading and deleting; onDestroy dismisses
        // it.
        if (mProgressDialog == null) {
            mProgressDialog = ProgressDialogUtils.getDialog(this, getString(R.string.common_loading));
        }
        mProgressDialog.show();
       // The loading dialog stays up until requestVodVideoSuccess or requestVodVideoFail dismisses
       // it.
       requestNetwork();
    }

    private void initView() {
        title = findViewById(R.id.title);
        rvVideos = findViewById(R.id.rv_videos);
        mStateView = findViewById(R.id.place_view);
        mPresenter = new VodPlayerPresenter(this, this);
        title.setTitle("我的短视频");
        title.setOnViewClick(new TitleBar.OnViewClickListener() {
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
        mStateView.setOnStateViewRefresh(this);
    }

    private void checkActivity() {
        GetActivityParams getActivityParams = new GetActivityParams();
        getActivityParams.setAppId(AppSystem.getInstance().getAppId());
        getActivityParams.setOrgId(AppSystem.getInstance().readXMLFromAssets("appId.xml", "orgId"));
        getActivityParams.setUserId(ILoginService.getIntance().getLastUserId());
        HttpRequestUtils.postHttpData(getActivityParams, HttpUtils.requestActivity(), new ICallBack<GetActivityResult>() {
            @Override
            public void success(GetActivityResult obj) {
                if (obj.isIsSuccess() && obj.getData() != null) {
                    mActivityId = obj.getData().getId();
                    requestNetwork();
                } else {
                    mProgressDialog.dismiss();
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                mProgressDialog.dismiss();
            }
        }, GetActivityResult.class);
    }

    private void requestNetwork() {
        // Requests page index with Integer.MAX_VALUE as the page size. An empty or absent userId
        // extra, as after toStart(Context), makes the request use the logged-in user's id.
        mPresenter.requestVieoList(index, Integer.MAX_VALUE, "", TextUtils.isEmpty(userId) ? ILoginService.getIntance().getLoginUserId() : userId, "");
    }

    private void initAdapter() {
        mResult = new ArrayList<>();
        mAdapter = new PublicAvAdapter(this, mResult, this);
        rvVideos.setLayoutManager(new LinearLayoutManager(this));
        rvVideos.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, 2, getResources().getColor(R.color.tencent_tls_ui_background)));
        rvVideos.setAdapter(mAdapter);
    }


    @Override
    public void requestVodVideoSuccess(VodVideoResult result) {
        mProgressDialog.dismiss();
        if (result.isIsSuccess()) {
            if (result.getData() != null && result.getData().size() > 0) {
                mStateView.hideAllView();
                mResult.addAll(result.getData());
                mAdapter.notifyDataSetChanged();
            } else {
                mStateView.setNoDataShow(true);
            }
        } else {
            mStateView.setNoDataShow(true);
            BaseToastV.getInstance(this).showToastShort(result.getMessage());
        }
    }

    @Override
    public void requestVodVideoFail(boolean network, String err) {
        mProgressDialog.dismiss();
        if (network) {
            mStateView.setNoNetWorkShow(true);
        } else {
            mStateView.setNoDataShow(true);
        }
    }

    /**
     * The remaining IVodVideoCallback and IOnStateViewRefresh methods below have empty bodies in
     * this class.
     */
    @Override
    public void requestVideoOptionsSuccess(VideoOptionsResult result, int type) {

    }

    @Override
    public void requestCommentsSuccess(CommentsResult result) {

    }

    @Override
    public void requestVideoOptionFail(boolean network, String err) {

    }

    @Override
    public void locationCallBack(boolean isSuccess) {

    }

    @Override
    public void onItemDel(final int position) {
        // The index is stored in the field before the dialog opens so that delItem's callback can
        // find the row. An index equal to or larger than mResult's size opens no dialog.
        this.position = position;
        if (mResult != null && mResult.size() > position) {
            CommonDialogBuilder builder = new CommonDialogBuilder(this);
            builder.setMessage("确定删除视频吗？");
            builder.setNegativeButton(getString(R.string.btn_cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.setPositiveButton(getString(R.string.btn_ok), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    mProgressDialog.setMessage("正在删除...");
                    mProgressDialog.show();
                    // Reads the id at the captured position parameter. The progress dialog stays
                    // visible until delItem's callback dismisses it.
                    delItem(mResult.get(position).getId());
                }
            });
            AlertDialog dialog = builder.create();
            dialog.show();
        }
    }

    /**
     * Posts the app id, the org id read from assets appId.xml, the logged-in user id and the video
     * id to the delete endpoint. On success the row at the position field is removed and
     * notifyItemRemoved updates only that row. A failed response or request shows a toast and
     * leaves the list unchanged.
     */
    private void delItem(String videoId) {
        DeleteVideoParams params = new DeleteVideoParams();
        params.setAppId(AppSystem.getInstance().getAppId());
        params.setOrgId(AppSystem.getInstance().readXMLFromAssets("appId.xml", "orgId"));
        params.setUserId(ILoginService.getIntance().getLoginUserId());
        params.setVideoId(videoId);
        HttpRequestUtils.postHttpData(params, HttpUtils.deleteVideo(), new ICallBack<DeleteVideoResult>() {
            @Override
            public void success(DeleteVideoResult response) {
                if (response != null && response.isIsSuccess()) {
                    mProgressDialog.dismiss();
                    mResult.remove(position);
                    mAdapter.notifyItemRemoved(position);
                } else {
                    mProgressDialog.dismiss();
                    BaseToastV.getInstance(PublicAVideoActivity.this).showToastShort("删除失败");
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                mProgressDialog.dismiss();
                BaseToastV.getInstance(PublicAVideoActivity.this).showToastShort("删除失败");
            }
        }, DeleteVideoResult.class);
    }

    @Override
    public void refreshForNoData() {

    }

    @Override
    public void refreshForNoNetWork() {

    }

    @Override
    protected void onDestroy() {
        // The shared dialog is dismissed before super.onDestroy so that it does not outlive the
        // activity's window.
        mProgressDialog.dismiss();
        super.onDestroy();
        EventControler.getDefault().unregister(this);
    }

    /**
     * Finds the first row whose id equals the event's video id and updates it by type: 40 sets the
     * forward count, 30 sets the comment count, and 20 or 21 set the like flag and like count.
     * Other types change no field but still refresh the list. The loop breaks after the first
     * match, so with duplicate ids only the earliest row is updated.
     */
    public void onEventMainThread(VideoPriseBean event) {
        for (int i = 0; i < mAdapter.getItemCount(); i++) {
            VodVideoResult.DataBean dataBean = mAdapter.getmResult().get(i);
            if (dataBean.getId().equals(event.getVideoId())) {
                if (event.getType() == 40) {
                    dataBean.setForwardCounts(event.getForwardCounts());
                } else if (event.getType() == 30) {
                    dataBean.setCommentCounts(event.getCommentCounts());
                } else if (event.getType() == 21 || event.getType() == 20) {
                    dataBean.setIsLike(event.isLike());
                    dataBean.setLikeCounts(event.getLikeCounts());
                }
                mAdapter.notifyDataSetChanged();
                break;
            }
        }
    }
}
