package com.jh.employeefiles.inter;

/**
 * The nucleic-acid test editor: the report picture upload and the outcome of saving.
 */
public interface IEmployeeNucleicAcidEditView {
    void nucleicAcidUploadSuccess(String uri, String local);

    void nucleicAcidUploadFail();

    void setSaveSuccessView();

    void disMissDialog();
}
