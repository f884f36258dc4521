package com.jh.autoconfigcomponent.network.responsebody;

/** SKELETON */
public class ResponseType {
}
