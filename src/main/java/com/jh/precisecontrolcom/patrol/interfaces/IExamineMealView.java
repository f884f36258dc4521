/*
 * Callbacks of the review flow for a store's daily self-inspection: the inspection detail or its
 * failure, the result of editing an item's state, one item's detail, and a general network
 * failure.
 */
package com.jh.precisecontrolcom.patrol.interfaces;

import com.jh.precisecontrolcom.patrol.model.res.ResExamineInspect;
import com.jh.precisecontrolcom.patrol.model.res.ResExamineState;
import com.jh.precisecontrolcom.patrol.model.res.ResInspectDetail;

/**
 * The review screen of a store's daily self-inspection (see ExamineMealPresenter).
 */
public interface IExamineMealView {
    void requestInspectDetailSuccess(ResInspectDetail resInspectDetail);

    void requestInspectDetailFail(String errMsg);

    void requestInspectOptionEditSuccess(ResExamineState result);

    void requestInspectOptionDetailInfSuccess(ResExamineInspect result);

    void requestNetworklFail(String errMsg);
}
