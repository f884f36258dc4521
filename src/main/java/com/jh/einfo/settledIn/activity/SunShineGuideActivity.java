package com.jh.einfo.settledIn.activity;

public class SunShineGuideActivity {
}
