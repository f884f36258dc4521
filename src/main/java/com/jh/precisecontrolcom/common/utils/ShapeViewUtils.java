package com.jh.precisecontrolcom.common.utils;

//SKELETON
public class ShapeViewUtils {
}
