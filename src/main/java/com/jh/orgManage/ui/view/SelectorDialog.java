package com.jh.orgManage.ui.view;

/** SKELETON */
public class SelectorDialog {
}
