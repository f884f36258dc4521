package com.jh.precisecontrolcom.controlopinion.ui;

//SKELETON
public class ControlOpinionDesView {
}
