package com.jh.business.net.params;

/** SKELETON */
public class CommonParam {
}
