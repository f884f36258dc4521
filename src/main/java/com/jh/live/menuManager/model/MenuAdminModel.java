/*
 * Fetches menu options and uploads local photos, and reports both through the one callback given
 * to the constructor, tagged with the caller's type value. Menu options come from a task queued on
 * the shared executor. Photos are first run through a resize step into temp cache files. Each
 * original path is then wrapped as a picture upload entry, and the entries go to the injected
 * dialog manager after its result listener is set.
 */
package com.jh.live.menuManager.model;

import android.app.Activity;
import android.text.TextUtils;

import com.jh.app.taskcontrol.JHTaskExecutor;
import com.jh.app.util.BaseToastV;
import com.jh.common.cache.FileCache;
import com.jh.common.login.ILoginService;
import com.jh.comuploadinterface.constants.UploadConstants;
import com.jh.comuploadinterface.dto.UploadFileInfo;
import com.jh.comuploadinterface.dto.UploadFileType;
import com.jh.comuploadinterface.interfaces.IUpLoadDialogManager;
import com.jh.comuploadinterface.interfaces.IUploadResultListener;
import com.jh.live.menuManager.task.ReqestMenusTask;
import com.jh.live.menuManager.view.IMenuCallBack;
import com.jh.publicintelligentsupersion.utils.ImgHandleUtils;
import com.jh.util.GUID;
import com.pelmedor.commonlib.R;

import java.util.ArrayList;
import java.util.List;

public class MenuAdminModel {

	/**
	 * Shared by the menu task and the upload listener; the listener checks it for null before
	 * reporting.
	 */
	private IMenuCallBack iCallBack;

	public MenuAdminModel(IMenuCallBack iCallBack) {
		this.iCallBack = iCallBack;
	}

	/**
	 * Nothing is returned here; the queued task delivers its result through the callback.
	 */
	public void requestMenuOptions(int mType, String mUrl, String params) {
		ReqestMenusTask reqestMenusTask = new ReqestMenusTask(iCallBack, mType, mUrl, params);
		JHTaskExecutor.getInstance().addTask(reqestMenusTask);
	}

	/**
	 * 上传图片
	 * @param type
	 * @param activity
	 * @param iUpLoadDialogManager
	 * @param photos
	 * @param uploadUrl
	 */
	public void uploadPhoto(final int type, Activity activity, IUpLoadDialogManager iUpLoadDialogManager, List<String> photos, final String uploadUrl) {
		for(String photo : photos){
			dealWithImage(activity,photo, 0, 0);
		}
		// With no manager only a toast is shown, so the callback is never called for this upload.
		if (iUpLoadDialogManager == null) {
			BaseToastV.getInstance(activity).showToastShort(activity.getString(R.string.error_no_upload));
			return;
		}

		iUpLoadDialogManager.initUploadDialog(activity);
		iUpLoadDialogManager.setUploadType(UploadConstants.UploadType.Old);
		// A null or empty URL leaves the manager's own upload address unchanged.
		if(!TextUtils.isEmpty(uploadUrl)){
			iUpLoadDialogManager.setUploadUrl(uploadUrl);
		}
		iUpLoadDialogManager.setUploadResultListener(new IUploadResultListener() {

			@Override
			public void onSuccess(List<UploadFileInfo> SuccessFileInfos) {
				// Keeps the order in which the manager reports files, e.g. two uploaded files
				// yield a two-element URL list sent with the same type.
				List<String> networkUrl = new ArrayList<String>();
				for(UploadFileInfo file : SuccessFileInfos){
					networkUrl.add(file.getFileNetUrl());
				}
				if (iCallBack != null) {
					iCallBack.success(type, networkUrl);
				}
			}

			@Override
			public void onFail(String error) {
				if (iCallBack != null) {
					// The same fixed network message is sent whatever error text arrives.
					iCallBack.fail(type,"当前网络异常,请检查您的网络状态");
				}
			}

			@Override
			public void onCancle() {

			}
		});
		List<UploadFileInfo> list = new ArrayList<UploadFileInfo>();
		for(String photo : photos){
			UploadFileInfo uploadFileInfo = new UploadFileInfo();
			uploadFileInfo.setFileLocalPath(photo);
			uploadFileInfo.setUploadFileType(UploadFileType.picture);
			// The GUID keeps names distinct across uploads, giving names of the form Img_ followed
			// by the GUID and .jpg.
			uploadFileInfo.setFileName("Img_" + GUID.getGUID()
					+ ".jpg");
			list.add(uploadFileInfo);
		}

		// An empty photo list queues no files, though the dialog and listener have already been
		// set up.
		if (list.size() != 0) {
			iUpLoadDialogManager.addUploadFiles(list);
		}

	}

	/**
	 * 根据传过来的地址和需要生成的高度和宽度生成小图
	 * 
	 * @param cameraPath2
	 *            原图地址
	 * @param height
	 *            小图的高度，用于裁剪图片，一般裁剪成正方形
	 * @param width
	 *            小图的宽度，用于裁剪图片
	 * @return 生成的小图地址
	 */
	private String dealWithImage(Activity activity, String cameraPath2, int height, int width) {
		// The temp name joins the login user id with the current milliseconds; the result is null
		// for an empty input path or when any step throws.
		String cametaPathTemp = null;
		try {
			if (TextUtils.isEmpty(cameraPath2)) {
				return null;
			}
			cametaPathTemp = FileCache
					.getInstance(activity)
					.getLocalFileAbsoluteName(
							ILoginService.getIntance().getLoginUserId()
									+ String.valueOf(System.currentTimeMillis()),
							FileCache.FileEnum.TEMP);
			ImgHandleUtils.dealWithImage(cameraPath2, cametaPathTemp, height,
					width);
		} catch (Exception e) {
			cametaPathTemp = null;
		}
		return cametaPathTemp;
	}
}
