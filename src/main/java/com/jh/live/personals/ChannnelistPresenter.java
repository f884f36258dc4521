/*
 * Passes channel-list calls from a view to ChannelListModel and passes the model's results back to
 * the view. getViewCallback narrows the inherited view callback to IChannelListViewCallback.
 * getModel builds the model with this presenter as its IChannelListCallback. Each public setter
 * and request method then forwards to mModel, and the model's replies arrive through the four
 * overridden result methods. Those methods forward to the view only while mViewCallback is set.
 */
package com.jh.live.personals;

import android.content.Context;

import com.jh.live.bases.BasePresenter;
import com.jh.live.bases.IBaseViewCallback;
import com.jh.live.fragments.callbacks.IChannelListViewCallback;
import com.jh.live.models.ChannelListModel;
import com.jh.live.personals.callbacks.IChannelListCallback;
import com.jh.live.tasks.dtos.results.ResLiveTitleInfos;
import com.jh.live.tasks.dtos.results.ResSubmitChannel;
import com.jh.live.views.dtos.DataModel;

import java.util.ArrayList;

public class ChannnelistPresenter extends BasePresenter implements IChannelListCallback {

	private IChannelListViewCallback mViewCallback;
	private ChannelListModel mModel;

	public ChannnelistPresenter(Context context,
			IBaseViewCallback iBaseViewCallback) {
		super(context, iBaseViewCallback);
	}

	@Override
	public void getViewCallback() {
		// The cast throws ClassCastException when the view callback given to the constructor does
		// not implement IChannelListViewCallback.
		mViewCallback = (IChannelListViewCallback) mBaseViewCallback;
	}

	@Override
	public void getModel() {
		// Passing this presenter lets the model report submit and title results through the
		// IChannelListCallback methods below. Every delegating method dereferences mModel, and
		// only this method assigns it, so it must have run first.
		mModel = new ChannelListModel(this);
	}

	public String getmStoreId() {
		return mModel.getmStoreId();
	}

	/**
	 * The store id and level id are handed to the model together in one call.
	 */
	public void setmStoreId(String mStoreId, String levelId) {
		mModel.setmStoreId(mStoreId, levelId);
	}

	public void setGbPsn(String dvrsn, String deviceId, String channelId) {
		mModel.setGbPsn(dvrsn, deviceId, channelId);
	}

	public int getmStoreStatus() {
		return mModel.getmStoreStatus();
	}

	public void setStoreType(int mStoreStatus) {
		mModel.setStoreType(mStoreStatus);
	}

	public void setLiveTitle(String mCurrentLiveTitle) {
		mModel.setCurrentTitle(mCurrentLiveTitle);
	}

	public void setDVRSERNO(String sn) {
		mModel.setDVRSERNO(sn);
	}

	public void setChannelNumber(String channelNumber) {
		mModel.setChannelNumber(channelNumber);
	}


	/**
	 * Only starts the submit; the outcome comes back later through submitChannelNumberSuccessed or
	 * submitChannelNumberFailed.
	 */
	public void submitChannelNumber() {
		mModel.submitChannelNumber();
	}
	
	public void submitGbChannelNumber() {
		mModel.submitGbChannelNumber();
	}
	
	public void getLiveTitleInfo(){
		mModel.getLiveTitleInfo();
	}
	
	public ArrayList<DataModel> getTitleDatas() {
		return mModel.getTitleDatas();
	}
	
	public void setModuleId(String moduleId){
		mModel.setModuleId(moduleId);
	}
	
	public void setCooperlayOutId(String cooperlayOutId){
		mModel.setCooperlayOutId(cooperlayOutId);
	}
	
	@Override
	public void submitChannelNumberSuccessed(ResSubmitChannel data) {
		// With no view callback set, the result is dropped instead of raising an error.
		if (mViewCallback != null) {
			mViewCallback.submitChannelNumberSuccessed(data);
		}
	}

	@Override
	public void submitChannelNumberFailed(String msg, boolean isNoNetWork) {
		if (mViewCallback != null) {
			mViewCallback.submitChannelNumberFailed(msg, isNoNetWork);
		}
	}

	@Override
	public void getLiveTitleSuccessed(ResLiveTitleInfos data) {
		if (mViewCallback != null) {
			mViewCallback.getLiveTitleSuccessed(data);
		}
	}

	@Override
	public void getLiveTitleFailed(String msg, boolean isNoNetWork) {
		if (mViewCallback != null) {
			mViewCallback.getLiveTitleFailed(msg, isNoNetWork);
		}
	}
}
