/*
 * A shared table of static strings: form ids, page URLs and module codes. The URLs are built from
 * HttpUtils base addresses when the class is first loaded. The module codes are what
 * NinePlacePresenter compares against each response entry's model code to choose the item class.
 * Every field is public, static and not final, so any code can reassign it at runtime.
 */
package com.jh.live.ninthplace.model;

import com.jh.live.utils.HttpUtils;

public class NinePlaceContants {
    /**
     * Opaque form identifiers kept as given; the Info id below is also spliced into the additive
     * URL.
     */
    public static String SOKUDU_AdditiveMessage_FormId = "2c91c2ab6c14d320016c18d484cd02b5";
    public static String SOKUDU_ClaimCertTicket_FormId = "2c91c2ab6cb8cf37016cbc07d27401e3";
    public static String SOKUDU_AdditiveMessage_Info_FormId = "2c91c82d73e22e1c0173e690567d0ce9";//新版添加剂对外公示
    public static String SOKUDU_ClaimCertTicket_Info_FormId = "2c91c2ab6cb8cf37016cbc0a475e01f7";//新版索票验证FormId
    /**
     * The concatenation runs once, at class initialization, so a base address that changes later
     * is not reflected in these URLs.
     */
    public static String SOKUDU_CertMessage_Url = HttpUtils.getWapBaseAddress() + "Areas/AStroeH5/views/qualificationCertificate.html";//备案证件信息
    public static String SOKUDU_CheckSelf_Url = HttpUtils.getFiveBalckBoxBaseAddress() + "jc6/OAPlus/view/JForm/SelfCheckReport/selfExaminationDuty.html?jhWebView=1&jhParams=[appId]&hideShare=1";//自查复查
    public static String SOKUDU_CheckReview_Url = HttpUtils.getFiveBalckBoxBaseAddress() + "jc6/OAPlus/view/JForm/SelfCheckReport/selfExaminationSubJect.html?jhWebView=1&jhParams=[appId]";// 关键环节自查与复查
    /**
     * This form id is written inline in the query string, while the additive URL below takes its
     * id from the Info constant.
     */
    public static String SOKUDU_ClaimCertTicket_Url = HttpUtils.getFiveBalckBoxBaseAddress() + "jc6/OAPlus/view/JForm/form.html?hidjhnavigation=1&title=索票监管&jhWebView=1&isX5=1&hideShare=1&formId=2c91c2ab6d7fadf9016db45efce170cb&jhParams=[userId|sessionId|orgId|appId|changeOrg|curChangeOrg|account]&formParams=[]&searchTag=1&isReadonly=1";//索票验证
    public static String SOKUDU_AdditiveMessage_Url = HttpUtils.getFiveBalckBoxBaseAddress() + "jc6/OAPlus/view/JForm/form.html?hidjhnavigation=1&title=添加剂对外公示&jhWebView=1&isX5=1&hideShare=1&formId=" + SOKUDU_AdditiveMessage_Info_FormId +"&jhParams=[userId|sessionId|orgId|appId|changeOrg|curChangeOrg|account]&formParams=[]&searchTag=1&isReadonly=1";//添加剂信息对外公示
    public static String SOKUDU_HealthyMessage_Url = HttpUtils.getWapBaseAddress() + "Areas/AStroeH5/views/NinePalaceInformation.html";//九大禁止
    public static String SOKUDU_StoreLevel_Url = HttpUtils.getWapBaseAddress() + "Areas/AStroeH5/views/safetyQualificationDetail.html";//评级
    //sokudu模块
    public static String SOKUDU_CertMessage = "SOKUDU_CertMessage";
    public static String SOKUDU_StoreLevel = "SOKUDU_StoreLevel";
    public static String SOKUDU_SaftyManager = "SOKUDU_SaftyManager";
    public static String SOKUDU_SaftyCommit = "SOKUDU_SaftyCommit";
    public static String SOKUDU_HealthyMessage = "SOKUDU_HealthyMessage";
    public static String SOKUDU_ClaimCertTicket = "SOKUDU_ClaimCertTicket";
    public static String SOKUDU_CheckSelf = "SOKUDU_CheckSelf";
    public static String SOKUDU_CheckReview = "SOKUDU_CheckReview";
    public static String SOKUDU_AdditiveMessage = "SOKUDU_AdditiveMessage";

    /**
     * A display string used as a rating status.
     */
    public static String SOKUDU_StoreLevel_Status = "未评级";
}
