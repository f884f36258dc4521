package com.jh.precisecontrolcom.selfexamination.activitys;

//SKELETON
public class SelfInspectCurrentTaskActivity {
}
