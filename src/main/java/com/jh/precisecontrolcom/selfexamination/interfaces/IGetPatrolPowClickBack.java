package com.jh.precisecontrolcom.selfexamination.interfaces;

/**
 * Answer of a choice popup: powClickBack gives the chosen item and the flag the popup was opened
 * with, powClickCancle tells that it was closed without a choice.
 */
public interface IGetPatrolPowClickBack {
    void powClickBack(Object t, int flag);

    void powClickCancle();
}
