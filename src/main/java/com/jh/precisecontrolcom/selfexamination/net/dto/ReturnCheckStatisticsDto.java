/*
 * Holds the calendar reply as a success flag, a message and a list of day entries. The entry type
 * is borrowed from ReturnCheckMonthDto, so the month and calendar replies share one entry shape.
 */
package com.jh.precisecontrolcom.selfexamination.net.dto;

import java.util.List;

/**
 * Reply of a calendar of self-inspections: {IsSuccess, Message, Content:[one saved check of a day]}.
 */
public class ReturnCheckStatisticsDto {
    private boolean IsSuccess;
    private String Message;
    /**
     * Starts as null until set, and no empty list is supplied here, so check it before iterating.
     */
    private List<ReturnCheckMonthDto.SelectData> Content;

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean isSuccess) {
        IsSuccess = isSuccess;
    }

    /**
     * Reads the same field as isIsSuccess, so the two getters never disagree.
     */
    public boolean isSuccess() {
        return IsSuccess;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public List<ReturnCheckMonthDto.SelectData> getContent() {
        return Content;
    }

    public void setContent(List<ReturnCheckMonthDto.SelectData> content) {
        Content = content;
    }
}
