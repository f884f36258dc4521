/*
 * Wraps one health certificate image string; the one-argument constructor sets it, and the
 * no-argument one leaves it null until setHealthImg.
 */
package com.jh.employeefiles.model;

public class HealthImgChangeModel {

    private String HealthImg;

    public HealthImgChangeModel(String headImg){
        this.HealthImg = headImg;
    }

    public HealthImgChangeModel(){

    }

    public String getHealthImg() {
        return HealthImg;
    }

    public void setHealthImg(String healthImg) {
        HealthImg = healthImg;
    }
}
