package com.jh.precisecontrolcom.randomexamine.dto.resp;

//SKELETON
public class RespWorkList {
}
