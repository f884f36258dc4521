package com.jh.precisecontrolcom.patrolnew.iml;

import com.jh.precisecontrolcom.patrolnew.net.dto.GetPatrolTaskListDto;
import com.jh.precisecontrolcom.patrolnew.net.dto.PreciseControlListBeanRes;

import java.util.List;

/**
 * A person's reported problems or patrol tasks, one page at a time (PatrolPeopleDetailFragment).
 */
public interface IViewPreciseControlFragmentPresent {

    interface IPreciseControlFragmentListView {
        void setPreciseFragmentViewState(boolean isShowState, boolean isNet, String msg);

        void showPreciseFragmentProgress();

        void setPreciseFragmentViewData(PreciseControlListBeanRes.DataBean data);

        void setPreciseFragmentViewData(List<GetPatrolTaskListDto.ContentDto> content);

        void disMissProgress();
    }

    interface IPreciseControlFragmentListPersenter {
        void getHttpData(String type, int pageIndex, String chooseUserId);
    }
}
