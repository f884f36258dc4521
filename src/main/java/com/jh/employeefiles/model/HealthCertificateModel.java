/*
 * Serializable holder for one health certificate record. It carries identifiers, the two
 * certificate image references, the claim review text, flags for display, review and binding, and
 * remaining days. Nested front and back sections hold the fields of each side. It has no logic,
 * and every accessor reads or writes one field directly. Unset values stay at Java defaults,
 * except isShowFront, which starts true.
 */
package com.jh.employeefiles.model;

import java.io.Serializable;

/**
 * Describe:健康证ListModel
 */

public class HealthCertificateModel implements Serializable {

    private String orgId;//	机构编号	guid	否	机构编号
    private String storeId;//	门店编号	guid	否	门店编号
    private String examId;//	体检编号	guid	否	体检编号
    /**
     * Starts null, so callers must check it before reading front-side values.
     */
    private CertificateFront front;
    /**
     * Starts null like front; check it before reading back-side values.
     */
    private CertificateBack back;
    private String ById;//	员工编号	guid	is_nullable(0)，字段表：ExamPeople	员工编号
    private String ExamImg;//	体检证第1图	string(500)	是	为空则表示未上传 考虑到格式多样，暂时按字符串接收，传输方式先定为HTTP
    private String ExamImgBack;//	体检证第2图	string(500)	是	（同上）
    private String ClaimResult;//	结果审核说明	string(200)	是	若有文字表示审核失败，为空则表示审核通过
    private boolean isShowFront = true;//是否显示健康证正面
    /**
     * Kept as a String, so the flag is compared as text, not as a number or boolean.
     */
    private String isGenerate;//系统生成标记 0 不是 1 是
    private String cpyName;//健康证机构名称
    private boolean isCheckEd = false;//是否含有审核通过健康证
    /**
     * Starts false, and only setBinded changes it; nothing here derives it from the other fields.
     */
    private boolean isBinded = false;//是否绑定
    /**
     * Primitive int, so a missing value reads as 0 rather than null and cannot be told apart from
     * zero days left. CertificateFront keeps its own separate RestDays.
     */
    private int RestDays;//	剩余天数	int(2)	否	健康证效期当天起总剩余天数，每满24小时加1
    /**
     * Stored as given text. The model does not compute it from RestDays, so the two stay
     * independent when set separately.
     */
    private String late;//	滞留标记	string(10)	否	filed_stringlist(hist_late_id)返回说明：空字符串:信息不存在Enable: 未过期Expired：	，考虑有效天数需调取常量	ConstantsConfig.BasicSetting.HEALTH_EXPIRATE_BEFOR_DAYS
    /**
     * Kept as one String; no method here splits it, so callers must separate the entries
     * themselves.
     */
    private String hist;//	本人信息史	sllit(20)，以逗号分隔	否	DIC_SUPPLYHISTID本人信息变更史

    /**
     * An explicit no-argument constructor lets the model be created empty and then filled through
     * setters.
     */
    public HealthCertificateModel() {
    }

    public String getIsGenerate() {
        return isGenerate;
    }

    public void setIsGenerate(String isGenerate) {
        this.isGenerate = isGenerate;
    }

    public String getCpyName() {
        return cpyName;
    }

