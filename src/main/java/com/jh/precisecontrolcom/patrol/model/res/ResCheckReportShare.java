package com.jh.precisecontrolcom.patrol.model.res;

//SKELETON
public class ResCheckReportShare {
}
