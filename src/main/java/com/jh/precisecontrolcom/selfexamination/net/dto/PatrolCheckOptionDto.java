/*
 * Reply bean for the inspection-form query. Besides the flag and message, it carries the option
 * classes, an address string in Data, and a BusinessCode that callers compare as text. Every field
 * has a getter and setter.
 */
package com.jh.precisecontrolcom.selfexamination.net.dto;

import com.jh.precisecontrolcom.selfexamination.model.OptionClass;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the inspection-form query: the option classes in Content, the after-check exercise
 * address in Data and BusinessCode ("1": the store's business needs no self-inspection list).
 */
public class PatrolCheckOptionDto implements Serializable {
    /**
     * A fixed version id for Java serialization; keeping 1L after adding fields lets older
     * serialized forms still load, with the new fields left at their defaults.
     */
    private static final long serialVersionUID = 1L;

    private boolean IsSuccess;
    private String Message;
    private String Data;
    /**
     * A string, so "1" must be compared as text; any other value, including null, falls outside
     * that case.
     */
    private String BusinessCode;
    /**
     * Null until set, so an unset list and an empty form are different cases.
     */
    private List<OptionClass> Content;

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

    public String getData() {
        return Data;
    }

    public void setData(String data) {
        this.Data = data;
    }

    public String getBusinessCode() {
        return BusinessCode;
    }

    public void setBusinessCode(String businessCode) {
        this.BusinessCode = businessCode;
    }

    public List<OptionClass> getContent() {
        return Content;
    }

    public void setContent(List<OptionClass> content) {
        this.Content = content;
    }
}
