package com.jh.business.adapter;

/** SKELETON */
public class PatrolStoreChoiceLawAdapter {
}
