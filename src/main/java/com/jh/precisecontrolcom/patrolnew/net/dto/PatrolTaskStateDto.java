package com.jh.precisecontrolcom.patrolnew.net.dto;

//SKELETON
public class PatrolTaskStateDto {
}
