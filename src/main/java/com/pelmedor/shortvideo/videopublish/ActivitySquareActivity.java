/*
 * Shows a paged, pull-to-refresh list of activities and lets the user open one, join one or go to
 * publishing. onCreate shows the loading dialog and asks the presenter for page 1. Pull-to-refresh
 * resets the page to 1 and load-more moves to the next page. The presenter answers through
 * onSquareSuccess or onSquareFail, which stop both refresh animations, dismiss the dialog, and
 * then replace or append the adapter's list. Joining is a round trip: the adapter reports a row,
 * its position is stored, the presenter sends the request, and onJoinSuccess reads the stored
 * position back.
 */
package com.pelmedor.shortvideo.videopublish;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.jh.app.util.BaseToastV;
import com.jh.common.dialog.ProgressDialog;
import com.jh.common.login.ILoginService;
import com.jh.common.login.LoginActivity;
import com.jh.fragment.JHFragmentActivity;
import com.jh.jhstyle.view.tkrefreshlayout.RefreshListenerAdapter;
import com.jh.jhstyle.view.tkrefreshlayout.TwinklingRefreshLayout;
import com.jh.publicintelligentsupersion.interfaces.IOnStateViewRefresh;
import com.jh.publicintelligentsupersion.utils.ProgressDialogUtils;
import com.jh.publicintelligentsupersion.views.PbStateView;
import com.pelmedor.shortvideo.R;
import com.pelmedor.shortvideo.mainui.TCActivity;

public class ActivitySquareActivity extends JHFragmentActivity implements View.OnClickListener, ActivitySquareView, ActivitySquareAdapter.OnActivityListener, IOnStateViewRefresh {

    /**
     * Request code for the publish screen; onActivityResult compares against it.
     */
    public static int PUBLISH = 1;

    private ImageView cancelView;
    private ImageView publishView;
    private TwinklingRefreshLayout mRefresh;
    private RecyclerView mRecycleview;
    private ActivitySquareAdapter mAdapter;
    private ProgressDialog progressDialog;
    private PbStateView mStateView;
    private ActivitySquarePresenter presenter;
    /**
     * One-based page last requested; the callbacks read it to decide whether to replace or append,
     * and to roll back after a failure.
     */
    private int pagerIndex = 1;
    /**
     * Page size sent with every list request.
     */
    private int pageCount = 10;
    /**
     * Row of the most recent join request, kept so onJoinSuccess knows which bean to update.
     */
    private int position;

    public static Intent getIntent(Context context) {
        return new Intent(context, ActivitySquareActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_square_activity);
        initView();
        cancelView.setOnClickListener(this);
        publishView.setOnClickListener(this);
        mStateView.setOnStateViewRefresh(this);
        // One dialog is created here and reused; the join flow changes its message before showing
        // it again.
        progressDialog = ProgressDialogUtils.getDialog(ActivitySquareActivity.this, "正在加载...");
        presenter = new ActivitySquarePresenter(this, this);
        progressDialog.show();
        // First page load; the dialog is dismissed in either list callback.
        presenter.getSquareActivity(pagerIndex, pageCount);
    }


    private void initView() {
        cancelView = (ImageView) findViewById(R.id.back_view);
        publishView = (ImageView) findViewById(R.id.publish_view);
        mRefresh = (TwinklingRefreshLayout) findViewById(R.id.mRefresh);
        mRecycleview = (RecyclerView) findViewById(R.id.mRecyclerView);
        mStateView = (PbStateView) findViewById(R.id.place_view);

        RecyclerView.LayoutManager lineManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };

        mRecycleview.getItemAnimator().setChangeDuration(300);
        mRecycleview.setLayoutManager(lineManager);
        mAdapter = new ActivitySquareAdapter(this);
        mAdapter.setOnActivityListener(this);

        mRecycleview.setAdapter(mAdapter);

        mRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // A refresh always starts over from page 1, so the success callback clears the
                // list instead of appending.
                pagerIndex = 1;
                presenter.getSquareActivity(pagerIndex, pageCount);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // The index is advanced before the reply arrives; failure paths step it back.
                pagerIndex++;
                presenter.getSquareActivity(pagerIndex, pageCount);
            }

        });
    }

    @Override
    public void onClick(View v) {
        int resId = v.getId();
        if (resId == R.id.back_view) {
            finish();
        } else if (resId == R.id.publish_view) {
            // A user who is not logged in is sent to the login screen and the publish screen is
            // not opened.
            if (ILoginService.getIntance().isUserLogin()) {
                Intent intent = ActivityPublishActivity.getIntent(ActivitySquareActivity.this, true);
                startActivityForResult(intent, PUBLISH);
            } else {
                LoginActivity.startLogin(ActivitySquareActivity.this);
            }
        }
    }

    @Override
    public void onSquareSuccess(SquareActivityResponse response) {
        // Both finish calls run because the same callback serves refresh and load-more, and either
        // may be in progress.
        mRefresh.finishRefreshing();
        mRefresh.finishLoadmore();
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        if (response.isSuccess()) {
            if (response.getData() != null && response.getData().size() > 0) {
                mStateView.hideAllView();
                mRefresh.setVisibility(View.VISIBLE);
                // Page 1 replaces the rows and later pages append, so a refresh does not duplicate
                // items.
                if (pagerIndex == 1) {
                    mAdapter.getList().clear();
                }
                mAdapter.getList().addAll(response.getData());
                mAdapter.notifyDataSetChanged();
            } else {
                // An empty later page leaves the list and the page index unchanged.
                if (pagerIndex == 1) {
                    mStateView.setNoDataShow(true);
                    mRefresh.setVisibility(View.GONE);
                }
            }
        } else {
            if (pagerIndex == 1) {
                mStateView.setNoDataShow(true);
                mRefresh.setVisibility(View.GONE);
            } else {
                // Rolls the page back so the next load-more asks for it again: a failed page 3
                // sets the index to 2, and load-more then requests 3 again.
                pagerIndex--;
            }
            BaseToastV.getInstance(ActivitySquareActivity.this).showToastShort(response.getMessage());
        }
    }

    @Override
    public void onSquareFail(boolean isNetwork, String err) {
        mRefresh.finishRefreshing();
        mRefresh.finishLoadmore();
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (pagerIndex == 1) {
            mStateView.setNoDataShow(true);
            mRefresh.setVisibility(View.GONE);
        }
        // A failed load-more steps the page back, for example from 2 to 1, so the next load-more
        // retries page 2.
        pagerIndex--;
        BaseToastV.getInstance(ActivitySquareActivity.this).showToastShort(err);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == PUBLISH) {

            }
        }
    }

    @Override
    public void onItemClick(int position) {
        // The position comes from the view tag the adapter set at bind time, and it indexes the
        // same list.
        ActivityInfoBean bean = mAdapter.getList().get(position);
        // Progress 0 opens the detail screen by id. Any other progress opens TCActivity with the
        // id, the name, an empty string and the progress.
        if (bean.getActivityProgress() == 0) {
            Intent intent = ActivityInfoActivity.getIntent(ActivitySquareActivity.this, bean.getId());
            startActivity(intent);
        } else {
            TCActivity.toActivity(ActivitySquareActivity.this, bean.getId(), bean.getActivityName(), "", bean.getActivityProgress());
        }
    }

    @Override
    public void onJoinActivity(int position) {
        // Saved because the presenter's join callback carries no position.
        this.position = position;
        ActivityInfoBean bean = mAdapter.getList().get(position);
        progressDialog.setMessage("正在处理...");
        progressDialog.show();
        presenter.joinActivity(bean.getId());
    }

    @Override
    public void onJoinSuccess() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        ActivityInfoBean bean = mAdapter.getList().get(position);
        // The count is raised only when the bean's join count is 0. It adds 1 to joinUserCount,
        // which the adapter shows as the works count.
        if(bean.getJoinCount()==0){
            bean.setJoinUserCount(bean.getJoinUserCount() + 1);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onJoinFail(boolean isNetwork, String err) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // The presenter passes an empty message when the server reply is not a success, so the
        // default text is shown instead.
        BaseToastV.getInstance(ActivitySquareActivity.this).showToastShort(TextUtils.isEmpty(err) ? "参加失败" : err);
    }


    @Override
    public void refreshForNoData() {
        // A retry from the empty-state view restarts from page 1 without showing the loading
        // dialog.
        pagerIndex = 1;
        presenter.getSquareActivity(pagerIndex, pageCount);
    }

    @Override
    public void refreshForNoNetWork() {

    }
}
