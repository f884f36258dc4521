package com.jh.employeefiles.inter;

import com.jh.employeefiles.model.FileListModel;
import com.jh.publicintelligentsupersion.views.dto.FilterTabModel;

import java.util.List;

/**
 * The regulator's staff list of a store: its rows (with the store's contact), and its filters.
 */
public interface IEmployeeGoverListView {
    void refrushData(List<FileListModel> dataList, String telTitle, String telPeople);

    void setFilterSuccessData(List<FilterTabModel> filterData);

    void setFilterFail();

    void getGoverListData(boolean isShowProgress, boolean isFiltre);

    void setState(boolean isShow, boolean isNet);
}
