/*
 * Uploads patrol images, or an image-and-video pair, through the upload dialog component and
 * reports each result to an ImageFileUpLoadInterface, handing back the caller's flag object. The
 * four-argument constructor starts the image upload right away. The five-argument constructor
 * uploads the image and the video, then registers them as a record through the monitor video
 * service and reports the new record id. Both paths find their components through ImplerControl
 * and do nothing when a lookup returns null. Callbacks write results into instance fields, so each
 * instance carries one upload. The class also has JPEG compression helpers that write a
 * downscaled, lower-quality copy next to an oversized image.
 */
package com.jh.patrolupload.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;

import com.jh.app.util.BaseToastV;
import com.jh.app.util.ImageFactory;
import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.common.login.ILoginService;
import com.jh.common.upload.UpLoadService;
import com.jh.common.upload.UploadListener;
import com.jh.component.getImpl.ImplerControl;
import com.jh.comuploadinterface.constants.UploadConstants;
import com.jh.comuploadinterface.dto.UploadFileInfo;
import com.jh.comuploadinterface.dto.UploadFileType;
import com.jh.comuploadinterface.interfaces.IUpLoadDialogManager;
import com.jh.comuploadinterface.interfaces.IUploadResultListener;
import com.jh.monitorvideointerface.bean.AddFiveInfoParamsV2;
import com.jh.monitorvideointerface.bean.AddFiveInfoResultV2;
import com.jh.monitorvideointerface.interpackage.IFiveInfo;
import com.jh.monitorvideointerface.interpackage.MonitorVideoInterface;
import com.jh.patrolupload.interfaces.ImageFileUpLoadInterface;
import com.jh.precisecontrolinterface.model.RefreshExamineImg;
import com.jh.util.GUID;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class FiveLocationImageUtils {
	private Context mContext = null;
	/**
	 * Local path string that is passed back to upLoadFaild on every failure, in both upload paths.
	 */
	private String imageUrl = "";
	/**
	 * Caller token returned in every callback; when it is a RefreshExamineImg, it is also updated
	 * with the upload results.
	 */
	private Object flag;
	private ImageFileUpLoadInterface upListener;
	private String localNewPath = "";
	/**
	 * In the image path this holds the comma-joined network URLs; in the video path it holds the
	 * single image URL.
	 */
	String mNetworkImageurl="";
	private String mLocalImageUrl;
	private int FlType;
	private boolean mIsUploadVideo;
	private String mVideoPath;
	String mNetworkVideoPath = "";
	public FiveLocationImageUtils() {

	}

	/**
	 * imageUrl may be one local path or several paths separated by commas.
	 */
	public FiveLocationImageUtils(Context context, String imageUrl, ImageFileUpLoadInterface upListener, Object flag) {
		mContext = context;
		this.imageUrl = imageUrl;
		this.upListener = upListener;
		this.flag = flag;
		upLoadImage(imageUrl);
	}

	public FiveLocationImageUtils(Context mContext, String imagePath, ImageFileUpLoadInterface upListener, Object flag, String videoPath) {
		this.mContext=mContext;
		this.imageUrl=imagePath;
		this.upListener=upListener;
		this.flag=flag;
		mVideoPath = videoPath;
		mIsUploadVideo = true;
		executeUploadTask(imagePath,videoPath);
	}

	private void upLoadImage(final String url) {
		if (mContext == null)
			return;
		if (TextUtils.isEmpty(url))
			return;
		// A null lookup means the upload component is absent; in that case no dialog opens and
		// upListener is never called.
		IUpLoadDialogManager iUpLoadDialogManager = (IUpLoadDialogManager) ImplerControl.getInstance().
				getImpl("upload", "IUpLoadDialogManager", null);
		if (iUpLoadDialogManager != null) {
			iUpLoadDialogManager.initUploadDialog(mContext);
			// The Old upload type is used for images, and OkHttpStream for the image-and-video
			// path below.
			iUpLoadDialogManager.setUploadType(UploadConstants.UploadType.Old);
			iUpLoadDialogManager.setUploadResultListener(new IUploadResultListener() {
				@Override
				public void onSuccess(List<UploadFileInfo> fileInfos) {

					StringBuilder data = new StringBuilder(); //图片
					StringBuilder builder=new StringBuilder(); //本地路径
					// upListener fires once after all returned files, with the comma-joined
					// lists; for pictures a and b the call receives "a,b".
					for (UploadFileInfo uploadFileInfo : fileInfos) {
						if (uploadFileInfo.getUploadFileType() == UploadFileType.picture) {
							data = data.append(uploadFileInfo.getFileNetUrl() + ",");
							builder = builder.append(uploadFileInfo.getFileLocalPath()+",");
						} else {
							mNetworkVideoPath = uploadFileInfo.getFileNetUrl();
						}
						mNetworkImageurl = data.toString();
						mLocalImageUrl = builder.toString();
						// The trailing comma is trimmed on every pass, so the fields always hold
						// the list so far with no trailing separator.
						mNetworkImageurl =mNetworkImageurl.substring(0,mNetworkImageurl.length() - 1);
						mLocalImageUrl =mLocalImageUrl.substring(0,mLocalImageUrl.length() - 1);
					}
					// An empty result list produces no callback at all.
					if (!fileInfos.isEmpty()) {
						if (FiveLocationImageUtils.this.flag instanceof RefreshExamineImg) {
							RefreshExamineImg imgObj = (RefreshExamineImg) FiveLocationImageUtils.this.flag;
							// picType 1 marks an image-only result; the video path sets 2.
							imgObj.setPicType(1);
						}
						upListener.upLoadSuccess(mLocalImageUrl, mNetworkImageurl, flag);
					}
				}

				@Override
				public void onFail(String errorMsg) {
					// Upload failures are shown as a toast through the application context, and
					// upListener is told.
					BaseToastV.getInstance(AppSystem.getInstance().getContext()).showToastShort(errorMsg);
					// The original input string, which may be a comma list, is reported as the
					// failed path.
					upListener.upLoadFaild(imageUrl, flag);
				}

				@Override
				public void onCancle() {

				}
			});
			List<UploadFileInfo> uploadFileList = new ArrayList<>();
			if(url.contains(",")){
				// For "a.jpg,b.jpg" two entries are queued, each with its own random server name.
				String[] strings=url.split(",");
				for (int i=0;i<strings.length;i++){
					String imageUrl=strings[i];
					UploadFileInfo uploadFileInfo = new UploadFileInfo();
					uploadFileInfo.setFileLocalPath(imageUrl);
					uploadFileInfo.setUploadFileType(UploadFileType.picture);
					// The server name always ends in .jpg, whatever the local extension is.
					String fileName = "Img_" + GUID.getGUID() + ".jpg";
					uploadFileInfo.setFileName(fileName);
					uploadFileList.add(uploadFileInfo);
				}
			}else {
				UploadFileInfo uploadFileInfo = new UploadFileInfo();
				uploadFileInfo.setFileLocalPath(url);
				uploadFileInfo.setUploadFileType(UploadFileType.picture);
				String fileName = "Img_" + GUID.getGUID() + ".jpg";
				uploadFileInfo.setFileName(fileName);
				uploadFileList.add(uploadFileInfo);
			}
			iUpLoadDialogManager.addUploadFiles(uploadFileList);
			iUpLoadDialogManager.setCanceledOnTouchOutside(false);
		}
	}

	/**
	 * Uploads one image through UpLoadService's retry upload instead of the dialog component, and
	 * reports the result straight to upListener.
	 */
	private void executeUploadTask(final String url, String downUrl, ImageClass imageClass) {
		File file=new File(imageClass.getImagePath());
		// The size is logged in whole kilobytes, because integer division drops the remainder.
		System.out.println("当前上传的图片：fileName="+imageClass.getFullName()+";filePath="+imageClass.getImagePath()+";file的大小为"+ file.length()/1024+"k");

		UpLoadService.getInstance().executeRetryUploadTask(url, downUrl, imageClass.getImagePath(),
				imageClass.getFullName(), new UploadListener() {

					@Override
					public void success(String filePath, String src) {
						// A null src is treated as a failure, even though success was called.
						if (src != null) {
							if (FiveLocationImageUtils.this.flag instanceof RefreshExamineImg) {
								RefreshExamineImg imgObj = (RefreshExamineImg) FiveLocationImageUtils.this.flag;
								imgObj.setPicType(1);
							}
							upListener.upLoadSuccess(filePath, src, flag);
						} else {
							upListener.upLoadFaild(filePath, flag);
						}
					}

					@Override
					public void setUploadedSize(float f) {

					}

					@Override
					public void setUpAllSize(float f) {

					}

					@Override
					public void failed(String filePath, Exception excption) {

						upListener.upLoadFaild(filePath, flag);
					}
				});
	}

	/**
	 * Queues exactly one picture and one video, so each loop assignment below leaves one URL per
	 * type, and the record is created only after both are uploaded.
	 */
	private void executeUploadTask(String imagePath, String downloadVideoPath) {
		IUpLoadDialogManager iUpLoadDialogManager = (IUpLoadDialogManager) ImplerControl.getInstance().
				getImpl("upload", "IUpLoadDialogManager", null);
		if (iUpLoadDialogManager != null) {
			iUpLoadDialogManager.initUploadDialog(mContext);
			iUpLoadDialogManager.setUploadType(UploadConstants.UploadType.OkHttpStream);
			iUpLoadDialogManager.setUploadResultListener(new IUploadResultListener() {
				@Override
				public void onSuccess(List<UploadFileInfo> fileInfos) {

					for (UploadFileInfo uploadFileInfo : fileInfos) {
						if (uploadFileInfo.getUploadFileType() == UploadFileType.picture) {
							mNetworkImageurl = uploadFileInfo.getFileNetUrl();
						} else {
							mNetworkVideoPath = uploadFileInfo.getFileNetUrl();
						}
					}
					//添加五位一体信息
					addFiveInfo(mNetworkVideoPath,mNetworkImageurl,"","",2,new IFiveInfo.AddFiveInfoCallbackV2() {

						@Override
						public void addFiveInfoV2Success(AddFiveInfoResultV2 resultData) {
							// Only a server-confirmed success is reported as one; its first
							// argument is then the new record id.
							if (resultData.isIsSuccess()) {
								if (FiveLocationImageUtils.this.flag instanceof RefreshExamineImg) {
									RefreshExamineImg imgObj = (RefreshExamineImg) FiveLocationImageUtils.this.flag;
									// The record id returned by the server is stored as the video
									// id, together with the uploaded image and video URLs.
									imgObj.setVideoId(resultData.getData());
									imgObj.setImgUrl(mNetworkImageurl);
									imgObj.setVideoPath(mNetworkVideoPath);
									imgObj.setPicType(2);
								}
								upListener.upLoadSuccess(resultData.getData(), mNetworkImageurl, flag);
							} else {
								// A record the server rejects is reported with the local image
								// path, the same way as an upload failure.
								upListener.upLoadFaild(imageUrl, flag);
							}
						}

						@Override
						public void addFiveInfoV2Fail(String message) {
							upListener.upLoadFaild(imageUrl, flag);
						}
					});
				}

				@Override
				public void onFail(String errorMsg) {
					upListener.upLoadFaild(imageUrl, flag);
				}

				@Override
				public void onCancle() {

				}
			});
			List<UploadFileInfo> uploadFileList = new ArrayList<>();
			UploadFileInfo uploadFileInfoImg = new UploadFileInfo();
			uploadFileInfoImg.setFileLocalPath(imagePath);
			uploadFileInfoImg.setUploadFileType(UploadFileType.picture);
			// The server name is a GUID plus the local extension: "/x/y.png" becomes "<guid>.png",
			// so the path is expected to contain a dot.
			uploadFileInfoImg.setFileName(GUID.getGUID()+imagePath.substring(imagePath.lastIndexOf("."),imagePath.length()));
			uploadFileList.add(uploadFileInfoImg);

			UploadFileInfo uploadFileVideoInfo = new UploadFileInfo();
			uploadFileVideoInfo.setFileLocalPath(downloadVideoPath);
			uploadFileVideoInfo.setUploadFileType(UploadFileType.video);
			// The video name is built the same way and needs a dot in downloadVideoPath.
			uploadFileVideoInfo.setFileName(GUID.getGUID()+downloadVideoPath.substring(downloadVideoPath.lastIndexOf("."),downloadVideoPath.length()));
			uploadFileList.add(uploadFileVideoInfo);

			iUpLoadDialogManager.addUploadFiles(uploadFileList);
			iUpLoadDialogManager.setCanceledOnTouchOutside(false);
		}
	}

	/**
	 * VideoId becomes the single location entry's video path and imageid the original image path;
	 * thumbnailPath and faceImagePath are sent as the thumbnail and face image paths.
	 */
	private void addFiveInfo(String VideoId, String imageid, String thumbnailPath, String faceImagePath, int flType, IFiveInfo.AddFiveInfoCallbackV2 mCallback) {
		MonitorVideoInterface mServiceMonitorVideoInterface = (MonitorVideoInterface) ImplerControl.getInstance().getImpl(
				"MonitorVideoConstant",
				"MonitorVideoInterface", null);
		// Without the monitor service, mCallback is never invoked, so upListener hears nothing for
		// this upload.
		if (mServiceMonitorVideoInterface == null) {
			return;
		}
		IFiveInfo iMonitorVideoServer = mServiceMonitorVideoInterface.getFiveInfo();
		AddFiveInfoParamsV2 addFiveInfoParams = new AddFiveInfoParamsV2();
		List<AddFiveInfoParamsV2.FlLocationPathListBean> lists = new ArrayList<>();
		addFiveInfoParams.setFlType(flType);
		addFiveInfoParams.setFlFaceImageType(1);
		AddFiveInfoParamsV2.FlLocationPathListBean locationPathBean = new AddFiveInfoParamsV2.FlLocationPathListBean();
		// The list holds a reference to the bean, so the video path set on the next line still
		// reaches the request.
		lists.add(locationPathBean);

		locationPathBean.setVideoPath(VideoId);
		//定位信息缺省
		addFiveInfoParams.setFlLocation("");
		addFiveInfoParams.setFlLatitude(0.0);
		addFiveInfoParams.setFlLongitude(0.0);
		// The fixed business type id is applied only when the params have none set.
		if(addFiveInfoParams != null&&TextUtils.isEmpty(addFiveInfoParams.getBusinessTypeId())){
 		addFiveInfoParams.setBusinessTypeId("08675379-85c7-11ea-86f7-00163e126289");}
		addFiveInfoParams.setFlThumbnaiPath(thumbnailPath);
		addFiveInfoParams.setFlOriginalImagePath(imageid);
		addFiveInfoParams.setFlFaceImagePath(faceImagePath);
		addFiveInfoParams.setFlLocationPathList(lists);
		// The organisation id is read from the app's assets file, and the app id and user come
		// from the login services.
		String orgId = AppSystem.getInstance().readXMLFromAssets("appId.xml",
				"orgId");
		addFiveInfoParams.setOrgId(orgId);
		addFiveInfoParams.setAppId(com.jh.system.application.AppSystem.getInstance().getAppId());
		addFiveInfoParams.setUserId(ILoginService.getIntance().getLastUserId());
		String userName = ContextDTO.getInstance().getLoginUserName();
		// When no login user name is stored, the account name is sent instead.
		if(TextUtils.isEmpty(userName)){
			userName = ILoginService.getIntance().getAccount();
		}
		addFiveInfoParams.setUserName(userName);
		addFiveInfoParams.setUserAccount(ILoginService.getIntance().getAccount());
		iMonitorVideoServer.AddFiveInfoV2(addFiveInfoParams, mCallback);
	}
	/**
	 * 将图片转换成字节数组，并且质量压缩
	 *
	 * @param fileName
	 *
	 */
	public String compressImage(String fileName, int size) {
		// size is in kilobytes: with size 200, any file over 204800 bytes is compressed. A missing
		// file has length 0 and its path is returned unchanged.
		File file = new File(fileName);
		if(file.length() > size*1024)
			return compressImage_Size(fileName, size);
		return fileName;
	}

	public int[] getImageWH(String path){
		BitmapFactory.Options option = new BitmapFactory.Options();
		// Decodes only the bounds, so no pixels are allocated; if the file cannot be decoded,
		// BitmapFactory reports -1 for both values.
		option.inJustDecodeBounds = true;
		option.inSampleSize = 1;
		BitmapFactory.decodeFile(path, option);
		return new int[]{option.outWidth,option.outHeight};
	}

	/**
	 * Holds the path, flag and server file name for one image that is passed to the retry upload.
	 */
	class ImageClass {
		private String imagePath;
		private int imageFlag;
		private String fullName;

		public ImageClass(String imagePath, int imageFlag, String fullName) {
			super();
			this.imagePath = imagePath;
			this.imageFlag = imageFlag;
			this.fullName = fullName;
		}

		public ImageClass() {
			super();
		}

		public String getImagePath() {
			return imagePath;
		}

		public void setImagePath(String imagePath) {
			this.imagePath = imagePath;
		}

		public int getImageFlag() {
			return imageFlag;
		}

		public void setImageFlag(int imageFlag) {
			this.imageFlag = imageFlag;
		}

		public String getFullName() {
			return fullName;
		}

		public void setFullName(String fullName) {
			this.fullName = fullName;
		}
	}

	public String compressImage_Size(String path,int size) {
		String uuid = GUID.getGUID();
		// The copy sits beside the original with a GUID suffix: "/a/b.jpg" becomes
		// "/a/b_<guid>.jpg".
		String newPath=path.substring(0, path.lastIndexOf("."))+"_"+uuid+path.substring(path.lastIndexOf("."), path.length());
		Bitmap image = null;
		BitmapFactory.Options option = new BitmapFactory.Options();
		try {
			// The path is replaced by what ImageFactory returns before decoding, while newPath
			// keeps the name built from the caller's path.
			path = ImageFactory.GetImagePath(path, AppSystem.getInstance().getContext());
			image = BitmapFactory.decodeFile(path,option);
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
			// On OutOfMemoryError the decode is retried at half the width and height, which is a
			// quarter of the pixels.
			option.inSampleSize = 2; // width，hight设为原来的二分一
			image = BitmapFactory.decodeFile(path,option);
		}
		if(image != null) {
			ByteArrayOutputStream baos = compressBitmap(image, size);
			// compressBitmap returns null when the downsampled bitmap already fits, and in that
			// case the full decoded image is written at quality 90.
			if (baos == null) {
				baos = new ByteArrayOutputStream();
				image.compress(Bitmap.CompressFormat.JPEG, 90, baos);
			}
			System.out.println("当前上传的图片此时最终压缩------质量-----" + (baos.toByteArray().length / 1024f));
			File f = new File(newPath);
			// Any earlier file with the same name is replaced.
			if (f.exists()) {
				f.delete();
			}
			FileOutputStream out = null;
			try {
				File parentFile = f.getParentFile();
				if (!parentFile.exists()) {
					parentFile.mkdirs();
				}
				if (!f.exists()) {
					f.createNewFile();
				}
				out = new FileOutputStream(f);
				baos.writeTo(out);
				baos.flush();
				out.flush();
				out.close();
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				if (out != null) {
					try {
						out.close();
					} catch (Exception e) {

					}
				}
			}
			// The full-size bitmap is no longer needed after encoding, so its pixel memory is
			// freed here.
			image.recycle();
		}

		return newPath;
	}

	/**
	 * Encodes at quality 90, and again at 60 if the result is over 1024 KB. It then reads the
	 * JPEG's bounds, chooses a sample size from a 1920x1080 box, decodes as RGB_565 and passes the
	 * bitmap on for quality compression.
	 */
	public static ByteArrayOutputStream compressBitmap(Bitmap image,float size) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		image.compress(Bitmap.CompressFormat.JPEG, 90, baos);

		if ((baos.toByteArray().length / 1024) > 1024) {
			baos.reset();
			image.compress(Bitmap.CompressFormat.JPEG, 60, baos);
		}
		ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
		BitmapFactory.Options newOpts = new BitmapFactory.Options();

		newOpts.inJustDecodeBounds = true;

		// With inJustDecodeBounds set, this returns null and fills only outWidth and outHeight.
		Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, newOpts);

		newOpts.inJustDecodeBounds = false;
		int w = newOpts.outWidth;
		int h = newOpts.outHeight;
		float hh;
		float ww;
		System.out.println("此时的w与h为:"+w+"----"+h);
		// 缩放比。由于是固定比例缩放，只用高或者宽其中一个数据进行计算即可
		if(w > h) {
			ww = 1920;
			hh = 1080;
		} else if(w < h) {
			hh = 1920;
			ww = 1080;
		} else {
			ww = 1920;
			hh = 1920;
		}
		int be;
		// For 4000x3000, 4000/1920 rounds to 2. For a 3000x4000 portrait, 4000/1920 rounds to 2.
		// The decoder rounds down to a power of two, so 3 acts as 2.
		if ( w > h && w > ww) {// 如果宽度大的话根据宽度固定大小缩放
			be = Math.round(newOpts.outWidth / ww);
		} else if (w < h && h > hh) {// 如果高度高的话根据高度固定大小缩放
			be = Math.round(newOpts.outHeight / hh);
		}else{
			// Images inside the box fall here: a 1600x900 landscape gives round(900/1080) = 1, and
			// a 4000x4000 square gives round(4000/1920) = 2.
			be = Math.round(newOpts.outHeight / hh);
		}
		// Small images round to 0, for example 300/1920, so the value is clamped to 1 and no
		// downsampling happens.
		if (be <= 0)
			be = 1;
		newOpts.inSampleSize = be;// 设置缩放比例
						// 重新读入图片，注意此时已经把options.inJustDecodeBounds
						// 设回false了
		newOpts.inPreferredConfig = Bitmap.Config.RGB_565;

		isBm = new ByteArrayInputStream(baos.toByteArray());
		bitmap = BitmapFactory.decodeStream(isBm, null, newOpts);

		// 压缩好比例大小后在进行质量压缩
		return compressBitmapByQuality(bitmap,size);
	}

	public static ByteArrayOutputStream compressBitmapByQuality(Bitmap bitmap, float size){
		System.out.println("进行bitmap压缩："+size+";getBitmapSize(bitmap):"+getBitmapSize(bitmap));
		// The test uses the bitmap's in-memory pixel bytes, not its JPEG size: a 1920x1080 RGB_565
		// bitmap counts as 4147200 bytes. When the bitmap is null or within size*1024, null is
		// returned.
		if(bitmap == null || getBitmapSize(bitmap) <= size*1024){
			return null;
		}
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// The first encode uses quality 70, and the loop's counter starts at 90, so its first step
		// for a large output also encodes at 70.
		bitmap.compress(Bitmap.CompressFormat.JPEG, 70, baos);
		// 大于目标大小时继续降低质量压缩
		int quilty = 90;
		while (baos.toByteArray().length/1024f > size) {
			int len = baos.toByteArray().length;
			// 质量压缩
			if(len > 1024 * 5 && quilty >10){
				// The drop is 20 while the output is over 5 KB and quality is above 10, then 10
				// between 2 and 5 KB while quality is above 18, otherwise 4. For a large output
				// this traces 70, 50, 30, 10, 6, 2.
				quilty = quilty - 20;
			}else if(len > 1024 * 2 && quilty >18){
				quilty = quilty - 10;
			}else{
				quilty = quilty - 4;
			}
			System.out.println("压缩的值为："+quilty);
			// When the next step would reach 0 or below, the last encoding is returned even if it
			// is still above the target.
			if(quilty <= 0){
				return baos;
			}

			System.out.println("压缩的值为："+quilty);
			baos.reset();
			bitmap.compress(Bitmap.CompressFormat.JPEG, quilty, baos);
			System.out.println("此时的压缩------质量-----" + (baos.toByteArray().length / 1024f));
		}

		return baos;
	}

	@SuppressLint("NewApi")
	public static int getBitmapSize(Bitmap bitmap) {
		// API 12 and later both use getByteCount; older versions compute the same rowBytes times
		// height by hand.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			return bitmap.getByteCount();
		}

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
			return bitmap.getByteCount();
		}

		return bitmap.getRowBytes() * bitmap.getHeight();
	}
}
