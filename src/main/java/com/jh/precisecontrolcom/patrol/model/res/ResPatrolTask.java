package com.jh.precisecontrolcom.patrol.model.res;

//SKELETON
public class ResPatrolTask {
    public static class ContentBean {
    }
}
