package com.jh.precisecontrolcom.taskengine.interfaces;

import android.content.Context;

import com.jh.precisecontrolcom.taskengine.model.AreaLevel;
import com.jh.precisecontrolcom.taskengine.net.res.ResOperate;

import java.util.List;

/**
 * Callbacks from the area and store-type pickers of the store filter.
 */
public interface StoreListPowInterface {

    /** The areas below the one asked for, which was of level leave. */
    void loadAreaSuccess(List<AreaLevel> leaveList, int leave);

    /** The store types ("1") or sub-types (other type). */
    void loadOperateSuccess(List<ResOperate.Operate> leaveList, String type);

    void showLoading();

    void hiddenLoading();

    Context getViewContext();
}
