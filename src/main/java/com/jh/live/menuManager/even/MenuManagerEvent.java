package com.jh.live.menuManager.even;

public class MenuManagerEvent {
}
