package com.jh.business.model.PatrolReformData;

/** SKELETON */
public class OptionCheck {
}
