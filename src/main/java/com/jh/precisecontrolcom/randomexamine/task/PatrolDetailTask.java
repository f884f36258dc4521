package com.jh.precisecontrolcom.randomexamine.task;

//SKELETON
public class PatrolDetailTask {
}
