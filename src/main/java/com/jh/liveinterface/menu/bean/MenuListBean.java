package com.jh.liveinterface.menu.bean;

public class MenuListBean {
}
