/*
 * Manages a user's health certificate: loading existing records, capturing and uploading a
 * certificate photo, and saving the details. getHeathData reports to the view through setState and
 * refrushListData. uploadHealth opens the "jhalbums" component in scan mode for one auto-uploaded
 * photo and hands the view a thumbnail URL plus the local path. submitHealthDetail and
 * saveCertifInfo are two save paths; each dismisses the view's dialog, then shows the success view
 * or a toast. The only state shared across calls is the view, the context and the userId given to
 * the constructor.
 */
package com.jh.employeefiles.presenter;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.Toast;

import com.jh.albumsinterface.contants.AlbumsContants;
import com.jh.albumsinterface.dto.AlbumsAttrs;
import com.jh.albumsinterface.dto.PhotoModel;
import com.jh.albumsinterface.interfaces.IOnChoosePhotoFinishedListener;
import com.jh.albumsinterface.interfaces.IStartAlbumsInterface;
import com.jh.app.util.BaseToastV;
import com.jh.common.app.application.AppSystem;
import com.jh.common.login.ILoginService;
import com.jh.component.getImpl.ImplerControl;
import com.jh.employeefiles.R;
import com.jh.employeefiles.inter.IEmployeeHealthEditView;
import com.jh.employeefiles.tasks.req.EmployeeHealthSubmitReq;
import com.jh.employeefiles.tasks.req.EmployeeHeathListReq;
import com.jh.employeefiles.tasks.req.SaveCertifInfoReq;
import com.jh.employeefiles.tasks.res.EmployeeHealthSubmitRes;
import com.jh.employeefiles.tasks.res.EmployeeHeathListRes;
import com.jh.employeefiles.tasks.res.SaveCertifInfoRes;
import com.jh.employeefiles.utils.HttpUtils;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.publicintelligentsupersion.task.callbacks.ICallBack;
import com.jh.publicintelligentsupersion.utils.FrescoUtils;
import com.jh.publicintelligentsupersion.utils.HttpUtil;

import java.util.List;

public class EmployeeFileHeathEditPresent {
	private IEmployeeHealthEditView view;
	private Context context;
	private String userId;
	public EmployeeFileHeathEditPresent(IEmployeeHealthEditView view, Context context,String userId) {
		super();
		this.view = view;
		this.userId = userId;
		this.context = context;
	}
	/**
	 * A successful response sets setState(false,false) and then passes the list to the view. A
	 * server failure sets (true,false), and a transport failure passes isNoNetWork as the second
	 * flag.
	 */
	public void getHeathData(){
		EmployeeHeathListReq requst = new EmployeeHeathListReq(userId);
		HttpUtil.getHttpData(requst, HttpUtils.getEmployeeHealthListUrl(), new ICallBack<EmployeeHeathListRes>(){

			@Override
			public void success(EmployeeHeathListRes obj) {
				if (obj.getIsSuccess()){
					view.setState(false,false);
					view.refrushListData(obj.getList());
				}else {
					view.setState(true,false);
				}
				
			}

			@Override
			public void fail(String errMsg, boolean isNoNetWork) {
				view.setState(true,isNoNetWork);
				
			}
			
		}, EmployeeHeathListRes.class);
	}
	
	/**
	 * Copies every argument into the request DTO; the userId is taken from the field, and imgPath
	 * is sent as the health URL.
	 */
	public void submitHealthDetail(String editCodeSt, String editStartDateSt,
			String editEndDateSt, String editResSt, String editWorkSt,
			String imgPath, String workCompany,String idCard){
		EmployeeHealthSubmitReq requst = new EmployeeHealthSubmitReq();
		EmployeeHealthSubmitReq.RequestDto requestCotnent = new EmployeeHealthSubmitReq.RequestDto();
		requestCotnent.setEndTime(editEndDateSt);
		requestCotnent.setStartTime(editStartDateSt);
		requestCotnent.setHealthNumber(editCodeSt);
		requestCotnent.setHealthResult(editResSt);
		requestCotnent.setHealthCompany(editWorkSt);
		requestCotnent.setUserId(userId);
		requestCotnent.setWorkCompany(workCompany);
		requestCotnent.setHealthUrl(imgPath);
		requestCotnent.setIdCard(idCard);
		requst.setRequestDto(requestCotnent);	
		HttpUtil.getHttpData(requst, HttpUtils.getEmployeeHealthSubmitUrl(), new ICallBack<EmployeeHealthSubmitRes>() {

			@Override
			public void success(EmployeeHealthSubmitRes obj) {
				view.disMissDialog();
				if(obj.getIsSuccess()){
					view.setSaveSuccessView();
				}else{
					// A server-side rejection shows a different fixed message from the
					// network-error message in fail(), so the user can tell which one happened.
					Toast.makeText(context, "保存失败，稍后重试", Toast.LENGTH_SHORT).show();;
				}		
			}

			@Override
			public void fail(String errMsg, boolean isNoNetWork) {
				view.disMissDialog();
				Toast.makeText(context, "网络错误，稍后重试", Toast.LENGTH_SHORT).show();;
			}
		}, EmployeeHealthSubmitRes.class);
		
	}
	
