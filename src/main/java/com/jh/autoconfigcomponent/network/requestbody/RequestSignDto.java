package com.jh.autoconfigcomponent.network.requestbody;

/** SKELETON */
public class RequestSignDto {
}
