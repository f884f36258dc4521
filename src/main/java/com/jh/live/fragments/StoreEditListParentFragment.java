/*
 * Builds a state line above a FrameLayout with an id. In onActivityCreated it reads its arguments
 * and creates StoreEditListPresenter with this fragment as both result callbacks, then either
 * shows the serialized store list passed in or calls initNetData. Related-store results return
 * through successed and failed, and the whereIn 3 list through ckosuccessed and ckoFailed. Each
 * success replaces the child StoreEditListFragment in the frame, and each failure writes to the
 * state line. setParams must be called before onActivityCreated, because the app id is handed to
 * the presenter there.
 */
package com.jh.live.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jh.common.collect.BaseCollectFragment;
import com.jh.einfo.settledIn.entity.StoreCkoList;
import com.jh.einfo.settledIn.net.resp.ResCkoStoreListsDto;
import com.jh.live.fragments.callbacks.ICkoStoreListCallback;
import com.jh.live.fragments.callbacks.IGetStoreRelatViewCallback;
import com.jh.live.personals.StoreEditListPresenter;
import com.jh.live.tasks.dtos.results.GetCompanyStationedListDto;
import com.jh.live.tasks.dtos.results.RelatiListDto;
import com.jh.live.tasks.dtos.results.ResBusStoreRelatDto;
import com.jh.live.tasks.dtos.results.ResulLivePraiseDto;

import java.util.ArrayList;
import java.util.List;

/**
 * "My stores" of the store picker: loads the stores the user is related to (by the list type
 * whereIn; 3 the stores the user supervises) unless the caller handed them in, and shows them in
 * a StoreEditListFragment that does the picking.
 */
public class StoreEditListParentFragment extends BaseCollectFragment implements IGetStoreRelatViewCallback,
        ICkoStoreListCallback {

    /**
     * Created in onActivityCreated; initNetData does nothing while it is null.
     */
    private StoreEditListPresenter mPresenter;
    private String mAppId;
    private String mUUID;
    private String mTitle;
    private int whereIn;
    private boolean isItemState;
    private TextView tvState;
    /**
     * Id of the child container, kept across saved state so a restored child fragment finds the
     * same container.
     */
    private int mContentId;

    public void setParams(String appId) {
        this.mAppId = appId;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        tvState = new TextView(getActivity());
        tvState.setVisibility(View.GONE);
        root.addView(tvState);
        FrameLayout content = new FrameLayout(getActivity());
        // The saved id is reused because the FragmentManager restores the child into a container
        // with that id. A new id is made only when none was saved and the value is 0.
        if (savedInstanceState != null) {
            mContentId = savedInstanceState.getInt("StoreEditListContentId");
        }
        if (mContentId == 0) {
            // generateViewId gives an id that does not clash with resource ids; it needs API 17 or
            // later.
            mContentId = View.generateViewId();
        }
        content.setId(mContentId);
        root.addView(content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        return root;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("StoreEditListContentId", mContentId);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // No arguments act like an empty bundle: whereIn 1, isItemState false, and a null UUID and
        // title.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        mUUID = args.getString("mUUID");
        whereIn = args.getInt("whereIn", 1);
        isItemState = args.getBoolean("isItemState", false);
        mTitle = args.getString("title");
        mPresenter = new StoreEditListPresenter(getActivity(), this);
        mPresenter.setAppId(mAppId);
        mPresenter.setCkoCallback(this);
        // A value that is not a List throws ClassCastException here; the element types are not
        // checked at this point.
        List<RelatiListDto> given = (List<RelatiListDto>) args.getSerializable("StoreBaseInfo");
        // An empty list passed in counts as none and triggers loading.
        if (given != null && !given.isEmpty()) {
            showStores(given);
        } else {
            initNetData();
        }
    }

    /** Loads the stores again (after a store was added or claimed). */
    public void initNetData() {
        if (mPresenter == null) {
            return;
        }
        showState("加载中...");
        // whereIn 3 uses the cko list request; any other value asks for related stores with that
        // value.
        if (whereIn == 3) {
            mPresenter.getCkoStoreList();
        } else {
            mPresenter.getStoreRelatList(whereIn);
        }
    }

    private void showState(String text) {
        tvState.setText(text);
        // Empty text hides the line, so passing "" clears an earlier message.
        tvState.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    private void showStores(List<RelatiListDto> stores) {
        // Results can arrive after the fragment has left its activity; then the child is not
        // replaced.
        if (getActivity() == null) {
            return;
        }
        // An empty list still replaces the child, so a stale list is not left beside the
        // empty-state text.
        showState(stores.isEmpty() ? "暂无门店" : "");
        StoreEditListFragment child = new StoreEditListFragment(mUUID, stores, whereIn, isItemState, mTitle);
        // commitAllowingStateLoss lets a result that arrives after onSaveInstanceState still swap
        // the child instead of throwing IllegalStateException, though that swap may not survive a
        // restore.
        getChildFragmentManager().beginTransaction().replace(mContentId, child).commitAllowingStateLoss();
    }

    @Override
    public void successed(ResBusStoreRelatDto data) {
        // A null reply, or one not marked as a success, shows the server's message, or a fixed
        // text when there is none.
        if (data == null || !data.isIsSuccess()) {
            showState(data == null || TextUtils.isEmpty(data.getMessage()) ? "获取门店失败" : data.getMessage());
            return;
        }
        // A null store list becomes an empty one, which shows the empty-state text with an empty
        // child.
        showStores(data.getDatas() == null ? new ArrayList<RelatiListDto>() : data.getDatas());
    }

    @Override
    public void failed(String msg, boolean isNoNetWork) {
        showState(isNoNetWork ? "网络不给力，请检查网络" : (TextUtils.isEmpty(msg) ? "获取门店失败" : msg));
    }

    @Override
    public void ckosuccessed(ResCkoStoreListsDto dto) {
        if (getActivity() == null) {
            return;
        }
        // Unlike showStores, this builds the child with the four-argument constructor, passing
        // true in place of isItemState and no title.
        List<StoreCkoList> list = dto == null || dto.getStoreList() == null ? new ArrayList<StoreCkoList>() : dto.getStoreList();
        showState(list.isEmpty() ? "暂无门店" : "");
        StoreEditListFragment child = new StoreEditListFragment(mUUID, list, whereIn, true);
        getChildFragmentManager().beginTransaction().replace(mContentId, child).commitAllowingStateLoss();
    }

    @Override
    public void ckoFailed(String errMsg, boolean isNoNetWork) {
        // Cko failures reuse the related-list failure wording and its no-network text.
        failed(errMsg, isNoNetWork);
    }

    /**
     * Company and purchase results leave this screen unchanged.
     */
    @Override
    public void companyStationedListSuccess(GetCompanyStationedListDto dto) {
    }

    @Override
    public void companyStationedListFail(String msg, boolean isNoNetWork) {
    }

    @Override
    public void purchaseSuccessed(ResulLivePraiseDto dto) {
    }

    @Override
    public void purchaseFailed(String msg, boolean isNoNetWork) {
    }
}
