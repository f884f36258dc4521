package com.jh.precisecontrolcom.patrol.model.res;

//SKELETON
public class ResInspectionresults {
    public static class DataBean {
    }
}
