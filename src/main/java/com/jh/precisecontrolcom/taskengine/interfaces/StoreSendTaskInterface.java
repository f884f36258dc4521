package com.jh.precisecontrolcom.taskengine.interfaces;

import android.content.Context;

import com.jh.precisecontrolcom.taskengine.model.TaskCategory;
import com.jh.precisecontrolcom.taskengine.net.res.ResSendTask;

import java.util.List;

/**
 * Callbacks from publishing a task and loading the task categories to the publishing screen.
 */
public interface StoreSendTaskInterface {

    /** The published task, or null when publishing failed. */
    void loadListSuccess(ResSendTask obj);

    void loadCategorySuccess(List<TaskCategory> obj);

    void loadListFaild();

    Context getViewContext();

    void showLoading();

    void hiddenLoading();

    void showMessage(String message);
}
