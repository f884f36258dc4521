package com.jh.business.serviceProcessing;

/** SKELETON */
public class PatrolLawChoiceServiceProcessing {
}
