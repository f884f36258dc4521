/*
 * Shows a paged list of rectification sheets for one state filter through RefromMangerPresenter.
 * loadData sends the state list, the JustMe flag, the page index and handleType. The presenter
 * answers in refromMangerSuccess or refromManagerError, which replace the rows when
 * refreshBehavior is 1 and append them when it is 2. Reaching the bottom asks for the next page,
 * and a SelfExamineImgEvent with refresh set reloads page one. The loading and hasMore flags stop
 * scrolling from requesting again while a request is out, or after a short page.
 */
package com.jh.precisecontrolcom.selfexamination.fragments;

import com.jh.common.dialog.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.jh.app.util.BaseToastV;
import com.jh.publicintelligentsupersion.utils.ProgressDialogUtils;
import com.jh.publicintelligentsupersion.views.PbStateView;
import com.jh.precisecontrolcom.selfexamination.adapter.RectificationAdapter;
import com.jh.precisecontrolcom.selfexamination.interfaces.RefromManagerView;
import com.jh.precisecontrolcom.selfexamination.model.SelfExamineImgEvent;
import com.jh.precisecontrolcom.selfexamination.model.res.ResRefromManger;
import com.jh.precisecontrolcom.selfexamination.presenter.RefromMangerPresenter;
import com.jh.eventControler.EventControler;

import java.util.ArrayList;
import java.util.List;

/**
 * 整改单列表: the rectification sheets of a state ("0" all, "1" to rectify, "2" rectified, "3"
 * overdue), only the user's own (JustMe) or all, 20 a page; a tap opens the sheet. Arguments:
 * "handleType" and "isShowPatrol". The host hears of reloads (OnRectificationListener).
 */
public class RectificationFragment extends Fragment implements RefromManagerView {

    public interface OnRectificationListener {
        /** The first page was loaded again. */
        void refresh();

        /** A further page was loaded. */
        void loadMore();
    }

    private RecyclerView recyclerView;
    private PbStateView stateView;
    private RectificationAdapter adapter;
    private RefromMangerPresenter presenter;
    private ProgressDialog progressDialog;
    private OnRectificationListener listener;
    private String handleType;
    private boolean isShowPatrol;
    private boolean justMe;
    private String state = "0";
    /**
     * Pages start at 1; a scroll load increments the index before asking, and a failed scroll load
     * rolls it back.
     */
    private int mPageIndex = 1;
    /** 1 reload, 2 next page. */
    private int refreshBehavior = 1;
    /**
     * Set when a request is sent and cleared by both callbacks; while it is true, reaching the
     * bottom asks for nothing.
     */
    private boolean loading;
    /**
     * Becomes false after a page with fewer than 20 rows and true again after the next full page.
     */
    private boolean hasMore = true;

    public void setOnRectificationListener(OnRectificationListener listener) {
        this.listener = listener;
    }

    public void setJustMe(boolean justMe) {
        this.justMe = justMe;
    }

    public void setState(String state) {
        // A null state falls back to "0".
        this.state = state == null ? "0" : state;
    }

    /**
     * Hosts set this and the page index before calling loadData. The success callback reads this
     * value to decide whether to clear the rows and which listener method to call.
     */
    public void setRefreshBehavior(int refreshBehavior) {
        this.refreshBehavior = refreshBehavior;
    }

    public void setmPageIndex(int mPageIndex) {
        this.mPageIndex = mPageIndex;
    }

    /** The rows' adapter: a tap opens the sheet screen (ReorganizeControlActivity). */
    protected RectificationAdapter createAdapter(String handleType, boolean isShowPatrol) {
        return new RectificationAdapter(getActivity(), handleType, isShowPatrol);
    }

