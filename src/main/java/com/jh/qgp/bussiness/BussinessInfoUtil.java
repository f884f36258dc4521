package com.jh.qgp.bussiness;

import com.jh.common.app.application.AddressConfig;

/** Settings of the mall business: the small "self pick-up" mark shown on goods that allow it. */
public class BussinessInfoUtil {

    /** Address of the self pick-up mark (setting "mall.selfTakePic"); "" when none is set. */
    public static String getSmallPic() {
        return AddressConfig.getInstance().getSetting("mall.selfTakePic", "");
    }
}
