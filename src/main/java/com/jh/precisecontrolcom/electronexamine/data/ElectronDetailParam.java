package com.jh.precisecontrolcom.electronexamine.data;

//SKELETON
public class ElectronDetailParam {
}
