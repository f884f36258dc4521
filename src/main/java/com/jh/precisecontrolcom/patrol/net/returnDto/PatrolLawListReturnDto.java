/*
 * A reply bean for the enforcement list query. It carries a success flag, a message, one page of
 * PatrolInspectEnforce records and the overall count, and every field stays at its default until
 * set.
 */
package com.jh.precisecontrolcom.patrol.net.returnDto;

import com.jh.business.model.PatrolInspectEnforce;
import java.util.List;

/**
 * A page of enforcement records (Content) and the count of all records of the state (Data).
 */
public class PatrolLawListReturnDto {
    private boolean IsSuccess;
    private String Message;
    /**
     * The count is held as text, so callers must parse it and handle null or non-numeric values
     * themselves.
     */
    private String Data;
    /**
     * Holds only the current page's records, and is null until set.
     */
    private List<PatrolInspectEnforce> Content;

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

    public List<PatrolInspectEnforce> getContent() {
        return Content;
    }

    public void setContent(List<PatrolInspectEnforce> content) {
        this.Content = content;
    }
}
