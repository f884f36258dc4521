package com.jh.orgManage.serviceProcessing.model;

/** SKELETON */
public class EmployeeInfo {
}
