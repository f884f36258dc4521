package com.jh.device.interfaces;

/**
 * Buttons of a confirm dialog: clickTrueBtn for the confirming one, clickFalseBtn for the other.
 */
public interface DialogChangeInterface {
    void clickTrueBtn();

    void clickFalseBtn();
}
