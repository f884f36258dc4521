package com.jh.precisecontrolcom.patrol.model;

//SKELETON
public class PatrolReformData {
    public static class OptionCheck {
    }
}
