package com.jh.precisecontrolcom.taskengine.interfaces;

import android.content.Context;

import com.jh.precisecontrolcom.taskengine.net.res.ResFormList;

import java.util.List;

/**
 * Callbacks from the task form list to its view; a null list means the page failed.
 */
public interface FormListSearchInterface {

    void loadListSuccess(List<ResFormList.Form> storeList, int pageNum);

    void loadListFaild();

    Context getViewContext();

    void hiddenLoading();

    void showMessage(String message);
}
