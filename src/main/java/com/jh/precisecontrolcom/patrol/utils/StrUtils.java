package com.jh.precisecontrolcom.patrol.utils;

//SKELETON
public class StrUtils {
    public static class OpenWaterMarkAutomatic {
    }
}
