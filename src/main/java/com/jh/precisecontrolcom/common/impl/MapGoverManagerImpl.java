/*
 * Connects the supervision map screen (ImapManagerView) with the map's controls. start saves
 * comeType, creates GoverManagerInitControl with the inner presenter object, installs the
 * control's title, listens for camera stops and then runs the control's init. The init control
 * reports the user's modes through setGoverManagerChangeData; selectMode makes the control
 * returned by getControlByType the current one and runs its init and initData. Controls reach the
 * screen only through the presenter field, which turns store lists into map markers, count buttons
 * into one text line and cards into the bottom view. mModeControl stays null until a mode is
 * chosen, so marker taps and refreshes do nothing before that.
 */
package com.jh.precisecontrolcom.common.impl;

import android.content.Context;
import android.view.View;

import com.amap.api.maps.model.LatLng;
import com.jh.amapcomponent.mapgroup.fragment.PublicMapFragment;
import com.jh.amapcomponent.mapgroup.model.MapModel;
import com.jh.location.LocationService;
import com.jh.locationcomponentinterface.dto.LocationInfo;
import com.jh.precisecontrolcom.common.mapcontrol.govermanager.GoverManagerInitControl;
import com.jh.precisecontrolcom.common.model.res.ResGetMapStoreData;
import com.jh.precisecontrolcom.common.model.res.ResGoverManagerSelfPatrolBusiness;
import com.jh.precisecontrolcom.common.utils.SharedPPreciseUtils;
import com.jh.templateinterface.menu.clickbinder.JHMenuItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The presenter of the supervision map (MapBaseManagerFragment): starts the map's main control
 * (GoverManagerInitControl), switches to the control of the chosen mode, puts the mode's stores
 * on the map and shows the tapped store's card.
 */
public class MapGoverManagerImpl implements PublicMapFragment.OnMapChangeFinish {

    /** What the map's controls ask of the screen. */
    public interface ImapManagerPresenter {
        void finishActivity();

        void finishFragment();

        String getLayoutTwoId();

        LatLng getSelfLocation();

        void setActionListData(List all, List<JHMenuItem> shown, boolean visible);

        void setGoverManagerChangeData(List<ResGoverManagerSelfPatrolBusiness.PowerList> powerList, boolean selectFirst);

        void setMapChange(LatLng center, int duration);

        void setOnCamereChangeFinish(PublicMapFragment.OnMapChangeFinish changeFinish);

        /** Title, mode bar, count line, action list, bottom card, map shown or not. */
        void setViewState(boolean title, boolean modes, boolean counts, boolean actions, boolean bottom, boolean map);

        void setMapStores(List<ResGetMapStoreData.StoreBasicList> stores);

        void showStoreCard(View card);

        /**
         * Joins the buttons' names and numbers into the single count line of the screen.
         */
        void setCounts(List<ResGoverManagerSelfPatrolBusiness.NumberButtonList> buttons);

        Context getContext();
    }

    /** The supervision map screen. */
    public interface ImapManagerView {
        Context getViewContext();

        PublicMapFragment getMapFragment();

        void setTitleView(View title);

        void setModes(List<ResGoverManagerSelfPatrolBusiness.PowerList> powerList, int selected);

        void setCounts(String text);

        void setActionListData(List all, List<JHMenuItem> shown, boolean visible);

        void setViewState(boolean title, boolean modes, boolean counts, boolean actions, boolean bottom, boolean map);

        void showBottomView(View view);

        void finishActivity();
    }

    private final ImapManagerView mView;
    /**
     * True when the screen was opened as a search map; passed on to GoverManagerInitControl.
     */
    private final boolean mIsSearch;
    private GoverManagerInitControl mInitControl;
    private MapControlAbstract mModeControl;
    /**
     * Replaced by setGoverManagerChangeData; selectMode indexes into it, so a position is only
     * meaningful for the list the bar was last drawn from.
     */
    private List<ResGoverManagerSelfPatrolBusiness.PowerList> mPowerList = new ArrayList<>();
    /**
     * The last list given to setMapStores, in marker order.
     */
    private List<ResGetMapStoreData.StoreBasicList> mStores = new ArrayList<>();
    /**
     * Set by a control through setOnCamereChangeFinish; null until then, in which case camera
     * stops are dropped.
     */
    private PublicMapFragment.OnMapChangeFinish mChangeFinish;

    public MapGoverManagerImpl(ImapManagerView view, boolean isSearch) {
        this.mView = view;
        this.mIsSearch = isSearch;
    }

    /** Starts the map for comeType (1 enforcement, 2 patrol, 3 shop). */
    public void start(int comeType) {
        SharedPPreciseUtils.getInstance().save("ComeType", comeType);
        mInitControl = new GoverManagerInitControl(mView.getViewContext(), presenter, mIsSearch);
        mInitControl.setComeType(comeType);
        mView.setTitleView(mInitControl.getTitleView(mView.getViewContext()));
        mView.getMapFragment().setOnCameraChangeFinish(this);
        mInitControl.init();
    }

