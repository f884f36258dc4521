/*
 * Builds the supervision map screen in code and serves as the view that MapGoverManagerImpl
 * drives. onCreateView stacks a title slot, a horizontally scrolling mode bar, a count line and a
 * content frame that layers the map, a top-right action list and a bottom card. onViewCreated then
 * adds a PublicMapFragment into the map frame, registers for events and starts the presenter with
 * the arguments set by getInstance. Mode taps and marker taps go to the presenter, which calls
 * back through the ImapManagerView methods to fill or hide each part. Events posted through
 * EventControler reload the current mode's stores or show a searched store, until onDestroyView
 * unregisters.
 */
package com.jh.precisecontrolcom.common.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.jh.amapcomponent.mapgroup.fragment.PublicMapFragment;
import com.jh.amapcomponent.mapgroup.impl.MapViewImpl;
import com.jh.eventControler.EventControler;
import com.jh.precisecontrolcom.common.adapter.ListActionAdapter;
import com.jh.precisecontrolcom.common.impl.MapGoverManagerImpl;
import com.jh.precisecontrolcom.common.model.NotifyMapBean;
import com.jh.precisecontrolcom.common.model.res.ResBusinessType;
import com.jh.precisecontrolcom.common.model.res.ResGetMapStoreData;
import com.jh.precisecontrolcom.common.model.res.ResGoverManagerSelfPatrolBusiness;
import com.jh.precisecontrolcom.common.utils.CodeViews;
import com.jh.templateinterface.menu.clickbinder.JHMenuItem;

import java.util.List;

/**
 * The supervision map: the title (area and search) of the map's control, the modes the user may
 * open (patrol, self-check, random, government) with their counts, the mode's stores on the map,
 * and the tapped store's card at the bottom.
 */
public class MapBaseManagerFragment extends Fragment implements MapGoverManagerImpl.ImapManagerView {
    /**
     * Argument keys read in onViewCreated; a missing isMain counts as true and a missing comeType
     * as 2.
     */
    public static final String ARG_MAIN = "isMain";
    public static final String ARG_COME_TYPE = "comeType";
    public static final String ARG_TITLE = "title";

    /** Answer of the business types the map can be filtered by. */
    public interface OnBusinessCallBack {
        void onSuccess(List<ResBusinessType> list);
    }

    /**
     * Created in onViewCreated; the event handlers and the mode and marker click listeners
     * dereference it, so they rely on the view having been created first.
     */
    private MapGoverManagerImpl mPresenter;
    private PublicMapFragment mMapFragment;
    private FrameLayout mTitleParent;
    private HorizontalScrollView mModeScroll;
    private LinearLayout mModeBar;
    private TextView mCounts;
    private ListView mActionList;
    private FrameLayout mBottom;
    /**
     * Container of the child PublicMapFragment; it gets a generated id because the fragment
     * transaction adds the map by container id.
     */
    private FrameLayout mMapFrame;

    /** The map of the home page (isMain) or of the search (not isMain), for the patrol (comeType 2). */
    public static MapBaseManagerFragment getInstance(boolean isMain) {
        return getInstance(isMain, 2, null);
    }

