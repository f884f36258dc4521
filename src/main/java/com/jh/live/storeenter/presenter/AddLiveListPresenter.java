/*
 * Presenter for the live-streaming setup screen: it loads the available live options, keeps the
 * user's chosen mode, uploaded image URLs and the device list, and turns them into one submission.
 * getLiveListData fills the view, getPelmedorEqus loads the device list that mode 1 requires,
 * uploadImage/deleteImage maintain the three image fields, and setOldVaule records previously
 * saved entries so that submitLiveListData can reuse their ids. Every model call shows a loading
 * message on the view and hides it in both the success and fail callbacks.
 */
package com.jh.live.storeenter.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.jh.albumsinterface.contants.AlbumsContants;
import com.jh.albumsinterface.dto.AlbumsAttrs;
import com.jh.albumsinterface.dto.PhotoModel;
import com.jh.albumsinterface.interfaces.IOnChoosePhotoFinishedListener;
import com.jh.albumsinterface.interfaces.IStartAlbumsInterface;
import com.jh.app.util.BaseToastV;
import com.jh.common.app.application.AppSystem;
import com.jh.component.getImpl.ImplerControl;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.live.storeenter.dto.entity.LiveAreaValueGetDto;
import com.jh.live.storeenter.dto.entity.LiveAreaValueSubmitDto;
import com.jh.live.storeenter.dto.resp.AddLiveListRes;
import com.jh.live.storeenter.dto.resp.SubmitAddLiveListResp;
import com.jh.live.storeenter.interfaces.IAddLiveListCallback;
import com.jh.live.storeenter.model.AddLiveListModel;
import com.jh.live.storeenter.utils.StoreEnterCodeManager;
import com.jh.live.tasks.dtos.results.ResBusniessLiveInfo;
import com.jh.live.tasks.dtos.results.ResBusniessLiveListInfo;
import com.jh.live.tasks.dtos.results.ResulLivePraiseDto;
import com.pelmedor.commonlib.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 添加直播能力的presenter
 */
public class AddLiveListPresenter {
	private Context mContext;
	private AddLiveListModel mModel;
	private IAddLiveListCallback mIV;
	private IStartAlbumsInterface albums;
	/**
	 * Filled by uploadImage and cleared by deleteImage; submitLiveListData reads them both to
	 * validate modes 2–4 and as the img value of the enabled entry.
	 */
	public String imgUrl_TV;
	public String imgUrl_Glass;
	public String imgUrl_Other;
	/**
	 * Previously saved entries keyed by cooper code; each getXData builder looks up its own code
	 * here to reuse id, cooperAreaId and sort.
	 */
	private HashMap<String, LiveAreaValueGetDto> oldValues;
	private int storeStatus;
	private String moduleId;
	private String storeId;
	/**
	 * Id given to any submitted entry whose code has no recorded old value.
	 */
	private final String defGUID = "00000000-0000-0000-0000-000000000000";
	/**
	 * Selected mode: 1 device list, 2 TV, 3 glass, 4 other app, 5 none; 0 means nothing chosen and
	 * blocks submission.
	 */
	private int curLiveType = 1;// 当前直播模式
	/**
	 * Stays null until getPelmedorEqus succeeds. Mode 1 cannot be submitted while it is null or
	 * empty.
	 */
	private List<ResBusniessLiveInfo> jhEquDatas;//金合生成的设备

	/**
	 * The albums implementation is looked up once here; if the lookup gives null, uploadImage
	 * silently does nothing.
	 */
	public AddLiveListPresenter(Context context, String googleStoreId,
			String cooperCode, String albumsMorduleId, String cooperAreaId,
			int isformalStorel, String parentCode, int type,
			IAddLiveListCallback iv) {
		mContext = context;
		mModel = new AddLiveListModel(context, googleStoreId, cooperCode,
				isformalStorel, albumsMorduleId, cooperAreaId, parentCode, type);
		storeId = googleStoreId;
		moduleId = albumsMorduleId;
		storeStatus = isformalStorel;
		mIV = iv;
		albums = (IStartAlbumsInterface) ImplerControl.getInstance().getImpl("jhalbums", "IStartAlbumsInterface", null);
		oldValues = new HashMap<String, LiveAreaValueGetDto>();
	}

