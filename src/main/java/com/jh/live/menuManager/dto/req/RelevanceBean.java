package com.jh.live.menuManager.dto.req;

public class RelevanceBean {
}
