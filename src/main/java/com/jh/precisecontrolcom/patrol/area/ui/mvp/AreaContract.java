/*
 * Declares both sides of the area choice for the patrol store filter. The presenter loads areas,
 * picks those of one level or under a parent code, and adds, updates, deletes or lists all areas.
 * The view receives each result through its matching show method.
 */
package com.jh.precisecontrolcom.patrol.area.ui.mvp;

import android.content.Context;

import com.jh.intelligentcommunicate.area.data.AreaInfoData;
import com.jh.intelligentcommunicate.area.data.AreaInfoMessage;

import java.util.List;

/**
 * The area choice of the patrol store filter.
 */
public interface AreaContract {

    interface View {
        void showLoadArea(AreaInfoMessage areaInfoMessage);

        void showGetLevelArea(List<AreaInfoData> areaInfoDatas, String level);

        void showAddOrUpdate(AreaInfoData areaData);

        void showGetAllArea(List<AreaInfoData> areaInfoDatas);
    }

    interface Presenter {
        void getLoadArea(Context context);

        void getLevelArea(String level, AreaInfoMessage infoMessage);

        void getLevelArea(String level, String parentCode, AreaInfoMessage infoMessage);

        void addOrUpdateArea(AreaInfoData areaInfoData, AreaInfoMessage infoMessage);

        void delArea(AreaInfoData areaInfoData);

        void getAllArea();
    }
}
