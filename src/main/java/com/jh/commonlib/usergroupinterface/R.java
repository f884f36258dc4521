package com.jh.commonlib.usergroupinterface;

public final class R {
    public static final class string {
        /**
         * 应用的名称
         */
        public static final int app_name = 2131558401;
    }
}
