/*
 * Carries a single string identifier through a plain getter and setter.
 */
package com.pelmedor.shortvideo.videopublish;

public class ActivityDeleteRequest {

    private String Id;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }
}
