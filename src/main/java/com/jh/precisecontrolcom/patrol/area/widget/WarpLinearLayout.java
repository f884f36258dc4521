package com.jh.precisecontrolcom.patrol.area.widget;

//SKELETON
public class WarpLinearLayout {
}
