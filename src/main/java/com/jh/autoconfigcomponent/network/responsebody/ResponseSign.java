/*
 * Holds the result of a sign-in or points call. It carries a success flag with message, code,
 * error and tip text, followed by a points account made up of available, consumed, extracted, sold
 * and total figures, the last gain and consume details, and the owning user and app. Each value
 * passes through its accessors unchanged, and none is derived from another.
 */
package com.jh.autoconfigcomponent.network.responsebody;

public class ResponseSign {

    /**
     * IntegralTips : 智能巡检+1
     */

    private String Message;
    private boolean IsSuccess;
    private String IntegralTips;
    /**
     * Code is written only through setCode.
     */
    private int Code;            //0	0	0
    /**
     * ErrorMessage is typed Object, so a reader must cast it or call toString. It is null until
     * set.
     */
    private Object ErrorMessage;
    /**
     * The names of availIntegral, extractIntegral, extractMoney, saleIntegral, totalExtract and
     * totalIntegral start in lower case, unlike the other fields. Each name still matches its key
     * exactly as written.
     */
    private int availIntegral;   //50	50	531
    private String AppId;            //null	null	"YOUR_APP_ID"
    private int BizType;          // 0	0	1
    private int ConsumeTotalCount;   //0	0	0
    private int ConsumeTotalScore;   //0	0	868
    private int extractIntegral;    //0	0	0
    private int extractMoney;   //0	0	0
    private int LastComsumeScore; //0	0	0
    /**
     * LastComsumeTime is kept as a raw string and is not parsed into a time.
     */
    private String LastComsumeTime; //null	null	"0001-01-01T00:00:00"
    private int LastGainScore;  //50	50	0
    /**
     * In the third sample the three LastScore fields each hold two comma-joined values, for
     * example two account codes and two dates. A reader must split each field on commas and pair
     * the parts by position.
     */
    private String LastScoreAccount; //"C003"	"C003"	"C003,C003"
    private String LastScoreDate;     //"20190414"	"20190414"	"20190414,20190612"
    private String LastScoreTime;        //"0001-01-01T00:00:00"	"0001-01-01T00:00:00"	"0001-01-01T00:00:00,0001-01-01T00:00:00"
    private int saleIntegral;   //0	0	0
    /**
     * ScoreType takes the values 2, 0 and 1 across the samples, and nothing here checks or maps
     * them.
     */
    private int ScoreType;    //2	0	1
    private int totalExtract;    //0	0	0
    /**
     * TotalScore and totalIntegral are independent fields. The first sample has TotalScore 531
     * next to totalIntegral 50, so neither can stand in for the other.
     */
    private int TotalScore;         //531	50	1399
    private int totalIntegral;    //50	50	531
    private String UserId;

    /**
     * The accessor pair is named isSuccess/setSuccess instead of following the IsSuccess field
     * name.
     */
    public boolean isSuccess() {
        return IsSuccess;
    }

    public void setSuccess(boolean success) {
        IsSuccess = success;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public void setCode(int code) {
        Code = code;
    }

    public Object getErrorMessage() {
        return ErrorMessage;
    }

    public void setErrorMessage(Object errorMessage) {
        ErrorMessage = errorMessage;
    }

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String appId) {
        AppId = appId;
    }

    public int getBizType() {
        return BizType;
    }

    public void setBizType(int bizType) {
        BizType = bizType;
    }

    public int getConsumeTotalCount() {
        return ConsumeTotalCount;
    }

    public void setConsumeTotalCount(int consumeTotalCount) {
        ConsumeTotalCount = consumeTotalCount;
    }

    public int getConsumeTotalScore() {
        return ConsumeTotalScore;
    }

    public void setConsumeTotalScore(int consumeTotalScore) {
        ConsumeTotalScore = consumeTotalScore;
    }

    public int getLastComsumeScore() {
        return LastComsumeScore;
    }

    public void setLastComsumeScore(int lastComsumeScore) {
        LastComsumeScore = lastComsumeScore;
    }

    public String getLastComsumeTime() {
        return LastComsumeTime;
    }

    public void setLastComsumeTime(String lastComsumeTime) {
        LastComsumeTime = lastComsumeTime;
    }

    public int getLastGainScore() {
        return LastGainScore;
    }

    public void setLastGainScore(int lastGainScore) {
        LastGainScore = lastGainScore;
    }

    public String getLastScoreAccount() {
        return LastScoreAccount;
    }

    public void setLastScoreAccount(String lastScoreAccount) {
        LastScoreAccount = lastScoreAccount;
    }

    public String getLastScoreDate() {
        return LastScoreDate;
    }

    public void setLastScoreDate(String lastScoreDate) {
        LastScoreDate = lastScoreDate;
    }

    public String getLastScoreTime() {
        return LastScoreTime;
    }

    public void setLastScoreTime(String lastScoreTime) {
        LastScoreTime = lastScoreTime;
    }

    public int getScoreType() {
        return ScoreType;
    }

    public void setScoreType(int scoreType) {
        ScoreType = scoreType;
    }

    public int getTotalScore() {
        return TotalScore;
    }

    public void setTotalScore(int totalScore) {
        TotalScore = totalScore;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    /**
     * IntegralTips carries the short tip text shown in the doc comment sample.
     */
    public String getIntegralTips() {
        return IntegralTips;
    }

    public void setIntegralTips(String integralTips) {
        IntegralTips = integralTips;
    }

    public int getAvailIntegral() {
        return availIntegral;
    }

    public void setAvailIntegral(int availIntegral) {
        this.availIntegral = availIntegral;
    }

    public int getExtractIntegral() {
        return extractIntegral;
    }

    public void setExtractIntegral(int extractIntegral) {
        this.extractIntegral = extractIntegral;
    }

    public int getExtractMoney() {
        return extractMoney;
    }

    public void setExtractMoney(int extractMoney) {
        this.extractMoney = extractMoney;
    }

    public int getSaleIntegral() {
        return saleIntegral;
    }

    public void setSaleIntegral(int saleIntegral) {
        this.saleIntegral = saleIntegral;
    }

    public int getTotalExtract() {
        return totalExtract;
    }

    public void setTotalExtract(int totalExtract) {
        this.totalExtract = totalExtract;
    }

    public int getTotalIntegral() {
        return totalIntegral;
    }

    public void setTotalIntegral(int totalIntegral) {
        this.totalIntegral = totalIntegral;
    }


}
