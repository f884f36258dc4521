package com.jh.precisecontrolinterface.event;

/**
 * Posted when a rectification sheet was re-issued (re-edited and submitted); the sheet it came
 * from shows itself as re-rectified.
 */
public class ReorganizeControlInfoNotify {
}
