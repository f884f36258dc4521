package com.jh.precisecontrolcom.common.base;

//SKELETON
public class MapBaseFragment {
}
