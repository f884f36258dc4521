package com.jh.precisecontrolcom.patrol.model.res;

//SKELETON
public class ResInspectDetail {
    public static class ContentBean {
    }
}
