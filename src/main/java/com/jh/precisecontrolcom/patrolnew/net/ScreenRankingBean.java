package com.jh.precisecontrolcom.patrolnew.net;

//SKELETON
public class ScreenRankingBean {
}
