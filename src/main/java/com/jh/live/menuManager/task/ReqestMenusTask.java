package com.jh.live.menuManager.task;

public class ReqestMenusTask {
}
