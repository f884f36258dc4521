package com.jh.autoconfigcomponent.bean;

/**
 * Event: the inspection to-do list finished loading its forms; the home page scrolls to it.
 */
public class TaskExtendEvent {
}
