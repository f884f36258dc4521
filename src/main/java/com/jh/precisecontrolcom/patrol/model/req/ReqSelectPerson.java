package com.jh.precisecontrolcom.patrol.model.req;

//SKELETON
public class ReqSelectPerson {
}
