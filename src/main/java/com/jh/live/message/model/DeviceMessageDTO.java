/*
 * Serializable Gson model of one device message: ten String fields with plain getters and setters
 * and no logic. Each field's annotation makes Gson write the camel-case key and accept either the
 * camel-case or the capitalised key when reading, so replies in either casing fill the same field.
 */
package com.jh.live.message.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class DeviceMessageDTO implements Serializable {
    /**
     * If a JSON object carries both spellings of a key, Gson keeps the value it reads last; a
     * field whose key is absent stays null.
     */
    @SerializedName(value = "code", alternate = {"Code"})
    private String code;
    @SerializedName(value = "title", alternate = {"Title"})
    private String title;
    @SerializedName(value = "content", alternate = {"Content"})
    private String content;
    @SerializedName(value = "phone", alternate = {"Phone"})
    private String phone;
    @SerializedName(value = "address", alternate = {"Address"})
    private String address;
    /**
     * Both dateTime and msgTime stay raw strings; no format is parsed or checked here.
     */
    @SerializedName(value = "dateTime", alternate = {"DateTime"})
    private String dateTime;
    @SerializedName(value = "userId", alternate = {"UserId"})
    private String userId;
    @SerializedName(value = "productSecondType", alternate = {"ProductSecondType"})
    private String productSecondType;
    @SerializedName(value = "msgTime", alternate = {"MsgTime"})
    private String msgTime;
    /**
     * The url is stored as received, without validation.
     */
    @SerializedName(value = "url", alternate = {"Url"})
    private String url;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getProductSecondType() {
        return productSecondType;
    }

    public void setProductSecondType(String productSecondType) {
        this.productSecondType = productSecondType;
    }

    public String getMsgTime() {
        return msgTime;
    }

    public void setMsgTime(String msgTime) {
        this.msgTime = msgTime;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
