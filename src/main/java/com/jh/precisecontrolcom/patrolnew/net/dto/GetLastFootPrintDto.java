package com.jh.precisecontrolcom.patrolnew.net.dto;

//SKELETON
public class GetLastFootPrintDto {
    public static class DataBean {
    }
}
