package com.jh.intelligentcommunicate.area.ui.mvp;

import android.content.Context;

import com.jh.intelligentcommunicate.area.data.AreaInfoData;
import com.jh.intelligentcommunicate.area.data.AreaInfoMessage;

import java.util.List;

/**
 * The area choice of the store conditions: the areas the user may send to, level by level, and
 * the ones chosen.
 */
public interface AreaContract {

    interface View {
        /** All areas the user may send to. */
        void showLoadArea(AreaInfoMessage areaData);

        /** The areas of one level (under the parent asked for). */
        void showGetLevelArea(List<AreaInfoData> list, String level);

        /** An area was chosen or dropped. */
        void showAddOrUpdate(AreaInfoData infoData);

        /** The areas chosen now. */
        void showGetAllArea(List<AreaInfoData> list);
    }

    interface Presenter {
        void getLoadArea(Context context);

        void getLevelArea(String level, AreaInfoMessage messageOperation);

        void getLevelArea(String level, String parentCode, AreaInfoMessage messageOperation);

        void addOrUpdateArea(AreaInfoData infoData, AreaInfoMessage messageOperation);

        void delArea(AreaInfoData infoData);

        void getAllArea();
    }
}
