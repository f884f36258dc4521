/*
 * Lists activities page by page and lets the user open, delete or publish them. A presenter
 * fetches pages and performs deletes, and its callbacks update the adapter's list, the
 * pull-to-refresh layout and a no-data state view. pagerIndex is shared by refresh, load-more and
 * the callbacks, which roll it back on failure. position links a long press to the later delete
 * callback. A newly published activity comes back through onActivityResult and is inserted at the
 * top without a reload.
 */
package com.pelmedor.shortvideo.videopublish;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.jh.app.util.BaseToastV;
import com.jh.common.dialog.CommonDialogBuilder;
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

public class ActivityMinePublishActivity extends JHFragmentActivity implements View.OnClickListener,ActivityMinePublishView, ActivityMinePublishAdapter.OnActivityListener, IOnStateViewRefresh{
    /**
     * Request code matched in onActivityResult to recognise a return from the publish screen.
     */
    public static int PUBLISH=0x001;
    private ImageView backView;
    private ImageView publishView;
    private TwinklingRefreshLayout mRefresh;
    private RecyclerView mRecycleview;
    private ActivityMinePublishAdapter mAdapter;
    /**
     * One-based page number of the last request. Refresh resets it to 1, load-more increments it
     * before asking, and failures decrement it.
     */
    private int pagerIndex=1;
    /**
     * Page size sent with every request.
     */
    private int pageCount=10;
    private ActivityMinePublishPresenter presenter;
    private ProgressDialog progressDialog;
    /**
     * Index of the row last long-pressed. onDeleteSuccess removes that index, so a later long
     * press before the delete returns would redirect the removal.
     */
    private int position;
    private PbStateView mStateView;

