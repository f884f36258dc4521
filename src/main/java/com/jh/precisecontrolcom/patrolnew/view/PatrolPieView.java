package com.jh.precisecontrolcom.patrolnew.view;

//SKELETON
public class PatrolPieView {
}