	/**
	 * Loads the selectable live options; a null response or isIsSuccess false is reported through
	 * getDataFail with isNoNetWork false.
	 */
	public void getLiveListData() {
		mIV.showLoadDataMes("数据获取中...");
		mModel.getLiveListData(new ICallBack<AddLiveListRes>() {

			@Override
			public void success(AddLiveListRes obj) {
				mIV.hidenLoadDataMes();
				if (obj == null || !obj.isIsSuccess()) {
					mIV.getDataFail("获取数据失败", false);
					return;
				}

				// A null title falls back to the string resource lbl_add_list_hint.
				String title = (obj.getTitle() != null) ? obj.getTitle() : AppSystem.getInstance().getContext().getString(R.string.lbl_add_list_hint);
				mIV.setData(title, obj.getLiveEquipments());
			}

			@Override
			public void fail(String errMsg, boolean isNoNetWork) {
				mIV.hidenLoadDataMes();
				mIV.getDataFail(errMsg, isNoNetWork);
			}
		});
	}
	
	public void setLiveType(int liveType){
		curLiveType = liveType;
	}
	public int getLiveType(int liveType){
		return curLiveType;
	}
	
	/**
	 * 提交数据项
	 */
	public void submitLiveListData() {
		// Each mode first checks its own required inputs and returns with a toast before any
		// network call, then adds all five entries in the fixed order device list, TV, glass,
		// other, none, with only the selected one enabled; the others are sent with isEnable 0 and
		// cleared fields.
		List<LiveAreaValueSubmitDto> datas = new ArrayList<LiveAreaValueSubmitDto>();
		if(curLiveType == 1){
			//金合直播：
			if(jhEquDatas == null || jhEquDatas.size()<=0){
				Toast.makeText(mContext, "请添加直播设备", Toast.LENGTH_SHORT).show();
				return;
			}
			// For example, with curLiveType 1 and one device loaded, the list holds the
			// device-list entry with isEnable 1 followed by four entries with isEnable 0.
			datas.add(getJHData(true));
			//其他直播方式置为0
			datas.add(getTVData(false));
			datas.add(getGlassData(false));
			datas.add(getOtherData(false));
			datas.add(getNoData(false));
		}else if(curLiveType == 2){
			if(TextUtils.isEmpty(imgUrl_TV) || TextUtils.isEmpty(mIV.getEuqTypeName())){
				Toast.makeText(mContext, "请填写直播信息", Toast.LENGTH_SHORT).show();
				return;
			}
			datas.add(getJHData(false));
			datas.add(getTVData(true));
			datas.add(getGlassData(false));
			datas.add(getOtherData(false));
			datas.add(getNoData(false));
		}else if(curLiveType == 3){
			if(TextUtils.isEmpty(imgUrl_Glass)){
				Toast.makeText(mContext, "请填写直播信息", Toast.LENGTH_SHORT).show();
				return;
			}
			datas.add(getJHData(false));
			datas.add(getTVData(false));
			datas.add(getGlassData(true));
			datas.add(getOtherData(false));
			datas.add(getNoData(false));
		}else if(curLiveType == 4){
			if(TextUtils.isEmpty(imgUrl_Other) || TextUtils.isEmpty(mIV.getAppName())){
				Toast.makeText(mContext, "请填写直播信息", Toast.LENGTH_SHORT).show();
				return;
			}
			datas.add(getJHData(false));
			datas.add(getTVData(false));
			datas.add(getGlassData(false));
			datas.add(getOtherData(true));
			datas.add(getNoData(false));
		}else if(curLiveType == 5){
			datas.add(getJHData(false));
			datas.add(getTVData(false));
			datas.add(getGlassData(false));
			datas.add(getOtherData(false));
			datas.add(getNoData(true));
		}else if(curLiveType == 0){
			Toast.makeText(mContext, "请选择一种直播方式", Toast.LENGTH_SHORT).show();
			return;
		}
		// Reached only after validation passes; storeId is handed back to the view on success.
		mIV.showLoadDataMes("数据保存中...");
		mModel.submitLiveListData(datas, new ICallBack<SubmitAddLiveListResp>() {

			@Override
			public void success(SubmitAddLiveListResp obj) {
				mIV.hidenLoadDataMes();
				if (obj == null || !obj.isIsSuccess()) {
					mIV.submitDataFail("数据保存失败", false);
					return;
				}
				mIV.submitDataSuccess(storeId);
			}

			@Override
			public void fail(String errMsg, boolean isNoNetWork) {
				mIV.hidenLoadDataMes();
				mIV.submitDataFail(errMsg, isNoNetWork);
			}
		});
	}

