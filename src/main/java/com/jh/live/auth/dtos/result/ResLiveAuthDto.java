package com.jh.live.auth.dtos.result;

import java.io.Serializable;
import java.util.List;

/**
 * The signed-in user's live permission as the server answers it: the ids of the lives (of the
 * store asked about) the user may watch, in Content.
 */
public class ResLiveAuthDto implements Serializable {
    private boolean IsSuccess;
    private String Message;
    private List<String> Content;

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean isSuccess) {
        IsSuccess = isSuccess;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public List<String> getContent() {
        return Content;
    }

    public void setContent(List<String> content) {
        Content = content;
    }
}
