package com.jh.precisecontrolcom.common.model;

//SKELETON
public class TimeDialData {
}
