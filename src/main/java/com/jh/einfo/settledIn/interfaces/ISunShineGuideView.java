package com.jh.einfo.settledIn.interfaces;

/** The guide screen of the open-kitchen (sunshine) service. */
public interface ISunShineGuideView {
    void showToastView(String msg);
}
