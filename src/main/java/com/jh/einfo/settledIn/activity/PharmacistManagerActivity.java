/*
 * Shows the licensed pharmacists of a store in two stacked lists, one for the store's own
 * pharmacists and one for chain pharmacists, with a shared state view for empty or failed results.
 * onCreate sets the layout, calls getDefaultStore and binds the views. It then gives both
 * RecyclerViews non-scrolling layout managers, creates one adapter per list and asks the presenter
 * for page pagerIndex of the own list and for the chain list. Because the two requests report back
 * through separate callbacks in no fixed order, isHaveData and isHaveChainData record which list
 * has shown data, so one list's empty or failed result does not cover the other. Tapping a
 * pharmacist opens an employee file detail screen through a component found by name.
 */
package com.jh.einfo.settledIn.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.jh.app.util.BaseToastV;
import com.jh.component.getImpl.ImplerControl;
import com.jh.einfo.R;
import com.jh.einfo.settledIn.adapter.EntityPharmacistListAdapter;
import com.jh.einfo.settledIn.contractor.PharmacistManagerContract;
import com.jh.einfo.settledIn.net.resp.PharmacisListDto;
import com.jh.einfo.settledIn.presenter.PharmacisManagerWeakPresenter;
import com.jh.einfo.widgets.MyRecyclerViewDivider;
import com.jh.employeefilesinterface.interfaces.IEmployeeFileInterface;
import com.jh.jhstyle.view.JHTitleBar;
import com.jh.publicintelligentsupersion.views.PbStateView;

import java.util.List;

/**
 * 执业药师公示
 **/

public class PharmacistManagerActivity extends BaseEntityActivity<PharmacistManagerContract.View, PharmacisManagerWeakPresenter> implements View.OnClickListener, PharmacistManagerContract.View<PharmacisListDto.Pharmacis>, JHTitleBar.OnViewClickListener, PharmacistManagerContract.onItemClickListener {
    private ScrollView sclContent;
    private RecyclerView rvPharmacist;//自营药师列表
    private TextView tvOurUser;//自营药师标题
    private RecyclerView rvChain;//连锁药师列表
    private TextView tvChainUser;//连锁药师标题
    private EntityPharmacistListAdapter chainRankingAdapter;
    private EntityPharmacistListAdapter rankingAdapter;
    private PbStateView view_pb_state;
    private JHTitleBar entity_title_bar;
    /**
     * The page number passed to loadData; it starts at the first page.
     */
    private int pagerIndex = 1;
    /**
     * Set only when the own-store list gets non-empty data. The chain callbacks check it before
     * they show the state view.
     */
    private boolean isHaveData;
    /**
     * This is set when the chain list receives data. The own-store callbacks check it so an empty
     * or failed own-store result does not cover that list with the state view.
     */
    private boolean isHaveChainData;
    /**
     * Read from the Intent in initView; it is null if the launcher passed no extra.
     */
    String userId = "";

