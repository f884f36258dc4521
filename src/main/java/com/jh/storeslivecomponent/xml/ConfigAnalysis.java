/*
 * Fetches the map-filter configuration for the current app id and, on a non-null response, turns
 * it into the filter tree and lookup tables kept in the MapFilterXML singleton, then tells the
 * listener whether loading succeeded. The private ParserHandler walks the two top-level groups of
 * the response, online status and business type. Each group becomes a first-level node, each
 * visible type a second-level node and each visible sub-item a note. While walking, it fills the
 * code sets, the code-to-image and code-to-detail maps and the initially selected codes, then
 * publishes them and seeds the singleton's working selection through copyToTempCache. Parsing only
 * happens while the singleton has no first-level list, so later responses just report success.
 */
package com.jh.storeslivecomponent.xml;

import android.content.Context;
import android.text.TextUtils;

import com.jh.common.app.application.AppSystem;
import com.jh.publicintelligentsupersion.task.callbacks.ICallBack;
import com.jh.publicintelligentsupersion.utils.HttpUtil;
import com.jh.storeslivecomponent.dto.GetMapFilterReqDto;
import com.jh.storeslivecomponent.dto.GetMapFilterResDto;
import com.jh.storeslivecomponent.popup.MapFilterPopupWindow;
import com.jh.storeslivecomponent.utils.HttpUtils;
import com.jh.storeslivecomponent.utils.ImageLoadUtil;
import com.jh.util.LogUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * 解析maptitle
 */
public class ConfigAnalysis {
	/**
	 * The request carries only the app id and a refCache of 0. The listener gets
	 * onLoadConfigSuccess or onLoadConfigError, and it is called from the HTTP callback rather
	 * than from this method.
	 */
	public void parse(Context context,MapFilterPopupWindow.IOnMapFilterListener onMap) {
		GetMapFilterReqDto request = new GetMapFilterReqDto();
		GetMapFilterReqDto.RequestDto  dto = new GetMapFilterReqDto.RequestDto();
		String  appId = AppSystem.getInstance().getAppId();
		dto.setAppId(appId);
		dto.setRefCache(0);
		request.setRequestDto(dto);
		HttpUtil.getHttpData(request, HttpUtils.getMapFilterUrl(), new ICallBack<GetMapFilterResDto>() {

			@Override
			public void success(GetMapFilterResDto obj) {
				// A null body counts as a failure, the same as a network or server error reported
				// through fail.
				if (obj != null) {
					// A fresh handler is built for every response; the once-only guard inside it
					// reads the shared singleton, not handler state.
					new ParserHandler().parse(obj);		
					onMap.onLoadConfigSuccess();
				} else {
					onMap.onLoadConfigError();
				}
			}

			@Override
			public void fail(String errMsg, boolean isNoNetWork) {			
				onMap.onLoadConfigError();
			}

		}, GetMapFilterResDto.class);
	}

	/**
	 * Working state for one parse. mTempFirst is overwritten by every pareseObj call and read back
	 * by parse right after each call, so the two must stay in that order.
	 */
	private class ParserHandler {
		private GetMapFilterResDto obj;
		private HashSet<String> mOnlineStatus;
		private HashSet<String> mFirstFilters;
		private HashSet<String> mSecondFilters;
		private HashSet<String> mSecondTrans;
		private HashSet<String> mOnlineStatusSelect;
		private HashSet<String> mSecondFiltersSelect;
		private UpperCaseHashMap mCodeImgs;//第三筛选保存地图图片
		private UpperCaseHashMap mCodeDetails;//第三筛选保存encode和goto参数
		private MapFilterXML mXML;
		private MapFilterFirstXML mTempFirst;
		private List<MapFilterFirstXML> mTempFirsts;

		public synchronized void parse(GetMapFilterResDto obj) {
			if (MapFilterXML.getInstance().getFirsts() == null) {// 只执行一次
				this.obj = obj;
				mXML = MapFilterXML.getInstance();
				mOnlineStatus = new HashSet<String>();
				mFirstFilters = new HashSet<String>();
				mSecondFilters = new HashSet<String>();
				mSecondTrans = new HashSet<String>();
				mOnlineStatusSelect = new HashSet<String>();
				mSecondFiltersSelect = new HashSet<String>();
				
				mCodeImgs = new UpperCaseHashMap();
				mCodeDetails = new UpperCaseHashMap();
				mTempFirsts = new ArrayList<MapFilterFirstXML>();

				// The order of these calls fixes the order of firsts: online status first,
				// business type second.
				pareseObj(obj.getOnLineStatus());

				// When a group is null, pareseObj leaves mTempFirst as it was, so the list gets
				// the previous value again (null for the first group).
				mTempFirsts.add(mTempFirst);

				pareseObj(obj.getBusinessType());

				mTempFirsts.add(mTempFirst);
				// mFirstFilters is published as an empty set, because nothing in the walk adds to
				// it.
				mXML.setmOnlineStatus(mOnlineStatus);
				mXML.setmFirstFilters(mFirstFilters);
				mXML.setmSecondFilters(mSecondFilters);
				mXML.setmSecondTrans(mSecondTrans);
				
				mXML.setCodeDetails(mCodeDetails);
				mXML.setCodeImgs(mCodeImgs);
				// After this call firsts is non-null, which makes every later parse skip the whole
				// block.
				mXML.setFirsts(mTempFirsts);

				// 初始化过滤条件
				mXML.copyToTempCache(mOnlineStatusSelect,
						mSecondFiltersSelect);
			}
		}

