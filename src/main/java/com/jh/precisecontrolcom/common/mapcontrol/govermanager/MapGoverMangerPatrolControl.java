package com.jh.precisecontrolcom.common.mapcontrol.govermanager;

//SKELETON
public class MapGoverMangerPatrolControl {
}
