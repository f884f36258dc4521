package com.jh.precisecontrolcom.patrol.adapter;

//SKELETON
public class SceneCheckAdapter {
}
