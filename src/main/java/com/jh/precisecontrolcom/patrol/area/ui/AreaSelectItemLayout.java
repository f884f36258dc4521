package com.jh.precisecontrolcom.patrol.area.ui;

//SKELETON
public class AreaSelectItemLayout {
    interface ItemCallBack {
    }
}
