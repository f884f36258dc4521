package com.jh.business.interfaces;

import com.jh.business.model.PatrolReformData;

/**
 * A tap on the picture of a check option (photo mode of the check list).
 */
public interface PatrolCheckItemImgClickListener {
    void clickCheckItemImg(PatrolReformData.OptionCheck check);
}
