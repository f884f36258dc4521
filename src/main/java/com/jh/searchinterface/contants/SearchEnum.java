package com.jh.searchinterface.contants;

/** SKELETON */
public class SearchEnum {
 public enum SearchType { UnAvailable, Mall; public int getValue(){return 0;} }
}
