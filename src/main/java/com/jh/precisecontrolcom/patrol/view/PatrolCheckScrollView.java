package com.jh.precisecontrolcom.patrol.view;

//SKELETON
public class PatrolCheckScrollView {
    public static class Callbacks {
    }
}
