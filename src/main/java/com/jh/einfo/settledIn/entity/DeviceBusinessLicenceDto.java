/*
 * Carries a business licence for display and editing: its picture, credit code, validity range,
 * class, the chosen scope ids and a list of scope options. The scope id list and the DeviceLicence
 * option list are separate fields, and nothing here keeps them in step. Each option pairs an id
 * and a name with a selected flag.
 */
package com.jh.einfo.settledIn.entity;

import java.util.List;

public class DeviceBusinessLicenceDto {
    private int licenseReplying;//是否是登录过程中待审核中跳转过来的 1：是，0：否
    private String Id;
    //相关图片
    private String licenseUrl;
    //社会信用代码
    private String licenseCode;
    //证照开始有效期
    private String licenseStartExpire;
    //证照结束有效期
    private String licenseEndExpire;
    //许可证类别
    private String licenseLevel;

    private List<String> QualificationScopeIds;

    private List<DeviceLicence> QualificationScopeList;


    /**
     * Sets only the fields it receives. QualificationScopeList is not a parameter and stays null,
     * so callers that read the option list must call setQualificationScopeList separately.
     */
    public DeviceBusinessLicenceDto(int licenseReplying, String id, String licenseUrl, String licenseCode,
                                    String licenseStartExpire, String licenseEndExpire, String licenseLevel, List<String> qualificationScopeIds) {
        this.licenseReplying = licenseReplying;
        Id = id;
        this.licenseUrl = licenseUrl;
        this.licenseCode = licenseCode;
        this.licenseStartExpire = licenseStartExpire;
        this.licenseEndExpire = licenseEndExpire;
        this.licenseLevel = licenseLevel;
        QualificationScopeIds = qualificationScopeIds;

    }

    /**
     * Leaves every field at its default, so licenseReplying is 0 and every reference is null until
     * set.
     */
    public DeviceBusinessLicenceDto() {
    }

    public int getLicenseReplying() {
        return licenseReplying;
    }

    public void setLicenseReplying(int licenseReplying) {
        this.licenseReplying = licenseReplying;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getLicenseUrl() {
        return licenseUrl;
    }

    public void setLicenseUrl(String licenseUrl) {
        this.licenseUrl = licenseUrl;
    }

    public String getLicenseCode() {
        return licenseCode;
    }

    public void setLicenseCode(String licenseCode) {
        this.licenseCode = licenseCode;
    }

    public String getLicenseStartExpire() {
        return licenseStartExpire;
    }

    public void setLicenseStartExpire(String licenseStartExpire) {
        this.licenseStartExpire = licenseStartExpire;
    }

    public String getLicenseEndExpire() {
        return licenseEndExpire;
    }

    public void setLicenseEndExpire(String licenseEndExpire) {
        this.licenseEndExpire = licenseEndExpire;
    }

    public String getLicenseLevel() {
        return licenseLevel;
    }

    public void setLicenseLevel(String licenseLevel) {
        this.licenseLevel = licenseLevel;
    }

    public List<DeviceLicence> getQualificationScopeList() {
        return QualificationScopeList;
    }

    public void setQualificationScopeList(List<DeviceLicence> qualificationScopeList) {
        QualificationScopeList = qualificationScopeList;
    }

    public List<String> getQualificationScopeIds() {
        return QualificationScopeIds;
    }

    public void setQualificationScopeIds(List<String> qualificationScopeIds) {
        QualificationScopeIds = qualificationScopeIds;
    }

    /**
     * A non-static inner class, so each instance belongs to an enclosing DeviceBusinessLicenceDto.
     * It must be created as outer.new DeviceLicence().
     */
    public class DeviceLicence {

        /**
         * Id : 567479CD-21D1-4397-8136-F0729B0BCE55
         * IsSelected : false
         * Name : 测试名称
         */

        private String Id;
        private boolean IsSelected;
        private String Name;

        public String getId() {
            return Id;
        }

        public void setId(String id) {
            Id = id;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        /**
         * Uses a get prefix on a boolean, so bean-style tools see a property named isSelected
         * rather than selected.
         */
        public boolean getIsSelected() {
            return IsSelected;
        }

        public void setIsSelected(boolean isSelected) {
            IsSelected = isSelected;
        }
    }

}
