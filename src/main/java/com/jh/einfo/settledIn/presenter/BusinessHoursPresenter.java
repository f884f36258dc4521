/*
 * Forwards the business-hours screens' actions to BusinessHoursModel and passes the model's
 * results back to the screen. The model is built with this presenter as its
 * IBusinessHourListsCallback, so each result comes in through one of the overrides below and is
 * passed on only while mViewCallback is set. Two kinds of result arrive: reply objects, and plain
 * time strings from the text-based add and delete. Each kind has its own overload. mModel exists
 * only after getModel, so every action needs that call first.
 */
package com.jh.einfo.settledIn.presenter;

import android.content.Context;

import com.jh.einfo.bases.BasePresenter;
import com.jh.einfo.bases.IBaseViewCallback;
import com.jh.einfo.settledIn.entity.ResAddBusinessHourDto;
import com.jh.einfo.settledIn.entity.ResDelBusinessHourDto;
import com.jh.einfo.settledIn.entity.ResGetBusinessHourDto;
import com.jh.einfo.settledIn.entity.ResGetBusinessHourNewDto;
import com.jh.einfo.settledIn.interfaces.IBusinessHourListsCallback;
import com.jh.einfo.settledIn.interfaces.IBusinessHourListsViewCallback;
import com.jh.einfo.settledIn.model.BusinessHoursModel;

import java.util.List;

/**
 * Passes the business-hours screens' actions to BusinessHoursModel and its results back to the
 * screen. The time list shown is the model's.
 */
public class BusinessHoursPresenter extends BasePresenter implements IBusinessHourListsCallback {

    private BusinessHoursModel mModel;
    private IBusinessHourListsViewCallback mViewCallback;

    public BusinessHoursPresenter(Context context, IBaseViewCallback viewCallback) {
        super(context, viewCallback);
    }

    @Override
    public void getModel() {
        mModel = new BusinessHoursModel(this);
    }

    @Override
    public void getViewCallback() {
        // Throws ClassCastException if the screen does not implement
        // IBusinessHourListsViewCallback.
        mViewCallback = (IBusinessHourListsViewCallback) mBaseViewCallback;
    }

    /**
     * The three ids go to the model unchanged and are not checked here.
     */
    public void setLevelId(String levelId, String modelId, String cooperlayOutId) {
        mModel.setLevelId(levelId, modelId, cooperlayOutId);
    }

    public void setmStoreId(String storeId) {
        mModel.setmStoreId(storeId);
    }

    public void getBusinessHours() {
        mModel.getBusinessHours();
    }

    /** Adds a range given by its start and end hour and minute. */
    public void addBusinessHours(String sH, String sM, String eH, String eM) {
        // The parts are passed as given, without the two-digit padding that buildTimeString
        // applies.
        mModel.addBusinessHours(sH, sM, eH, eM);
    }

    /** Saves the business hours of an entity as one text ("08:00-18:00"). */
    public void addBusinessHours(String time) {
        // Goes to the model's addRangeTime rather than its addBusinessHours, so the whole range
        // travels as one string.
        mModel.addRangeTime(time);
    }

    public void delBusinessHours(String time) {
        mModel.delBusinessHours(time);
    }

    /**
     * The list comes from the model; the presenter keeps no list of its own.
     */
    public List<String> getTimeList() {
        return mModel.getTimeList();
    }

    public void addTime(String time) {
        mModel.getTimeList();
        mModel.addTime(time);
    }

    public void deleteTime(String time) {
        mModel.deleteTime(time);
    }

    /** A range as the list shows it: "08:00-18:30". */
    public String buildTimeString(String sH, String sM, String eH, String eM) {
        // Each part is padded to two digits. For example, buildTimeString("8", "0", "18", "30")
        // joins "08", "00", "18" and "30" into "08:00-18:30".
        return two(sH) + ":" + two(sM) + "-" + two(eH) + ":" + two(eM);
    }

    /**
     * Null becomes "00" and surrounding spaces are trimmed. A single character gets a leading
     * zero, so " 5 " gives "05". Longer or empty values are kept as they are, so "123" stays "123"
     * and "" stays "".
     */
    private static String two(String value) {
        if (value == null) {
            return "00";
        }
        String v = value.trim();
        return v.length() == 1 ? "0" + v : v;
    }

    @Override
    public void getSuccessed(ResGetBusinessHourDto data) {
        if (mViewCallback != null) {
            mViewCallback.getSuccessed(data);
        }
    }

    /**
     * Overload for the second reply type; the screen receives it through its matching overload.
     */
    @Override
    public void getSuccessed(ResGetBusinessHourNewDto data) {
        if (mViewCallback != null) {
            mViewCallback.getSuccessed(data);
        }
    }

    /**
     * The message and the no-network flag are passed on exactly as received.
     */
    @Override
    public void getFailed(String msg, boolean isNoNetWork) {
        if (mViewCallback != null) {
            mViewCallback.getFailed(msg, isNoNetWork);
        }
    }

    @Override
    public void addSuccessed(ResAddBusinessHourDto data) {
        if (mViewCallback != null) {
            mViewCallback.addSuccessed(data);
        }
    }

    @Override
    public void addSuccessedNew(String time) {
        // The text-based add result reaches the view's addSuccessed(String), so both kinds of add
        // arrive at the screen under one method name.
        if (mViewCallback != null) {
            mViewCallback.addSuccessed(time);
        }
    }

    @Override
    public void addFailed(String msg, boolean isNoNetWork) {
        if (mViewCallback != null) {
            mViewCallback.addFailed(msg, isNoNetWork);
        }
    }

    @Override
    public void deleteSuccessed(ResDelBusinessHourDto data) {
        if (mViewCallback != null) {
            mViewCallback.deleteSuccessed(data);
        }
    }

    /**
     * Overload for the text-based delete; the removed range arrives as its string.
     */
    @Override
    public void deleteSuccessed(String time) {
        if (mViewCallback != null) {
            mViewCallback.deleteSuccessed(time);
        }
    }

    @Override
    public void deleteFailed(String msg, boolean isNoNetWork) {
        if (mViewCallback != null) {
            mViewCallback.deleteFailed(msg, isNoNetWork);
        }
    }
}