	/**
	 * All five builders share this shape: fixed code, module id, isEnable from isCheck, isFormal
	 * from storeStatus, and id/cooperAreaId/sort copied from the old value when one exists.
	 */
	private LiveAreaValueSubmitDto getJHData(boolean isCheck) {
		LiveAreaValueGetDto oldValue = oldValues
				.get(StoreEnterCodeManager.ViewCode_Se_LiveEqu_Pelmedor);
		LiveAreaValueSubmitDto jh = new LiveAreaValueSubmitDto();
		jh.setCooperCode(StoreEnterCodeManager.ViewCode_Se_LiveEqu_Pelmedor);
		jh.setModuleId(moduleId);
		jh.setIsEnable(isCheck ? 1 : 0);
		jh.setAppName("");
		jh.setImg("");
		jh.setIsApp(0);
		jh.setIsFormal(storeStatus);
		jh.setVendor("");
		if (oldValue != null) {
			jh.setId(oldValue.getId());
			jh.setCooperAreaId(oldValue.getCooperAreaId());
			jh.setSort(oldValue.getSort());
		} else {
			jh.setId(defGUID);
			jh.setSort(0);
		}
		return jh;
	}

	private LiveAreaValueSubmitDto getTVData(boolean isCheck) {
		LiveAreaValueGetDto oldValue = oldValues
				.get(StoreEnterCodeManager.ViewCode_Se_LiveEqu_TV);
		LiveAreaValueSubmitDto jh = new LiveAreaValueSubmitDto();
		jh.setCooperCode(StoreEnterCodeManager.ViewCode_Se_LiveEqu_TV);
		jh.setModuleId(moduleId);
		jh.setIsEnable(isCheck ? 1 : 0);
		jh.setAppName("");
		// Vendor comes from the view's device-type name and img from imgUrl_TV only when this
		// entry is the selected one.
		if (isCheck) {
			jh.setVendor(mIV.getEuqTypeName());
			jh.setImg(imgUrl_TV);
		} else {
			jh.setVendor("");
			jh.setImg("");
		}
		
		jh.setIsApp(0);
		jh.setIsFormal(storeStatus);
		if (oldValue != null) {
			jh.setId(oldValue.getId());
			jh.setCooperAreaId(oldValue.getCooperAreaId());
			jh.setSort(oldValue.getSort());
		} else {
			jh.setId(defGUID);
			jh.setSort(0);
		}
		return jh;
	}

	private LiveAreaValueSubmitDto getGlassData(boolean isCheck) {
		LiveAreaValueGetDto oldValue = oldValues
				.get(StoreEnterCodeManager.ViewCode_Se_LiveEqu_Glass);
		LiveAreaValueSubmitDto jh = new LiveAreaValueSubmitDto();
		jh.setCooperCode(StoreEnterCodeManager.ViewCode_Se_LiveEqu_Glass);
		jh.setModuleId(moduleId);
		jh.setIsEnable(isCheck ? 1 : 0);
		jh.setAppName("");
		if (isCheck) {
			jh.setImg(imgUrl_Glass);
		} else {
			jh.setImg("");
		}
		jh.setIsApp(0);
		jh.setIsFormal(storeStatus);
		jh.setVendor("");
		if (oldValue != null) {
			jh.setId(oldValue.getId());
			jh.setCooperAreaId(oldValue.getCooperAreaId());
			jh.setSort(oldValue.getSort());
		} else {
			jh.setId(defGUID);
			jh.setSort(0);
		}
		return jh;
	}

