package com.jh.precisecontrolcom.patrol.net.params;

//SKELETON
public class PatrolPhotoSettingParam {
}