    /** The states asked for: a tab's fixed ones, else those of the chosen state. */
    protected List<String> getStateList() {
        // Rectified ("2") asks for both "2" and "4"; "0" and any unknown state give an empty list.
        List<String> list = new ArrayList<String>();
        if ("1".equals(state)) {
            list.add("1");
        } else if ("2".equals(state)) {
            list.add("2");
            list.add("4");
        } else if ("3".equals(state)) {
            list.add("3");
        }
        return list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are optional; without them handleType stays null and isShowPatrol false.
        if (getArguments() != null) {
            handleType = getArguments().getString("handleType");
            isShowPatrol = getArguments().getBoolean("isShowPatrol");
        }
        // Registered here and unregistered in onDestroy, so events can arrive before the view
        // exists. loadData then returns at once because presenter is still null.
        EventControler.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(getActivity());
        recyclerView = new RecyclerView(getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = createAdapter(handleType, isShowPatrol);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                // dy > 0 means a downward scroll, and canScrollVertically(1) false means the
                // bottom was reached. For example, after a first page of 20 rows the bottom asks
                // for page 2 and appends it.
                if (dy > 0 && !rv.canScrollVertically(1) && !loading && hasMore) {
                    refreshBehavior = 2;
                    mPageIndex++;
                    loadData(handleType);
                }
            }
        });
        stateView = new PbStateView(getActivity());
        stateView.setVisibility(View.GONE);
        root.addView(recyclerView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.addView(stateView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The presenter is made together with the view, so loadData does nothing until
        // onCreateView has run.
        presenter = new RefromMangerPresenter(getActivity(), this);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Every newly created view starts again at page 1 with a reload that clears old rows.
        refreshBehavior = 1;
        mPageIndex = 1;
        loadData(handleType);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventControler.getDefault().unregister(this);
    }

    public void showProgressDialog() {
        if (getActivity() == null) {
            return;
        }
        if (progressDialog == null) {
            // The dialog is made once and reused on later calls.
            progressDialog = ProgressDialogUtils.getDialog(getActivity(), "加载中...");
        }
        progressDialog.show();
    }

    private void hideProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /** Loads page mPageIndex with the current filters (handleType as given). */
    public void loadData(String handleType) {
        this.handleType = handleType;
        if (presenter == null) {
            return;
        }
        // Set before the request, so a scroll during it cannot send a second one.
        loading = true;
        presenter.requestRefromManger(getStateList(), justMe, mPageIndex, handleType);
    }

    /** A sheet was saved or changed: reload the first page. */
    public void onEventMainThread(SelfExamineImgEvent event) {
        if (event.isRefresh()) {
            refreshBehavior = 1;
            mPageIndex = 1;
            loadData(handleType);
        }
    }

    @Override
    public void refromMangerSuccess(ResRefromManger result) {
        loading = false;
        hideProgressDialog();
        // A callback arriving before the adapter exists only clears the loading flag and the
        // dialog.
        if (adapter == null) {
            return;
        }
        // A null content is treated as an empty page.
        List<ResRefromManger.ContentBean> page = result.getContent() == null
                ? new ArrayList<ResRefromManger.ContentBean>() : result.getContent();
        // Only a reload clears the rows; a next page appends after the existing ones.
        if (refreshBehavior == 1) {
            adapter.getList().clear();
        }
        adapter.getList().addAll(page);
        // Exactly 20 rows or more allow another page: 20 rows set hasMore true, 7 set it false.
        hasMore = page.size() >= 20;
        adapter.notifyDataSetChanged();
        boolean empty = adapter.getList().isEmpty();
        stateView.setVisibility(empty ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
        // When no rows remain, the state view replaces the list.
        if (empty) {
            stateView.setNoDataShow(false);
        }
        if (listener != null) {
            if (refreshBehavior == 1) {
                listener.refresh();
            } else {
                listener.loadMore();
            }
        }
    }

    @Override
    public void refromManagerError(String errMsg) {
        loading = false;
        hideProgressDialog();
        // A failed next-page load undoes its increment, so the next scroll asks for the same page
        // again; a failed reload keeps the old rows and page 1.
        if (refreshBehavior == 2 && mPageIndex > 1) {
            mPageIndex--;
        }
        if (getActivity() != null) {
            // The error text is shown only while the fragment is attached to an activity.
            BaseToastV.getInstance(getActivity()).showToastShort(errMsg);
        }
    }
}
