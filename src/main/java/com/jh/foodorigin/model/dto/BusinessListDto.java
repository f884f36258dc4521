/*
 * Holds the outcome of one supplier-list request: the success flag and message as strings, plus
 * the page of suppliers. It exposes getters only.
 */
package com.jh.foodorigin.model.dto;

import com.jh.foodorigin.model.BusinessModel;

import java.util.List;

/** One page of suppliers; IsSuccess is "true" or "false". */
public class BusinessListDto {
    private String IsSuccess;
    private String Message;
    private List<BusinessModel> Content;

    public String getIsSuccess() {
        return IsSuccess;
    }

    public String getMessage() {
        return Message;
    }

    public List<BusinessModel> getContent() {
        return Content;
    }
}
