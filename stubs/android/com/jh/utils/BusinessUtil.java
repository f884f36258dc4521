/* Stand-in for the maker's framework: the product variant of the build. */
package com.jh.utils;

import com.jh.common.app.application.AppSystem;

public class BusinessUtil {
    /** Whether this build is the "ZSH" product (key "isZSHPro" of assets/appId.xml is true). */
    public static boolean isZSHPro() {
        return "true".equalsIgnoreCase(AppSystem.getInstance().readXMLFromAssets("appId.xml", "isZSHPro"));
    }
}
