package com.jh.precisecontrolcom.selfexamination.net.params;

//SKELETON
public class TaskNameLIstParam {
}
