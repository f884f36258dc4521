package com.jh.business.util;

/** SKELETON */
public class DialogUtils {
}
