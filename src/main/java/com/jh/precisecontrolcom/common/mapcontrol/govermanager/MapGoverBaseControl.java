/*
 * Base for one supervision mode of the map, chosen and driven by MapGoverManagerImpl. init saves
 * the mode's settings to SharedPPreciseUtils, shows the mode's counts and clears any card;
 * initData posts the store request for the mode, area and keyword and hands the answer to the
 * presenter as markers. A marker tap or a searched store builds the store's card from
 * MapPriciseAchieve views and an action icon chosen by MapConfigCom for the user's role.
 * Subclasses supply the map type and the card's role code, and may override the map data type.
 */
package com.jh.precisecontrolcom.common.mapcontrol.govermanager;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jh.common.app.application.AppSystem;
import com.jh.common.login.ILoginService;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.liveinterface.dto.AreaDto;
import com.jh.precisecontrolcom.common.contants.HttpUrls;
import com.jh.precisecontrolcom.common.impl.MapControlAbstract;
import com.jh.precisecontrolcom.common.impl.MapGoverManagerImpl;
import com.jh.precisecontrolcom.common.impl.MapPriciseAchieve;
import com.jh.precisecontrolcom.common.impl.mapconfig.MapConfigCom;
import com.jh.precisecontrolcom.common.model.res.ResGetMapStoreData;
import com.jh.precisecontrolcom.common.model.res.ResGoverManagerSelfPatrolBusiness;
import com.jh.precisecontrolcom.common.utils.CodeViews;
import com.jh.precisecontrolcom.common.utils.MapViewUtils;
import com.jh.precisecontrolcom.common.utils.SharedPPreciseUtils;
import com.jh.precisecontrolinterface.event.MapConfigStoreImageIcon;
import com.jh.precisecontrolinterface.model.MapConfigParam;
import com.jh.publicintelligentsupersion.utils.PbClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A supervision mode of the map: shows the mode's counts, loads the mode's stores of the area
 * (MapType = mapType) onto the map, and shows the tapped store's card: the store's details and
 * buttons (MapPriciseAchieve) with the action icon the user's role gets (MapConfigCom).
 */
public abstract class MapGoverBaseControl extends MapControlAbstract {
    /**
     * The count buttons the mode shows; passed to the presenter in init.
     */
    protected final List<ResGoverManagerSelfPatrolBusiness.NumberButtonList> mButtons;
    /**
     * Supplies the area of the request; may be null, and then AreaCode is sent empty.
     */
    protected final GoverManagerInitControl mParent;
    /**
     * Stores of the last successful load, in marker order; marker positions index into it, and a
     * failed request keeps the previous list.
     */
    protected List<ResGetMapStoreData.StoreBasicList> mStores = new ArrayList<>();
    /**
     * The store whose card was built last, from a marker or a search result.
     */
    private ResGetMapStoreData.StoreBasicList mSelect;
    /**
     * Sent as Keyword; set by setSearchContext, empty until then.
     */
    private String mKeyword = "";

    public MapGoverBaseControl(Context context, MapGoverManagerImpl.ImapManagerPresenter presenter, boolean isSearch,
                               List<ResGoverManagerSelfPatrolBusiness.NumberButtonList> buttons, GoverManagerInitControl parent) {
        super(context, presenter, isSearch);
        this.mButtons = buttons;
        this.mParent = parent;
    }

    /** The mode's number (0 patrol, 1 self-check, 2 random, 4 government). */
    protected abstract int getMapType();

    /** The role code the store card is asked for. */
    protected abstract int getCardRoleCode();

    /** The map data type the action icon is chosen by (MapConfigCom). */
    protected int getMapDataType() {
        return 0;
    }

    @Override
    public void init() {
        SharedPPreciseUtils.getInstance().save("MapType", getMapType());
        SharedPPreciseUtils.getInstance().save("RoleCode_SingleView", getCardRoleCode());
        SharedPPreciseUtils.getInstance().save("ClientType", 1);
        // ProcessType is 0 only for the patrol mode (map type 0) and 1 for every other mode.
        SharedPPreciseUtils.getInstance().save("ProcessType", getMapType() == 0 ? 0 : 1);
        presenter.setCounts(mButtons);
        // Clears the previous mode's card when a mode starts.
        presenter.showStoreCard(null);
    }

    @Override
    public void initData() {
        Map<String, Object> req = new HashMap<>();
        req.put("AppId", AppSystem.getInstance().getAppId());
        req.put("OrgId", SharedPPreciseUtils.getInstance().getString("orgId"));
        req.put("UserId", ILoginService.getIntance().getLastUserId());
        req.put("MapType", getMapType());
        AreaDto area = mParent == null ? null : mParent.getLocalAreaMsg();
        req.put("AreaCode", area == null ? "" : area.getCode());
        req.put("Keyword", mKeyword);
        HttpRequestUtils.postHttpData(req, HttpUrls.getMapStoreList(), new ICallBack<ResGetMapStoreData>() {
            @Override
            public void success(ResGetMapStoreData obj) {
                // A null answer, a failed one or one with no content gives an empty list, which
                // clears the markers.
                mStores = obj != null && obj.getIsSuccess() && obj.getContent() != null
                        ? obj.getContent() : new ArrayList<ResGetMapStoreData.StoreBasicList>();
                presenter.setMapStores(mStores);
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                // On failure only the network state is shown; mStores and the markers keep their
                // previous values.
                MapViewUtils.showNetState(context, isNoNetWork);
            }
        }, ResGetMapStoreData.class);
    }

