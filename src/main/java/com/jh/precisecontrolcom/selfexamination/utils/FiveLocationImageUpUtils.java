/*
 * Uploads local inspection photos, and optionally a video, through a pluggable upload dialog. It
 * then submits the returned network URLs, with location and user data, to the IFiveInfo service
 * and writes the outcome into the local OptionGuide table. The image-only constructor starts the
 * upload at once; the image-and-video constructor only stores state, so executeUploadTask() must
 * be called afterwards. Every upload path ends in addFiveInfo, whose callback updates the guide
 * row by flag.getId() and, on success, calls FiveLocationDataUpUtils.upLoadOptionData. The
 * remaining helpers compress, downscale and rotate bitmaps.
 */
package com.jh.precisecontrolcom.selfexamination.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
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
import com.jh.precisecontrolcom.selfexamination.db.OptionGuideDao;
import com.jh.precisecontrolinterface.model.OptionGuide;
import com.jh.util.GUID;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class FiveLocationImageUpUtils {
	/**
	 * Shared by all instances. Paths are appended with no separator and tested with contains(), so
	 * a path that already occurs as a substring of the accumulated text is treated as submitted,
	 * e.g. after "/a/b.jpg,/a/c.jpg" a later "/a/c.jpg" is skipped.
	 */
	public static String upLoadImagePaths = "";//保存当前上传的图片路径，避免重复上传的可能，如果重复上传，正在上传的过程中，就保存了两张相同的图片
	private Context mContext = null;
	private String imageUrl = "";
	private ImageFileUpLoadInterface upListener;
	/**
	 * Guide row whose id is updated after submission and whose inspect option id is pushed on
	 * success.
	 */
	private OptionGuide flag;
	private boolean mUsUploadVideo;
	private String mVideoPath;
	/**
	 * Sent as flType in every addFiveInfo request.
	 */
	private int mFyType;

	/**
	 * Starts the upload only when imageUrl is non-empty and not yet in upLoadImagePaths; otherwise
	 * the instance does nothing further on its own.
	 */
	public FiveLocationImageUpUtils(Context mContext, String imageUrl,
									ImageFileUpLoadInterface upListener, OptionGuide flag, int flType) {
		super();
		this.mContext = mContext;
		this.imageUrl = imageUrl;
		this.upListener = upListener;
		this.flag = flag;
		this.mFyType = flType;
		if (!TextUtils.isEmpty(imageUrl)&&!upLoadImagePaths.contains(imageUrl)) {
			upLoadImagePaths = upLoadImagePaths + imageUrl;
			upLoadImage(imageUrl);
		}

	}
	/*
	 * 上传视频和图片
	 */
	public FiveLocationImageUpUtils(Context mContext, String imageUrl,
									ImageFileUpLoadInterface upListener, OptionGuide flag, String videoPath, int flType) {
		// This constructor starts no upload and leaves upLoadImagePaths unchanged; the caller must
		// invoke executeUploadTask(), which reads mVideoPath.
		super();
		this.mContext = mContext;
		this.imageUrl = imageUrl;
		this.upListener = upListener;
		this.flag = flag;
		this.mUsUploadVideo = true;
		this.mVideoPath = videoPath;
		this.mFyType = flType;
		if (!TextUtils.isEmpty(imageUrl)&&!upLoadImagePaths.contains(imageUrl)) {
			if(!mUsUploadVideo){//如果仅上传图片，就做重复校验
				upLoadImagePaths = upLoadImagePaths + imageUrl;
			}
		}
	}
	
	/**
	 * Leaves mContext, flag and the paths unset, so on such an instance only the compression and
	 * bitmap helpers do useful work.
	 */
	public FiveLocationImageUpUtils() {
	}

	/**
	 * imageUrl may hold several local paths separated by commas; each becomes its own picture
	 * upload.
	 */
	private void upLoadImage(final String imageUrl) {
		if (mContext == null || TextUtils.isEmpty(imageUrl)) {
			return;
		}

		// 进行上传
		IUpLoadDialogManager upDialogManager = (IUpLoadDialogManager) ImplerControl.getInstance().getImpl("upload", "IUpLoadDialogManager", null);
		// If no upload implementation is registered, nothing happens and upListener is not told.
		if (upDialogManager != null) {

			upDialogManager.initUploadDialog(mContext);
			upDialogManager.setUploadType(UploadConstants.UploadType.Old);
			// The listener is installed before the files are added so that results reach it.
			upDialogManager.setUploadResultListener(new IUploadResultListener() {

				@Override
				public void onSuccess(List<UploadFileInfo> successUploadFiles) {
					StringBuilder stringBuilder = new StringBuilder();
					for (UploadFileInfo file : successUploadFiles) {
						if(file.getUploadFileType() == UploadFileType.picture){
							stringBuilder.append(file.getFileNetUrl()+",");
						}else{
							mNetworkVideoPath = file.getFileNetUrl();
						}
						// Rebuilt on every pass with the trailing comma dropped; two pictures
						// uploaded to u1 and u2 end as "u1,u2".
						mNetworkImageurl = stringBuilder.toString();
						mNetworkImageurl = mNetworkImageurl.substring(0,mNetworkImageurl.length()-1);
					}

					// No video URL, thumbnail or comparison image is sent in this image-only flow.
					addFiveInfo("",mNetworkImageurl,"","",new IFiveInfo.AddFiveInfoCallbackV2() {
						@Override
						public void addFiveInfoV2Success(AddFiveInfoResultV2 addFiveInfo) {
							// On success the row gets status "3" plus the returned data and a
							// trailing "1"; otherwise "2" with empty data. If the request itself
							// fails, the row is left unchanged.
							if (addFiveInfo.isIsSuccess()) {
								OptionGuideDao.getInstantion(mContext)
									.updateGuide(flag.getId(),
											mNetworkImageurl, "3",
											addFiveInfo.getData(),"1");
								FiveLocationDataUpUtils.upLoadOptionData(flag.getInspectOptionId(),mContext);
							} else {
								OptionGuideDao.getInstantion(mContext)
										.updateGuide(flag.getId(),
												mNetworkImageurl, "2",
												"" ,"1");
							}
						}

						@Override
						public void addFiveInfoV2Fail(String msg) {
						}
					});
				}

				@Override
				public void onCancle() {

				}

				@Override
				public void onFail(String errorMsg) {
					// Failure here only shows a toast; upListener is not notified, unlike in
					// executeUploadTask().
					BaseToastV baseToastV = BaseToastV.getInstance(AppSystem.getInstance().getContext());
					baseToastV.showToastShort(errorMsg);
				}
			});

			List<UploadFileInfo> uploadFiles = new ArrayList<UploadFileInfo>();
			// Every file gets a fresh name "Img_<GUID>.jpg" whatever its real extension.
			if(imageUrl.contains(",")){
				String[] strings = imageUrl.split(",");
				for(int i = 0 ; i < strings.length ; i++){
					String url = strings[i];
					UploadFileInfo uploadFileInfo = new UploadFileInfo();
					uploadFileInfo.setFileLocalPath(url);
					uploadFileInfo.setUploadFileType(UploadFileType.picture);//选中的图片类型
					uploadFileInfo.setFileName("Img_" + GUID.getGUID() + ".jpg");
					uploadFiles.add(uploadFileInfo);
				}
			}else{
				UploadFileInfo uploadFileInfo = new UploadFileInfo();
				uploadFileInfo.setFileLocalPath(imageUrl);
				uploadFileInfo.setUploadFileType(UploadFileType.picture);//选中的图片类型
				uploadFileInfo.setFileName("Img_" + GUID.getGUID() + ".jpg");
				uploadFiles.add(uploadFileInfo);
			}

			upDialogManager.addUploadFiles(uploadFiles);
			upDialogManager.setCanceledOnTouchOutside(false);
		}
	}


	/**
	 * Hold the latest uploaded URLs; the upload callbacks write them and the nested addFiveInfo
	 * callbacks read them.
	 */
	String mNetworkImageurl = "";
	String mNetworkVideoPath = "";

	/**
	 * 执行上传
	 * 
	 * @param uploadurl
	 * @param downloadurl
	 * @param imageClass
	 */
	private void executeUploadTask(String uploadurl,String downloadurl, final FiveLocationImageUpUtils.ImageClass imageClass) {
		// Uploads one file through UpLoadService with retries; a failure reports the path to
		// upListener, a success submits the single URL like the dialog flows.
		File file = new File(imageClass.getImagePath());
		System.out.println("当前上传的图片："+"fileName="+imageClass.getFullName()+";filePath="+imageClass.getImagePath()+";file的大小为" + file.length()/1024 + "k");
		UpLoadService
				.getInstance()
				.executeRetryUploadTask(
						uploadurl,
						downloadurl,
						imageClass.getImagePath(),
						imageClass.getFullName(),
						new UploadListener() {
							@Override
							public void failed(
									String imagePath, Exception e) {
								if (upListener != null) {
									upListener
											.upLoadFaild(imagePath, flag);
								}
							}

							@Override
							public void setUploadedSize(float uploadedSize) {
							}

							@Override
							public void setUpAllSize(float uploadedSize) {
							}

							@Override
							public void success(String filePath,
									String uploadSrc) {
								mNetworkImageurl = uploadSrc;

								addFiveInfo("",mNetworkImageurl,"","",new IFiveInfo.AddFiveInfoCallbackV2() {
									@Override
									public void addFiveInfoV2Success(AddFiveInfoResultV2 addFiveInfo) {
										if (addFiveInfo.isIsSuccess()) {
											OptionGuideDao.getInstantion(mContext)
													.updateGuide(flag.getId(),
															mNetworkImageurl, "3",
															addFiveInfo.getData(),"1");
											FiveLocationDataUpUtils.upLoadOptionData(flag.getInspectOptionId(),mContext);
										} else {
											OptionGuideDao.getInstantion(mContext)
													.updateGuide(flag.getId(),
															mNetworkImageurl, "2",
															"" ,"1");
										}
									}
									@Override
									public void addFiveInfoV2Fail(String msg) {
									}
								});

							}
						});
	}
	
	/**
	 * Bundles a local path and upload name for the private executeUploadTask, which reads only the
	 * path and full name.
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
	/**
	 * Uploads the picture and the video together with the OkHttpStream upload type.
	 */
	public void executeUploadTask(){
		//进行上传
		IUpLoadDialogManager upDialogManager = (IUpLoadDialogManager) ImplerControl.getInstance().getImpl("upload", "IUpLoadDialogManager", null);
		if (upDialogManager != null) {
			upDialogManager.initUploadDialog(mContext);
			upDialogManager.setUploadType(UploadConstants.UploadType.OkHttpStream);
			upDialogManager.setUploadResultListener(new IUploadResultListener() {
				@Override
				public void onSuccess(List<UploadFileInfo> successUploadFiles) {
					for (UploadFileInfo file : successUploadFiles) {
						if(file.getUploadFileType() == UploadFileType.picture){
							// Only one picture is queued, so this keeps its URL; a non-picture
							// entry sets the video URL.
							mNetworkImageurl = file.getFileNetUrl();
						}else{
							mNetworkVideoPath = file.getFileNetUrl();
						}
						
					}
					// Unlike the image-only flow, the video URL goes into the location path entry
					// and the trailing guide value is "2".
					addFiveInfo(mNetworkVideoPath,mNetworkImageurl,"","",new IFiveInfo.AddFiveInfoCallbackV2() {
						@Override
						public void addFiveInfoV2Success(AddFiveInfoResultV2 addFiveInfo) {
							if (addFiveInfo.isIsSuccess()) {
								OptionGuideDao.getInstantion(mContext)
									.updateGuide(flag.getId(),
											mNetworkImageurl, "3",
											addFiveInfo.getData(),"2");
								FiveLocationDataUpUtils.upLoadOptionData(flag.getInspectOptionId(),mContext);
							} else {
								OptionGuideDao.getInstantion(mContext)
										.updateGuide(flag.getId(),
												mNetworkImageurl, "2",
												"" ,"2");
							}
						}
						@Override
						public void addFiveInfoV2Fail(String msg) {
						}
					});
				}
				
				@Override
				public void onCancle() {
					
				}
				
				@Override
				public void onFail(String errorMsg) {
					BaseToastV baseToastV = BaseToastV.getInstance(AppSystem.getInstance().getContext());
					baseToastV.showToastShort(errorMsg);
					// Here the failure is also passed to upListener with the original local path.
					if (upListener != null) {
						upListener.upLoadFaild(imageUrl, flag);
					}
				}
			});
			
			List<UploadFileInfo> uploadFiles = new ArrayList<UploadFileInfo>();
			UploadFileInfo uploadFileInfo = new UploadFileInfo();
			uploadFileInfo.setFileLocalPath(imageUrl);
			uploadFileInfo.setUploadFileType(UploadFileType.picture);//选中的图片类型
			// Keeps the extension from the last dot: "/sdcard/p.jpg" becomes "<GUID>.jpg". A path
			// with no dot makes lastIndexOf return -1 and substring throw.
			uploadFileInfo.setFileName(GUID.getGUID()+imageUrl.substring(imageUrl.lastIndexOf("."), imageUrl.length()));
			uploadFiles.add(uploadFileInfo);
			
			UploadFileInfo uploadFileInfoVideo = new UploadFileInfo();
			// mVideoPath must be non-null and contain a dot, which only the video constructor
			// provides.
			uploadFileInfoVideo.setFileLocalPath(mVideoPath);
			uploadFileInfoVideo.setUploadFileType(UploadFileType.video);//视频类型
			uploadFileInfoVideo.setFileName(GUID.getGUID()+mVideoPath.substring(mVideoPath.lastIndexOf("."), mVideoPath.length()));
			uploadFiles.add(uploadFileInfoVideo);
			
			upDialogManager.addUploadFiles(uploadFiles);
			upDialogManager.setCanceledOnTouchOutside(false);
		}
	}
	
	
	private void addFiveInfo(String fileNetUrl,String orginUrl,String humbnaiPath,String before,IFiveInfo.AddFiveInfoCallbackV2 addFiveInfo){
		// If the monitor-video implementation is missing, no request is sent and the callback
		// never fires.
		MonitorVideoInterface monitorVideo = (MonitorVideoInterface) ImplerControl.getInstance().getImpl("MonitorVideoConstant", "MonitorVideoInterface", null);
		if (monitorVideo != null) {
			IFiveInfo fInfo = monitorVideo.getFiveInfo();
			AddFiveInfoParamsV2 addFiveInfoParams = new AddFiveInfoParamsV2();
			List<AddFiveInfoParamsV2.FlLocationPathListBean> flLocationPathList = new ArrayList<AddFiveInfoParamsV2.FlLocationPathListBean>();
			// Face image type is sent as the fixed value 1.
			addFiveInfoParams.setFlType(mFyType);
			addFiveInfoParams.setFlFaceImageType(1);
			AddFiveInfoParamsV2.FlLocationPathListBean flLocationPathListBean = new AddFiveInfoParamsV2.FlLocationPathListBean();
			flLocationPathList.add(flLocationPathListBean);
			// The bean is already in the list, so setting its path after add() still reaches the
			// request.
			flLocationPathListBean.setVideoPath(fileNetUrl);//设置当前需要的网络地址

			addFiveInfoParams.setFlLocation(OptionUtils.getInstance().getAddress());//设置当前的地址
			// Latitude and longitude are sent only when a location fix exists; the address is sent
			// either way.
			if(OptionUtils.getInstance().getmLocation() != null){
				addFiveInfoParams.setFlLatitude(OptionUtils.getInstance().getmLocation().getLatitude());//设置纬度
				addFiveInfoParams.setFlLongitude(OptionUtils.getInstance().getmLocation().getLongitude());//设置经度
			}


			if(addFiveInfoParams != null && TextUtils.isEmpty(addFiveInfoParams.getBusinessTypeId())) {
				// Applied when the freshly built params carry no business type id.
				addFiveInfoParams.setBusinessTypeId("08675379-85c7-11ea-86f7-00163e126289");//业务场景ID
			}

			addFiveInfoParams.setFlThumbnaiPath(humbnaiPath);//设置当前的多张缩略图
			addFiveInfoParams.setFlOriginalImagePath(orginUrl);//设置当前的多张原图
			// The parameter named before ends up as the face image path.
			addFiveInfoParams.setFlFaceImagePath(before);//设置当前的对比图
			addFiveInfoParams.setFlLocationPathList(flLocationPathList);//设置当前的地址集合


			// The organisation id is read from the assets file appId.xml.
			addFiveInfoParams.setOrgId(AppSystem.getInstance().readXMLFromAssets("appId.xml","orgId"));
			addFiveInfoParams.setAppId(com.jh.system.application.AppSystem.getInstance().getAppId());
			addFiveInfoParams.setUserId(ILoginService.getIntance().getLastUserId());
			String loginUserName = ContextDTO.getInstance().getLoginUserName();
			// The user name falls back to the login account when the context has none.
			if(TextUtils.isEmpty(loginUserName)){
				loginUserName = ILoginService.getIntance().getAccount();
			}
			addFiveInfoParams.setUserName(loginUserName);
			addFiveInfoParams.setUserAccount(ILoginService.getIntance().getAccount());
			fInfo.AddFiveInfoV2(addFiveInfoParams,addFiveInfo);
		}

	}


	/**
	 * 压缩图片
	 * @param picPath
	 *            图片路径
	 * @param num
	 * 			    图片大小
	 */
	public String compressImage(String picPath, int num) {
		// num is in KB: with num 200 only files over 204800 bytes are recompressed; smaller or
		// missing files (length 0) return picPath unchanged.
		File file = new File(picPath);
		String path;
		if(file.length()>num*1024){
			path = compressImage_Size(picPath, num);
		}else{
			path = picPath;
		}
		return path;
	}

	/**
	 * 获取图片的宽高
	 */
	public int[] getImageWH(String picPath){
		// Decodes bounds only; BitmapFactory sets outWidth/outHeight to -1 when decoding fails.
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inJustDecodeBounds = true;
		opts.inSampleSize = 1;
		BitmapFactory.decodeFile(picPath, opts);
		int width =  opts.outWidth;
		int height = opts.outHeight;
		return new int[]{width,height};
	}

	public String compressImage_Size(String picPath,int size) {
		String compressPath = null;
		Bitmap bitMap = null;
		String name = GUID.getGUID();

		// The output sits beside the source with a GUID suffix: "/a/b.jpg" becomes
		// "/a/b_<guid>.jpg". It is derived before picPath is resolved below.
		compressPath = picPath.substring(0, picPath.lastIndexOf("."))+"_"+name+picPath.substring(picPath.lastIndexOf("."), picPath.length());
		BitmapFactory.Options opts = new BitmapFactory.Options();
		try {
			// From here on picPath holds whatever ImageFactory resolves, and that value is also
			// the fallback result.
			picPath = ImageFactory.GetImagePath(picPath,AppSystem.getInstance()
					.getContext());
			bitMap = BitmapFactory.decodeFile(picPath, opts);
		} catch (OutOfMemoryError ex) {
			ex.printStackTrace();
			// Retrying with inSampleSize 2 decodes at half width and height, a quarter of the
			// pixels.
			opts.inSampleSize = 2;
			bitMap = BitmapFactory.decodeFile(picPath, opts);
		}
		if (bitMap != null) {
			ByteArrayOutputStream baos = compressBitmap(bitMap,size);
			System.out.println("当前上传的图片此时最终压缩"+"------质量-----"+baos.toByteArray().length/1024.0f);
			// 查询文件是否存在
			File f = new File(compressPath);
			// A stale file at the target path is removed before the new bytes are written.
			if (f.exists()) {
				f.delete();
			}
			FileOutputStream fo=null;
			try {
				File root = f.getParentFile();
				if(!root.exists()){
					root.mkdirs();
				}
				if (!f.exists()) {
					f.createNewFile();
				}
				fo = new FileOutputStream(f);
				baos.writeTo(fo);
				baos.flush();
				fo.flush();
				fo.close();

			} catch (IOException e) {
				e.printStackTrace();
				// If writing fails, the resolved source path is returned instead of the compressed
				// one.
				compressPath = picPath;
			}finally{
				if(fo!=null){
					try {
						fo.close();
					} catch (Exception e) {
					}
				}

			}
			// The decoded bitmap is recycled once its bytes are written; the caller only gets a
			// path.
			bitMap.recycle();
		}
		return compressPath;
	}

	/*
	 * 压缩图片
	 */
	public static ByteArrayOutputStream compressBitmap(Bitmap image,float size) {
		// Encodes at quality 90 and re-encodes at 70 when the result exceeds 1024 KB by integer
		// division, i.e. 1025*1024 bytes or more.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		image.compress(Bitmap.CompressFormat.JPEG, 90, baos);
		if (baos.toByteArray().length / 1024 > 1024) {
			// 在指定压缩即可,
			baos.reset();
			image.compress(Bitmap.CompressFormat.JPEG, 70, baos);
		}
		ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());// 把压缩后的数据baos存放到ByteArrayInputStream中

		int w, h;
		BitmapFactory.Options newOpts = new BitmapFactory.Options();
		newOpts.inJustDecodeBounds = true;
		// 开始读入图片，此时把options.inJustDecodeBounds 设回true，即只读边不读内容
		BitmapFactory.decodeStream(isBm, null, newOpts);
		newOpts.inJustDecodeBounds = false;
		w = newOpts.outWidth;
		h = newOpts.outHeight;
		System.out.println("此时的w与h为:" + w + "----" + h);

		// Target box: 1920x1080 for landscape, 1080x1920 for portrait, 1920x1920 for square.
		float hh = 1920;
		float ww = 1920;
		if (w > h) {
			hh = 1080;
			ww = 1920;
		} else if (w < h) {
			hh = 1920;
			ww = 1080;
		}

		// 缩放比。由于是固定比例缩放，只用高或者宽其中一个数据进行计算即可
		int be = 1;// be=1表示不缩放
		// 4000x3000 gives round(4000/1920)=2; 3000x4000 gives round(4000/1920)=2; 1600x1200 falls
		// to the last branch, round(1200/1080)=1.
		if (w > h && w > ww) {// 如果宽度大的话根据宽度固定大小缩放
			be = Math.round(newOpts.outWidth / ww);
		} else if (w < h && h > hh) {// 如果高度高的话根据高度固定大小缩放
			be = Math.round(newOpts.outHeight / hh);
		} else {
			be = Math.round(newOpts.outHeight / hh);
		}
		// Small images round to 0, e.g. 500x400 gives round(400/1080)=0, which is clamped to 1;
		// the decoder also rounds sample sizes down to a power of two.
		if (be <= 0)
			be = 1;
		newOpts.inSampleSize = be;// 设置缩放比例
		// 重新读入图片，注意此时已经把options.inJustDecodeBounds 设回false了
		newOpts.inPreferredConfig = Bitmap.Config.RGB_565;

		isBm = new ByteArrayInputStream(baos.toByteArray());// 把压缩后的数据baos存放到ByteArrayInputStream中

		Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, newOpts);

		// A null result means the bitmap's pixel memory is already within size, so the earlier
		// JPEG bytes are returned.
		ByteArrayOutputStream qualityBaos = compressBitmapByQuality(bitmap, size);
		if (qualityBaos != null) {
			baos = qualityBaos;
		}
		return baos;
	}

	/**
	 * 通过缩放质量的方式进行压缩
	 */
	public static ByteArrayOutputStream compressBitmapByQuality(Bitmap bitmap, float maxkb) {
		System.out.println("进行bitmap压缩："+maxkb+";getBitmapSize(bitmap):"+getBitmapSize(bitmap));
		// The limit is compared with pixel memory, not JPEG size: 1920x1080 at RGB_565 is 4147200
		// bytes, so a 500 KB limit proceeds.
		if (bitmap == null || getBitmapSize(bitmap) <= maxkb*1024){
			return null;
		}
		// The first encode is at 70; since quality starts at 90 and the first step subtracts 20,
		// the first loop pass encodes at 70 again.
		int quality = 90;
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, 70, baos);
		while (baos.toByteArray().length / 1024.0f > maxkb){
			int num = baos.toByteArray().length;
			// num is in bytes. For a large output the quality goes 70, 50, 30, 10, then steps of 4
			// give 6 and 2, and the next step reaches -2 and stops the loop.
			if(num > 5120 && quality > 10){
				quality -= 20;
			}else if(num > 2048 && quality > 18){
				quality -= 10;
			}else{
				quality -= 4;
			}
			System.out.println("压缩的值为："+quality);
			// On break the last encoding is returned even if it is still over maxkb.
			if(quality <= 0){
				break;
			}
			System.out.println("压缩的值为："+quality);
			baos.reset();
			bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
			System.out.println("此时的压缩"+"------质量-----"+baos.toByteArray().length/1024.0f);
		}
		return baos;
	}

	/** 获取bitmap的大小 */
	@SuppressLint("NewApi")
	public static int getBitmapSize(Bitmap bitmap) {
		// 不能直接使用bitmap.getByteCount(),该api要求最小的API的level为12
		if (Build.VERSION.SDK_INT >= 19) {
			// getByteCount exists from API 12, so both newer branches use it.
			return bitmap.getByteCount();
		} else if (Build.VERSION.SDK_INT >= 12) {
			return bitmap.getByteCount();
		} else {
			// Before API 12, size is row bytes times height.
			return bitmap.getRowBytes() * bitmap.getHeight();
		}
	}

	/**
	 * 根据图片的原始角度旋转
	 */
	public static Bitmap rotateBmp(Bitmap b, int degrees) {
		Bitmap result = null;
		// A rotation that runs out of memory falls back to the unrotated bitmap instead of
		// failing.
		if (degrees != 0 && b != null) {
			Matrix m = new Matrix();
			m.setRotate(degrees, (float) b.getWidth() / 2, (float) b.getHeight() / 2);

			try {
				result = Bitmap.createBitmap(b, 0, 0, b.getWidth(), b.getHeight(), m, true);
			} catch (OutOfMemoryError ex) {
				result = b;
			}
		} else {
			result = b;
		}
		// Every multiple of 180, including 0, lands here, so unrotated images are also padded. The
		// canvas is max(w, h*h/w) wide and h tall: a 1080x1920 portrait gives 1920*1920/1080 = 3413 wide,
		// and the image is centred horizontally on black.
		if((degrees%180) == 0){//角度为180的倍数时，把图片放在加宽的黑色背景上居中绘制
			Bitmap blackbitmap = Bitmap.createBitmap(Math.max(b.getWidth(), b.getHeight()*b.getHeight()/b.getWidth()), b.getHeight(), Bitmap.Config.ARGB_8888);
			blackbitmap.eraseColor(Color.parseColor("#FF000000"));
			Canvas blackCanvas = new Canvas(blackbitmap);
			// The bitmap drawn is result, so a 180-degree rotation is padded as well.
			blackCanvas.drawBitmap(result, (blackbitmap.getWidth() - result.getWidth()) / 2, 0, null);
			result = blackbitmap;
		}
		return result;
	}

}
