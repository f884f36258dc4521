package com.jh.precisecontrolcom.common.model.res;

//SKELETON
public class ResGetPatrolImgList {
    public static class Content {
    }
}
