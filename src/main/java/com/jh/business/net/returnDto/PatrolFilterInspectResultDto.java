/*
 * Reply listing inspection results as plain strings; unlike the other replies it has no Message
 * field, so a failure shows only through isSuccess.
 */
package com.jh.business.net.returnDto;

import java.util.List;

/**
 * The inspection results an enforcement list may be filtered by.
 */
public class PatrolFilterInspectResultDto {
    private boolean IsSuccess;
    private List<String> Content;

    public boolean isSuccess() {
        return IsSuccess;
    }

    public void setSuccess(boolean isSuccess) {
        this.IsSuccess = isSuccess;
    }

    public List<String> getContent() {
        return Content;
    }

    public void setContent(List<String> content) {
        this.Content = content;
    }
}