    public void setCpyName(String cpyName) {
        this.cpyName = cpyName;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getExamImg() {
        return ExamImg;
    }

    public void setExamImg(String examImg) {
        ExamImg = examImg;
    }

    public String getExamImgBack() {
        return ExamImgBack;
    }

    public void setExamImgBack(String examImgBack) {
        ExamImgBack = examImgBack;
    }

    public String getClaimResult() {
        return ClaimResult;
    }

    public void setClaimResult(String claimResult) {
        ClaimResult = claimResult;
    }


    public boolean isShowFront() {
        return isShowFront;
    }

    public void setShowFront(boolean showFront) {
        isShowFront = showFront;
    }


    public int getRestDays() {
        return RestDays;
    }

    public void setRestDays(int restDays) {
        RestDays = restDays;
    }

    public String getLate() {
        return late;
    }

    public void setLate(String late) {
        this.late = late;
    }

    public String getHist() {
        return hist;
    }

    public void setHist(String hist) {
        this.hist = hist;
    }

    public boolean isCheckEd() {
        return isCheckEd;
    }

    public void setCheckEd(boolean checkEd) {
        isCheckEd = checkEd;
    }

    public String getExamId() {
        return examId;
    }

    public void setExamId(String examId) {
        this.examId = examId;
    }

    public CertificateFront getFront() {
        return front;
    }

    public void setFront(CertificateFront front) {
        this.front = front;
    }

    public CertificateBack getBack() {
        return back;
    }

    public void setBack(CertificateBack back) {
        this.back = back;
    }

    public boolean isBinded() {
        return isBinded;
    }

    public void setBinded(boolean binded) {
        isBinded = binded;
    }

    /**
     * Non-static inner class: each instance needs an enclosing HealthCertificateModel (outer.new
     * CertificateFront()) and keeps a reference to it. Java serialization of a front therefore
     * also writes that enclosing model.
     */
    public class CertificateFront implements Serializable {
        private String examType;//	证书类型	SYS_CON	是	体检证的盖章字段
        private String sealImg;//	印章图片	SYS_CON	是	是否电子章
        private String examName;//	姓名	string(30)	否	同field_200
        private String examSex;//	性别	字符串	是	Male：男， Female：女
        private String cpyName;//	体检机构名称	string(100)	否	字段表：ExamOrg
        private String barNum;//	健康证条形码	string(20)	是	条形码
        /**
         * Stored as given; nothing here parses or checks the date text.
         */
        private String examDate;//	健康证体检日期	string(10)	否	字段表：ExamDate,体检日期暂时要求是yyyy-MM-dd格式
        private String certImg;//	健康证电子照片	string(1000)	是	返回图片URL
        /**
         * Stays a raw String. An empty or null value and the listed codes are told apart only by
         * callers, since no enum or check exists here.
         */
        private String status;//	审核 状态	string	否	为空则表示未上传 ，CHECKED 审核通过，WAIT 待审核 ， UNPASS 审核不通过
        private String title;//结果说明
        /**
         * Separate from the outer model's RestDays; setting one leaves the other unchanged.
         */
        private int RestDays;//	剩余天数	int(2)	否	健康证效期当天起总剩余天数，每满24小时加1


        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSealImg() {
            return sealImg;
        }

        public void setSealImg(String sealImg) {
            this.sealImg = sealImg;
        }

        public String getExamType() {
            return examType;
        }

        public void setExamType(String examType) {
            this.examType = examType;
        }

        public String getExamName() {
            return examName;
        }

        public void setExamName(String examName) {
            this.examName = examName;
        }

        public String getExamSex() {
            return examSex;
        }

        public void setExamSex(String examSex) {
            this.examSex = examSex;
        }

        public String getCpyName() {
            return cpyName;
        }

        public void setCpyName(String cpyName) {
            this.cpyName = cpyName;
        }

        public String getBarNum() {
            return barNum;
        }

        public void setBarNum(String barNum) {
            this.barNum = barNum;
        }

        public String getExamDate() {
            return examDate;
        }

        public void setExamDate(String examDate) {
            this.examDate = examDate;
        }

        public String getCertImg() {
            return certImg;
        }

        public void setCertImg(String certImg) {
            this.certImg = certImg;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public int getRestDays() {
            return RestDays;
        }

        public void setRestDays(int restDays) {
            RestDays = restDays;
        }
    }

    /**
     * Non-static inner class like CertificateFront, with the same need for an enclosing model
     * instance. It holds only the back side's organization, date, seal image and examRst.
     */
    public class CertificateBack implements Serializable {

        private String examOrg;//	检测机构名称	string(100)	否
        private String examDate;//	检测日期
        private String sealImg;//	印章图片	string(500)	是
        private String examRst;
        public String getExamRst() {
            return examRst;
        }
        public void setExamRst(String examRst) {
            this.examRst = examRst;
        }
        public String getExamOrg() {
            return examOrg;
        }
        public void setExamOrg(String examOrg) {
            this.examOrg = examOrg;
        }
        public String getExamDate() {
            return examDate;
        }
        public void setExamDate(String examDate) {
            this.examDate = examDate;
        }
        public String getSealImg() {
            return sealImg;
        }
        public void setSealImg(String sealImg) {
            this.sealImg = sealImg;
        }

    }
}
