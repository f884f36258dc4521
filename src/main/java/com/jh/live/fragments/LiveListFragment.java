/*
 * Builds its layout in code: an optional title, a state line, and a list whose footer loads more
 * when tapped. Fetching is left to LiveListItemModel, which reports back through the four
 * ILiveListItemCallback methods. setData and setDefaultSources must run before onActivityCreated,
 * because that is where the model is created, given the category, and then either fed the first
 * page handed in or asked to refresh. showPage is the one place that fills the adapter and decides
 * whether the footer offers more.
 */
package com.jh.live.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.jh.common.app.application.AppSystem;
import com.jh.einfo.displayInfo.tasks.dtos.results.ResLiveSourcesSubDto;
import com.jh.live.activitys.LiveDetailActivity;
import com.jh.live.activitys.LiveDetailH5Activity;
import com.jh.live.adapters.LiveItemAdapter;
import com.jh.live.contants.LiveComContants;
import com.jh.live.factorys.LivePlayerFactory;
import com.jh.live.impl.dtos.LiveEquipmentDto;
import com.jh.live.models.LiveListItemModel;
import com.jh.live.personals.callbacks.ILiveListItemCallback;
import com.jh.live.tasks.dtos.results.ResLiveSourcesDto;

/**
 * The lives of one live category, page by page (refresh, then "more" at the end of the list); a
 * tap opens the live.
 */
public class LiveListFragment extends Fragment implements ILiveListItemCallback {

    /**
     * Created in onActivityCreated; the footer click uses it, so it is null before then.
     */
    private LiveListItemModel mModel;
    private LiveItemAdapter mAdapter;
    private LiveEquipmentDto mEquipment;
    private ResLiveSourcesDto mDefaultSources;
    private boolean mShowTitle;
    /**
     * True after a page returned at least one item; an empty or failed load-more turns it off and
     * hides the footer.
     */
    private boolean mCanLoadMore;
    private TextView tvState;
    private TextView tvMore;

    /**
     * @param showTitle   show the category's name above the list
     * @param loadAtStart reload from the server even when first-page lives were handed in
     * @param equipment   the menu entry: its category (EquipmentId) and layout (EquipmentType)
     */
    public void setData(boolean showTitle, boolean loadAtStart, LiveEquipmentDto equipment) {
        this.mShowTitle = showTitle;
        this.mEquipment = equipment;
        // loadAtStart drops any first page set earlier, so onActivityCreated refreshes from the
        // server; a later setDefaultSources call fills it again.
        if (loadAtStart) {
            mDefaultSources = null;
        }
    }

