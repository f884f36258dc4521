package com.jh.employeefiles.inter;

/**
 * The confirm button of the training / photo reminder dialogs.
 */
public interface IEmployeeHealthTrainView {
    void sureClick();
}
