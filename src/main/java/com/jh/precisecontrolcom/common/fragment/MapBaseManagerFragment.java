package com.jh.precisecontrolcom.common.fragment;

//SKELETON
public class MapBaseManagerFragment {
    interface OnBusinessCallBack {
    }
}
