/*
 * Callbacks a store search view implements: result pages with index and total, failure, loading
 * display, messages and its Context.
 */
package com.jh.precisecontrolcom.taskengine.interfaces;

import android.content.Context;

import com.jh.precisecontrolcom.taskengine.model.SearchStore;

import java.util.List;

public interface StoreListSearchInterface {

	void loadListSuccess(List<SearchStore> mdto, int pageIndex, String total);

	void loadListFaild();

	Context getViewContext();

	void showLoading();

	void hiddenLoading();

	void showMessage(String message);
}
