package com.jh.precisecontrolcom.patrolnew.net.dto;

//SKELETON
public class GetDepartmentListDto {
    public static class DataBean {
    }
}
