package com.jh.precisecontrolcom.patrol.model.res;

//SKELETON
public class ResExamineItem {
    public static class ContentBean {
    }
}
