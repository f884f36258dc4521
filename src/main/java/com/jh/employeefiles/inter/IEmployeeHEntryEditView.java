package com.jh.employeefiles.inter;

import com.jh.employeefiles.model.EmployeeEntryModel;
import com.jh.employeefiles.tasks.res.GetWorkExperienceListRes;

import java.util.List;

/**
 * The work history editor: the entries, and the outcome of saving.
 */
public interface IEmployeeHEntryEditView {
    void refreshEntryList(List<EmployeeEntryModel> entryList);

    void refreshEntryListNew(List<GetWorkExperienceListRes.DataBean> entryList);

    void onSaveSuccess();

    void disMissDialog();

    void setState(boolean status, boolean isNetError);
}
