package com.jh.precisecontrolcom.patrol.base;

//SKELETON
public class PatrolBaseFragment {
}
