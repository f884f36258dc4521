package com.jh.precisecontrolcom.patrol.interfaces;

import com.jh.precisecontrolcom.patrol.model.PatrolReformData;

/**
 * Told when the user taps a check item's picture.
 */
public interface PatrolCheckItemImgClickListener {
    void clickCheckItemImg(PatrolReformData.OptionCheck check);
}
