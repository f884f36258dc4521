package com.jh.live.tasks.dtos.results;

import java.io.Serializable;

public class LiveDetailCommentScore implements Serializable {
    private String score;
    private String name;

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
