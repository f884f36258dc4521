package com.jh.precisecontrolcom.selfexamination.interfaces;

import com.jh.precisecontrolcom.selfexamination.net.dto.PeformPicListDto;

/**
 * The stores' self-inspection pictures of a day (SelfExamineImgPresenter's view).
 */
public interface SelfExamineImgView {
    void picListSuccess(PeformPicListDto result);

    void picListFail(String errMsg);
}
