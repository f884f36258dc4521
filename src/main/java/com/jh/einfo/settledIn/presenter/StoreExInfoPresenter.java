/*
 * Presenter for a store's extended info screen. It forwards the view's edits and its load or
 * submit requests to StoreExInfoModel and relays the model's results back to the view. It also
 * handles picking and uploading a licence photo through the albums component. The model and the
 * view callback are assigned only in getModel and getViewCallback, so those must run before the
 * delegating methods are used. The uploaded licence's web path is held here rather than in the
 * model, and hasBusinessLicenceImg, getDeviceLicenceImageUrl and deleteLicence read or clear it.
 */
package com.jh.einfo.settledIn.presenter;

import com.jh.einfo.bases.BasePresenter;
import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.jh.albumsinterface.contants.AlbumsContants;
import com.jh.albumsinterface.dto.AlbumsAttrs;
import com.jh.albumsinterface.dto.PhotoModel;
import com.jh.albumsinterface.interfaces.IOnChoosePhotoFinishedListener;
import com.jh.albumsinterface.interfaces.IStartAlbumsInterface;
import com.jh.app.util.BaseToastV;
import com.jh.common.app.application.AppSystem;
import com.jh.component.getImpl.ImplerControl;
import com.jh.einfo.R;
import com.jh.einfo.bases.IBaseViewCallback;
import com.jh.einfo.settledIn.interfaces.IStoreExInfoCallback;
import com.jh.einfo.settledIn.interfaces.IStoreExInfoViewCallback;
import com.jh.einfo.settledIn.model.DataModel;
import com.jh.einfo.settledIn.model.StoreExInfoModel;
import com.jh.einfo.settledIn.net.req.ReqSubmitBusinessExInfoNew;
import com.jh.einfo.settledIn.net.resp.BaseResDto;
import com.jh.einfo.settledIn.net.resp.ResBusinessCategory;
import com.jh.einfo.settledIn.net.resp.ResBusniessExInfo;
import com.jh.einfo.settledIn.net.resp.StoreExInfoDto;
import com.jh.einfo.settledIn.net.resp.StoreExInfoRes;
import com.jh.einfo.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class StoreExInfoPresenter extends BasePresenter implements
		IStoreExInfoCallback {

	private StoreExInfoModel mModel;
	private IStoreExInfoViewCallback mViewCallback;
	/**
	 * Full web path of the last uploaded licence image; a null or empty value means no licence,
	 * which is what hasBusinessLicenceImg checks.
	 */
	private String deviceLicenceImageUrl;
	/**
	 * Albums component found at runtime; it is null when not available, in which case
	 * uploadLicence does nothing.
	 */
	private IStartAlbumsInterface mAlbums;

	/**
	 * The albums lookup runs after the base constructor returns, so mAlbums is still null during
	 * anything the base constructor calls.
	 */
	public StoreExInfoPresenter(Context mContext, IBaseViewCallback callback) {
		super(mContext, callback);
		ImplerControl control = ImplerControl.getInstance();
		mAlbums = (IStartAlbumsInterface) control.getImpl("jhalbums",
				"IStartAlbumsInterface", null);
	}

	@Override
	public void getViewCallback() {
		// The view callback given to the constructor must implement IStoreExInfoViewCallback, or
		// this cast throws ClassCastException.
		mViewCallback = (IStoreExInfoViewCallback) mBaseViewCallback;
	}

	@Override
	public void getModel() {
		// The model receives this presenter, which implements IStoreExInfoCallback, as the target
		// for its results.
		mModel = new StoreExInfoModel(this);
	}

	public void getBusinessExInfo() {
		mModel.getBusinessExInfo();
	}

	/**
	 * Category edits go straight to the model and the presenter keeps no copy, so getCategoryTags
	 * and getCategoryIds return whatever the model holds.
	 */
	public void setCategorys(List<ResBusinessCategory> categoryTags) {
		mModel.setCategorys(categoryTags);
	}

	public List<ResBusinessCategory> getCategoryTags() {
		return mModel.getCategoryTags();
	}

	public void removeCategory(String categoryCode) {
		mModel.removeCategory(categoryCode);
	}

	public void addCategory(String categoryCode) {
		mModel.addCategory(categoryCode);
	}

	public List<String> getCategoryIds() {
		return mModel.getCategoryIds();
	}

	public ArrayList<DataModel> getRestaurSizeDatas() {
		return mModel.getRestaurSizeDatas();
	}

	public void setDistrictCode(String mDistrictCode) {
		mModel.setDistrictCode(mDistrictCode);
	}

	public String getDistrictCode() {
		return mModel.getDistrictCode();
	}

	public void setRestaurSize(int mRestaurSize) {
		mModel.setRestaurSize(mRestaurSize);
	}

	public int getRestaurSize() {
		return mModel.getRestaurSize();
	}

	public void setBusNet(boolean isOpen) {
		mModel.setBusNet(isOpen);
	}

	public boolean getBusNet() {
		return mModel.getBusNet();
	}

	public void setCollDistr(boolean isOpen) {
		mModel.setCollDistr(isOpen);
	}
	
	/**
	 * Stored in the model through setIsCanUserInsurance.
	 */
	public void setUserInsurance(boolean isOpen) {
		mModel.setIsCanUserInsurance(isOpen);
	}

	public boolean getCollDistr() {
		return mModel.getCollDistr();
	}

	public void submitExInfo() {
		mModel.submitExInfo();
	}
	 
	public void submitExInfoNew(ReqSubmitBusinessExInfoNew exInfo){
		mModel.submitExInfoNew(exInfo);
	}
	
	public void setStoreState(int storeState) {
		mModel.setStoreState(storeState);
	}

	public void setBindStoreId(List<String> bindStoreId) {
		mModel.setBindStoreId(bindStoreId);
	}

	/**
	 * The list is stored as the model's entrust store ids, separate from the list set by
	 * setBindStoreId.
	 */
	public void setEntrustStoreId(List<String> bindStoreId) {
		mModel.setEntrustStoreIds(bindStoreId);
	}
	
	public void setInputName(String inputName){
		mModel.setInputName(inputName);
	}
	
	public void setInputImageUrl(String inputImageUrl){
		mModel.setInputImageUrl(inputImageUrl);
	}

	public int getStoreState() {
		return mModel.getStoreState();
	}

	public void setStoreId(String storeId) {
		mModel.setStoreId(storeId);
	}

	public void setLevelId(String levelId) {
		mModel.setLevelId(levelId);
	}

	public void setModuleId(String moduleId) {
		mModel.setModuleId(moduleId);
	}

	public String getModuleId() {
		return mModel.getModuleId();
	}

	public String getCooperlayOutId() {
		return mModel.getCooperlayOutId();
	}
	
	public void setCooperlayOutId(String cooperlayOutId) {
		mModel.setCooperlayOutId(cooperlayOutId);
	}

	public void setOperItem(String operItem) {
		mModel.setOperItem(operItem);
	}

	public void setOperationMode( int operItem) {
		mModel.setOperationMode(operItem);
	}
	/**
	 * Each result from the model reaches the view only if getViewCallback has set the view
	 * callback; the overloads keep the response types apart.
	 */
	@Override
	public void successed(ResBusniessExInfo data) {
		if (mViewCallback != null) {
			mViewCallback.successed(data);
		}
	}
	@Override
	public void successed(StoreExInfoDto data) {
		if (mViewCallback != null) {
			mViewCallback.successed(data);
		}
	}

	@Override
	public void failed(String msg, boolean isNoNetWork) {
		if (mViewCallback != null) {
			mViewCallback.failed(msg, isNoNetWork);
		}
	}

	@Override
	public void submitFailed(String msg, boolean isNoNetWork) {
		if (mViewCallback != null) {
			mViewCallback.submitFailed(msg, isNoNetWork);
		}
	}

	@Override
	public void submitSuccessed(BaseResDto data) {
		if (mViewCallback != null) {
			mViewCallback.submitSuccessed(data);
		}
	}

	@Override
	public void submitSuccessed(StoreExInfoRes data) {
		if (mViewCallback != null) {
			mViewCallback.submitSuccessed(data);
		}
	}

	/**
	 * Opens a single-choice, auto-uploading album dialog that scans the external storage
	 * directory. businessType is not used to pick the photo; it is only passed back to the view
	 * with the result.
	 */
	public void uploadLicence(final int businessType) {
		if (mAlbums != null) {
			AlbumsAttrs albumsAttrs = new AlbumsAttrs();
			albumsAttrs.isSingleChoose = true;// 是否单图选择
			albumsAttrs.max_choose_count = 1;// 多图时，设置最大图片个数
			albumsAttrs.isAutoUpload = true;// 是否自动上传
			albumsAttrs.dialogType = AlbumsContants.AlbumsDialogType.ScanLand;
			// 扫描图片的本地路径
			albumsAttrs.scanAttrs.picPath = Environment
					.getExternalStorageDirectory().getPath();
			// 模糊度
			albumsAttrs.scanAttrs.fuzziness = 8;

			mAlbums.showAlbumsDialog(mContext, albumsAttrs,
					new IOnChoosePhotoFinishedListener() {

						@Override
						public void cantTakePhoto(String msg) {
							BaseToastV.getInstance(
									AppSystem.getInstance().getContext())
									.showToastShort(msg);
						}

						// Cancelling leaves the stored licence path unchanged.
						@Override
						public void choosePhotoCanceled() {
						}

						// Only the first selected photo is used. An uploaded photo with a web path
						// stores the full path and gives the view a thumbnail URL sized from 456
						// by 276 dp converted to pixels. An empty path reports licenceUploadFail,
						// a failed upload shows a toast instead, and an empty selection does
						// nothing.
						@Override
						public void choosePhotoFinished(AlbumsAttrs albumsAttrs) {
							// 选中的图片
							List<PhotoModel> selectedPhotos = albumsAttrs.selectedPhoto;
							if (selectedPhotos != null
									&& selectedPhotos.size() > 0) {
								// 按照单图选择考虑
								PhotoModel photoModel = selectedPhotos.get(0);
								if (photoModel.isUploadSuccessed()) {
									String webPath = photoModel.getWebPath();
									if (!TextUtils.isEmpty(webPath)) {
										deviceLicenceImageUrl = webPath;
										String licenceUrl = DisplayUtils
												.getImageThumbnail(
														webPath,
														DisplayUtils.dip2px(
																mContext, 456.0F),
														DisplayUtils.dip2px(
																mContext, 276.0F));
										mViewCallback.licenceUploadSuccess(
												businessType, licenceUrl);
									} else {
										mViewCallback
												.licenceUploadFail(businessType);
									}
								} else {
									BaseToastV.getInstance(mContext)
											.showToastShort(
													mContext.getString(
															R.string.entity_toast_upload_license_pic_failed));
								}
							}
						}
					});
		}
	}

	public boolean hasBusinessLicenceImg() {
		return !TextUtils.isEmpty(deviceLicenceImageUrl);
	}

	public String getDeviceLicenceImageUrl() {
		return deviceLicenceImageUrl;
	}

	public void setDeviceLicenceImageUrl(String deviceLicenceImageUrl) {
		this.deviceLicenceImageUrl = deviceLicenceImageUrl;
	}

	/**
	 * Clears only the stored path, after which hasBusinessLicenceImg returns false.
	 */
	public void deleteLicence() {
		this.deviceLicenceImageUrl = null;
	}

}
