/*
 * Drives a self-inspection home layout: it picks the current store, loads an advertisement, builds
 * a capped menu and polls the message center on a background thread. setSelfStore first tries the
 * store saved by the store-selection component and only falls back to asking the server for the
 * user's managed stores, saving the first non-null one. getAdMeg keeps the ad's ID and position in
 * fields that visitAD later reports; without a prior successful ad load both are sent as null. The
 * polling thread runs while the activity lives and the volatile isThread flag stays true, and
 * setMegState(false) ends it at its next check. All results reach the view interface, some from
 * network callbacks and the message updates from the polling thread.
 */
package com.jh.precisecontrolcom.selfexamination.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.common.login.ILoginService;
import com.jh.component.getImpl.ImplerControl;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.liveinterface.contants.LiveContants;
import com.jh.liveinterface.dto.StoreBaseInfo;
import com.jh.liveinterface.interfaces.ISelectStoreCallback;
import com.jh.messagecentercomponentinterface.interfaces.IMessageCenterInterface;
import com.jh.messagecentercomponentinterface.model.BusinessMessageDTO;
import com.jh.precisecontrolcom.common.contants.HttpUrls;
import com.jh.precisecontrolcom.common.model.req.ReqStoreSelfList;
import com.jh.precisecontrolcom.common.model.res.ResStoreSelfList;
import com.jh.precisecontrolcom.selfexamination.interfaces.ISelfLaupitInterface;
import com.jh.templateinterface.interfaces.IrectangleTwoStagePlacerData;
import com.jh.templateinterface.menu.clickbinder.JHMenuItem;
import com.jh.util.DeviceUtils;
import com.jinhe.publicAdvertisementInterface.bean.AdvertiseRequest;
import com.jinhe.publicAdvertisementInterface.bean.AdvertiseRequestDTO;
import com.jinhe.publicAdvertisementInterface.bean.AdvertiseResponseBean;
import com.jinhe.publicAdvertisementInterface.bean.AdvertiseVisit;
import com.jinhe.publicAdvertisementInterface.bean.AdvertiseVisitDTO;
import com.jinhe.publicAdvertisementInterface.constants.AdsCommonData;

import java.util.ArrayList;
import java.util.Iterator;

