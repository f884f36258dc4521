package com.jh.business.net.returnDto;

/** SKELETON */
public class PatrolFiledScreenBean {
}