		/**
		 * Builds one first-level node from a group. Each type with ishow true becomes a
		 * second-level node, and inside it each sub-item with ishow true becomes a note whose
		 * codes are recorded in the shared sets and maps.
		 */
		private void pareseObj(GetMapFilterResDto.TypeList.OnLineStatus firstLevel) {
			if (firstLevel != null) {
				mTempFirst = new MapFilterFirstXML();
				if(firstLevel.getCode() != null){
					mTempFirst.setCode(firstLevel.getCode());
				}
				if(firstLevel.getImageIcon() != null){
					mTempFirst.setImageIcon(firstLevel.getImageIcon());
				}
				if(firstLevel.getImageUrl() != null){
					mTempFirst.setImageurl(firstLevel.getImageUrl());
				}
				if(firstLevel.getName() != null){
					mTempFirst.setName(firstLevel.getName());
				}			
				mTempFirst.setmIsSelecte(firstLevel.getSelected());

				List<MapFilterSecondXML> mTempSeconds = new ArrayList<MapFilterSecondXML>();
				mTempFirst.setSeconds(mTempSeconds);

				List<GetMapFilterResDto.TypeList> list = firstLevel.getTypeList();
				for (int i = 0; list != null && i < list.size(); i++) {
					GetMapFilterResDto.TypeList first = list.get(i);
					// 如果第二筛选可显示，那么就显示其父类
					if (first.getIshow()) {
						MapFilterSecondXML scond = new MapFilterSecondXML();
						scond.setId(first.getType());
						scond.setImageurl(first.getSectionIcon());
						scond.setIsshow(first.getIshow());
						scond.setName(first.getSectionName());
						scond.setIsshowtitle(first.getIshowSectionTitle());

						mTempSeconds.add(scond);

						List<MapFilterSecondNoteXML> mTempSecondNotes = new ArrayList<MapFilterSecondNoteXML>();

						scond.setNotes(mTempSecondNotes);

						List<GetMapFilterResDto.SubItems> secondNotes = first.getSubItems();
						for (int j = 0; secondNotes != null
								&& j < secondNotes.size(); j++) {
							GetMapFilterResDto.SubItems secondNote = secondNotes.get(j);
							// 只有在要显示的时候 才放入缓存
							// 这里如果不显示，直接放弃处理
							if (secondNote.getIshow()) {
								MapFilterSecondNoteXML mTempSecondNote = new MapFilterSecondNoteXML();
								// Each note carries its group's code so that changeFilterCache can
								// later tell online-status notes from business-type notes.
								mTempSecondNote.setmGroupType(mTempFirst
										.getCode());
								mTempSecondNote.setCode(secondNote.getCode());
								mTempSecondNote.setName(secondNote.getName());
								mTempSecondNote.setImageurl(secondNote
										.getImageUrl());
								mTempSecondNote.setIsshow(secondNote.getIshow());
								mTempSecondNote.setImageMapUrl(secondNote
										.getImageMapUrl());
								mTempSecondNote.setImageBigMapUrl(secondNote
										.getImageBigIconMap());
								mTempSecondNote.setDetail(secondNote
										.getDetail());
								mTempSecondNote.setDatatype("");
								mTempSecondNote.setParenttype("");
								mTempSecondNote.setmIsTitle(false);
								mTempSecondNote.setTrans(secondNote
										.getSearchCode());
								mTempSecondNote.setImageIcon(secondNote.getImageIcon());
								mTempSecondNote.setImageIconMap(secondNote.getImageIconMap());
								mTempSecondNote.setmIsSelected(secondNote
										.getSelected(), true);
								mTempSecondNotes.add(mTempSecondNote);
								// 预加载地图图片
								if (!TextUtils.isEmpty(secondNote
										.getImageMapUrl())) {
									// Preloads the map image with no callback so it is cached
									// before the map draws markers.
									ImageLoadUtil.getInstance().loadImageBitmap(
											secondNote.getImageMapUrl(), null);
								}
								// 放大图片也预加载
								if (!TextUtils.isEmpty(secondNote	.getImageBigIconMap())) {
									ImageLoadUtil.getInstance().loadImageBitmap(
											secondNote.getImageBigIconMap(), null);
								
								}
								// 保存 code = imageMapUrl@@imgBig
								String imgBig = "";
								// The big image is used only when the group's isSwitch is "1" in
								// any case. For imageMapUrl "a.png" and big "b.png", the stored
								// value is "a.png@@b.png" with the switch on, and "a.png@@"
								// otherwise.
								String isSwitch=firstLevel.getIsSwitch();
								// isSwitch为1时才使用放大图片
								if(!TextUtils.isEmpty(isSwitch) && isSwitch.equalsIgnoreCase("1")){
									imgBig=mTempSecondNote
									.getImageBigMapUrl();
								}
								if (mTempSecondNote.isIsshow()) {

									// A comma-joined code maps each trimmed part to the same
									// value, e.g. "A, B" gives keys "A" and "B".
									if (mTempSecondNote.getCode().contains(",")) {
										String[] codes = mTempSecondNote
												.getCode().split(",");
										for (int z = 0; z < codes.length; z++) {
											mCodeImgs.put(codes[z].trim(), mTempSecondNote
													.getImageMapUrl()
													+ "@@"
													+ imgBig);
										}
									} else {
										mCodeImgs.put(
												mTempSecondNote.getCode()
														.trim(),
												mTempSecondNote
														.getImageMapUrl()
														+ "@@"
														+ imgBig);
									}
									// code 对应的goto跳传参数

									if (!TextUtils.isEmpty(mTempSecondNote
											.getDetail())) {
										// Goto details are stored only for notes with a non-empty
										// detail, so codes without one are absent from the map.
										if (mTempSecondNote
												.getCode().contains(",")) {
											String[] codes = mTempSecondNote
													.getCode().split(",");
											for (int z = 0; z < codes.length; z++) {
												mCodeDetails.put(codes[z].trim(),
														mTempSecondNote
																.getDetail());
											}
										} else {
											mCodeDetails.put(
													mTempSecondNote.getCode()
															.trim(),
													mTempSecondNote.getDetail());
										}
									}

									// The group is matched here by exact, case-sensitive code,
									// while changeFilterCache matches it ignoring case.
									if (mTempFirst.getCode().equals(
											"onlinestatus")) {
										if (mTempSecondNote.getCode().contains(
												",")) {
											// Every comma part is recorded.
											String[] codes = mTempSecondNote.getCode()
											.split(",");
											for (int z = 0; z < codes.length; z++) {
												mOnlineStatus.add(codes[z].trim());
												// A selected note puts all of its code parts into
												// the initial selection.
												if (mTempSecondNote.ismIsSelected()) {
													mOnlineStatusSelect.add(codes[z].trim());
												}
											}
										} else {
											mOnlineStatus.add(mTempSecondNote
													.getCode().trim());
											if (mTempSecondNote.ismIsSelected()) {
												mOnlineStatusSelect
												.add(mTempSecondNote.getCode().trim());
											}
										}
									} else if (mTempFirst.getCode().equals(
											"businesstype")) {
										// As with online status, every comma part of a
										// business-type code is added, and selected parts also go
										// into the initial selection.
										String notes = mTempSecondNote.getCode();
										if (notes.contains(",")) {
											String[] arrray = notes.split(",");
											for (int z = 0; z < arrray.length; z++) {
												mSecondFilters.add(arrray[z]
												.trim());
												if (mTempSecondNote
														.ismIsSelected()) {
													mSecondFiltersSelect.add(arrray[z]
													.trim());
												}
											}
										} else {
											mSecondFilters.add(mTempSecondNote
													.getCode().trim());

											if (mTempSecondNote.ismIsSelected()) {
												mSecondFiltersSelect
														.add(mTempSecondNote
																.getCode().trim());
											}
										}

										// 如果是地图上面的筛选，要把地图trans单独求集合
										// 有|这个分隔就处理，没有直接放
										String trans = mTempSecondNote.getTrans();
										// The bar is escaped because split takes a regular
										// expression. For example, trans "x|y" adds "x" and "y" to
										// mSecondTrans.
										if (trans.contains("|")) {
											String[] arrray = trans.split("\\|");
											LogUtil.println("--trans--size--"
													+ trans + "--"
													+ arrray.length);
											for (int z = 0; z < arrray.length; z++) {
												LogUtil.println("--trans-01---"
														+ arrray[z]);
												mSecondTrans.add(arrray[z].trim());
											}
										} else {
											LogUtil.println("--trans--"
													+ mTempSecondNote.getTrans());
											mSecondTrans.add(mTempSecondNote.getTrans().trim());
										}
									}
								}
							}

						}
					}

				}
			}
		}

	}

}
