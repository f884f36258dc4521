package com.jh.precisecontrolcom.patrolnew.callback;

import com.jh.amapcomponent.mapgroup.model.MapModel;
import com.jh.precisecontrolcom.patrolnew.net.dto.GetDepartmentListDto;
import com.jh.precisecontrolcom.patrolnew.net.dto.GetEmployeeTaskStatDto;
import com.jh.precisecontrolcom.patrolnew.net.dto.GetFootPrintUserCountDto;

import java.util.List;

/**
 * The personnel map screen (see MapPatrolPeoplePresenter).
 */
public interface ImapManagerView {
    void setMapListData(List<MapModel> list);

    void setBottomView(GetEmployeeTaskStatDto obj);

    void setUserCount(GetFootPrintUserCountDto obj);

    void setScreenView(GetDepartmentListDto obj);

    void fail(String msg);
}
