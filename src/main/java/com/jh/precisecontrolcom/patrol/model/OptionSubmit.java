package com.jh.precisecontrolcom.patrol.model;

//SKELETON
public class OptionSubmit {
    public static class Guide {
    }
}
