package com.jh.einfo.displayInfo.livegroup.views;

public class FlowLinearLayout {
}
