/*
 * Base class for the map control variants. It holds the context, the presenter and a search flag,
 * and gives nearly every hook an empty body or a null or -1 default for subclasses to override.
 * Its one piece of working logic runs from getTwoLayoutData into setRigthActionData. That method
 * loads the right-hand menu items for a business from an implementation looked up by name. It then
 * either sends them to the presenter as a menu or hands them to onTwoLayoutData for the bottom
 * view.
 */
package com.jh.precisecontrolcom.common.impl;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.jh.authoritycomponentinterface.dto.MenuDto;
import com.jh.component.getImpl.ImplerControl;
import com.jh.jhjsoncom.util.GsonUtils;
import com.jh.liveinterface.dto.AreaDto;
import com.jh.precisecontrolcom.common.fragment.MapBaseManagerFragment;
import com.jh.precisecontrolcom.common.model.TimeDialData;
import com.jh.precisecontrolcom.common.model.res.ResBusinessType;
import com.jh.precisecontrolcom.common.model.res.ResGetMapStoreData;
import com.jh.precisecontrolcom.common.model.res.ResStoreSelfList;
import com.jh.precisecontrolinterface.event.PreciseBusinessEvent;
import com.jh.precisecontrolinterface.model.ResChangeStore;
import com.jh.templateinterface.interfaces.IrectangleTwoStagePlacerData;
import com.jh.templateinterface.menu.clickbinder.JHMenuItem;

import java.util.ArrayList;
import java.util.List;

public abstract class MapControlAbstract {
    protected Context context;
    protected boolean isSearch;
    protected MapGoverManagerImpl.ImapManagerPresenter presenter;
    /**
     * Created with the object, so it is bound to the Looper of the constructing thread; building
     * this class on a thread without a Looper makes the Handler constructor throw.
     */
    protected Handler mBasehandler = new Handler();

    /**
     * Leaves isSearch false; only the three-argument constructor sets it.
     */
    public MapControlAbstract(Context context, MapGoverManagerImpl.ImapManagerPresenter imapManagerPresenter) {
        this.context = context;
        this.presenter = imapManagerPresenter;
    }

    public MapControlAbstract(Context context, MapGoverManagerImpl.ImapManagerPresenter imapManagerPresenter, boolean isSearch) {
        this.context = context;
        this.presenter = imapManagerPresenter;
        this.isSearch = isSearch;
    }

    public void onViewEvent(PreciseBusinessEvent businessEvent) {

    }

    public void init() {

    }

    public void initData() {
        //初始化数据
    }

    public void onMarkerClick(int position) {

    }

    /**
     * 展示顶部标题头的view
     *
     * @param context
     * @return
     */
    public View getTitleView(Context context) {
        return null;
    }

    public View getBottomView() {
        return null;
    }

    public void notifyData(String storeId) {

    }

    public void toCallPhone(String phone) {

    }

    public MapControlAbstract getControlByType(int status) {
        return null;
    }


    /**
     * Does nothing when ImplerControl has no IrectangleTwoStagePlacerData under "placerTemplate".
     * With showMenu true the presenter receives a list capped at five entries; with showMenu false
     * the raw item list, which may be null, goes to onTwoLayoutData.
     */
    protected void setRigthActionData(final String businessId, final boolean showMenu, final MenuDto menuDto) {

        IrectangleTwoStagePlacerData right = (IrectangleTwoStagePlacerData) ImplerControl.getInstance().getImpl("placerTemplate", "IrectangleTwoStagePlacerData", null);
        if (right != null) {
            final ArrayList rightMenuItems = right.getTwoStagePlacerData(businessId, menuDto);
            if (showMenu) {
                ArrayList<JHMenuItem> jhMenuItems = new ArrayList<>();
                Log.e("MapControl", GsonUtils.toJson(rightMenuItems));
                // With showMenu true and a null item list, no menu data is sent to the presenter
                // at all.
                if (rightMenuItems != null) {
                    int i = 0;
                    boolean canList = false;
                    for (i = 0; i < rightMenuItems.size(); i++) {
                        // Items 0 to 3 are copied; on reaching index 4 a synthetic item with an
                        // empty name, the business id and icon key "res" takes its place and the
                        // loop stops. Example: 6 items give 4 copied plus the synthetic one with
                        // canList true, and 5 items give the same shape; 4 or fewer are all copied
                        // with canList false.
                        if (i != 4) {
                            ((ArrayList) jhMenuItems).add(rightMenuItems.get(i));
                        } else {
                            JHMenuItem jhMenuItem = new JHMenuItem();
                            jhMenuItem.setName("");
                            jhMenuItem.setMenuDto(menuDto);
                            jhMenuItem.setId(businessId);
                            jhMenuItem.setBusiness(businessId);
                            jhMenuItem.setIconum("res");
                            jhMenuItems.add(jhMenuItem);
                            canList = true;
                            break;
                        }
                    }
                    // The full list is passed only when it was cut short, so the presenter gets
                    // null as the first argument whenever every item fit.
                    if (canList) {
                        presenter.setActionListData(rightMenuItems, jhMenuItems, true);
                    } else {
                        presenter.setActionListData(null, jhMenuItems, true);
                    }
                }

            } else {
                //设置BottomView
                onTwoLayoutData(rightMenuItems);
            }
        }
    }

    /**
     * Default ignores the items; subclasses override it to fill the bottom view.
     */
    protected void onTwoLayoutData(final ArrayList<JHMenuItem> menuItems) {

    }

    protected void getTwoLayoutData(final String businessId, final boolean showMenu, final MenuDto menuDto) {
        // Null or empty business ids are skipped, so no lookup or presenter call happens for them.
        if (!TextUtils.isEmpty(businessId)) {
            setRigthActionData(businessId, showMenu, menuDto);
        }
    }

    public void setInitTitle(String title, boolean back, boolean initDial) {

    }

    public void clearDailTime() {

    }

    public void setBottomShopDialValue(boolean selectDail, List<TimeDialData> timeDialDatas) {

    }

    public void setBottomStartStoreNoDial(boolean isAllStore) {

    }

    public ResStoreSelfList.Data getmSelfShop() {
        return null;
    }

    public void setmSelfShop(ResStoreSelfList.Data mSelfShop) {

    }

    public void getRightBusinessData(MapBaseManagerFragment.OnBusinessCallBack onBusinessCallBack) {

    }

    public int getCurrentType() {
        return -1;
    }

    public void setSearchContext(String keyword) {

    }

    public int getSelectPosition() {
        return -1;
    }

    public void onMapMoveEvent() {

    }


    public View getMapIcon(boolean isCooper, int orgType, int taskType, boolean isSelect) {
        return null;
    }

    public void onQrCodeResult(String text) {
    }

    public void startStoreQrCode() {
    }

    public void setComeType(int type) {
    }

    public ResGetMapStoreData.StoreBasicList getSelectModel() {
        return null;
    }

    public void onRightFilterBusinesDismiss() {
    }

    public AreaDto getLocalAreaMsg() {
        return null;
    }

    public List<ResBusinessType> getFilterType() {
        return null;
    }

    public void setSearchData(ResGetMapStoreData.StoreBasicList curModel) {
    }

    public void setChangeSelfShop(ResChangeStore.DataBean dataBean) {
    }

    public void refreshData() {
    }

    public void setAreaName(String areaName) {
    }

    public void refreshSelfShop(ResChangeStore.DataBean dataBean) {
    }
}
