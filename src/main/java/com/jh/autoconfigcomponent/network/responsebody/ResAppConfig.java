package com.jh.autoconfigcomponent.network.responsebody;

/** SKELETON */
public class ResAppConfig {
}
