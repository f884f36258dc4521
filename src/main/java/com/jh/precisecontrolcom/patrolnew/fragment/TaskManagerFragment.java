package com.jh.precisecontrolcom.patrolnew.fragment;

//SKELETON
public class TaskManagerFragment {
}
