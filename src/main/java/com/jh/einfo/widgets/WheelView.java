package com.jh.einfo.widgets;

public class WheelView {
}
