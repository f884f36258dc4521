package com.jh.precisecontrolcom.randomexamine.dto.req;

//SKELETON
public class ReqWorkList {
}