    /** The first page, already loaded by the caller. */
    public void setDefaultSources(ResLiveSourcesDto sources) {
        this.mDefaultSources = sources;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        // The title needs both the flag and an equipment entry; its text is fixed rather than
        // taken from the category.
        if (mShowTitle && mEquipment != null) {
            TextView title = new TextView(getActivity());
            title.setText("直播列表");
            root.addView(title);
        }
        tvState = new TextView(getActivity());
        tvState.setVisibility(View.GONE);
        root.addView(tvState);
        ListView list = new ListView(getActivity());
        tvMore = new TextView(getActivity());
        tvMore.setText("加载更多");
        tvMore.setVisibility(View.GONE);
        tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The guard stops requests once a page came back empty or load-more failed, even
                // if the footer is still tapped.
                if (mCanLoadMore) {
                    mModel.loadMoreLiveList();
                }
            }
        });
        // The footer is added before setAdapter, which older Android versions require.
        list.addFooterView(tvMore);
        mAdapter = new LiveItemAdapter(getActivity());
        list.setAdapter(mAdapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The footer row counts as a position. With 5 lives, positions 0 to 4 are items
                // and 5 is the footer, which fails this check, so the footer never reaches
                // openLive.
                if (position < mAdapter.getCount()) {
                    openLive(mAdapter.getItem(position));
                }
            }
        });
        // Zero height with weight 1 lets the list take all the space left below the title and
        // state line.
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        return root;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The fragment is the model's callback, so results return through the overridden success
        // and failure methods below.
        mModel = new LiveListItemModel(this);
        if (mEquipment != null) {
            mModel.setmCategoryId(mEquipment.getEquipmentId());
            mModel.setmCategoryType(mEquipment.getEquipmentType());
        }
        // A handed-in first page is shown without a request only when it holds a list. Otherwise
        // the model refreshes, and the result comes back through refreshListSuccessed.
        if (mDefaultSources != null && mDefaultSources.getLiveSources() != null) {
            mModel.setmDefaultLiveSources(mDefaultSources);
            showPage(mDefaultSources, true);
        } else {
            mModel.refreshLiveList();
        }
    }

    /**
     * Gives 3 when the equipment type matches LiveComContants.SBLB_DanLieBiaoBanShi_3, ignoring
     * case; with no equipment or any other type it gives 1.
     */
    private int layoutType() {
        return mEquipment != null && LiveComContants.SBLB_DanLieBiaoBanShi_3.equalsIgnoreCase(mEquipment.getEquipmentType()) ? 3 : 1;
    }

    private void showPage(ResLiveSourcesDto data, boolean refresh) {
        // Results can arrive after the fragment has left its activity; then no view is touched.
        if (getActivity() == null) {
            return;
        }
        // Null data and a null list both count as 0 items.
        int size = data == null || data.getLiveSources() == null ? 0 : data.getLiveSources().size();
        if (refresh) {
            // A refresh replaces the adapter's content, with an empty list in place of null. The
            // empty-state text shows only when there are 0 items.
            mAdapter.refreshData(size == 0 ? new java.util.ArrayList<ResLiveSourcesSubDto>() : data.getLiveSources(), layoutType());
            tvState.setText("暂无直播");
            tvState.setVisibility(size == 0 ? View.VISIBLE : View.GONE);
        } else if (size > 0) {
            mAdapter.addData(data.getLiveSources());
        }
        // Any non-empty page keeps the footer. For example, a refresh of 10 items shows it, and a
        // later page of 0 items hides it and stops paging.
        mCanLoadMore = size > 0;
        tvMore.setVisibility(mCanLoadMore ? View.VISIBLE : View.GONE);
    }

    private void openLive(ResLiveSourcesSubDto live) {
        if (live == null) {
            return;
        }
        // Falls back to the app's own id when the live carries none.
        String appId = TextUtils.isEmpty(live.getAppId()) ? AppSystem.getInstance().getAppId() : live.getAppId();
        // When LivePlayerFactory.isIntegrateLiveComponent accepts the live's type,
        // LiveDetailActivity opens with the full set of fields and an empty category id if no
        // equipment was set. Otherwise LiveDetailH5Activity gets only the name, ids and app id.
        if (LivePlayerFactory.isIntegrateLiveComponent(live.getEquipmentType())) {
            LiveDetailActivity.startActivity(getActivity(), live.getEquipmentType(), live.getLiveId(), live.getStoreId(),
                    mEquipment == null ? "" : mEquipment.getEquipmentId(), appId, live.getLiveName(),
                    live.getLiveKeys(), live.getDefPicUrl());
        } else {
            LiveDetailH5Activity.startActivity(getActivity(), live.getLiveName(), live.getLiveId(), live.getStoreId(), appId);
        }
    }

    @Override
    public void refreshListSuccessed(ResLiveSourcesDto data) {
        showPage(data, true);
    }

    @Override
    public void loadMoreListSuccessed(ResLiveSourcesDto data) {
        showPage(data, false);
    }

    @Override
    public void refreshListFailed(String errMsg, boolean isNoNetWork) {
        // A refresh failure keeps whatever list is shown and puts the message, or a fixed
        // no-network text, in the state line. The null check covers a failure that arrives before
        // the views exist.
        if (tvState != null) {
            tvState.setText(isNoNetWork ? "网络不给力" : errMsg);
            tvState.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void loadMoreListFailed(String errMsg, boolean isNoNetWork) {
        // A load-more failure only stops further paging and hides the footer; no message is shown.
        mCanLoadMore = false;
        if (tvMore != null) {
            tvMore.setVisibility(View.GONE);
        }
    }
}
