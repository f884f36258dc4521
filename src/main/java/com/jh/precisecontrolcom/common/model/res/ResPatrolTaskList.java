package com.jh.precisecontrolcom.common.model.res;

//SKELETON
public class ResPatrolTaskList {
    interface Content {
    }
}
