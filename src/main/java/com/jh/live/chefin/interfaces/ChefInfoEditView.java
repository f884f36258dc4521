/*
 * Callbacks of the screen where a chef edits their own profile: the two dictionaries, the loaded
 * profile and the save result arrive here, and showMessage takes text for the user.
 */
package com.jh.live.chefin.interfaces;

import android.content.Context;

import com.jh.live.chefin.net.res.ResChefGet;
import com.jh.live.chefin.net.res.ResChefGrade;

import java.util.List;

/**
 * 编辑自己的厨师档案的界面
 */
public interface ChefInfoEditView {

    /** 职位字典 */
    void loadPositionSuccess(List<ResChefGrade.ContentBean> positionList);

    /** 等级字典 */
    void loadGradeSuccess(List<ResChefGrade.ContentBean> gradeList);

    void loadChefInfoSuccess(ResChefGet.CheckGet bean);

    void submitChefInfoSuccess();

    Context getContext();

    void showMessage(String message);
}
