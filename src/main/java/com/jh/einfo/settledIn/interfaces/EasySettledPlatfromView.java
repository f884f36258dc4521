package com.jh.einfo.settledIn.interfaces;

/** The screens that ask which settle-in style the app offers. */
public interface EasySettledPlatfromView {
    void getSettleTypeSuccess(int simple, int operMore);

    void getSettleTypeFail();
}
