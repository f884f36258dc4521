package com.jh.autoconfigcomponent.network.bean;

/** SKELETON */
public class ExamineSubitemBean {
}
