package com.jh.live.menuManager.task;

import java.io.Serializable;

public class ReqestMenusTask implements Serializable {

}