	/**
	 * Looks up the album implementation by component and interface name at call time.
	 */
	public void uploadHealth() {
		IStartAlbumsInterface mAlbums = (IStartAlbumsInterface) ImplerControl
				.getInstance().getImpl("jhalbums",
						"IStartAlbumsInterface", null);
		// If no implementation is registered, the method returns without telling the view
		// anything.
		if(mAlbums!=null){
			AlbumsAttrs attrs= new AlbumsAttrs();
			attrs.isSingleChoose = true;
			attrs.max_choose_count=1;
			attrs.isAutoUpload = true;
			attrs.dialogType =AlbumsContants.AlbumsDialogType.Scan;
			// The scan picture path is set to the root of external storage.
			attrs.scanAttrs.picPath = Environment.getExternalStorageDirectory().getPath();
			attrs.scanAttrs.fuzziness = 8;
			int width = context.getResources().getDisplayMetrics().widthPixels;
			// The height is a 16:9 ratio of the screen width, using integer division: a width of
			// 1080 px gives 1080*9/16 = 607. The same width and height set the capture size and,
			// later, the thumbnail size.
			final int height = width*9/16;
			attrs.isPhotoZoom = true;
			attrs.takePhotoHeight = height;
			attrs.takePhotoWidth = width;
			mAlbums.showAlbumsDialog(context, attrs, new IOnChoosePhotoFinishedListener() {
				
				@Override
				public void choosePhotoFinished(AlbumsAttrs attrs) {
					List<PhotoModel> photos = attrs.selectedPhoto;
					// Only the first selected photo is used; a null or empty selection does
					// nothing.
					if(photos!=null&&photos.size()>0){
						PhotoModel model = photos.get(0);
						// An upload that succeeds but returns an empty web path calls
						// healthUploadFail. A failed upload only shows a toast and does not notify
						// the view.
						if (model.isUploadSuccessed()) {
							String path = model.getWebPath();
							String pathLocal = model.getLocalPath();
							if(!TextUtils.isEmpty(path)){
								// The view receives a thumbnail URL built at the capture
								// dimensions, together with the local file path.
								String image = FrescoUtils.getImageThumbnail(path, width, height);
								view.healthUploadSuccess(image,pathLocal);
							}else{
								view.healthUploadFail();
							}

						} else {
							BaseToastV.getInstance(context).showToastShort(context.getString(R.string.emoloy_toast_upload_license_pic_failed));
						}
					}
					
				}
				
				@Override
				public void choosePhotoCanceled() {
					
				}
				
				@Override
				public void cantTakePhoto(String msg) {
					// This toast uses the application context from AppSystem rather than the
					// presenter's context.
					BaseToastV.getInstance(AppSystem.getInstance().getContext()).showToastShort(msg);
					
				}
			});
		}
	}
	
	
	/**
	 * Saves the certificate as a generic certificate record. It is owned by currentUserId rather
	 * than the stored userId, and the logged-in user is recorded as sub id.
	 */
	public void saveCertifInfo(String healthId,  String editCodeSt,String editStartDateSt,
			String editEndDateSt, String editResSt, String editWorkSt,
			String imgPath,String currentUserId){
		
		SaveCertifInfoReq params=new SaveCertifInfoReq();
		// A null or empty healthId is sent as the fixed all-zero id string; otherwise the existing
		// id is sent.
		if (TextUtils.isEmpty(healthId)) {
			params.setId("00000000-0000-0000-0000-000000000000");
		} else {
			params.setId(healthId);
		}
		
		params.setUserOrCompanyId(currentUserId);
		//发证单位
		params.setPublishAuthority(editWorkSt);
		// The type code is fixed, so this method only ever saves health certificates.
		params.setCertifTypeCode("healthcertif");
		params.setOtherContent(editResSt);
		//登记号/等级号
		params.setCertifCode(editCodeSt);
		params.setStartProfileDate(editStartDateSt);
		// An end date is sent only when one is given; an empty end date sets isForever instead.
		// For example, passing "" leaves the end date unset and marks the certificate as having no
		// expiry.
		if(!TextUtils.isEmpty(editEndDateSt)){
			params.setEndProfileDate(editEndDateSt);
		}
		else {
			params.setIsForever(true);
		}

		//健康证明图片的url
		params.setCertifeMainImage(imgPath);

		params.setSubId(ILoginService.getIntance().getLastUserId());
		HttpRequestUtils.postHttpData(params, HttpUtils.getSaveCertifInfoUrl(),
				new com.jh.jhtool.netwok.callbacks.ICallBack<SaveCertifInfoRes>() {

					@Override
					public void success(SaveCertifInfoRes obj) {
						view.disMissDialog();
						if(obj.isIsSuccess()){
							view.setSaveSuccessView();
						}else{
							Toast.makeText(context, "保存失败，稍后重试", Toast.LENGTH_SHORT).show();;
						}
					}
					
					@Override
					public void fail(String errMsg, boolean isNoNetWork) {
						view.disMissDialog();
						Toast.makeText(context, "网络错误，稍后重试", Toast.LENGTH_SHORT).show();;
					}
				}, SaveCertifInfoRes.class);

		
	}
}
