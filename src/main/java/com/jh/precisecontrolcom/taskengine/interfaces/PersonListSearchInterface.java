package com.jh.precisecontrolcom.taskengine.interfaces;

import android.content.Context;

import com.jh.precisecontrolcom.taskengine.model.SearchPerson;

import java.util.List;

/**
 * Callbacks from the person search to its view; a null list means the page failed.
 */
public interface PersonListSearchInterface {

    void loadListSuccess(List<SearchPerson> storeList, int pageNum);

    void loadListFaild();

    Context getViewContext();

    void hiddenLoading();

    void showMessage(String message);
}
