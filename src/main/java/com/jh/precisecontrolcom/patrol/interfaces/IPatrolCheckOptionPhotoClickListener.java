package com.jh.precisecontrolcom.patrol.interfaces;

import com.jh.precisecontrolinterface.model.OptionCheck;
import com.jh.precisecontrolinterface.model.OptionGuide;

/**
 * Photo taps of the check list: take the guide's photo, or upload a failed one again.
 */
public interface IPatrolCheckOptionPhotoClickListener {
    void optionPhotoClicked(OptionGuide result, OptionCheck optionCheck, int tagPosition);

    void againUploadImage(OptionGuide result);
}