    public GoverManagerInitControl getInitControl() {
        return mInitControl;
    }

    public MapControlAbstract getModeControl() {
        return mModeControl;
    }

    public List<ResGetMapStoreData.StoreBasicList> getStores() {
        return mStores;
    }

    /** Switches to the mode of the power list's entry at position. */
    public void selectMode(int position) {
        // Positions outside the power list are ignored; for example position 3 with three modes
        // does nothing.
        if (position < 0 || position >= mPowerList.size()) {
            return;
        }
        mView.setModes(mPowerList, position);
        // The control is chosen by the entry's power item; if none comes back, mModeControl
        // becomes null and later refreshes and marker taps do nothing.
        mModeControl = mInitControl.getControlByType(mPowerList.get(position).getPowerItem());
        if (mModeControl != null) {
            // init resets the counts and clears the old card before initData requests the new
            // mode's stores.
            mModeControl.init();
            mModeControl.initData();
        }
    }

    public void onMarkerClick(int position) {
        if (mModeControl != null) {
            mModeControl.onMarkerClick(position);
        }
    }

    /** Reloads the stores of the current mode (after a store changed). */
    public void refresh() {
        if (mModeControl != null) {
            mModeControl.initData();
        }
    }

    @Override
    public void onMapChangeFinish(com.amap.api.maps.model.CameraPosition cameraPosition) {
        if (mChangeFinish != null) {
            mChangeFinish.onMapChangeFinish(cameraPosition);
        }
    }

    /**
     * The only handle the controls get on this presenter; it is passed to GoverManagerInitControl
     * in start.
     */
    private final ImapManagerPresenter presenter = new ImapManagerPresenter() {
        @Override
        public void finishActivity() {
            mView.finishActivity();
        }

        @Override
        public void finishFragment() {
            mView.finishActivity();
        }

        @Override
        public String getLayoutTwoId() {
            return "";
        }

        @Override
        public LatLng getSelfLocation() {
            LatLng center = mView.getMapFragment().getCenter();
            if (center != null) {
                return center;
            }
            LocationInfo info = LocationService.readSettingsLocation();
            return new LatLng(info.getLatitude(), info.getLongitude());
        }

        @Override
        public void setActionListData(List all, List<JHMenuItem> shown, boolean visible) {
            mView.setActionListData(all, shown, visible);
        }

        @Override
        public void setGoverManagerChangeData(List<ResGoverManagerSelfPatrolBusiness.PowerList> powerList, boolean selectFirst) {
            mPowerList = powerList == null ? new ArrayList<ResGoverManagerSelfPatrolBusiness.PowerList>() : powerList;
            mView.setModes(mPowerList, -1);
            if (selectFirst && !mPowerList.isEmpty()) {
                selectMode(0);
            }
        }

        @Override
        public void setMapChange(LatLng center, int duration) {
            // Moves the map to center at the zoom level it already has.
            mView.getMapFragment().setMapChange(center, mView.getMapFragment().getCurrentZoom());
        }

        @Override
        public void setOnCamereChangeFinish(PublicMapFragment.OnMapChangeFinish changeFinish) {
            mChangeFinish = changeFinish;
        }

        @Override
        public void setViewState(boolean title, boolean modes, boolean counts, boolean actions, boolean bottom, boolean map) {
            mView.setViewState(title, modes, counts, actions, bottom, map);
        }

        @Override
        public void setMapStores(List<ResGetMapStoreData.StoreBasicList> stores) {
            // Each store becomes one MapModel in the same order, so marker position i is store i
            // of the list; coordinates go through unchanged and the store id becomes the marker's
            // flag id.
            mStores = stores == null ? new ArrayList<ResGetMapStoreData.StoreBasicList>() : stores;
            List<MapModel> models = new ArrayList<>();
            for (ResGetMapStoreData.StoreBasicList store : mStores) {
                MapModel model = new MapModel();
                model.setTitle(store.getStoreName());
                model.setDes(store.getAddress());
                model.setOrdinateLat(store.getLatitude());
                model.setOrdinateLon(store.getLongitude());
                model.setflagId(store.getStoreId());
                models.add(model);
            }
            mView.getMapFragment().setMapData(models);
        }

        @Override
        public void showStoreCard(View card) {
            mView.showBottomView(card);
        }

        @Override
        public void setCounts(List<ResGoverManagerSelfPatrolBusiness.NumberButtonList> buttons) {
            // Entries are joined with three spaces, with no leading separator; e.g. ("Total", 5)
            // and ("Done", 2) give "Total 5   Done 2". A null or empty list gives "", which hides
            // the line.
            StringBuilder sb = new StringBuilder();
            if (buttons != null) {
                for (ResGoverManagerSelfPatrolBusiness.NumberButtonList button : buttons) {
                    sb.append(sb.length() == 0 ? "" : "   ").append(button.getButtonName()).append(' ').append(button.getNumber());
                }
            }
            mView.setCounts(sb.toString());
        }

        @Override
        public Context getContext() {
            return mView.getViewContext();
        }
    };
}
