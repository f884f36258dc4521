package com.jh.precisecontrolcom.patrol.model.res;

//SKELETON
public class RespatrolTaskNew {
    public static class ContentBean {
    }
}
