package com.jh.precisecontrolcom.patrolnew.interfaces;

//SKELETON
public interface IOnFocusListenable {
}
