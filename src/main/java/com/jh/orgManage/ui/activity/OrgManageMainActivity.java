package com.jh.orgManage.ui.activity;

/** SKELETON */
public class OrgManageMainActivity {
}
