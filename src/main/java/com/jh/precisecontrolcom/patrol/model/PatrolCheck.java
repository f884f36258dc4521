package com.jh.precisecontrolcom.patrol.model;

//SKELETON
public class PatrolCheck {
}
