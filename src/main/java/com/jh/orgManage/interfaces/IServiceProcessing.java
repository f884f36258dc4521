package com.jh.orgManage.interfaces;

/** SKELETON */
public interface IServiceProcessing {
}