    @Override
    public void setSearchContext(String keyword) {
        // A null keyword counts as empty; the stores reload at once with the new keyword.
        mKeyword = keyword == null ? "" : keyword;
        initData();
    }

    @Override
    public void onMarkerClick(int position) {
        // Positions outside the loaded list are ignored, so a tap from an older marker set cannot
        // index past the end.
        if (position >= 0 && position < mStores.size()) {
            showCard(mStores.get(position));
        }
    }

    @Override
    public void setSearchData(ResGetMapStoreData.StoreBasicList model) {
        if (model != null) {
            showCard(model);
        }
    }

    @Override
    public ResGetMapStoreData.StoreBasicList getSelectModel() {
        return mSelect;
    }

    @Override
    public int getSelectPosition() {
        // indexOf compares with equals; the result is -1 when no card has been built or the
        // searched store is not among the loaded ones.
        return mStores.indexOf(mSelect);
    }

    @Override
    public void startStoreQrCode() {
    }

    private void showCard(final ResGetMapStoreData.StoreBasicList store) {
        // The card is rebuilt on each call, and mSelect is set first so getSelectModel already
        // returns this store.
        mSelect = store;
        LinearLayout card = CodeViews.vertical(context);
        MapPriciseAchieve achieve = new MapPriciseAchieve();
        // The store's own app id is used when it has one, otherwise the current app's id.
        String appId = TextUtils.isEmpty(store.getStoreAppId()) ? AppSystem.getInstance().getAppId() : store.getStoreAppId();
        // The same arguments yield two views by key, "StoreSimpleInfo" for the head and
        // "StoreDetailButtons" below it; a null view is left out of the card.
        View detail = achieve.getStoreDetailArenView(context, "StoreSimpleInfo", appId, store.getStoreId(), store.getStoreName(),
                store.getBusinessId(), store.getBusinessName(), store.getStoreStatus(), store.getAddress(), store.getHumanName(), getMapType());
        LinearLayout head = CodeViews.horizontal(context);
        if (detail != null) {
            head.addView(detail, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        }
        // Hidden until MapConfigCom's callback gives an icon to show.
        final ImageView action = new ImageView(context);
        action.setVisibility(View.GONE);
        head.addView(action);
        card.addView(head);
        View buttons = achieve.getStoreDetailArenView(context, "StoreDetailButtons", appId, store.getStoreId(), store.getStoreName(),
                store.getBusinessId(), store.getBusinessName(), store.getStoreStatus(), store.getAddress(), store.getHumanName(), getMapType());
        if (buttons != null) {
            card.addView(buttons);
        }
        MapConfigParam param = new MapConfigParam();
        param.mapDataType = getMapDataType();
        param.roleCode = getRoleCode();
        param.storeId = store.getStoreId();
        param.storeName = store.getStoreName();
        param.storeStatus = store.getStoreStatus();
        param.TimeInfo = store.isTimeInfo();
        // Coordinates that cannot be parsed are sent as 0.
        param.storeLat = parse(store.getLatitude());
        param.storeLng = parse(store.getLongitude());
        // The own position is the presenter's getSelfLocation, i.e. the map centre when there is
        // one; it stays unset if that returns null.
        if (presenter.getSelfLocation() != null) {
            param.selfLat = presenter.getSelfLocation().latitude;
            param.selfLng = presenter.getSelfLocation().longitude;
        }
        new MapConfigCom().getMapStoreImage(context, param, new MapConfigStoreImageIcon() {
            @Override
            public void setStoreDetailView(int iconRes, PbClickListener listener, boolean show) {
                // A zero icon or show false hides the action; otherwise the icon and its click
                // listener are set.
                if (iconRes == 0 || !show) {
                    action.setVisibility(View.GONE);
                    return;
                }
                action.setImageResource(iconRes);
                action.setOnClickListener(listener);
                action.setVisibility(View.VISIBLE);
            }
        });
        presenter.showStoreCard(card);
    }

    /** The user's role on the map: the enforcement map (comeType 1) is a checking admin's, the shop map a store admin's. */
    protected int getRoleCode() {
        // Reads the ComeType saved by MapGoverManagerImpl.start, with 2 when none is saved; for
        // example 2 (patrol) falls through to CHECK_NORMAL.
        int comeType = SharedPPreciseUtils.getInstance().getInt("ComeType", 2);
        if (comeType == 1) {
            return MapViewUtils.RoleCode.CHECK_ADMIN.getValue();
        } else if (comeType == 3) {
            return MapViewUtils.RoleCode.STORE_ADMIN.getValue();
        }
        return MapViewUtils.RoleCode.CHECK_NORMAL.getValue();
    }

    /**
     * Null makes parseDouble throw a NullPointerException and bad text a NumberFormatException;
     * both are RuntimeExceptions, so null, "" and "abc" all give 0.
     */
    private static double parse(String value) {
        try {
            return Double.parseDouble(value);
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
