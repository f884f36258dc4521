package com.jh.precisecontrolcom.patrol.view;

//SKELETON
public class CustomeViewPager {
}
