package com.jh.live.activitys;

public class MineSetUpActivity {
}
