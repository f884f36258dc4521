package com.jh.business.model;

/** SKELETON */
public class ReturnParentLawStoreType {
}
