package com.jh.precisecontrolcom.randomexamine.interfaces;

//SKELETON
public interface INetworkCallBack {
}
