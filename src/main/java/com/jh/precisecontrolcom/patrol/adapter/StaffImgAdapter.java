package com.jh.precisecontrolcom.patrol.adapter;

//SKELETON
public interface StaffImgAdapter {
    interface OnImgClickListener {
    }
}
