/*
 * Holds the map-filter configuration as one lazily created shared instance. It keeps the full code
 * sets, the code-to-image and code-to-goto maps, and the first-level tree, plus a working copy of
 * the current selection in the mTemp sets. ConfigAnalysis fills the fields and then calls
 * copyToTempCache to seed the working copy from the initial selection. After that,
 * changeFilterCache adds or removes codes as notes are toggled, and resetCache refills the working
 * copy from the full sets and selects every note again. Callers read either the full sets or the
 * working sets through the getters.
 */
package com.jh.storeslivecomponent.xml;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public class MapFilterXML {

	 private List<MapFilterFirstXML> firsts;

	private HashSet<String> mOnlineStatus;
	private HashSet<String> mFirstFilters;
	private HashSet<String> mSecondFilters;
	private HashSet<String> mSecondTrans;

	private UpperCaseHashMap codeImgs;//第三筛选保存地图图片，encode@@bigEncode的url
	private UpperCaseHashMap codeDetails;//第三筛选保存encode和goto参数
	
	// for cache
	private HashSet<String> mTempFirstFilters;
	private HashSet<String> mTempSecondFilters;
	private HashSet<String> mTempOnlineStatus;
	private HashSet<String> mTempSecondTrans;

	
	/**
	 * Created on the first getInstance call and then reused for the life of the process.
	 */
	private static MapFilterXML mInstance;

	private MapFilterXML() {

	}

	public static MapFilterXML getInstance() {
		if (mInstance == null) {
			mInstance = new MapFilterXML();
		}
		return mInstance;
	}
	
	
	/**
	 * 按sellType取对应的goto参数，没有则返回空串
	 */
	public String getConfigGoto(String storeType, String sellType) {
		if(getCodeDetails()!=null && sellType!=null){			
			if(getCodeDetails().containsKey(sellType)){
				return getCodeDetails().get(sellType);
			}
		}
		return "";
	}

	/**
	 * 设置刷新缓存
	 */
	public void resetCache() {
		// Each working set is refilled only when both it and its full set exist, so before
		// copyToTempCache has run this method changes no sets.
		if (mTempOnlineStatus != null && mOnlineStatus != null) {
			mTempOnlineStatus.clear();
			mTempOnlineStatus.addAll(mOnlineStatus);
		}
		if (mTempFirstFilters != null && mFirstFilters != null) {
			mTempFirstFilters.clear();
			mTempFirstFilters.addAll(mFirstFilters);
		}
		if (mTempSecondFilters != null && mSecondFilters != null) {
			mTempSecondFilters.clear();
			mTempSecondFilters.addAll(mSecondFilters);
		}
		if(mTempSecondTrans!=null && mSecondTrans != null){
			mTempSecondTrans.clear();
			mTempSecondTrans.addAll(mSecondTrans);
		}
		if (firsts != null && firsts.size() > 0) {
			for (MapFilterFirstXML fir : firsts) {
				fir.selectedAllNotes();
			}
		}
		
	}

	/**
	 * Requires copyToTempCache to have run first, because it writes into the working sets without
	 * creating them. The note's selected flag must already hold its new state.
	 */
	public void changeFilterCache(MapFilterSecondNoteXML note) {
		// 选中则加入缓存，未选中则从缓存去掉
		if (note.getmGroupType().equalsIgnoreCase("onlinestatus")) {
			// Each comma part of an online-status code is added or removed on its own, after
			// trimming.
			if (note.getCode().contains(",")) {
				String[] codes = note.getCode().split(",");
				if (note.ismIsSelected()) {
					for (String code : codes) {
						mTempOnlineStatus.add(code.trim());
					}
				} else {
					for (String code : codes) {
						mTempOnlineStatus.remove(code.trim());
					}
				}
			} else {
				if (note.ismIsSelected()) {
					mTempOnlineStatus.add(note.getCode());
				} else {
					mTempOnlineStatus.remove(note.getCode());
				}
			}

		} else if (note.getmGroupType().equalsIgnoreCase("businesstype")) {

			// For business types, code parts and trans parts are paired by position. For code
			// "A,B" with trans "x|y", A goes with x and B with y. With trans "x", only x is
			// paired, with A.
			String noteCode = note.getCode();
			String trans = note.getTrans();
			if (note.ismIsSelected()) {
				if (noteCode.contains(",")) {
					String[] notes = noteCode.split(",");
					String[] tranTemp = trans.split("\\|");

					for (int i = 0; i < notes.length; i++) {
						mTempSecondFilters.add(notes[i].trim());
						
						//为了满足这里接口可能会返回空的trans
						if(i < tranTemp.length)
						mTempSecondTrans.add(tranTemp[i].trim());
					}
				} else {
					mTempSecondFilters.add(noteCode.trim());
					mTempSecondTrans.add(trans.trim());
				}
			} else {
				
				if (noteCode.contains(",")) {
					String[]notes = noteCode.split(",");
					String[] transTemp = trans.split("\\|");
					for (int i = 0; i < notes.length; i++) {
						mTempSecondFilters.remove(notes[i].trim());
						// Uses the same position bound as the add branch, so a shorter trans list
						// removes only the entries it covers.
						if(i < transTemp.length)
						mTempSecondTrans.remove(transTemp[i].trim());
					}
				} else {
					mTempSecondFilters.remove(note.getCode().trim());
					mTempSecondTrans.remove(trans.trim());
				}
			}
		}
	}

	/**
	 * Returns the first node in list order whose selected flag is set, or null when none is set.
	 */
	public MapFilterFirstXML getSelectedFirst() {
		if (firsts == null || firsts.size() == 0) {
			return null;
		}
		for (MapFilterFirstXML xml : firsts) {
			if (xml.ismIsSelecte()) {
				return xml;
			}
		}
		return null;
	}
	
	public HashSet<String> getmSecondTrans() {
		return mSecondTrans;
	}

	public void setmSecondTrans(HashSet<String> mSecondTrans) {
		this.mSecondTrans = mSecondTrans;
	}

	public List<MapFilterSecondXML> getSelectedFirstSeconds() {
		MapFilterFirstXML firstXml = getSelectedFirst();
		if (firstXml == null || firstXml.getSeconds() == null) {
			return null;
		}
		return firstXml.getSeconds();
	}

	// 判断是否有要显示的标题
	public boolean isSelectedFirstShowTitle() {
		List<MapFilterSecondXML> seconds = getSelectedFirstSeconds();
		if (seconds == null || seconds.size() <= 0) {
			return false;
		}
		for (MapFilterSecondXML sec : seconds) {
			if (sec.isIsshowtitle()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Creates any missing working set, then replaces the online-status and business-type working
	 * sets with the given initial selections. The first-filter and trans working sets are copied
	 * from the full sets instead. A null argument leaves its working set unchanged.
	 */
	public void copyToTempCache(HashSet<String> mOnlineStatusSelect,
			HashSet<String> mSecondFiltersSelect) {
		if (mTempOnlineStatus == null) {
			mTempOnlineStatus = new HashSet<String>();
		}
		if (mTempFirstFilters == null) {
			mTempFirstFilters = new HashSet<String>();
		}
		if (mTempSecondFilters == null) {
			mTempSecondFilters = new HashSet<String>();
		}
		if (mTempSecondTrans == null) {
			mTempSecondTrans = new HashSet<String>();
		}

		if (mOnlineStatusSelect != null) {
			mTempOnlineStatus.clear();
			mTempOnlineStatus.addAll(mOnlineStatusSelect);
		}
		if (mFirstFilters != null) {
			mTempFirstFilters.clear();
			mTempFirstFilters.addAll(mFirstFilters);
		}
		if (mSecondFiltersSelect != null) {
			mTempSecondFilters.clear();
			mTempSecondFilters.addAll(mSecondFiltersSelect);
		}
		if(mSecondTrans!=null){
			mTempSecondTrans.clear();
			mTempSecondTrans.addAll(mSecondTrans);
		}
	}

	public HashSet<String> getmOnlineStatus() {
		return mOnlineStatus;
	}

	public void setmOnlineStatus(HashSet<String> mOnlineStatus) {
		this.mOnlineStatus = mOnlineStatus;
	}

	public HashSet<String> getmFirstFilters() {
		return mFirstFilters;
	}

	public void setmFirstFilters(HashSet<String> mFirstFilters) {
		this.mFirstFilters = mFirstFilters;
	}

	public HashSet<String> getmSecondFilters() {
		return mSecondFilters;
	}

	public void setmSecondFilters(HashSet<String> mSecondFilters) {
		this.mSecondFilters = mSecondFilters;
	}

	public HashSet<String> getmTempSecondTrans() {
		return mTempSecondTrans;
	}

	public void setmTempSecondTrans(HashSet<String> mTempSecondTrans) {
		this.mTempSecondTrans = mTempSecondTrans;
	}

	public HashSet<String> getmTempOnlineStatus() {
		return mTempOnlineStatus;
	}

	public void setmTempOnlineStatus(HashSet<String> mTempOnlineStatus) {
		this.mTempOnlineStatus = mTempOnlineStatus;
	}

	public HashSet<String> getmTempFirstFilters() {
		// Every call replaces the field with a new set holding the strings "0" through "14",
		// discarding whatever copyToTempCache or resetCache stored.
		mTempFirstFilters = new HashSet<String>();
		for(int i=0;i<15;i++){
			mTempFirstFilters.add(i+"");
		}
		return mTempFirstFilters;
	}

	public void setmTempFirstFilters(HashSet<String> mTempFirstFilters) {
		this.mTempFirstFilters = mTempFirstFilters;
	}

	public HashSet<String> getmTempSecondFilters() {
		return mTempSecondFilters;
	}

	public void setmTempSecondFilters(HashSet<String> mTempSecondFilters) {
		this.mTempSecondFilters = mTempSecondFilters;
	}
	
	public UpperCaseHashMap getCodeImgs() {
		return codeImgs;
	}

	public void setCodeImgs(UpperCaseHashMap codeImgs) {
		this.codeImgs = codeImgs;
	}

	public UpperCaseHashMap getCodeDetails() {
		return codeDetails;
	}

	public void setCodeDetails(UpperCaseHashMap codeDetails) {
		this.codeDetails = codeDetails;
	}

	public List<MapFilterFirstXML> getFirsts() {
		return firsts;
	}

	public void setFirsts(List<MapFilterFirstXML> firsts) {
		this.firsts = firsts;
	}
	
}
