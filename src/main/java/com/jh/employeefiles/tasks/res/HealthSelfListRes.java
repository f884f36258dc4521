/*
 * Extends BaseHealthRes with a String total count and a list of HealthCertificateModel entries in
 * Content. The nested CertificationList pairs a claim list with its own String count.
 */
package com.jh.employeefiles.tasks.res;

import com.jh.employeefiles.model.HealthCertificateModel;

import java.util.List;

public class HealthSelfListRes extends BaseHealthRes {
    /**
     * TotalCount is a String, so a caller wanting a number must parse it and handle null.
     */
    private String TotalCount;
    private List<HealthCertificateModel> Content;

    public String getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(String totalCount) {
        TotalCount = totalCount;
    }

    public List<HealthCertificateModel> getContent() {
        return Content;
    }

    public void setContent(List<HealthCertificateModel> content) {
        Content = content;
    }

    /**
     * CertificationList is an inner, non-static class, so each instance needs an enclosing
     * HealthSelfListRes, as in outer.new CertificationList().
     */
    public class CertificationList {
        private List<HealthCertificateModel> claimList;
        private String totalCount;

        public List<HealthCertificateModel> getClaimList() {
            return claimList;
        }

        public void setClaimList(List<HealthCertificateModel> claimList) {
            this.claimList = claimList;
        }

        public String getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(String totalCount) {
            this.totalCount = totalCount;
        }
    }
}
