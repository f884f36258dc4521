package com.jh.liveinterface.verification;

import java.io.Serializable;

public class ResFluoritePlayUrlDto implements Serializable {


    public static class DataBean implements Serializable {

    }
}
