package com.jh.liveinterface.menuinterface;

public class ImenuManagerInterface {
}
