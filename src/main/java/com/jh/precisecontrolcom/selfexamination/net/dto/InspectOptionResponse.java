package com.jh.precisecontrolcom.selfexamination.net.dto;

//SKELETON
public class InspectOptionResponse {
}
