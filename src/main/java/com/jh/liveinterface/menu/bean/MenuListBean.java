package com.jh.liveinterface.menu.bean;

import java.io.Serializable;
import java.util.List;

public class MenuListBean implements Serializable {
    private String isSuccess;
    private List<?> specialDishes;

    public String getIsSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(String isSuccess) {
        this.isSuccess = isSuccess;
    }

    public List<?> getSpecialDishes() {
        return specialDishes;
    }

    public void setSpecialDishes(List<?> specialDishes) {
        this.specialDishes = specialDishes;
    }

    public static class SpecialDishes implements Serializable {

    }
}
