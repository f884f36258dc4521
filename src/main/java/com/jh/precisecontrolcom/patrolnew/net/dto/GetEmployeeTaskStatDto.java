package com.jh.precisecontrolcom.patrolnew.net.dto;

//SKELETON
public class GetEmployeeTaskStatDto {
    public static class DataBean {
    }
}
