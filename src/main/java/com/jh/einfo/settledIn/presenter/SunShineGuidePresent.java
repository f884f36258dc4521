/*
 * Drives the sunshine-kitchen guide screen. It holds the store identity and claim data passed at
 * construction, plus level fields set afterwards. Record submission is handed to
 * SunShineGuideModel. It also opens other components for buying, configuring and installing
 * cameras, and for claiming the store. Components are looked up through ImplerControl, and if one
 * is not found the view shows a toast instead. setModel must run before setCallback or
 * submitPurchase, because both use mModel.
 */
package com.jh.einfo.settledIn.presenter;

import android.content.Context;

import com.jh.camlinterface.contants.JhCamContants;
import com.jh.camlinterface.interfaces.IStartCameraActivity;
import com.jh.component.getImpl.ImplerControl;
import com.jh.einfo.settledIn.activity.StoreEnterStepActivity;
import com.jh.einfo.settledIn.activity.StoreExamineFailActivity;
import com.jh.einfo.settledIn.interfaces.IGetBusStoreRelatListCallback;
import com.jh.einfo.settledIn.interfaces.ISunShineGuideView;
import com.jh.einfo.settledIn.model.SunShineGuideModel;
import com.jh.einfo.utils.HttpUtils;
import com.jh.liveinterface.contants.StoreType;
import com.jh.qgp.goodsinterface.constants.GoodsContants;
import com.jh.qgp.goodsinterface.dto.ShopGoodsListTransInfo;
import com.jh.qgp.goodsinterface.interfaces.IGoodsShowInterface;
import com.jh.templateinterface.reflect.JHWebReflection;
import com.jh.webviewinterface.dto.JHWebViewData;

/**
 * 阳光厨房指导模块
 * 
 */
public class SunShineGuidePresent {

	private Context mContext;
	private String mStoreId;
	private SunShineGuideModel mModel;
	private ISunShineGuideView mView;
	/**
	 * Stays -1 when the three-argument constructor is used. Only the value 1 sends claimStore to
	 * the examine-fail screen.
	 */
	private int claimStatus = -1;
	private String mStoreName;
	private String mStoreAddress;

	public SunShineGuidePresent(Context context, String storId,ISunShineGuideView view) {
		mContext = context;
		mStoreId = storId;
		mView = view;
	}

	public SunShineGuidePresent(Context context, String storId,
			String stoteName, String storeAddress,int claimStatus, ISunShineGuideView view) {
		mContext = context;
		mView = view;
		mStoreId = storId;
		mStoreName = stoteName;
		mStoreAddress = storeAddress;
		this.claimStatus = claimStatus;
	}

	public void setModel() {
		mModel = new SunShineGuideModel();
		// Despite its name, this call receives the store id and hands it to the model.
		mModel.getStoreId(mStoreId);
	}

	public void setCallback(IGetBusStoreRelatListCallback storeRelatCallback) {
		// Registers the listener the model reports to. The model must already exist.
		mModel.getCallBack(storeRelatCallback);
	}

	/**
	 * 提交信息
	 */
	public void submitPurchase() {
		mModel.addRecordInfo();
	}

	private String levelId;// 接入级别ID
	private int isOneLevel;
	private String operaName;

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

	public void buyCame() {
		IGoodsShowInterface igsi = (IGoodsShowInterface) ImplerControl.getInstance()
				.getImpl(GoodsContants.QGPGOODSCOMPONENTNAME, "IGoodsShowInterface", null);
		if (igsi != null) {
			// Opens the goods list with a ShopGoodsListTransInfo built from three nulls.
			igsi.gotoShopGoodsListActivityOld(mContext, new ShopGoodsListTransInfo(null, null, null));
		} else {
			mView.showToastView("请联系示例公司客服");
		}
	}

	public void settingCame() {
		IStartCameraActivity sca = (IStartCameraActivity) ImplerControl.getInstance()
				.getImpl(JhCamContants.JHCAMTOOLCOMCONTANTS, "IStartCameraActivity", null);
		if (sca != null) {
			sca.startCamListActivity(mContext);
		} else {
			mView.showToastView("请联系示例公司客服");
		}
	}

	public void installCame() {
		// The page address is the base from HttpUtils.getIuStoreAddress plus a fixed relative
		// path. It opens in a web view titled "安装指导".
		String url = HttpUtils.getIuStoreAddress() + "Businessenterhtml/DevicesGuide.html";
		JHWebViewData webViewData = new JHWebViewData(url, "安装指导");
		JHWebReflection.startJHWebview(mContext, webViewData);
	}

	/**
	 * 认领商户
	 */
	public void claimStore() {
		// claimStatus 1 opens StoreExamineFailActivity with the store name and address. Any other
		// value, including the default -1, opens StoreEnterStepActivity with the CLAIM store type,
		// the level fields and a fixed 4. If the setters were never called, isOneLevel is 0 and
		// levelId and operaName are null.
		if (claimStatus == 1) {
			StoreExamineFailActivity.startActivity(mContext, mStoreName, mStoreAddress);
		} else {
			StoreEnterStepActivity.startActivity(mContext, mStoreId, isOneLevel, levelId,
					StoreType.CLAIM.getState(), operaName,4);
		}
	}
}
