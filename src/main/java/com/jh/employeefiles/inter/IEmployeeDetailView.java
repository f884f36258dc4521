package com.jh.employeefiles.inter;

import com.jh.employeefiles.model.EmployeeEntryModel;
import com.jh.employeefiles.model.FileExamModel;
import com.jh.employeefiles.model.HealthCertificateModel;
import com.jh.employeefiles.tasks.res.CertifInfoListRes;
import com.jh.employeefiles.tasks.res.GetHsDetectInfoRes;
import com.jh.employeefiles.tasks.res.GetWorkExperienceListRes;
import com.jh.employeefiles.tasks.res.UserHealthCertifRes;

import java.util.List;

/**
 * An employee's file: health data, exams, work history, certificates and tests.
 */
public interface IEmployeeDetailView {
    void setHealthData(String date, String res, String url, String webMore, String workCompany, String idCard);

    void refreshExamData(List<FileExamModel> models);

    void refreshEntryData(List<EmployeeEntryModel> models);

    void refreshEntryListNew(List<GetWorkExperienceListRes.DataBean> list);

    void refreshHealthCerNew(HealthCertificateModel data);

    void setCertifInfoList(List<CertifInfoListRes.DataBean> dataBeanList);

    void setUserHealthCertif(UserHealthCertifRes.DataBean dataBean);

    void setNucleicAcidData(GetHsDetectInfoRes obj);

    void unBindHealthCer(boolean isSuccess, String message);

    void setState(boolean isShow, boolean isNet);
}
