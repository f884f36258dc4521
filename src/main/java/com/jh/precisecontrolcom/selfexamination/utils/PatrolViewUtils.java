package com.jh.precisecontrolcom.selfexamination.utils;

//SKELETON
public class PatrolViewUtils {
}
