package com.jh.live.tasks.dtos.results;

import java.io.Serializable;

public class ResultLiveCommentDto implements Serializable {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
