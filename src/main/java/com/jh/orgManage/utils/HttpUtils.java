package com.jh.orgManage.utils;

/** SKELETON */
public class HttpUtils {
}
