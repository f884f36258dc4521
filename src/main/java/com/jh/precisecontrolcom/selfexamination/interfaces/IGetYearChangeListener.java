package com.jh.precisecontrolcom.selfexamination.interfaces;

/**
 * The calendar's shown year or chosen day changed.
 */
public interface IGetYearChangeListener {
    void yearChanged(int year);

    void dayChanged(String month, String day);
}
