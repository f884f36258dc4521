/*
 * Shows the user's published notices as a paged list with pull-to-refresh and load-more, plus
 * buttons to go back, create a notice or open the search screen. onCreate binds the views,
 * registers for events and calls mRefresh.startRefresh(), whose listener resets pageNo and asks
 * SenderNotifyListPresenter for a page with an empty search key. Results return through the
 * ISenderNotifyCallback methods, which read the shared pageNo to replace or append rows. Each
 * RefreshNoticeData event reloads the list from page 1, and the event registration lasts until
 * onDestroy.
 */
package com.jh.intelligentcommunicate.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jh.eventControler.EventControler;
import com.jh.fragment.JHFragmentActivity;
import com.jh.intelligentcommunicate.R;
import com.jh.intelligentcommunicate.adapter.SenderNotifyListAdapter;
import com.jh.intelligentcommunicate.dto.result.GetSenderNotifyListRes;
import com.jh.intelligentcommunicate.eventbus.RefreshNoticeData;
import com.jh.intelligentcommunicate.interfaces.ISenderNotifyCallback;
import com.jh.intelligentcommunicate.presenter.SenderNotifyListPresenter;
import com.jh.publicintelligentsupersion.tkrefreshlayout.Footer.BallPulseView;
import com.jh.publicintelligentsupersion.tkrefreshlayout.Footer.LoadNonDataView;
import com.jh.publicintelligentsupersion.tkrefreshlayout.RefreshListenerAdapter;
import com.jh.publicintelligentsupersion.tkrefreshlayout.TwinklingRefreshLayout;
import com.jh.publicintelligentsupersion.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.jh.publicintelligentsupersion.views.PbStateView;
import com.pelmedor.umeng.UmengConstant;
import com.pelmedor.umeng.UmengUtils;

/**
 * 已发布的通知
 */
public class SenderNotifyListActivity extends JHFragmentActivity implements View.OnClickListener, ISenderNotifyCallback {

    /**
     * 1 on a refresh, then one higher for each load-more; the callbacks use it to decide between
     * replacing and appending.
     */
    private int pageNo = 1;
    /**
     * Rows per request; a page shorter than this marks the end of the list.
     */
    private int pageSize = 100;

    private ImageView iv_return, iv_sender_add, iv_sender_seach;
    private TwinklingRefreshLayout mRefresh;
    private RecyclerView mRecyclerView;
    private PbStateView view_pb_state;
    private TextView tv_title;
    private SenderNotifyListAdapter adapter;

    private SenderNotifyListPresenter mPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sender_notify_list);

        initView();
        setListener();
        initRecyclerView();
        // The initial load goes through the refresh listener, so the header animation runs and
        // pageNo starts at 1.
        mRefresh.startRefresh();

    }

    private void setListener() {
        iv_return.setOnClickListener(this);
        iv_sender_add.setOnClickListener(this);
        iv_sender_seach.setOnClickListener(this);

        //下拉刷新上拉加载
        mRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                //下拉刷新

                pageNo = 1;
                //请求网络
                getNetData();
            }

            // pageNo is raised before the request, and a failure lowers it back.
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                //上拉加载
                pageNo++;
                getNetData();
            }
        });
    }

    private void getNetData() {
        // Same presenter call as the search screen, but always with an empty key.
        mPresenter.getReceiveList("", pageNo, pageSize);
    }

    private void initView() {
        mRefresh = findViewById(R.id.mRefresh);
        mRecyclerView = findViewById(R.id.mRecyclerView);
        view_pb_state = findViewById(R.id.view_pb_state);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText("通知列表");
        iv_return = (ImageView) findViewById(R.id.iv_return);
        iv_sender_add = (ImageView) findViewById(R.id.iv_sender_add);
        iv_sender_seach = (ImageView) findViewById(R.id.iv_sender_seach);
        // Created inside initView, before onCreate's startRefresh, so the first refresh finds it
        // set.
        mPresenter = new SenderNotifyListPresenter(this);
        //设置刷新头部
        ProgressLayout headerView = new ProgressLayout(this);
        mRefresh.setHeaderView(headerView);
        //越界时不显示刷新
        mRefresh.setOverScrollRefreshShow(false);
        UmengUtils.onEvent(this, UmengConstant.intelligent_communicate_task, UmengConstant.intelligent_communicate_notify_send_list);
        //订阅
        EventControler.getDefault().register(this);
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SenderNotifyListAdapter(null);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row comes from the activity's adapter field, and the detail screen gets its
                // release id and isBack value.
                GetSenderNotifyListRes.RelaList relaList = SenderNotifyListActivity.this.adapter.getData().get(position);
                NotifyDetailActivity.startActivity(SenderNotifyListActivity.this, relaList.getReleaseId(), relaList.getIsBack());
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the registration made in initView, so events no longer reach this finished
        // activity.
        EventControler.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_return) {

            finish();
        } else if (v.getId() == R.id.iv_sender_add) {
            NewlyNoticeActivity.startActivity(SenderNotifyListActivity.this);
        } else if (v.getId() == R.id.iv_sender_seach) {
            NotifySeachActivity.startActivity(SenderNotifyListActivity.this);
        }
    }

    @Override
    public void getSenderNotifyListSuccess(GetSenderNotifyListRes data) {
        if (pageNo == 1) {
            mRefresh.finishRefreshing();
        } else {
            mRefresh.finishLoadmore();
        }
        if (data == null || data.getRelaList() == null || data.getRelaList().size() == 0) {
            if (pageNo == 1) {
                setState(true, false);
            }
            if (data == null || data.getRelaList() == null) {
                return;
            }
        }
        if (pageNo == 1) {
            // Here no request resets the state view beforehand, so the empty or error view is
            // hidden only when a first page brings rows.
            if (data.getRelaList().size() > 0) {
                setState(false, false);
            }
            adapter.setNewData(data.getRelaList());
        } else {
            adapter.addData(data.getRelaList());
        }
        // For example, 100 rows keep the loading footer for another load-more, while 12 rows show
        // the no-more-data footer.
        if (data.getRelaList().size() < pageSize) {
            mRefresh.setBottomView(new LoadNonDataView(this));
        } else {
            mRefresh.setBottomView(new BallPulseView(this));
        }
    }

    @Override
    public void getSenderNotifyListFail(String errMsg, boolean isNoNetWork) {
        // A failed first page shows the no-network or no-data view. A failed later page keeps the
        // current rows and lowers pageNo, so 3 goes back to 2 and the next load-more asks for 3
        // again.
        if (pageNo == 1) {
            mRefresh.finishRefreshing();
            setState(true, isNoNetWork);
        } else {
            mRefresh.finishLoadmore();
            pageNo--;
        }
    }

    /**
     * isShow hides the list and shows the state view, with isNet picking no-network over no-data;
     * false restores the list.
     */
    public void setState(boolean isShow, boolean isNet) {
        if (isShow) {
            view_pb_state.setVisibility(View.VISIBLE);
            mRefresh.setVisibility(View.GONE);

            if (isNet) {
                view_pb_state.setNoNetWorkShow(true);
            } else {
                view_pb_state.setNoDataShow(true);
            }
        } else {
            view_pb_state.setVisibility(View.GONE);
            mRefresh.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called for each RefreshNoticeData event that EventControler delivers; restarting the refresh
     * reloads from page 1.
     */
    public void onEventMainThread(RefreshNoticeData event) {
        mRefresh.startRefresh();
    }

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, SenderNotifyListActivity.class);
        context.startActivity(intent);
    }

}
