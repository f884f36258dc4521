package com.jh.precisecontrolcom.patrol.interfaces;

/**
 * Told when the user switched a check item's status ("1" passed, "0" not).
 */
public interface IPatrolCheckItemCallBack {
    void checkItemCallBack(String status, int position);
}
