package com.jh.precisecontrolcom.selfexamination.interfaces;

//SKELETON
public interface INotifyUIshow {
}
