package com.jh.business.net;

/** SKELETON */
public class PatrolManagerContants {
}
