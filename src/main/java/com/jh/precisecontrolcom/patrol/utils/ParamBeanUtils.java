package com.jh.precisecontrolcom.patrol.utils;

//SKELETON
public class ParamBeanUtils {
}
