package com.jh.precisecontrolcom.selfexamination.interfaces;

/**
 * Buttons of a confirm dialog: clickTrueBtn for the confirming one, clickFalseBtn for the other.
 */
public interface InspectDialogChangeInterface {
    void clickTrueBtn();

    void clickFalseBtn();
}
