package com.jh.employeefilesinterface;

public final class R {
    public static final class mipmap {
        public static final int ic_launcher=2130903057;
    }
    public static final class string {
        public static final int app_name=2131558401;
        public static final int hello_world=2131558754;
    }
}
