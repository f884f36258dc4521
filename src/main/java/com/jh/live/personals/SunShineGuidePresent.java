/*
 * Drives the guide screen for one store. It forwards purchase records to a SunShineGuideModel and
 * opens other components' screens for buying a camera, camera settings, the install guide page and
 * store claiming. Each component is looked up by name through ImplerControl. When buyCame or
 * settingCame find no component, the view shows a toast, while claimStore then does nothing at
 * all. setModel must be called before setCallback or submitPurchase, because mModel is only
 * created there, and the setters for levelId, isOneLevel and operaName need to run before
 * claimStore, which reads them.
 */
package com.jh.live.personals;

import android.content.Context;

import com.jh.camlinterface.contants.JhCamContants;
import com.jh.camlinterface.interfaces.IStartCameraActivity;
import com.jh.component.getImpl.ImplerControl;
import com.jh.einforinterface.interfaces.IEntityInformationInterface;
import com.jh.live.fragments.callbacks.IGetBusStoreRelatListCallback;
import com.jh.live.models.SunShineGuideModel;
import com.jh.live.personals.callbacks.ISunShineGuideView;
import com.jh.live.storeenter.utils.StoreType;
import com.jh.live.utils.HttpUtils;
import com.jh.qgp.goodsinterface.constants.GoodsContants;
import com.jh.qgp.goodsinterface.dto.ShopGoodsListTransInfo;
import com.jh.qgp.goodsinterface.interfaces.IGoodsShowInterface;
import com.jh.templateinterface.reflect.JHWebReflection;
import com.jh.webviewinterface.dto.JHWebViewData;

/**
 * 默认引导界面
 */
public class SunShineGuidePresent {
    private Context mContext;
    private String mStoreId,mStoreName,mStoreAddress;
    private SunShineGuideModel mModel;
    private ISunShineGuideView mView;
    private String levelId;//分类id,
    private int isOneLevel;//是否一级分类
    private String operaName;//操作人姓名
    /**
     * Only the value 1 sends claimStore to the examine-fail screen; every other value, including
     * the default -1 kept by the three-argument constructor, goes to the store entry steps.
     */
    private int claimStatus =-1;// 认领状态，1 时进入审核页面

    public SunShineGuidePresent(Context context, String storId,
            String storeName,
             String storeAddress,int isClaimed,ISunShineGuideView view) {
        mContext = context;
        mView = view;
        mStoreId = storId;
        mStoreName =storeName;
        mStoreAddress = storeAddress;
        claimStatus =isClaimed;
    }
    /**
     * Store name and address stay null here, which is harmless because they are only read on the
     * claimStatus 1 path, and this constructor leaves claimStatus at -1.
     */
    public SunShineGuidePresent(Context context, String storId, ISunShineGuideView view) {
        mContext = context;
        mStoreId = storId;
        mView = view;
    }
    /**
     * 设置model
     */
    public void setModel(){
        // Each call builds a fresh model and hands it the store id, so a callback set on an
        // earlier model is not carried over and setCallback has to follow this.
        mModel = new SunShineGuideModel();
        mModel.getStoreId(mStoreId);
    }
    /**
     * 设置任务回调
     */
    public void setCallback(IGetBusStoreRelatListCallback callback){
        mModel.getCallBack(callback);
    }
    /**
     * 提交购买记录
     */
    public void submitPurchase(){
        mModel.addRecordInfo();
    }

    public String getLevelId() {
        return levelId;
    }

    public void setLevelId(String levelId) {
        this.levelId = levelId;
    }

    public int getIsOneLevel() {
        return isOneLevel;
    }

    public void setIsOneLevel(int isOneLevel) {
        this.isOneLevel = isOneLevel;
    }

    public String getOperaName() {
        return operaName;
    }

    public void setOperaName(String operaName) {
        this.operaName = operaName;
    }

    /**
     * 购买相机
     */
    public void buyCame() {
        IGoodsShowInterface igsi = (IGoodsShowInterface) ImplerControl
                .getInstance().getImpl(GoodsContants.QGPGOODSCOMPONENTNAME,"IGoodsShowInterface", null);
        if(igsi!=null){
            ShopGoodsListTransInfo shopGoodsListTransInfo = new ShopGoodsListTransInfo(null,null,null);
            igsi.gotoShopGoodsListActivityOld(mContext,shopGoodsListTransInfo);
        }else {
            mView.showToastView("请联系星河客服");
        }


    }

    /**
     * 摄像头设置
     */
    public void settingCame() {
        IStartCameraActivity sca = (IStartCameraActivity) ImplerControl
                .getInstance().getImpl(JhCamContants.JHCAMTOOLCOMCONTANTS,
                        "IStartCameraActivity", null);
        if(sca!=null){
            sca.startCamListActivity(mContext);
        }else {
            mView.showToastView("请联系星河客服");
        }
    }

    /**
     * 安装指导
     */
    public void installCame() {
         // The page address is the store host returned by HttpUtils with a fixed html path
         // appended, and the web view is opened with the install guide title.
         String url = HttpUtils.getIuStoreAddress() + "Businessenterhtml/DevicesGuide.html";
        JHWebReflection.startJHWebview(mContext, new JHWebViewData(url, "安装指导"));
    }

    /**
     * 认领审核
     */
    public void claimStore() {
        if (claimStatus==1){
            IEntityInformationInterface entityInformationInterface = (IEntityInformationInterface) ImplerControl.
                    getInstance().getImpl("EntityInformationCom",
                    "IEntityInformationInterface", null);
            if(entityInformationInterface != null){
                entityInformationInterface.toStoreExamineFailActivity(mContext,mStoreName,mStoreAddress);
            }
        }else {
            IEntityInformationInterface entityInformationInterface = (IEntityInformationInterface) ImplerControl.
                    getInstance().getImpl("EntityInformationCom",
                    "IEntityInformationInterface", null);
            if(entityInformationInterface != null){
                // Passes StoreType.CLAIM's state as the entry type together with the level fields
                // and operator name; if their setters were never called these go as null, 0 and
                // null.
                entityInformationInterface.toStoreEnterStepActivity(mContext,mStoreId,isOneLevel, levelId, StoreType.CLAIM.getState(),
                        operaName, 4);
            }
        }
    }

}
