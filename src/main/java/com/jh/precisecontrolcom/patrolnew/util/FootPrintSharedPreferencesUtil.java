package com.jh.precisecontrolcom.patrolnew.util;

//SKELETON
public class FootPrintSharedPreferencesUtil {
}
