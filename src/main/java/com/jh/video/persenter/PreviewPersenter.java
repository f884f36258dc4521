/*
 * Uploads the media captured for a record and then submits the record's metadata, reporting each
 * outcome to the attached view. upLoadVideo and upLoadPicture queue only the files whose "up" flag
 * is still false in the model. They tag each file name with a prefix such as "before_" or "five_",
 * and on success they use that prefix to write the returned network URL and flag back into the
 * same model. Because those flags persist in the model, a retry after a partial failure re-sends
 * only the missing files. saveUpdateData is meant to run after a successful upload, since it reads
 * the HTTP URLs that the upload callbacks stored.
 */
package com.jh.video.persenter;

import android.content.Context;
import android.text.TextUtils;

import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.common.login.ILoginService;
import com.jh.component.getImpl.ImplerControl;
import com.jh.comuploadinterface.constants.UploadConstants;
import com.jh.comuploadinterface.dto.UploadFileInfo;
import com.jh.comuploadinterface.dto.UploadFileType;
import com.jh.comuploadinterface.interfaces.IUpLoadDialogManager;
import com.jh.comuploadinterface.interfaces.IUploadResultListener;
import com.jh.jhjsoncom.util.GsonUtils;
import com.jh.monitorvideointerface.bean.AddFiveInfoParamsV2;
import com.jh.monitorvideointerface.bean.AddFiveInfoResultV2;
import com.jh.monitorvideointerface.bean.FiveVideoStartParam;
import com.jh.monitorvideointerface.bean.PreviewModel;
import com.jh.monitorvideointerface.interpackage.IFiveInfo;
import com.jh.util.GUID;
import com.jh.video.impl.MonitorVideoImp;
import com.jh.video.inter.PreViewAndPersenter;
import com.pelmedor.umeng.UmengConstant;
import com.pelmedor.umeng.UmengUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PreviewPersenter implements PreViewAndPersenter.IPreViewPersenter {
		
	/**
	 * The view receives every upload and save result; the context is used for the upload dialog
	 * and for analytics events.
	 */
	private PreViewAndPersenter.IPreView mView;
	private Context mContext;
	/**
	 * Both arguments are stored as given and are used by every later callback, so the presenter
	 * must not outlive the view it reports to.
	 */
	public PreviewPersenter (PreViewAndPersenter.IPreView iPreView,Context context) {
		this.mView = iPreView;
		this.mContext = context;
		initViewCode();
	}
	
	private void initViewCode() {
		
	}

	/**
	 * Reports success at once if nothing is left to send; otherwise it builds the upload list and
	 * lets the listener set the model flags as results arrive. When isNeedFive is true the main
	 * video is neither queued nor required.
	 */
	@Override
	public void upLoadVideo (final PreviewModel.VideoModel mVideoModel, boolean isNeedFive) {
		final boolean isFive = isNeedFive;
		// This short-circuit means a second call after a full upload opens no dialog and sends
		// nothing.
		if(CheckVideoAllUp(isFive,mVideoModel)){ //全部已经上传返回true
			mView.upLoadSuccess(true);
		}else{
			// The upload manager is looked up at runtime; if the lookup returns null, the view
			// gets the "不支持上传" failure and nothing is queued.
			final IUpLoadDialogManager iUpLoadDialogManager = (IUpLoadDialogManager) ImplerControl.getInstance().getImpl("upload", "IUpLoadDialogManager", null);
            if(iUpLoadDialogManager != null) {
            	iUpLoadDialogManager.initUploadDialog(mContext);
                iUpLoadDialogManager.setUploadType(UploadConstants.UploadType.OkHttpStream);
                // The listener and upload type are configured before addUploadFiles receives the
                // files, so every result comes back to this listener.
                iUpLoadDialogManager.setUploadResultListener(new IUploadResultListener() {
    				
    				@Override
    				public void onSuccess(List<UploadFileInfo> infos) {
    					iUpLoadDialogManager.dismissUploadDialog(mContext);
    					// The view gets upLoadSuccess only after all returned files have been
    					// mapped, and the flag it receives is recomputed rather than assumed true.
    					// An empty or null result list counts as a failure and is logged.
    					if(infos != null && infos.size() > 0){
    						for(UploadFileInfo info :infos){
    							String fileName = info.getFileName();
    							String netUrl = info.getFileNetUrl();
    							if(!TextUtils.isEmpty(fileName) && !TextUtils.isEmpty(netUrl)){
    								// Routing relies on the prefixes given in the file names
    								// below. For example, "android_video_<guid>.mp4" contains
    								// "video_", so its URL becomes the main video URL.
    								if(fileName.contains("video_")){
    									mVideoModel.setHttpVideoUrl(netUrl);
    									mVideoModel.isVideoUp = true;
    								}else if(fileName.contains("five_")){
    									List<AddFiveInfoParamsV2.FlLocationPathListBean> list = mVideoModel.getLocalFiveVideoUrls();
    									for(AddFiveInfoParamsV2.FlLocationPathListBean model : list) {
    										// Matches the entry by its sort number embedded in the
    										// name. For example, "android_five_2_<guid>.mp4"
    										// contains "five_2", so it updates the entry whose
    										// videoSort is 2 and stops at the first match.
    										if(fileName.contains("five_" + model.getVideoSort())) {
    											model.setVideoPath(netUrl);
    											model.setVideoFiveUp(true);
    											break;
    										}
    									}
    								
    								}else if(fileName.contains("before_")){
    									mVideoModel.setHttpBeforeUrl(netUrl);
    									mVideoModel.isBeforeUp = true;
    								}else if(fileName.contains("first_")){
    									mVideoModel.setHttpFirstUrl(netUrl);
    									mVideoModel.isFirstUp = true;
    								}
    							}
    						}
    						// A partial batch (say, the video uploaded but one five entry did not)
    						// yields false here, and the view is told so.
    						boolean isAllSuccess = CheckVideoAllUp(isFive,mVideoModel);
    						mView.upLoadSuccess(isAllSuccess);
    					}else{
    						Map<String, String> umengs = new HashMap<String, String>();
            				umengs.put(UmengConstant.five_video_upload, "上传五定信息失败原因onSuccess:集合为null");
							UmengUtils.onEvenObject(mContext,UmengConstant.five_video_upload,umengs);
    						mView.upLoadFail("上传失败");
    					}
    				}
    				
    				@Override
    				public void onFail(String errorMsg) {
    					// The dialog is dismissed before the view is told, and the error text is
    					// sent only to analytics, not to the view.
    					iUpLoadDialogManager.dismissUploadDialog(mContext);
    					mView.upLoadFail("上传失败");
    					Map<String, String> umengs = new HashMap<String, String>();
        				umengs.put(UmengConstant.five_video_upload, "上传五定数据失败onFail:"+errorMsg);
						UmengUtils.onEvenObject(mContext,UmengConstant.five_video_upload,umengs);
    				}
    				
    				// A cancel is reported to the view as the same failure as an error, but no
    				// analytics event is sent.
    				@Override
    				public void onCancle() {
    					iUpLoadDialogManager.dismissUploadDialog(mContext);
    					mView.upLoadFail("上传失败");
    				}
    			});
                // Each queued file is one whose flag is false. Files already marked up from an
                // earlier attempt are skipped, so a retry sends only the remainder.
                List<UploadFileInfo> files = new ArrayList<UploadFileInfo>();
            	if(mVideoModel.getLocalFiveVideoUrls() != null && mVideoModel.getLocalFiveVideoUrls().size() > 0){ //五定上传信息
            		List<AddFiveInfoParamsV2.FlLocationPathListBean> list = mVideoModel.getLocalFiveVideoUrls();
    				for(AddFiveInfoParamsV2.FlLocationPathListBean mModel : list){
    					if(mModel != null){
    						if(!mModel.isVideoFiveUp()){
    							UploadFileInfo file = new UploadFileInfo();
        						file.setFileLocalPath(mModel.getLocalVideo());
        						file.setUploadFileType(UploadFileType.video);
        						// The name carries the sort number plus a fresh GUID, so the
        						// success handler can find the entry while each name stays
        						// distinct.
        						file.setFileName("android_five_" + mModel.getVideoSort() + "_"+ GUID.getGUID() + ".mp4");
        						files.add(file);
    						}
    					}
    				}
    			}
            	// The main video is queued only when five-only mode is off, a local path exists
            	// and it has not been uploaded yet.
            	if(!isFive) {
            		if(mVideoModel.getLocalFiveVideoUrls() != null 
                			&& !TextUtils.isEmpty(mVideoModel.getLocalVideo())  && !mVideoModel.isVideoUp){//视频
                		UploadFileInfo file = new UploadFileInfo();
                		file.setFileLocalPath(mVideoModel.getLocalVideo());
                		file.setUploadFileType(UploadFileType.video);
                		file.setFileName("android_video_" + GUID.getGUID() + ".mp4");
                		files.add(file);
                	}
            	}
            	// The before and first images are tagged with the video file type, but their names
            	// end in .png.
            	if(!TextUtils.isEmpty(mVideoModel.getLocalBeforeUrl())  && !mVideoModel.isBeforeUp){//施工前
            		UploadFileInfo file = new UploadFileInfo();
            		file.setFileLocalPath(mVideoModel.getLocalBeforeUrl());
            		file.setUploadFileType(UploadFileType.video);
            		file.setFileName("android_before_" + GUID.getGUID() + ".png");
            		files.add(file);
            	}
            	if(!TextUtils.isEmpty(mVideoModel.getLocalFirstUrl()) && !mVideoModel.isFirstUp){//上传首帧信息
            		UploadFileInfo file = new UploadFileInfo();
            		file.setFileLocalPath(mVideoModel.getLocalFirstUrl());
            		file.setUploadFileType(UploadFileType.video);
            		file.setFileName("android_first_" + GUID.getGUID() + ".png");
            		files.add(file);
            	}
            	// Handing over the list is the last step; the result then arrives asynchronously
            	// through the listener above.
            	iUpLoadDialogManager.addUploadFiles(files);
            	iUpLoadDialogManager.setCanceledOnTouchOutside(false);
            }else{
            	mView.upLoadFail("不支持上传");
            }
		}
		
	}

	/**
	 * Starts from the model's own flags and then ANDs in every five entry's flag. For example,
	 * with before and first up and entries [up, not up], the second entry turns the result false.
	 * With an empty list, the result is the flags alone.
	 */
	public boolean CheckVideoAllUp(boolean isNeedFive,PreviewModel.VideoModel mVideoModel) {
			boolean isAllSuccess = false;
			if(isNeedFive){
				if(mVideoModel.isBeforeUp && mVideoModel.isFirstUp ){
					isAllSuccess = true;
				}else{
					isAllSuccess = false;
				}
				List<AddFiveInfoParamsV2.FlLocationPathListBean> list = mVideoModel.getLocalFiveVideoUrls();
	    		// Once isAllSuccess is false, the condition keeps it false for the remaining
	    		// entries, so a single missing entry decides the result.
	    		for(AddFiveInfoParamsV2.FlLocationPathListBean model : list){
	    			if(isAllSuccess  && model.isVideoFiveUp()){
	    				isAllSuccess = true;
	    			}else{
	    				isAllSuccess = false;
	    			}
	    		}
			}else{
				if(mVideoModel.isBeforeUp && mVideoModel.isFirstUp && mVideoModel.isVideoUp){
					isAllSuccess = true;
				}else{
					isAllSuccess = false;
				}
				List<AddFiveInfoParamsV2.FlLocationPathListBean> list = mVideoModel.getLocalFiveVideoUrls();
	    		for(AddFiveInfoParamsV2.FlLocationPathListBean model : list){
	    			if(isAllSuccess  && model.isVideoFiveUp()){
	    				isAllSuccess = true;
	    			}else{
	    				isAllSuccess = false;
	    			}
	    		}
			}
			return isAllSuccess;
	}

	/**
	 * Works like upLoadVideo for a picture record: after and before images plus at most one five
	 * entry, always the first in the list. The upload manager is looked up before the all-uploaded
	 * check, but it is used only when something is left to send.
	 */
	@Override
	public void upLoadPicture(final PreviewModel.PictureModel mPictureModel) {
		final IUpLoadDialogManager iUpLoadDialogManager = (IUpLoadDialogManager) ImplerControl.getInstance().getImpl("upload", "IUpLoadDialogManager", null);
		boolean isAllTopSuccess = checkPictureAllUp(mPictureModel);
		if(isAllTopSuccess){//全部已经上传成功
			mView.upLoadSuccess(true);
		}else{
			if(iUpLoadDialogManager != null) {
				iUpLoadDialogManager.initUploadDialog(mContext);
	            iUpLoadDialogManager.setUploadType(UploadConstants.UploadType.OkHttpStream);
	            iUpLoadDialogManager.setUploadResultListener(new IUploadResultListener() {
					
					@Override
					public void onSuccess(List<UploadFileInfo> infos) {
						iUpLoadDialogManager.dismissUploadDialog(mContext);
						// As with video, an empty result list is a failure, but no analytics event
						// is logged here.
						if(infos != null && infos.size() > 0){
							for(UploadFileInfo info :infos){
								String netPath = info.getFileNetUrl();
								String fileName = info.getFileName();
								if(!TextUtils.isEmpty(fileName) && !TextUtils.isEmpty(netPath)){
									if(fileName.contains("after_")){
										mPictureModel.setHttpAfterUrl(netPath);
										mPictureModel.IsAfterUP = true;
									}else if(fileName.contains("before_")){
										mPictureModel.setHttpBeforeUrl(netPath);
										mPictureModel.isBeforeUp = true;
									}else if(fileName.contains("five_")){
										List<AddFiveInfoParamsV2.FlLocationPathListBean> models = mPictureModel.getFiveVideos();
										// Only index 0 is ever written, because a picture record
										// sends at most one five file.
										if(models != null && models.size() > 0 && models.get(0) != null){
											models.get(0).setVideoPath(netPath);
											models.get(0).setVideoFiveUp(true);
										}
									}
								}
							}
							boolean isAllSuccess = checkPictureAllUp(mPictureModel);
							mView.upLoadSuccess(isAllSuccess);
						}else{
							mView.upLoadFail("上传失败");
						}
					}
					
					@Override
					public void onFail(String errorMsg) {
						iUpLoadDialogManager.dismissUploadDialog(mContext);
						mView.upLoadFail("上传失败");
					}
					
					@Override
					public void onCancle() {
						iUpLoadDialogManager.dismissUploadDialog(mContext);
						mView.upLoadFail("上传失败");
					}
				});
	            List<UploadFileInfo> files = new ArrayList<UploadFileInfo>();
	            // Each image is queued only if it has a local path and its flag is still false.
	            if(!mPictureModel.IsAfterUP && !TextUtils.isEmpty(mPictureModel.getLocalAfterUrl())) {// 施工后未上传
		        	UploadFileInfo file = new UploadFileInfo();
		    		file.setFileLocalPath(mPictureModel.getLocalAfterUrl());
		    		file.setUploadFileType(UploadFileType.picture);
		    		file.setFileName("android_after_" + GUID.getGUID() + ".png");
		    		files.add(file);
		        }
	        	if(!mPictureModel.isBeforeUp && !TextUtils.isEmpty(mPictureModel.getLocalBeforeUrl())){//施工前未上传
	        		UploadFileInfo file = new UploadFileInfo();
	        		file.setFileLocalPath(mPictureModel.getLocalBeforeUrl());
	        		file.setUploadFileType(UploadFileType.picture);
	        		file.setFileName("android_before_" + GUID.getGUID() + ".png");
	        		files.add(file);
	        	}
	        	// The five file is named without a sort number, which matches the success handler
	        	// always writing to index 0.
	        	if(mPictureModel.getFiveVideos() != null && mPictureModel.getFiveVideos().size() > 0 && mPictureModel.getFiveVideos().get(0) != null && !mPictureModel.getFiveVideos().get(0).isVideoFiveUp()){//五定未上传
	        		if(mPictureModel.getFiveVideos().get(0) != null){
	        			String url = mPictureModel.getFiveVideos().get(0).getLocalVideo();
	        			UploadFileInfo file = new UploadFileInfo();
	        			file.setFileLocalPath(url);
	        			file.setUploadFileType(UploadFileType.picture);
	        			file.setFileName("android_five_" + GUID.getGUID() + ".png");
	        			files.add(file);
	        		}
	        	}
	        	iUpLoadDialogManager.addUploadFiles(files);
	        	iUpLoadDialogManager.setCanceledOnTouchOutside(false);
	        }else{
	        	mView.upLoadFail("不支持上传");
	        }
		}
    	
	}
	
	//判断图片 是否全部已上传成功 
	private boolean checkPictureAllUp(PreviewModel.PictureModel mPictureModel) {
		// True only when both before and after are up and, if a first five entry exists, that
		// entry is up too. For example, before and after up with an empty five list gives true;
		// the same with entry 0 not up gives false.
		boolean isAllSuccess = false;
		if(mPictureModel.isBeforeUp && mPictureModel.IsAfterUP){
			isAllSuccess = true;
		}else{
			isAllSuccess = false;
		}
		if(mPictureModel.getFiveVideos().size() > 0  && mPictureModel.getFiveVideos().get(0) != null){
			if(isAllSuccess && mPictureModel.getFiveVideos().get(0).isVideoFiveUp() ){
				isAllSuccess = true;
			}else{
				isAllSuccess = false;
			}
		}
		return isAllSuccess;
	}

	/**
	 * Builds one save request from the URLs that the upload callbacks stored in the model, the
	 * location fields of startParam, and the current login. It then submits the request and passes
	 * the server's answer to saveCallbackState.
	 */
	@Override
	public void saveUpdateData(boolean isVideo, PreviewModel.VideoModel videoModel, PreviewModel.PictureModel mPictureModel, long fileLength, final FiveVideoStartParam startParam) {
		IFiveInfo info = new MonitorVideoImp().getFiveInfo();
		final AddFiveInfoParamsV2 addFiveInfoParams = new AddFiveInfoParamsV2();
		String humbnaiPath ="";
		String before = "";
		String orginUrl = "";
		List<AddFiveInfoParamsV2.FlLocationPathListBean> fives = null;
		if(isVideo){
			// The record type defaults to 2 for video and becomes 4 for five mode 3 or 3 for five
			// mode 4; picture records always use 1.
			int type = 2;
			if(startParam != null) {
				if(startParam.getFiveMode() == 3) {
					type = 4;
				} else if(startParam.getFiveMode() == 4) {
					type = 3;
				}
			} 
			addFiveInfoParams.setFlType(type);
			addFiveInfoParams.setFlFaceImageType(videoModel.mFaceState);
			before = videoModel.getHttpBeforeUrl();
			// Only video records supply a thumbnail; for pictures it stays an empty string, and
			// the after image is sent as the original.
			humbnaiPath = videoModel.getHttpFirstUrl();
			orginUrl = videoModel.getHttpVideoUrl();
			fives = videoModel.getLocalFiveVideoUrls();
		}else{
			addFiveInfoParams.setFlType(1);
			addFiveInfoParams.setFlFaceImageType(mPictureModel.mFaceState);
			before = mPictureModel.getHttpBeforeUrl();
			fives = mPictureModel.getFiveVideos();
			orginUrl = mPictureModel.getHttpAfterUrl();
		}
		if(startParam != null) {
			String[] fivedate = startParam.getFiveParam();
			// The location text is taken from the third element of the five parameters, and only
			// when at least three are present.
			if(fivedate != null && fivedate.length >= 3) {
				addFiveInfoParams.setFlLocation(fivedate[2]);
			}
			
			addFiveInfoParams.setFlLatitude(startParam.getLatitude());
			addFiveInfoParams.setFlLongitude(startParam.getLongitude());
			addFiveInfoParams.setBusinessTypeId(startParam.getBusinessTypeId());
			addFiveInfoParams.setFlCityCode(startParam.getCityCode());
			addFiveInfoParams.setFlProvinceCode(startParam.getProvinceCode());
			addFiveInfoParams.setFlDistrictCode(startParam.getDistrictCode());
		}
		if(addFiveInfoParams != null) {
			// When startParam is absent or gives no business type, a fixed default identifier is
			// used so the field is never sent empty.
			if(TextUtils.isEmpty(addFiveInfoParams.getBusinessTypeId())) {
				addFiveInfoParams.setBusinessTypeId("c90169cb-fb08-44e0-b095-37641411b3d8");
			}
		}
		addFiveInfoParams.setFlThumbnaiPath(humbnaiPath);
		addFiveInfoParams.setFlOriginalImagePath(orginUrl);
		addFiveInfoParams.setFlLocationPathList(fives);
		addFiveInfoParams.setFlFaceImagePath(before);
		// The organisation ID is read from an assets XML file, while the app ID and user ID come
		// from the app and login singletons.
		addFiveInfoParams.setOrgId(AppSystem.getInstance().readXMLFromAssets("appId.xml",
				"orgId"));
		addFiveInfoParams.setAppId(com.jh.system.application.AppSystem
				.getInstance().getAppId());
		addFiveInfoParams.setUserId(ILoginService.getIntance().getLastUserId());
		String name = ContextDTO.getInstance().getLoginUserName();
		// The display name falls back to the login account when the context has none, so the user
		// name and account may be equal.
		if(TextUtils.isEmpty(name)){
			name = ILoginService.getIntance().getAccount();
		}
		addFiveInfoParams.setUserName(name);
		addFiveInfoParams.setUserAccount(ILoginService.getIntance()
				.getAccount());
		info.AddFiveInfoV2(addFiveInfoParams, new IFiveInfo.AddFiveInfoCallbackV2() {

			@Override
			public void addFiveInfoV2Success(
					final AddFiveInfoResultV2 addFiveInfo) {
				// A null result logs an analytics event but never calls the view. A result whose
				// success flag is false is both passed to the view and logged.
				if(addFiveInfo != null){
					mView.saveCallbackState(addFiveInfo.isIsSuccess(), addFiveInfo.getData());
				}
				if(addFiveInfo == null || !addFiveInfo.isIsSuccess()){
					Map<String, String> umengs = new HashMap<String, String>();
    				umengs.put(UmengConstant.five_video_save_msg, "保存五定信息失败addFiveInfoSuccess:" + (addFiveInfo == null ? "null" : GsonUtils.toJson(addFiveInfo)));
					UmengUtils.onEvenObject(mContext,UmengConstant.five_video_upload,umengs);
				}
			}

			@Override
			public void addFiveInfoV2Fail(String msg) {
				// A transport-level failure is shown to the view as a generic "提交失败", and the raw
				// message goes only to analytics.
				mView.saveCallbackState(false, "提交失败");
				Map<String, String> umengs = new HashMap<String, String>();
				umengs.put(UmengConstant.five_video_save_msg, "保存五定信息addFiveInfoFail:"+msg);
				UmengUtils.onEvenObject(mContext,UmengConstant.five_video_upload,umengs);
			}
		});
	}

}
