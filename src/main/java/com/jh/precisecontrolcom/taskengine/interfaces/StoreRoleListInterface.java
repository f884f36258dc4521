package com.jh.precisecontrolcom.taskengine.interfaces;

import android.content.Context;

import com.jh.precisecontrolcom.taskengine.model.StoreRole;

import java.util.List;

/**
 * Callbacks from the role list of the chosen store types to its view; a null list means it failed.
 */
public interface StoreRoleListInterface {

    void loadListSuccess(List<StoreRole> storeList);

    void loadListFaild();

    Context getViewContext();

    void hiddenLoading();

    void showMessage(String message);
}
