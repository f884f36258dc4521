package com.jh.precisecontrolcom.patrol.area.ui;

import com.jh.intelligentcommunicate.area.data.AreaInfoData;

import java.util.List;

/**
 * Told which areas are chosen.
 */
public interface OnAreaSelectCallBack {
    void onAreaSelect(List<AreaInfoData> areas);
}
