package com.jh.precisecontrolcom.common.widget;

//SKELETON
public class CommunityListPopu {
    interface IListener {
    }
}
