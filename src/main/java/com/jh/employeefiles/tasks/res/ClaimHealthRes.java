/*
 * Holds one health-certificate result on top of whatever BaseHealthRes carries: a count kept as a
 * String and a single HealthCertificateModel in Data, with accessors that only read and write
 * them.
 */
package com.jh.employeefiles.tasks.res;

import com.jh.employeefiles.model.HealthCertificateModel;

public class ClaimHealthRes extends BaseHealthRes {
    private String TotalCount;
    private HealthCertificateModel Data;

    public String getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(String totalCount) {
        TotalCount = totalCount;
    }

    public HealthCertificateModel getData() {
        return Data;
    }

    public void setData(HealthCertificateModel data) {
        Data = data;
    }
}
