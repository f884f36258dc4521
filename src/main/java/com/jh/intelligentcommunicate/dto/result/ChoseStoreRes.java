/*
 * Returns stores as ChooseStoreModel rows in relaList plus a separate storeCount, with a success
 * flag and a message.
 */
package com.jh.intelligentcommunicate.dto.result;

import com.jh.intelligentcommunicate.model.ChooseStoreModel;
import java.util.List;

/**
 * The stores matching the chosen conditions, and how many there are.
 */
public class ChoseStoreRes {
    private boolean IsSuccess;
    private String Message;
    /**
     * storeCount is stored apart from relaList, and nothing here keeps the two equal; use
     * relaList.size() when the number of rows actually returned matters. It reads 0 when unset.
     */
    private int storeCount;
    private List<ChooseStoreModel> relaList;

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

    public int getStoreCount() {
        return storeCount;
    }

    public void setStoreCount(int storeCountValue) {
        this.storeCount = storeCountValue;
    }

    public List<ChooseStoreModel> getRelaList() {
        return relaList;
    }

    public void setRelaList(List<ChooseStoreModel> relaListValue) {
        this.relaList = relaListValue;
    }
    /**
     * Reads the same field as isIsSuccess.
     */
    public boolean getIsSuccess() {
        return IsSuccess;
    }
}
