package com.jh.orgManage.serviceProcessing;

/** SKELETON */
public class BatchDeletingEmployeeServiceProcessing {
}
