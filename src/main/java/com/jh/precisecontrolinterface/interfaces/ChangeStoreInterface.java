package com.jh.precisecontrolinterface.interfaces;

/**
 * Answer of IPatrolInspectInterface.sumStoreNumByBusinessType: the number of stores of the
 * business type the user may work for, or the failure.
 */
public interface ChangeStoreInterface {
    void getStoreNum(int storeNum);

    void getStoreNumFail(String message);
}
