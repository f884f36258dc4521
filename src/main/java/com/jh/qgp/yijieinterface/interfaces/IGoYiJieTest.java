package com.jh.qgp.yijieinterface.interfaces;

import android.content.Context;

/**
 * The shop's test entry (registered as "qgpyijiecomponent", "IGoYiJieTest") that the about page
 * opens.
 */
public interface IGoYiJieTest {
    void goToYiJieTest(Context context);
}
