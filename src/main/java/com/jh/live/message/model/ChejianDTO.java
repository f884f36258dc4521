/*
 * Holds one store-related message as nine plain string fields: store and organization ids, a
 * target's market, stall, temperature and name, a message id, appended text and a send date. Each
 * field is read and written only through its own getter and setter, with no validation or
 * conversion. The class implements Parcelable, and describeContents reports no special contents.
 */
package com.jh.live.message.model;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Suppresses Android lint's ParcelCreator check for this Parcelable class.
 */
@SuppressLint("ParcelCreator")

public class ChejianDTO implements Parcelable{
    /**
     * Field names start with a capital letter; the setters take lowercase parameters, which is
     * what lets them assign to these fields without this.
     */
    private String StoreId;
    private String StoreOrgId;
    private String TargetMarketName;
    private String TargetStallName;
    private String TargetTemperature;
    private String TargetName;
    private String MessageId;
    private String AppendMessage;
    private String SendDate;

    public String getStoreId() {
        return StoreId;
    }

    public void setStoreId(String storeId) {
        // The parameter is storeId, so the bare StoreId resolves to the field rather than
        // shadowing it.
        StoreId = storeId;
    }

    public String getStoreOrgId() {
        return StoreOrgId;
    }

    public void setStoreOrgId(String storeOrgId) {
        StoreOrgId = storeOrgId;
    }

    public String getTargetMarketName() {
        return TargetMarketName;
    }

    public void setTargetMarketName(String targetMarketName) {
        TargetMarketName = targetMarketName;
    }

    public String getTargetStallName() {
        return TargetStallName;
    }

    public void setTargetStallName(String targetStallName) {
        TargetStallName = targetStallName;
    }

    /**
     * Kept as a String, so no number format or unit is enforced on the temperature.
     */
    public String getTargetTemperature() {
        return TargetTemperature;
    }

    public void setTargetTemperature(String targetTemperature) {
        TargetTemperature = targetTemperature;
    }

    public String getTargetName() {
        return TargetName;
    }

    public void setTargetName(String targetName) {
        TargetName = targetName;
    }

    public String getMessageId() {
        return MessageId;
    }

    public void setMessageId(String messageId) {
        MessageId = messageId;
    }

    public String getAppendMessage() {
        return AppendMessage;
    }

    public void setAppendMessage(String appendMessage) {
        AppendMessage = appendMessage;
    }

    public String getSendDate() {
        return SendDate;
    }

    public void setSendDate(String sendDate) {
        SendDate = sendDate;
    }

    @Override
    public int describeContents() {
        // Zero means no contents such as file descriptors are flagged.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }
}
