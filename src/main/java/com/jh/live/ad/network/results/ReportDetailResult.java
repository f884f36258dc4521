package com.jh.live.ad.network.results;

import java.io.Serializable;

public class ReportDetailResult implements Serializable {


    public static class ContentBean implements Serializable {

    }
}