    /**
     * comeType reaches MapGoverManagerImpl.start, which saves it as "ComeType"; the map controls
     * later read that value to choose the user's role.
     */
    public static MapBaseManagerFragment getInstance(boolean isMain, int comeType, String title) {
        MapBaseManagerFragment fragment = new MapBaseManagerFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_MAIN, isMain);
        args.putInt(ARG_COME_TYPE, comeType);
        args.putString(ARG_TITLE, title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout root = CodeViews.vertical(context);
        root.setBackgroundColor(Color.WHITE);
        mTitleParent = new FrameLayout(context);
        root.addView(mTitleParent);
        mModeScroll = new HorizontalScrollView(context);
        mModeBar = CodeViews.horizontal(context);
        mModeScroll.addView(mModeBar);
        root.addView(mModeScroll);
        mCounts = CodeViews.row(context, "");
        mCounts.setVisibility(View.GONE);
        root.addView(mCounts);
        // The content frame layers the map, the 64dp-wide action list pinned top-right and the
        // bottom card; height 0 with weight 1 lets it take all the height left under the bars.
        FrameLayout content = new FrameLayout(context);
        mMapFrame = new FrameLayout(context);
        mMapFrame.setId(View.generateViewId());
        content.addView(mMapFrame);
        mActionList = new ListView(context);
        mActionList.setVisibility(View.GONE);
        content.addView(mActionList, new FrameLayout.LayoutParams(CodeViews.dp(context, 64),
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.TOP));
        mBottom = new FrameLayout(context);
        mBottom.setBackgroundColor(Color.WHITE);
        mBottom.setVisibility(View.GONE);
        content.addView(mBottom, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With no arguments, an empty Bundle makes the defaults apply: the home map (isMain true)
        // for patrol (comeType 2).
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        mMapFragment = new PublicMapFragment();
        // A marker tap reports its position in the list last handed to setMapData; the presenter
        // passes it to the current mode's control, which looks up the store at that index.
        mMapFragment.getMapIconView(new MapViewImpl.GetViewCallBack() {
            @Override
            public View getClickView(boolean isClick, int position) {
                return null;
            }

            @Override
            public void onClick(int position) {
                mPresenter.onMarkerClick(position);
            }

            @Override
            public void onPersonClick(String flagId) {
            }
        }, true);
        // commitNow runs the transaction at once, so the map fragment is already attached when the
        // presenter starts below and installs its camera listener on it.
        getChildFragmentManager().beginTransaction().add(mMapFrame.getId(), mMapFragment).commitNow();
        // Registered here and unregistered in onDestroyView, so the two onEventMainThread handlers
        // only run while this view exists.
        EventControler.getDefault().register(this);
        // The presenter's search flag is the inverse of isMain; for example getInstance(false)
        // gives a search map.
        mPresenter = new MapGoverManagerImpl(this, !args.getBoolean(ARG_MAIN, true));
        mPresenter.start(args.getInt(ARG_COME_TYPE, 2));
    }

    public MapGoverManagerImpl getPresenter() {
        return mPresenter;
    }

    /** A store changed (state, community): its mode's stores are loaded again. */
    public void onEventMainThread(NotifyMapBean bean) {
        mPresenter.refresh();
    }

    /** A store chosen in the search is shown on the map. */
    public void onEventMainThread(ResGetMapStoreData.StoreBasicList store) {
        if (mPresenter.getModeControl() != null) {
            mPresenter.getModeControl().setSearchData(store);
        }
    }

    @Override
    public void onDestroyView() {
        EventControler.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public Context getViewContext() {
        return getActivity();
    }

    @Override
    public PublicMapFragment getMapFragment() {
        return mMapFragment;
    }

    @Override
    public void setTitleView(View title) {
        mTitleParent.removeAllViews();
        if (title != null) {
            mTitleParent.addView(title);
        }
    }

    @Override
    public void setModes(List<ResGoverManagerSelfPatrolBusiness.PowerList> powerList, int selected) {
        mModeBar.removeAllViews();
        for (int i = 0; i < powerList.size(); i++) {
            final int position = i;
            TextView mode = CodeViews.row(getActivity(), powerList.get(i).getPowerName());
            mode.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            mode.setTextColor(i == selected ? Color.parseColor("#3F96FF") : Color.parseColor("#333333"));
            mode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPresenter.selectMode(position);
                }
            });
            mModeBar.addView(mode);
        }
        // The bar stays hidden until the user's modes have arrived.
        mModeScroll.setVisibility(powerList.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setCounts(String text) {
        mCounts.setText(text);
        mCounts.setVisibility(text == null || text.length() == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setActionListData(List all, List<JHMenuItem> shown, boolean visible) {
        // The list shows only when visible is true and shown has entries; a new adapter replaces
        // the old one on each call.
        mActionList.setVisibility(visible && shown != null && !shown.isEmpty() ? View.VISIBLE : View.GONE);
        mActionList.setAdapter(new ListActionAdapter(getActivity(), shown, this, mActionList));
    }

    @Override
    public void setViewState(boolean title, boolean modes, boolean counts, boolean actions, boolean bottom, boolean map) {
        mTitleParent.setVisibility(title ? View.VISIBLE : View.GONE);
        mModeScroll.setVisibility(modes ? View.VISIBLE : View.GONE);
        if (!counts) {
            mCounts.setVisibility(View.GONE);
        }
        if (!actions) {
            mActionList.setVisibility(View.GONE);
        }
        if (!bottom) {
            mBottom.setVisibility(View.GONE);
        }
        mMapFrame.setVisibility(map ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showBottomView(View view) {
        mBottom.removeAllViews();
        if (view != null) {
            mBottom.addView(view);
            mBottom.setVisibility(View.VISIBLE);
        } else {
            mBottom.setVisibility(View.GONE);
        }
    }

    public View getBottomCard() {
        return mBottom;
    }

    @Override
    public void finishActivity() {
        // getActivity is null once the fragment is detached, so the call is skipped then.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }
}
