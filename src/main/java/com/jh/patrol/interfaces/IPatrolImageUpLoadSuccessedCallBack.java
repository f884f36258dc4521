package com.jh.patrol.interfaces;

/**
 * Result of uploading a photo with com.jh.patrol.util.FiveLocationImageUtils: the address of the
 * uploaded picture, or the error.
 */
public interface IPatrolImageUpLoadSuccessedCallBack {
    void upLoadSuccess(String imagepath);

    void upLoadFail(String errMsg);
}
