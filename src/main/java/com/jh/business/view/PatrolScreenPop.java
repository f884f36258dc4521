package com.jh.business.view;

/** SKELETON */
public class PatrolScreenPop {
}
