package com.jh.autoconfigcomponent.calendar;

/** SKELETON */
public class CalendarLayout {
}
