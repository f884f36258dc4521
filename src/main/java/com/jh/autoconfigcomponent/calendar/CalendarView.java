package com.jh.autoconfigcomponent.calendar;

/** SKELETON */
public interface CalendarView {
}
