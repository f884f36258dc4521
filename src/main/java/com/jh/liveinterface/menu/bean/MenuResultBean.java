package com.jh.liveinterface.menu.bean;

import java.io.Serializable;

public class MenuResultBean implements Serializable {

}
