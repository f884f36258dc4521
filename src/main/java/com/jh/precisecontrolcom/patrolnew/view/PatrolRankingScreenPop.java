package com.jh.precisecontrolcom.patrolnew.view;

//SKELETON
public class PatrolRankingScreenPop {
    interface IListener {
    }
}
