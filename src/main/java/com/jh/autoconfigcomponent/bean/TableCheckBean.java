package com.jh.autoconfigcomponent.bean;

/** SKELETON */
public class TableCheckBean {
}
