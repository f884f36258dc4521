/*
 * Nests a search object holding only an app id, so the app id is reached as
 * getCertificateSearchDto().getAppId().
 */
package com.jh.employeefiles.tasks.req;

public class EmployeeCerKindReq {
    /**
     * Null until set; reading the app id through it before then throws NullPointerException.
     */
    private CertificateSearchDtoBean certificateSearchDto;

    public CertificateSearchDtoBean getCertificateSearchDto() {
        return certificateSearchDto;
    }

    public void setCertificateSearchDto(CertificateSearchDtoBean certificateSearchDtoValue) {
        this.certificateSearchDto = certificateSearchDtoValue;
    }

    public static class CertificateSearchDtoBean {
        private String appId;

        public String getAppId() {
            return appId;
        }

        public void setAppId(String appIdValue) {
            this.appId = appIdValue;
        }
    }
}
