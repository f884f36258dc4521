package com.jh.precisecontrolcom.patrolnew.view;

//SKELETON
public class PatrolScreenPop {
    interface IListener {
    }
}
