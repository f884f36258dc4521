package com.jh.search.utils;

/** SKELETON */
public class HttpUtils {
}
