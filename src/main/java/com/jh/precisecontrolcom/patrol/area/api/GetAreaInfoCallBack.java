package com.jh.precisecontrolcom.patrol.area.api;

//SKELETON
public class GetAreaInfoCallBack {
}