	private LiveAreaValueSubmitDto getOtherData(boolean isCheck) {
		LiveAreaValueGetDto oldValue = oldValues
				.get(StoreEnterCodeManager.ViewCode_Se_LiveEqu_Other);
		LiveAreaValueSubmitDto jh = new LiveAreaValueSubmitDto();
		jh.setCooperCode(StoreEnterCodeManager.ViewCode_Se_LiveEqu_Other);
		jh.setModuleId(moduleId);
		jh.setIsEnable(isCheck ? 1 : 0);
		// Only the enabled other-app entry carries the image, the app name and isApp, which is 1
		// when the view reports isGovApp.
		if (isCheck) {
			jh.setImg(imgUrl_Other);
			jh.setIsApp(mIV.isGovApp() ? 1 : 0);
			jh.setAppName(mIV.getAppName());
		} else {
			jh.setImg("");
			jh.setIsApp(0);
			jh.setAppName("");
		}

		jh.setIsFormal(storeStatus);
		jh.setVendor("");
		if (oldValue != null) {
			jh.setId(oldValue.getId());
			jh.setCooperAreaId(oldValue.getCooperAreaId());
			jh.setSort(oldValue.getSort());
		} else {
			jh.setId(defGUID);
			jh.setSort(0);
		}
		return jh;
	}

	private LiveAreaValueSubmitDto getNoData(boolean isCheck) {
		LiveAreaValueGetDto oldValue = oldValues
				.get(StoreEnterCodeManager.ViewCode_Se_LiveEqu_No);
		LiveAreaValueSubmitDto jh = new LiveAreaValueSubmitDto();
		jh.setCooperCode(StoreEnterCodeManager.ViewCode_Se_LiveEqu_No);
		jh.setModuleId(moduleId);
		jh.setIsEnable(isCheck ? 1 : 0);
		jh.setAppName("");
		jh.setImg("");
		jh.setIsApp(0);
		jh.setIsFormal(storeStatus);
		jh.setVendor("");
		if (oldValue != null) {
			jh.setId(oldValue.getId());
			jh.setCooperAreaId(oldValue.getCooperAreaId());
			jh.setSort(oldValue.getSort());
		} else {
			jh.setId(defGUID);
			jh.setSort(0);
		}
		return jh;
	}

	/**
	 * 上传图片
	 *
	 * @param type(1:电视盒子,2:上墙眼睛,3:其他app/其他设备
	 */
	public void uploadImage(final int type) {
		// Opens a single-choice picker that uploads automatically; the result arrives
		// asynchronously in choosePhotoFinished, while cancel and permission denial leave all
		// state unchanged.
		if (albums != null) {
			AlbumsAttrs attrs = new AlbumsAttrs();
			attrs.isSingleChoose = true;
			attrs.max_choose_count = 1;
			attrs.isAutoUpload = true;
			attrs.isPhotoZoom = true;
			attrs.dialogType = AlbumsContants.AlbumsDialogType.ScanLand;
			albums.showAlbumsDialog(mContext, attrs,
					new IOnChoosePhotoFinishedListener() {

						@Override
						public void choosePhotoFinished(AlbumsAttrs attrs) {
							// Only the first selected photo is used; an empty or null selection
							// does nothing.
							List<PhotoModel> photos = attrs.selectedPhoto;
							if (photos != null && photos.size() > 0) {
								PhotoModel model = photos.get(0);
								if (model.isUploadSuccessed()) {
									String imgUrl = model.getWebPath();
									// The type numbering here differs from curLiveType: type 1
									// stores the TV image (mode 2), type 2 the glass image (mode
									// 3), type 3 the other image (mode 4); any other type updates
									// no field but is still passed to setImageUrl.
									if (type == 1) {
										imgUrl_TV = imgUrl;
									} else if (type == 2) {
										imgUrl_Glass = imgUrl;
									} else if (type == 3) {
										imgUrl_Other = imgUrl;
									}
									mIV.setImageUrl(type, imgUrl);

								} else {
									BaseToastV.getInstance(mContext).showToastShort("上传照片失败");
								}
							}
						}

						@Override
						public void choosePhotoCanceled() {
						}

						@Override
						public void cantTakePhoto(String photoPermissionMsg) {
						}

					});
		}
	}

	/**
	 * 删除图片
	 *
	 * @param type
	 *            (1:电视盒子,2:上墙眼睛,3:其他app/其他设备
	 */
	public void deleteImage(int type) {
		// Clearing a field makes the matching mode fail validation in submitLiveListData until a
		// new image is uploaded; the view is not notified here.
		if (type == 1) {
			imgUrl_TV = null;
		} else if (type == 2) {
			imgUrl_Glass = null;
		} else if (type == 3) {
			imgUrl_Other = null;
		}
	}

