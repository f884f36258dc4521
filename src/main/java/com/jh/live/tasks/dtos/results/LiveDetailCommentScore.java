/*
 * Pairs a name with a score, both read by Gson from either a lower or an upper camel case key.
 */
package com.jh.live.tasks.dtos.results;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class LiveDetailCommentScore implements Serializable {
    /**
     * Kept as a string, so a numeric score must be parsed before any arithmetic or comparison.
     */
    @SerializedName(value = "score", alternate = {"Score"})
    private String score;
    @SerializedName(value = "name", alternate = {"Name"})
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
