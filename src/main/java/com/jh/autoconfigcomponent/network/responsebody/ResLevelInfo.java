/*
 * A response wrapper for a level-info call that holds a success flag, code and message texts, and
 * a nested ResLevelInfoData payload. Accessors are declared only for IsSuccess and Data.
 */
package com.jh.autoconfigcomponent.network.responsebody;

/**
 * 获取 等级等信息
 */

public class ResLevelInfo {


    /**
     * Code : ts100204
     * Data : {"CurrentScore":1605,"IsLevelMessage":"奖励500积分！","IsLevelUp":true,"LevelName":"锐翼","LevelNumber":2}
     * ErrorMessage : null
     * IsSuccess : true
     * Message : 上传巡检等级成功！
     */

    private String Code;
    private String ErrorMessage;
    private boolean IsSuccess;
    private String Message;
    private ResLevelInfoData Data;

    /**
     * The accessor pair is named isSuccess/setSuccess rather than following the IsSuccess field
     * name.
     */
    public boolean isSuccess() {
        return IsSuccess;
    }

    public void setSuccess(boolean success) {
        IsSuccess = success;
    }

    public ResLevelInfoData getData() {
        return Data;
    }

    public void setData(ResLevelInfoData data) {
        Data = data;
    }
}
