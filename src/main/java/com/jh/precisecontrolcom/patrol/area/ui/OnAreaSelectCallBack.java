package com.jh.precisecontrolcom.patrol.area.ui;

//SKELETON
public interface OnAreaSelectCallBack {
}
