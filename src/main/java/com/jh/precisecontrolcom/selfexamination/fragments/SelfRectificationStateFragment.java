/*
 * Shows one page at a time of a store's rectification sheets in a RecyclerView, with a PbStateView
 * over it when the list is empty. loadData sets the page number and sends a request through
 * SelfReformationPresenter. initDataAndAdapter takes the reply, then either replaces or extends
 * the shared list and updates hasMore. The loading, loadMore and pagerIndex fields link each
 * request to its reply. A scroll listener asks for the next page when the list reaches its bottom.
 */
package com.jh.precisecontrolcom.selfexamination.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.jh.component.getImpl.ImplerControl;
import com.jh.liveinterface.contants.LiveContants;
import com.jh.liveinterface.dto.StoreBaseInfo;
import com.jh.liveinterface.interfaces.ISelectStoreCallback;
import com.jh.publicintelligentsupersion.views.PbStateView;
import com.jh.precisecontrolcom.selfexamination.adapter.SelfRectificationListAdapter;
import com.jh.precisecontrolcom.selfexamination.net.dto.SelfRectificationListDto;
import com.jh.precisecontrolcom.selfexamination.presenter.SelfReformationPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * A store's rectification sheets of one state ("fragmentFlag": "0" all, "1" to rectify, "2"
 * rectified, "3" overdue) and one source ("source", "" all), 20 a page. Arguments: "fragmentFlag",
 * "storeId" (none: the user's current store), "source".
 */
public class SelfRectificationStateFragment extends Fragment {
    /**
     * Goes both to the adapter and to every presenter request.
     */
    private String mFragmetnFlag = "0";
    private String storeId;
    private String source = "";
    /**
     * Page numbers start at 1; loadData raises the number before it sends a request, and a failed
     * load-more request lowers it again.
     */
    private int pagerIndex = 1;
    /**
     * Records whether the pending request appends rows; initDataAndAdapter reads it to decide
     * between clearing and extending the list.
     */
    private boolean loadMore;
    /**
     * Stays true from the request until the reply, which stops the scroll listener from asking for
     * the same page twice.
     */
    private boolean loading;
    /**
     * Turns false once a page holds fewer than 20 rows, after which scrolling loads nothing more.
     */
    private boolean hasMore = true;
    /**
     * The same list object is handed to the adapter and refilled in place.
     */
    private final List<SelfRectificationListDto.SelfReform> list = new ArrayList<SelfRectificationListDto.SelfReform>();
    private SelfRectificationListAdapter adapter;
    private RecyclerView recyclerView;
    private PbStateView stateView;
    private SelfReformationPresenter presenter;

    /**
     * The flag is stored as a string, and an empty source means every source.
     */
    public static SelfRectificationStateFragment getInstance(int flag, boolean isSelf, String storeId) {
        SelfRectificationStateFragment fragment = new SelfRectificationStateFragment();
        Bundle bundle = new Bundle();
        bundle.putString("fragmentFlag", String.valueOf(flag));
        bundle.putString("storeId", storeId);
        bundle.putString("source", "");
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setPagerIndex(int pagerIndex) {
        this.pagerIndex = pagerIndex;
    }

    public void setSource(String source) {
        this.source = source == null ? "" : source;
    }

    public void setmFragmetnFlag(String flag) {
        this.mFragmetnFlag = flag == null ? "0" : flag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            setmFragmetnFlag(getArguments().getString("fragmentFlag"));
            storeId = getArguments().getString("storeId");
            // When no ISelectStoreCallback implementation is found, or the user has no store,
            // storeId stays null and goes to the presenter as null.
            if (TextUtils.isEmpty(storeId)) {
                // Opened without a store (from a menu): the user's current store.
                ISelectStoreCallback stores = (ISelectStoreCallback) ImplerControl.getInstance()
                        .getImpl(LiveContants.LIVECOMCONTANTS, "ISelectStoreCallback", null);
                StoreBaseInfo store = stores == null ? null : stores.getStoreInfo();
                storeId = store == null ? null : store.getStoreId();
            }
            setSource(getArguments().getString("source"));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(getActivity());
        recyclerView = new RecyclerView(getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new SelfRectificationListAdapter(getActivity(), list, mFragmetnFlag);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                // Loads only when scrolling down, the list can't scroll further down, no request
                // is pending and more pages are expected.
                if (dy > 0 && !rv.canScrollVertically(1) && !loading && hasMore) {
                    loadData(false, true);
                }
            }
        });
        stateView = new PbStateView(getActivity());
        stateView.setVisibility(View.GONE);
        root.addView(recyclerView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.addView(stateView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The presenter is created last, so any loadData before this point returns without a
        // request.
        presenter = new SelfReformationPresenter(getActivity(), this);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadData(true, false);
    }

    /** refresh: the first page again; loadMore: the next page. */
    public void loadData(boolean refresh, boolean loadMore) {
        // The presenter is null before onCreateView, so early calls are ignored.
        if (presenter == null) {
            return;
        }
        // A refresh takes precedence over loadMore, so its reply replaces the list instead of
        // appending to it.
        this.loadMore = loadMore && !refresh;
        if (refresh) {
            pagerIndex = 1;
        } else if (loadMore) {
            pagerIndex++;
        }
        loading = true;
        presenter.loadData(getActivity(), mFragmetnFlag, pagerIndex, storeId, source);
    }

    /** The page that arrived (null when it failed). */
    public void initDataAndAdapter(SelfRectificationListDto dto) {
        loading = false;
        if (adapter == null) {
            return;
        }
        // A failed reply, or one without content, counts as an empty page.
        List<SelfRectificationListDto.SelfReform> page = dto == null || dto.getContent() == null
                ? new ArrayList<SelfRectificationListDto.SelfReform>() : dto.getContent();
        // If a request for page 3 fails, pagerIndex drops back to 2, so the next scroll asks for
        // page 3 again.
        if (dto == null && loadMore && pagerIndex > 1) {
            pagerIndex--;
        }
        // A refresh or plain reload replaces the rows; only a load-more request keeps them.
        if (!loadMore) {
            list.clear();
        }
        list.addAll(page);
        // A failure leaves hasMore as it was. A page of 20 rows keeps it true, and a page of 13
        // sets it false.
        hasMore = dto == null ? hasMore : page.size() >= 20;
        adapter.setData(list);
        // The state view and the list swap visibility, so only one of them shows at a time.
        boolean empty = list.isEmpty();
        stateView.setVisibility(empty ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
        if (empty) {
            stateView.setNoDataShow(false);
        }
    }
}
