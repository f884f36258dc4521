package com.jh.foodorigin.model.dto;

import com.jh.foodorigin.model.PurchaseRecordModel;

import java.util.List;

/** One page of a store's purchases; IsSuccess is "true" or "false". */
public class PurchaseRecordListDto {
    private String IsSuccess;
    private String Message;
    private List<PurchaseRecordModel> Content;

    public String getIsSuccess() {
        return IsSuccess;
    }

    public String getMessage() {
        return Message;
    }

    public List<PurchaseRecordModel> getContent() {
        return Content;
    }
}