	/**
	 * 获取金合生成的设备
	 */
	public void getPelmedorEqus() {
		// Replaces jhEquDatas with the server list on success; when isIsSuccess is false or the
		// call fails, the previous list stays and no message is shown.
		mIV.showLoadDataMes("金和设备获取中...");
		mModel.getPelmedorEqus(new ICallBack<ResBusniessLiveListInfo>() {
			
			@Override
			public void success(ResBusniessLiveListInfo obj) {
				mIV.hidenLoadDataMes();
				if (obj.isIsSuccess()) {
					jhEquDatas = obj.getInfos();
					mIV.setAdapterData(jhEquDatas);
				}
			}
			
			@Override
			public void fail(String errMsg, boolean isNoNetWork) {
				mIV.hidenLoadDataMes();
			}
		});
	}

	/**
	 * 删除金合生成的设备列表
	 * @param liveId
	 */
	public void deltePelmeDorEqus(final String liveId) {
		// A non-empty liveId whose entry has liveType "6" is deleted through delteGbEqus instead,
		// and this method returns before its own request.
		if (jhEquDatas != null) {
			for (ResBusniessLiveInfo info : jhEquDatas) {
				if (!TextUtils.isEmpty(liveId) && "6".equals(info.getLiveType()) && liveId.equals(info.getLiveId())) {
					delteGbEqus(liveId);
					return;
				}
			}
		}
		
		mIV.showLoadDataMes("金和设备删除中...");
		mModel.deltePelmeDorEqus(liveId,new ICallBack<ResulLivePraiseDto>() {
			
			@Override
			public void success(ResulLivePraiseDto obj) {
				mIV.hidenLoadDataMes();
				if (obj.isIsSuccess()) {
					// After a successful delete, the first entry with the same liveId is removed
					// locally and the updated list is pushed to the view.
					for (ResBusniessLiveInfo data : jhEquDatas) {
						if (data.getLiveId().equals(liveId)) {
							jhEquDatas.remove(data);
							// Removing from a standard java.util list inside a for-each loop makes
							// the iterator throw on its next step, so the loop has to stop right
							// after the removal.
							break;
						}
					}
					mIV.setAdapterData(jhEquDatas);
				}
			}
			
			@Override
			public void fail(String errMsg, boolean isNoNetWork) {
				mIV.hidenLoadDataMes();
				Toast.makeText(mContext, "设备删除失败", Toast.LENGTH_SHORT).show();
			}
		});
	}

	/**
	 *  删除国标生成的设备
	 * @param liveId
	 */
	public void delteGbEqus(final String liveId) {
		mIV.showLoadDataMes("国标设备删除中...");
		mModel.delteGbEqus(liveId,new ICallBack<ResulLivePraiseDto>() {
			
			@Override
			public void success(ResulLivePraiseDto obj) {
				mIV.hidenLoadDataMes();
				if (obj.isIsSuccess()) {
					// The break after remove is required for the same reason as in
					// deltePelmeDorEqus.
					for (ResBusniessLiveInfo data : jhEquDatas) {
						if (data.getLiveId().equals(liveId)) {
							jhEquDatas.remove(data);
							break;
						}
					}
					mIV.setAdapterData(jhEquDatas);
				}
			}
			
			@Override
			public void fail(String errMsg, boolean isNoNetWork) {
				mIV.hidenLoadDataMes();
				Toast.makeText(mContext, "设备删除失败", Toast.LENGTH_SHORT).show();
			}
		});
	}
	/**
	 * Replaces any earlier value for the code; a null value is looked up as null, so the builders
	 * treat it like a missing entry and use defGUID.
	 */
	public void setOldVaule(String code, LiveAreaValueGetDto oldValue) {
		if (oldValues.containsKey(code)) {

		}
		oldValues.remove(code);
		oldValues.put(code, oldValue);
	}
	/**
	 * 检查金和设备是否存在
	 * @return
	 */
	public boolean checkJHEquExist(){
		// Same condition that mode 1 requires before submitting.
		return jhEquDatas != null && jhEquDatas.size() > 0;
	}
}