    public static Intent getIntent(Context context) {
        return new Intent(context, ActivityMinePublishActivity.class);
    }
    /**
     * Views are bound before listeners are attached to them. The dialog is shown before the first
     * page request so the callbacks can dismiss it.
     */
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_publish_activity);
        initView();
        backView.setOnClickListener(this);
        publishView.setOnClickListener(this);
        mStateView.setOnStateViewRefresh(this);
        progressDialog=ProgressDialogUtils.getDialog(this,"正在加载...");
        presenter=new ActivityMinePublishPresenter(this,this);
        progressDialog.show();
        presenter.getActivityMine(pagerIndex,pageCount);

    }
    private void initView() {
        backView = (ImageView)findViewById(R.id.back_view);
        publishView = (ImageView)findViewById(R.id.publish_view);
        mRefresh= (TwinklingRefreshLayout) findViewById(R.id.mRefresh);
        mRecycleview= (RecyclerView) findViewById(R.id.mRecyclerView);
        mStateView= (PbStateView) findViewById(R.id.place_view);
        //创建默认的线性LayoutManager
        LinearLayoutManager lineManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        mRecycleview.getItemAnimator().setChangeDuration(300);
        mRecycleview.setLayoutManager(lineManager);
        mAdapter=new ActivityMinePublishAdapter(this);
        mAdapter.setOnActivityListener(this);
        mRecycleview.setAdapter(mAdapter);
        mRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Pull-down reloads from page 1. The success callback then clears the list because
                // pagerIndex is 1.
                pagerIndex=1;
                presenter.getActivityMine(pagerIndex,pageCount);
            }
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // The page number is advanced before the request, and the callbacks undo it when
                // the page fails.
                pagerIndex++;
                presenter.getActivityMine(pagerIndex,pageCount);
            }
        });
    }

    @Override public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.back_view) {
            finish();

        } else if (i == R.id.publish_view) {
            // Publishing requires a logged-in user. Without one the login screen opens and nothing
            // is queued for after login.
            if(ILoginService.getIntance().isUserLogin()){
                startActivityForResult(ActivityPublishActivity.getIntent(this,true),PUBLISH);
            }else {
                LoginActivity.startLogin(this);
            }

        }
    }
    /**
     * Both refresh indicators are stopped on every outcome. Page 1 replaces the list, and later
     * pages append to it.
     */
    @Override public void onMinePublishSuccess(SquareActivityResponse response) {
        mRefresh.finishRefreshing();
        mRefresh.finishLoadmore();
        if(progressDialog!=null&&progressDialog.isShowing()){
            progressDialog.dismiss();
        }
        if(response.isSuccess()){
            if(response.getData()!=null&&response.getData().size()>0){
                mStateView.hideAllView();
                mRefresh.setVisibility(View.VISIBLE);
                if(pagerIndex==1){
                    mAdapter.getList().clear();
                }
                mAdapter.getList().addAll(response.getData());
                mAdapter.notifyDataSetChanged();
            }else {
                if(pagerIndex==1){
                    mStateView.setNoDataShow(true);
                    mRefresh.setVisibility(View.GONE);
                }
            }
        }else {
            if(pagerIndex==1){
                mStateView.setNoDataShow(true);
                mRefresh.setVisibility(View.GONE);
            }else {
                // Rolls the page back, so the next load-more asks for the same page again. For
                // example, a failed page 3 returns pagerIndex to 2, and the next load-more
                // requests 3.
                pagerIndex--;
            }
            BaseToastV.getInstance(this).showToastShort(response.getMessage());
        }
    }
    /**
     * pagerIndex is decremented even on page 1, so a failed first load leaves it at 0. Refresh and
     * refreshForNoData reset it to 1.
     */
    @Override public void onMinePublishFail(boolean isNetwork, String err) {
        mRefresh.finishRefreshing();
        mRefresh.finishLoadmore();
        if(progressDialog!=null&&progressDialog.isShowing()){
            progressDialog.dismiss();
        }
        if(pagerIndex==1){
            mStateView.setNoDataShow(true);
            mRefresh.setVisibility(View.GONE);
        }
        pagerIndex--;
        BaseToastV.getInstance(this).showToastShort(err);
    }
    /**
     * Removes the row saved by the long press. Once the list becomes empty, the list is swapped
     * for the no-data view.
     */
    @Override public void onDeleteSuccess() {
        if(progressDialog!=null&&progressDialog.isShowing()){
            progressDialog.dismiss();
        }
        mAdapter.getList().remove(position);
        mAdapter.notifyDataSetChanged();
        if(mAdapter.getItemCount()==0){
            mStateView.setNoDataShow(true);
            mRefresh.setVisibility(View.GONE);
        }
    }
    @Override public void onDeleteFail(boolean isNetwork, String err) {
        if(progressDialog!=null&&progressDialog.isShowing()){
            progressDialog.dismiss();
        }
        // An empty error text falls back to a generic deletion-failed message.
        BaseToastV.getInstance(this).showToastShort(TextUtils.isEmpty(err) ? "删除失败" : err);
    }
    @Override public void refreshForNoNetWork() {

    }
    /**
     * Retry from the no-data view reloads page 1, without showing the progress dialog.
     */
    @Override public void refreshForNoData() {
        pagerIndex=1;
        presenter.getActivityMine(pagerIndex,pageCount);
    }
    /**
     * Acts only on a successful return from the publish request that carries an intent. The new
     * row is built from the extras and placed first. Its status and progress keep the int default
     * 0, so clicking it opens the detail page.
     */
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if(resultCode==RESULT_OK&&requestCode==PUBLISH&&intent!=null){
            mStateView.hideAllView();
            mRefresh.setVisibility(View.VISIBLE);
            ActivityInfoBean infoBean=new ActivityInfoBean();
            infoBean.setId(intent.getStringExtra(ActivityPublishActivity.ACTIVITYID));
            infoBean.setActivityImagePath(intent.getStringExtra(ActivityPublishActivity.LOGOURL));
            infoBean.setActivityStartDate(intent.getStringExtra(ActivityPublishActivity.STARTTIME));
            infoBean.setActivityEndDate(intent.getStringExtra(ActivityPublishActivity.ENDTIME));
            infoBean.setActivityName(intent.getStringExtra(ActivityPublishActivity.TITLE));
            infoBean.setActivityPath(intent.getStringExtra(ActivityPublishActivity.CONTENT));
            mAdapter.getList().add(0,infoBean);
            mAdapter.notifyDataSetChanged();
        }
    }
    /**
     * item点击
     *
     * @param position
     */
    @Override public void onItemClick(int position) {
        ActivityInfoBean bean=mAdapter.getList().get(position);
        // For example, status 1 with progress 0 opens the detail page, while status 1 with
        // progress 3 opens TCActivity with the id, the name, an empty string and 3.
        if(bean.getActivityStatus()==0||bean.getActivityStatus()==2){
            startActivity(ActivityInfoActivity.getIntent(this,bean.getId()));
        }else {
            if(bean.getActivityProgress()==0){
                startActivity(ActivityInfoActivity.getIntent(this,bean.getId()));
            }else {
                TCActivity.toActivity(this,bean.getId(),bean.getActivityName(),"",bean.getActivityProgress());
            }
        }
    }
    /**
     * item长按
     *
     * @param position
     */
    @Override public void onItemLongClick(int position) {
        // Saved before the dialog appears so that the asynchronous delete result knows which row
        // to remove.
        this.position=position;
        ActivityInfoBean bean=mAdapter.getList().get(position);
        CommonDialogBuilder builder = new CommonDialogBuilder(this);
        builder.setMessage("您确定删除活动吗?");
        builder.setNegativeButton(getString(R.string.btn_cancel),
                new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog,
                                        int which) {
                        dialog.dismiss();
                    }
                });

        builder.setPositiveButton(getString(R.string.btn_ok),
                new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog,
                                        int which) {
                        // Reuses the loading dialog with a new message. The outcome returns
                        // through onDeleteSuccess or onDeleteFail, both of which dismiss it.
                        progressDialog.setMessage("正在删除...");
                        progressDialog.show();
                        presenter.deleteActivity(bean.getId());

                    }

                });

        AlertDialog dialog = builder.create();
        dialog.show();

    }
}
