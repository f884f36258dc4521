/*
 * Set helpers over ManageItemBean lists keyed by AID. getIds collapses a list to its distinct
 * AIDs. The other methods compare the AID sets of a full list and a pending list to find pending
 * entries to drop, drop them, or pick full-list entries that are not pending.
 */
package com.jh.autoconfigcomponent.utils;

import com.jh.autoconfigcomponent.bean.ManageItemBean;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ManageUtil {

	/**
	 * 获取根据ID去重的Set
	 */
	public static Set<String> getIds(List<ManageItemBean> list) {
		Set<String> result;
		if (list == null) {
			result = new HashSet<String>();
		} else {
			// Duplicate AIDs collapse to one; a null list simply yields an empty set.
			result = new HashSet<String>();
			for (int i = 0; i < list.size(); i++) {
				result.add(list.get(i).getAID());
			}
		}
		return result;
	}

	/**
	 * 所有数据集合allList和代办数据集合nativeAddList，获取代办数据中不在所有数据里的AID的Set
	 * 
	 * @param allList
	 *            所有数据集合
	 * @param nativeAddList
	 *            代办数据集合
	 * @return 需要移除的代办数据AID的Set
	 */
	public static Set<String> getRemoveIds(List<ManageItemBean> allList,
			List<ManageItemBean> nativeAddList) {
		// 数据为空，返回新建数据
		if (allList == null || nativeAddList == null) {
			return new HashSet<String>();
		}
		// 获取所有数据AID去重的Set
		Set<String> allIds = getIds(allList);
		// 获取代办数据AID去重的Set
		Set<String> addIds = getIds(nativeAddList);
		// 存储需要移除的代办数据AID的Set
		Set<String> result = new HashSet<String>();
		// 代办数据AID去重的Set转换为List
		List<String> arr = new ArrayList<String>(addIds);
		// 遍历代办数据AID
		for (int i = 0; i < arr.size(); i++) {
			// 如果所有数据AID去重的Set中没有该代办的ID，就把它加入result
			if (!allIds.contains(arr.get(i))) {
				// Example: allList AIDs {A, B} and nativeAddList AIDs {B, C} give {C}.
				result.add(arr.get(i));
			}
		}
		return result;
	}

	/**
	 * 过滤代办数据
	 * 
	 * @param nativeAddList
	 *            代办数据集合
	 * @param removeAids
	 *            需要过滤代办的Set
	 * @return 过滤后的代办数据的集合
	 */
	public static List<ManageItemBean> filterAddData(
			List<ManageItemBean> nativeAddList, Set<String> removeAids) {
		// Works on nativeAddList in place and returns that same list; removeAids must not be null.
		if (removeAids.size() > 0) {
			//倒序遍历代办数据, AID在removeAids中的则移除
			for (int i = nativeAddList.size() - 1; i >= 0; i--) {
				// Walking from the end means a removal never shifts an entry that is still to be
				// checked.
				if (removeAids.contains(nativeAddList.get(i).getAID())) {
					nativeAddList.remove(i);
				}
			}
		}

		return nativeAddList;
	}

	/**
	 * 全部数据中获取剩余数据（除去代办）
	 * @param allList 全部数据集合
	 * @param nativeAddList 代办数据集合
	 * @return 全部数据中获取剩余数据（除去代办）
	 */
	public static List<ManageItemBean> filterNotAddData(
			List<ManageItemBean> allList, List<ManageItemBean> nativeAddList) {
		//全部数据为空或代办数据为空，返回一个空的list
		if (allList == null || nativeAddList == null) {
			return new ArrayList<ManageItemBean>();
		}
		//将全部数据转为去重set
		Set<String> allIds = getIds(allList);
		//将代办数据转为去重set
		Set<String> addIds = getIds(nativeAddList);
		Set<String> changeAllList = new HashSet<String>();
		//将set转为ArrayList
		List<String> arr = new ArrayList<String>(allIds);
		for (int i = 0; i < arr.size(); i++) {
			if (!addIds.contains(arr.get(i))) {
				changeAllList.add(arr.get(i));
			}
		}
		List<ManageItemBean> result = new ArrayList<ManageItemBean>();
		if (changeAllList.size() > 0) {
			// Walking allList backward reverses its order in the result, e.g. all [A, B, C] with
			// pending [B] gives [C, A]; every entry whose AID qualifies is kept, duplicates
			// included.
			for (int i = allList.size() - 1; i >= 0; i--) {
				if (changeAllList.contains(allList.get(i).getAID())) {
					result.add(allList.get(i));
				}
			}
		}
		return result;
	}
}
