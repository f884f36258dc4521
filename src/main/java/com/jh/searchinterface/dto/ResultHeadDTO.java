package com.jh.searchinterface.dto;

/** SKELETON */
public class ResultHeadDTO {
}
