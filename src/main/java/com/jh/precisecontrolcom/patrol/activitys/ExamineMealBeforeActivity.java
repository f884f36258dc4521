package com.jh.precisecontrolcom.patrol.activitys;

//SKELETON
public class ExamineMealBeforeActivity {
}
