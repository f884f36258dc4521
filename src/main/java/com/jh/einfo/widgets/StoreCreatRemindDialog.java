package com.jh.einfo.widgets;

public class StoreCreatRemindDialog {
}
