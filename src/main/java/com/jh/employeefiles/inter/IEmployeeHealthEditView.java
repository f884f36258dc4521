package com.jh.employeefiles.inter;

import com.jh.employeefiles.model.EmployeeHealthModel;

import java.util.List;

/**
 * The health exam editor: the exams, the picture upload, and the outcome of saving.
 */
public interface IEmployeeHealthEditView {
    void refrushListData(List<EmployeeHealthModel> list);

    void healthUploadSuccess(String uri, String local);

    void healthUploadFail();

    void setSaveSuccessView();

    void disMissDialog();

    void setState(boolean isShow, boolean isNet);
}
