package com.jh.liveinterface.menu.bean;

public class MenuResultBean {
}
