package com.jh.precisecontrolcom.selfexamination.interfaces;

import com.jh.precisecontrolcom.selfexamination.net.dto.TMGetPersonnelListDto;

/**
 * A row of the patrol task list was chosen (checkedPosition) on page nowPage.
 */
public interface IGetTaskSelectData {
    void getTaskSelectData(TMGetPersonnelListDto.ContentDto data, int checkedPosition, int nowPage);
}