public class SelfLayoutPersent implements
        ISelfLaupitInterface.ISelfLayoutPersent {
    private ISelfLaupitInterface.ISelfLayoutView mView;
    private Activity mContext;
    /**
     * Set by getAdMeg from the first ad and read by visitAD; null until an ad with a URL arrives,
     * and kept unchanged when later loads find none.
     */
    private String adId;
    private String adPositon;
    /**
     * volatile because the caller's thread writes it through setMegState and initMsgCenter while
     * the polling thread reads it on every loop.
     */
    private volatile boolean isThread = false;
    private boolean isStart;
    /**
     * Last message text sent to the view; the poller pushes text only when it differs from this.
     */
    private String mFirstMsg;
    /**
     * Current store, filled either from the saved store or from the server list; saveStroeData
     * reads it.
     */
    private ResStoreSelfList.Data mSelfShop;
    /**
     * Store-selection component, looked up on first use by isHaveRecentlyShop or saveStroeData and
     * then cached.
     */
    private ISelectStoreCallback iSelectStoreCallback;
    /**
     * Polling interval in milliseconds between message-center queries.
     */
    public final int REFRUSH_TIMER = 5000;

    public SelfLayoutPersent(ISelfLaupitInterface.ISelfLayoutView iSelfLayoutView, Activity mActivity) {
        this.mView = iSelfLayoutView;
        this.mContext = mActivity;
    }

    /**
     * 设置门店
     */
    @Override
    public void setSelfStore() {
        // When it returns true, isHaveRecentlyShop has already filled mSelfShop, so the saved
        // store goes straight to the view.
        boolean flag = isHaveRecentlyShop();
        if (flag) {
            mView.setStore(mSelfShop);
        } else {
            // Cleared so that an empty server list ends in setStore(null) rather than an earlier
            // store.
            mSelfShop = null;
            // 没有选中的店铺，获取自己管理的店铺列表
            ReqStoreSelfList req = new ReqStoreSelfList();
            req.setAppId(AppSystem.getInstance().getAppId());
            req.setType(1);
            req.setUserAccount(ILoginService.getIntance().getAccount());
            req.setUserId(ILoginService.getIntance().getLastUserId());
            HttpRequestUtils.postHttpData(req,
                    HttpUrls.getShopSelfStore(), new ICallBack<ResStoreSelfList>() {
                        @Override
                        public void success(ResStoreSelfList obj) {
                            // A null or unsuccessful reply, like a network failure, changes
                            // nothing and the view is not told.
                            if(obj!=null && obj.getIsSuccess()){
                                if (obj.getData() != null && obj.getData().size() > 0) {
                                    // Takes the first non-null entry and stops; e.g. [null, A, B]
                                    // selects A.
                                    Iterator<ResStoreSelfList.Data> iterator = obj.getData().iterator();
                                    while (iterator.hasNext()) {
                                        ResStoreSelfList.Data data = iterator.next();
                                        if (data == null) {
                                            continue;
                                        }
                                        mSelfShop = data;
                                        break;
                                    }
                                }
                                // Only a found store is saved, but the view is updated either way,
                                // with null when every entry was null.
                                if (mSelfShop != null) {
                                    // 把地址保存本地
                                    saveStroeData();
                                }
                                mView.setStore(mSelfShop);
                            }
                        }

                        @Override
                        public void fail(String errMsg, boolean isNoNetWork) {
                        }
                    }, ResStoreSelfList.class);

        }
    }

    @Override
    public void getAdMeg() {
        // Requests ads with product type 28 and page code "a00009", the same values visitAD
        // reports, marked anonymous when no user is logged in.
        AdvertiseRequest request = new AdvertiseRequest();
        AdvertiseRequestDTO advertisementDTO = new AdvertiseRequestDTO();
        advertisementDTO.setAppId(AppSystem.getInstance().getAppId());
        advertisementDTO.setUserId(ContextDTO.getUserId());
        advertisementDTO.setProductType(28);
        advertisementDTO.setIsAnon(!ILoginService.getIntance().isUserLogin());
        advertisementDTO.setAdPageCode("a00009");
        advertisementDTO.setClientType("android");
        request.setDto(advertisementDTO);
        HttpRequestUtils.postHttpData(request,
                AdsCommonData.GetPelmedorAds, new ICallBack<AdvertiseResponseBean>() {
                    @Override
                    public void success(AdvertiseResponseBean obj) {
                        // Only the first ad is used; no data, an empty list, or a first ad without
                        // a link URL all give setAdView(null, null).
                        if (obj == null || obj.getData() == null || obj.getData().size() == 0) {
                            mView.setAdView(null,null);
                        }else{
                            if(TextUtils.isEmpty(obj.getData().get(0).getURL())){
                                mView.setAdView(null,null);
                            }else{
                                final String h5=obj.getData().get(0).getURL();
                                // Kept for visitAD, which reports a visit against this ad and
                                // position.
                                adId = obj.getData().get(0).getADId();
                                adPositon = obj.getData().get(0).getAdPosition();
                                mView.setAdView(obj.getData().get(0).getImageUrl(),h5);
                            }
                        }
                    }

                    // On failure the view is not called, so it keeps whatever ad it showed.
                    @Override
                    public void fail(String errMsg, boolean isNoNetWork) {

                    }
                }, AdvertiseResponseBean.class);
    }

    @Override
    public void visitAD() {
        AdvertiseVisit request = new AdvertiseVisit();
        AdvertiseVisitDTO advertiseVisitDTO = new AdvertiseVisitDTO();
        advertiseVisitDTO.setAppId(AppSystem.getInstance().getAppId());
        advertiseVisitDTO.setUserId(ContextDTO.getUserId());
        advertiseVisitDTO.setProductType(28);
        advertiseVisitDTO.setIsAnon(!ILoginService.getIntance().isUserLogin());
        advertiseVisitDTO.setADPageCode("a00009");
        advertiseVisitDTO.setClientType("android");
        advertiseVisitDTO.setADId(adId);
        advertiseVisitDTO.setAdPosition(adPositon);
        advertiseVisitDTO.setDeviceId(DeviceUtils.getDeviceId());
        request.setDto(advertiseVisitDTO);
        // No callback is passed, so nothing is done with the response.
        HttpRequestUtils.postHttpData(request, AdsCommonData.UserVisitAD, null, Object.class);
    }

    /**
     * 获取布局菜单项
     */
    @Override
    public void getLayouts(String business) {
        // Menu items come from the placer-template component looked up by name; if it is missing
        // or returns no items, the view is not updated.
        IrectangleTwoStagePlacerData rectangleTwoStagePlacerData = (IrectangleTwoStagePlacerData) ImplerControl.getInstance().getImpl(
                "placerTemplate", "IrectangleTwoStagePlacerData", null);
        if (rectangleTwoStagePlacerData != null) {
            ArrayList<JHMenuItem> datas = rectangleTwoStagePlacerData.getTwoStagePlacerData(business, null);
            ArrayList<JHMenuItem> items = new ArrayList<>();
            if (datas != null && datas.size() > 0) {
                for (int i = 0; i < datas.size(); i++) {
                    if (i > 7) { // 最多取前8项
                        break;
                    }
                    items.add(datas.get(i));
                }
                // A "全部" item carrying the business code as its ID is appended, so the view gets
                // up to nine items; e.g. 12 source items become 8 plus this one.
                JHMenuItem item = new JHMenuItem();
                item.setName("全部");
                item.setId(business);
                item.setBusiness(business);
                item.setIconum("res");
                items.add(item);
                mView.setLayoutState(items);
            }
        }
    }

    @Override
    public void setMegState(boolean isThread) {
        // Setting false stops a running poller at its next loop check; setting true does not start
        // one.
        this.isThread = isThread;
    }

    @Override
    public synchronized void initMsgCenter(final IMessageCenterInterface mIMessageInter) {
        if (mIMessageInter != null) {
            // Set before the thread starts so the loop condition holds on its first check.
            isThread = true;
            new Thread() {
                @Override
                public void run() {
                    // Makes the "no message" state reach the view at most once per thread rather
                    // than every five seconds.
                    boolean isFirst = true;
                    try {
                        // 轮询最新消息，直到页面销毁或停止
                        while (mContext != null && !mContext.isDestroyed() && isThread) {
                            // Blocking query made on this background thread; the view callbacks
                            // below are also made from this thread.
                            BusinessMessageDTO dto = mIMessageInter.getNewestMessage(ILoginService.getIntance().getLoginUserId(), "", "");
                            if (dto != null) {
                                String newestText = null;
                                // A message needs content or a name; when content is empty or the
                                // literal "null", the text is built from the name, e.g. name "X"
                                // gives 收到一条“X”消息.
                                if (!TextUtils.isEmpty(dto.getMessageContent())||!TextUtils.isEmpty(dto.getMessageName())) {
                                    newestText = dto.getMessageContent();
                                    if(TextUtils.isEmpty(newestText)||newestText.equals("null")){
                                        newestText =   "收到一条“"+dto.getMessageName()+"”消息";
                                    }
                                    if (TextUtils.isEmpty(newestText)) {
                                        newestText = null;
                                        if (isFirst) {
                                            isFirst = false;
                                            mView.setMessage(false, null);
                                        }
                                    } else if (mFirstMsg == null || !mFirstMsg.equals(newestText)) {
                                        mFirstMsg = newestText;
                                    } else {
                                        Thread.sleep(REFRUSH_TIMER);
                                        continue;
                                    }
                                } else {
                                    if (isFirst) {
                                        isFirst = false;
                                        mView.setMessage(false, null);
                                    }
                                    Thread.sleep(REFRUSH_TIMER);
                                    continue;
                                }
                                mView.setMessage(true, newestText);
                                Thread.sleep(REFRUSH_TIMER);
                            } else {
                                if (isFirst) {
                                    isFirst = false;
                                    mView.setMessage(false, null);
                                }
                                Thread.sleep(REFRUSH_TIMER);
                            }
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        if (isFirst) {
                            mView.setMessage(false, null);
                        }
                    }
                }
            }.start();
        } else {
            // Without a message-center interface no thread starts and the view is told there is no
            // message.
            mView.setMessage(false, null);
        }
    }

    /**
     * Copies mSelfShop into a StoreBaseInfo and hands it to the store component; mSelfShop must be
     * non-null, which setSelfStore checks before calling.
     */
    public void saveStroeData() {
        if (iSelectStoreCallback == null) {
            iSelectStoreCallback = (ISelectStoreCallback) ImplerControl
                    .getInstance().getImpl(
                            LiveContants.LIVECOMCONTANTS,
                            "ISelectStoreCallback", null);
        }
        if (iSelectStoreCallback != null) {
            StoreBaseInfo info = new StoreBaseInfo();
            info.setAdmin(mSelfShop.getIsAdmin());
            info.setShopAppId(mSelfShop.getStoreAppId());
            info.setAppId(AppSystem.getInstance().getAppId());
            info.setStoreName(mSelfShop.getStoreName());
            info.setStoreId(mSelfShop.getStoreId());
            info.setOrgId(mSelfShop.getOrgId());
            // Status is stored as text; isHaveRecentlyShop parses it back with Integer.valueOf.
            info.setStoreStatus(mSelfShop.getStatus() + "");
            info.setStoreUrl(mSelfShop.getStoreImg());
            info.setLatitude(mSelfShop.getLatitude());
            info.setLongitude(mSelfShop.getLongitude());
            info.setOperateId(mSelfShop.getOperateId());
            // 保存到本地。
            iSelectStoreCallback.saveStoreInfo(info);
        }
    }


    /**
     * 是否是最近选中的店铺
     *
     * @return
     */
    public boolean isHaveRecentlyShop() {
        if (iSelectStoreCallback == null) {
            iSelectStoreCallback = (ISelectStoreCallback) ImplerControl
                    .getInstance().getImpl(
                            LiveContants.LIVECOMCONTANTS,
                            "ISelectStoreCallback", null);
        }
        if (iSelectStoreCallback != null) {
            // A non-null saved store is copied field by field into a new mSelfShop, replacing any
            // earlier one, and counts as the recent shop.
            StoreBaseInfo info = iSelectStoreCallback.getStoreInfo();
            if (info != null) {
                mSelfShop = new ResStoreSelfList.Data();
                mSelfShop.setLongitude(info.getLongitude());
                mSelfShop.setLatitude(info.getLatitude());
                mSelfShop.setIsAdmin(info.isAdmin());
                // A status that is null or not an integer string makes Integer.valueOf throw; the
                // exception is swallowed and the status is left unset.
                try{
                    mSelfShop.setStatus(Integer.valueOf(info.getStoreStatus()));
                }catch (Exception e){

                }
                mSelfShop.setOrgId(info.getOrgId());
                mSelfShop.setStoreImg(info.getStoreUrl());
                mSelfShop.setStoreId(info.getStoreId());
                mSelfShop.setStoreName(info.getStoreName());
                mSelfShop.setStoreAppId(info.getShopAppId());
                mSelfShop.setOperateId(info.getOperateId());
                return true;
            }
        }
        // Returned when the component is missing or holds no store; mSelfShop is then left
        // untouched.
        return false;
    }

}
