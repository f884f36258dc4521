/*
 * Returns one sent notice: its id, title, content, submit date, sender nickname and role, the
 * cutType and four count texts, together with attachments, places and links. The counts are held
 * as strings, so a reader must parse them before adding them. addressInfo uses
 * MessageDTO.AddressInfo rather than the AddressInfo nested in SubmitNewlyNoticeReq, and the two
 * are distinct classes, so moving place data between them means copying it field by field.
 */
package com.jh.intelligentcommunicate.dto.result;

import com.jh.intelligentcommunicate.entity.AttachList;
import com.jh.intelligentcommunicate.message.MessageDTO;
import java.util.List;

/**
 * A sent notice with its receipt counts: total, confirmed, not confirmed, unread. cutType "1" to stores, "2" to people.
 */
public class GetNotifyDetailRes {
    /**
     * IsSuccess and Message have capitalised field names, as in the other result classes; here
     * isIsSuccess is the only reader of the flag.
     */
    private boolean IsSuccess;
    private String Message;
    private String releaseId;
    private String title;
    private String content;
    private String subDate;
    private String nickName;
    private String roleName;
    /**
     * cutType is text, so values other than "1" and "2" are kept as given.
     */
    private String cutType;
    /**
     * totalTxt, readyTxt, unTxt and unRead are text, not ints, so nothing here checks that
     * totalTxt equals readyTxt plus unTxt; for example, "10", "7" and "3" add up only after each
     * is parsed to 10, 7 and 3.
     */
    private String totalTxt;
    private String readyTxt;
    private String unTxt;
    private String unRead;
    private List<AttachList> attachList;
    private List<MessageDTO.AddressInfo> addressInfo;
    /**
     * linkUrlInfo has the same List<String> shape as linkUrlInfo in SubmitNewlyNoticeReq, so that
     * list can be set here directly.
     */
    private List<String> linkUrlInfo;

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean isSuccess) {
        this.IsSuccess = isSuccess;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        this.Message = message;
    }

    public String getReleaseId() {
        return releaseId;
    }

    public void setReleaseId(String releaseIdValue) {
        this.releaseId = releaseIdValue;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String titleValue) {
        this.title = titleValue;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String contentValue) {
        this.content = contentValue;
    }

    /**
     * subDate is kept as a string, and no date parsing or format check happens here.
     */
    public String getSubDate() {
        return subDate;
    }

    public void setSubDate(String subDateValue) {
        this.subDate = subDateValue;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickNameValue) {
        this.nickName = nickNameValue;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleNameValue) {
        this.roleName = roleNameValue;
    }

    public String getCutType() {
        return cutType;
    }

    public void setCutType(String cutTypeValue) {
        this.cutType = cutTypeValue;
    }

    public String getTotalTxt() {
        return totalTxt;
    }

    public void setTotalTxt(String totalTxtValue) {
        this.totalTxt = totalTxtValue;
    }

    public String getReadyTxt() {
        return readyTxt;
    }

    public void setReadyTxt(String readyTxtValue) {
        this.readyTxt = readyTxtValue;
    }

    public String getUnTxt() {
        return unTxt;
    }

    public void setUnTxt(String unTxtValue) {
        this.unTxt = unTxtValue;
    }

    public String getUnRead() {
        return unRead;
    }

    public void setUnRead(String unReadValue) {
        this.unRead = unReadValue;
    }

    public List<AttachList> getAttachList() {
        return attachList;
    }

    public void setAttachList(List<AttachList> attachListValue) {
        this.attachList = attachListValue;
    }

    public List<MessageDTO.AddressInfo> getAddressInfo() {
        return addressInfo;
    }

    public void setAddressInfo(List<MessageDTO.AddressInfo> addressInfoValue) {
        this.addressInfo = addressInfoValue;
    }

    public List<String> getLinkUrlInfo() {
        return linkUrlInfo;
    }

    public void setLinkUrlInfo(List<String> linkUrlInfoValue) {
        this.linkUrlInfo = linkUrlInfoValue;
    }
}
