package com.jh.precisecontrolcom.patrol.fragments;

//SKELETON
public class PatrolBaseSearchFragment {
}
