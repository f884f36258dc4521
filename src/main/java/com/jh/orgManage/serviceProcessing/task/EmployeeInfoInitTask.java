package com.jh.orgManage.serviceProcessing.task;

/** SKELETON */
public class EmployeeInfoInitTask {
}
