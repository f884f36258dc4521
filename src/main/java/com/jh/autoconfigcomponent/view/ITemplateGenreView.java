/*
 * Callback contract through which template generation hands a view its built BaseView list, an
 * SIDs string, and level-info responses.
 */
package com.jh.autoconfigcomponent.view;

import com.jh.autoconfigcomponent.base.BaseView;
import com.jh.autoconfigcomponent.network.responsebody.ResLevelInfoData;

import java.util.List;

public interface ITemplateGenreView {
    void generateViewCallback(List<BaseView> views);
    void generateSIDs(String sIDs);
    void onResLevelInfoCallback(ResLevelInfoData data);
}
