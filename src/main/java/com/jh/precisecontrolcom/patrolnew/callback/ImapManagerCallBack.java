package com.jh.precisecontrolcom.patrolnew.callback;

import com.jh.precisecontrolcom.patrolnew.net.dto.GetDepartmentListDto;
import com.jh.precisecontrolcom.patrolnew.net.dto.GetEmployeeTaskStatDto;
import com.jh.precisecontrolcom.patrolnew.net.dto.GetFootPrintUserCountDto;
import com.jh.precisecontrolcom.patrolnew.net.dto.GetLastFootPrintDto;

/**
 * Answers of the personnel map's requests (see MapGetLastFootPrintModel).
 */
public interface ImapManagerCallBack {
    void success(GetLastFootPrintDto obj);

    void fail(String errMsg);

    void getFootPrintDetailSuccess(GetEmployeeTaskStatDto obj);

    void getFootPrintDetailFail(String errMsg);

    void getFootPrintUserCountSuccess(GetFootPrintUserCountDto obj);

    void getFootPrintUserCountFail(String errMsg);

    void getDepartmentListSuccess(GetDepartmentListDto obj);

    void getDepartmentListFail(String errMsg);
}