    /**
     * Starts the screen without asking for a result; the userId extra is read back in initView.
     */
    public static void toStartActivity(Context context, String userId) {
        Intent intent = new Intent(context, PharmacistManagerActivity.class);
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_entity_pharmacist_manager);
        // Runs before the views are bound. storeInfo, which onItemClick reads, is an inherited
        // field.
        getDefaultStore();
        initView();
    }

    private void initView() {
        userId = getIntent().getStringExtra("userId");
        entity_title_bar = (JHTitleBar) findViewById(R.id.entity_title_bar);
        entity_title_bar.setTitleText("执业药师公示");
        entity_title_bar.setOnViewClick(this);
        view_pb_state = (PbStateView) findViewById(R.id.view_pb_state);
        sclContent = (ScrollView) findViewById(R.id.scl_content);
        tvOurUser = (TextView) findViewById(R.id.tv_ourShopUser);
        tvChainUser = (TextView) findViewById(R.id.tv_chain_User);
        rvPharmacist = (RecyclerView) findViewById(R.id.rv_pharmacist);
        rvChain = (RecyclerView) findViewById(R.id.rv_chain_pharmacist);
        // Vertical scrolling is turned off so that the enclosing ScrollView scrolls both lists
        // together. Each RecyclerView needs its own layout manager instance.
        final RecyclerView.LayoutManager lineManager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        final RecyclerView.LayoutManager lineManager2 = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // Item change animations on both lists last 300 ms.
        rvPharmacist.getItemAnimator().setChangeDuration(300);
        rvPharmacist.addItemDecoration(new MyRecyclerViewDivider(this, 0, 1, ContextCompat.getColor(this, R.color.color_EEEEEE)));
        rvPharmacist.setLayoutManager(lineManager);
        rvChain.getItemAnimator().setChangeDuration(300);
        rvChain.addItemDecoration(new MyRecyclerViewDivider(this, 0, 1, ContextCompat.getColor(this, R.color.color_EEEEEE)));
        rvChain.setLayoutManager(lineManager2);
        initListener();
        getSysNum(this);
    }

    private void initListener() {
        // The null checks create each adapter only once. Both adapters pass this activity as the
        // item click listener.
        if (rankingAdapter == null) {
            rankingAdapter = new EntityPharmacistListAdapter(this, true, this);
            rvPharmacist.setAdapter(rankingAdapter);
        }
        if (chainRankingAdapter == null) {
            chainRankingAdapter = new EntityPharmacistListAdapter(this, true, this);
            rvChain.setAdapter(chainRankingAdapter);
        }
        // Both loads are started together, so their callbacks can arrive in either order.
        mPresenter.loadData(pagerIndex);
        mPresenter.loadChainData();
    }

    @Override
    public void showMessage(@NonNull String message) {
        showMessage(this, message);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    protected PharmacisManagerWeakPresenter createPresenter() {
        return new PharmacisManagerWeakPresenter(this);
    }

    /**
     * An own-store failure shows the state view unless chain data has already been displayed.
     */
    @Override
    public void onInteractionFail(String errorMsg, boolean isNoNetWork) {
        if (!isHaveChainData) {
            setNetState(true, isNoNetWork);
        }
    }

    @Override
    public void onInteractionSuccess(List<PharmacisListDto.Pharmacis> controlentity) {
        // An empty or null own list shows the no-data state only while the chain list has nothing,
        // then returns without touching the adapter.
        if (controlentity == null || controlentity.size() == 0) {
            if (!isHaveChainData) {
                setNetState(true, false);
            }
            if (controlentity == null || controlentity.size() == 0) {
                return;
            } else {
                isHaveData = true;
                tvOurUser.setVisibility(View.VISIBLE);
                rankingAdapter.setData(controlentity);
            }
        } else {
            // Non-empty data reveals the header, fills the adapter and hides the state view, even
            // if the chain request failed earlier.
            isHaveData = true;
            tvOurUser.setVisibility(View.VISIBLE);
            rankingAdapter.setData(controlentity);
            setNetState(false, false);
        }
    }

    @Override
    public void onChainPharmacistSuccess(List<PharmacisListDto.Pharmacis> data) {
        // This mirrors the own-list logic: an empty chain result shows the state view only while
        // the own list has no data.
        if (data == null || data.size() == 0) {
            if(!isHaveData){
                setNetState(true, false);
            }
            if (data == null || data.size() == 0) {
                return;
            } else {
                tvChainUser.setVisibility(View.VISIBLE);
                chainRankingAdapter.setData(data);
            }
        } else {
            tvChainUser.setVisibility(View.VISIBLE);
            chainRankingAdapter.setData(data);
            // The flag is set only after non-empty chain data has been displayed.
            isHaveChainData = true;
            setNetState(false, false);
        }

        }

    @Override
    public void onChainPharmacistFail(String errorMsg, boolean isNoNetWork) {
        // A chain failure shows the no-network or no-data state only while the own list has
        // nothing to show.
        if(!isHaveData){
            setNetState(true, isNoNetWork);
        }
    }

    /**
     * Passing false hides the state view. Passing true shows it, with the no-network display when
     * isNet is true and the no-data call otherwise.
     */
    public void setNetState(boolean isShowState, boolean isNet) {
        if (isShowState) {
            view_pb_state.setVisibility(View.VISIBLE);
            if (isNet) {
                view_pb_state.setNoNetWorkShow(true);
            } else {
                view_pb_state.setNoDataShow(false);
            }
        } else {
            view_pb_state.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is released when the activity is destroyed, if one exists.
        if (mPresenter != null) {
            mPresenter.onDestory();
        }
    }

    @Override
    public void onClick(View v) {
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


    public void frushData() {

    }


    @Override
    public void onCenterClick() {

    }

    @Override
    public void onItemClick(PharmacisListDto.Pharmacis data) {

        //调用员工档案详情页面
        IEmployeeFileInterface inter = (IEmployeeFileInterface) ImplerControl.getInstance().getImpl("employeefiles", "IEmployeeFileInterface", null);
        if (inter != null) {
            // An empty store id is passed when no store info is available.
            String s = storeInfo == null ? "" : storeInfo.getStoreId();
            // The detail screen receives the pharmacist's user id, org id and name from the tapped
            // row.
            inter.startFileDetailActivity(this, 0, data.getUserId(), data.getOrgId(), data.getUserName(), s, 6);
        } else {
            // When no employee file component is registered, a "not supported" toast is shown
            // instead.
            BaseToastV.getInstance(this).showToastShort(getString(R.string.entity_nonsuport));
        }
    }
}
