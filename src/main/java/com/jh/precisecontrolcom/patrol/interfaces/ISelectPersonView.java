package com.jh.precisecontrolcom.patrol.interfaces;

//SKELETON
public interface ISelectPersonView {
}
