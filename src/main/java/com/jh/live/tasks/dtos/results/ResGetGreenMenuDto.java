/*
 * Holds a store's signature dishes and set meals as GreensMenuModel items, plus a success flag and
 * message. Unlike most replies here, the annotations name the UpperCamel key as primary. Gson
 * therefore writes IsSuccess, Message and SpecialDishes, and accepts the lowerCamel forms only
 * when reading.
 */
package com.jh.live.tasks.dtos.results;

import com.google.gson.annotations.SerializedName;
import com.jh.live.models.GreensMenuModel;
import java.util.List;

/**
 * 门店招牌菜、套餐
 */
public class ResGetGreenMenuDto {
    @SerializedName(value = "IsSuccess", alternate = {"isSuccess"})
    private boolean IsSuccess;
    @SerializedName(value = "Message", alternate = {"message"})
    private String Message;
    @SerializedName(value = "SpecialDishes", alternate = {"specialDishes"})
    private List<GreensMenuModel> SpecialDishes;

    public boolean getIsSuccess() {
        return IsSuccess;
    }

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

    public List<GreensMenuModel> getSpecialDishes() {
        return SpecialDishes;
    }

    public void setSpecialDishes(List<GreensMenuModel> specialDishes) {
        this.SpecialDishes = specialDishes;
    }
    /**
     * Returns the same field as getIsSuccess and isIsSuccess, so all three read one flag.
     */
    public boolean isSuccess() {
        return IsSuccess;
    }
}
