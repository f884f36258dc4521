package com.jh.precisecontrolcom.patrol.area.data;

//SKELETON
public class AreaInfoData {
}
