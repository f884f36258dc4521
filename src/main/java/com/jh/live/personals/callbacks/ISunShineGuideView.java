package com.jh.live.personals.callbacks;

/**
 * The sunshine guide screen.
 */
public interface ISunShineGuideView {
    void showToastView(String mes);
}
