package com.jh.precisecontrolcom.common.adapter;

//SKELETON
public class SingleTabAdapter {
}
