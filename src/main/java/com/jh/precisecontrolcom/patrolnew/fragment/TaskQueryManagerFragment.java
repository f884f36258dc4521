package com.jh.precisecontrolcom.patrolnew.fragment;

//SKELETON
public class TaskQueryManagerFragment {
    interface OnOnStateChangeListener {
    }
}
