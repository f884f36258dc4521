/*
 * Builds page views from a list of section descriptors by mapping each section's numeric code to a
 * view class. It reports the views to an optional ITemplateGenreView and then gives each section
 * to the view at the same index. toGeneratePage replaces the shared views list, which
 * toGeneratePageData and the lifecycle methods then read, so those calls act on the most recently
 * built page. Sections whose code produced no view are removed from the caller's list, so the list
 * pairs with views by index. Level info is only forwarded to the genre view.
 */
package com.jh.autoconfigcomponent.tempfactory;

import android.content.Context;

import com.jh.autoconfigcomponent.base.ATemplateFactory;
import com.jh.autoconfigcomponent.base.BaseView;
import com.jh.autoconfigcomponent.bean.UserInfoBean;
import com.jh.autoconfigcomponent.network.responsebody.ResLevelInfoData;
import com.jh.autoconfigcomponent.network.responsebody.ResponseSectionGet;
import com.jh.autoconfigcomponent.parse.IParse;
import com.jh.autoconfigcomponent.view.ITemplateGenreView;
import com.jh.autoconfigcomponent.viewcontainer.customize_view.ChartGroupView;
import com.jh.autoconfigcomponent.viewcontainer.customize_view.ExamineBacklogView;
import com.jh.autoconfigcomponent.viewcontainer.customize_view.MineInfoView;
import com.jh.autoconfigcomponent.viewcontainer.customize_view.MineManageHorizontalView;
import com.jh.autoconfigcomponent.viewcontainer.customize_view.MineManageNormalView;
import com.jh.autoconfigcomponent.viewcontainer.customize_view.MineManageVerticalView;
import com.jh.autoconfigcomponent.viewcontainer.customize_view.MineManageView;
import com.jh.autoconfigcomponent.viewcontainer.customize_view.MineMessageView;
import com.jh.autoconfigcomponent.viewcontainer.customize_view.MineTitleBackView;
import com.jh.autoconfigcomponent.viewcontainer.customize_view.MineTitleNotBackView;
import com.jh.autoconfigcomponent.viewcontainer.customize_view.MineVisitorView;
import com.jh.autoconfigcomponent.viewcontainer.flexible_view.MineAdvertView;
import com.jh.autoconfigcomponent.viewcontainer.flexible_view.MineSettleInView;
import com.jh.autoconfigcomponent.viewcontainer.flexible_view.MineTypeView;
import com.jh.autoconfiginterface.interfaces.IViewLifeListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 自定义工厂类
 */

public class CustomFactory extends ATemplateFactory {
    private Context mContext;
    private ITemplateGenreView mTemplateGemreView;
    private IParse mParse;
    /**
     * Views from the last toGeneratePage call, in section order. It stays null until that method
     * has built a page.
     */
    private List<BaseView> views;

    public CustomFactory(Context context, ITemplateGenreView itemplateGenreView) {
        this(context, itemplateGenreView, null);
    }

    public CustomFactory(Context context, ITemplateGenreView itemplateGenreView, IParse parse) {
        mContext = context;
        mTemplateGemreView = itemplateGenreView;
        mParse = parse;
    }

    @Override
    public void toGeneratePage(List<ResponseSectionGet.DataBean> sections) {
        // A null list reports null to the genre view and returns. Any views from an earlier call
        // are kept.
        if(sections == null) {
            if(mTemplateGemreView != null) {
                mTemplateGemreView.generateViewCallback(null);
            }
            return;
        }
        UserInfoBean userInfoBean = getUserInfoBean();
        // A new list replaces the previous one, so lifecycle calls after this reach only the new
        // views.
        views = new ArrayList<>();
        StringBuffer sb = new StringBuffer();
        // Collects the codes for which no view was created. The second pass uses it to drop those
        // sections.
        Set<Integer> sets = new HashSet<>();

        for (int i = 0; i < sections.size(); i++) {
            BaseView view = null;
            ResponseSectionGet.DataBean section = sections.get(i);
            // A section with no code is skipped here and removed in the second pass.
            if (section.getSCode() == null) {
                continue;
            }
            // A code that is not an integer throws NumberFormatException, and the whole page is
            // abandoned.
            int scode = Integer.valueOf(section.getSCode());
            String tag = section.getSID();

            // Codes map to views by exact value or range. For example, 350 (between 302 and 400)
            // gives a ChartGroupView that also gets its position i, and 603 (between 601 and 606)
            // gives a MineAdvertView. Codes 600 and 607 match nothing.
            if (scode == 101) {
                view = MineInfoView.getInstance(mContext, userInfoBean);
            } else if (scode == 102) {
                view = MineTitleNotBackView.getInstance(mContext);
            } else if (scode == 103) {
                view = MineTitleBackView.getInstance(mContext);
            } else if (scode == 104) {
                view = MineVisitorView.getInstance(mContext);
            } else if (scode == 201) {
                view = MineMessageView.getInstance(mContext);
            } else if (scode == 301) {
                view = MineTypeView.getInstance(mContext, tag, userInfoBean);
            } else if (scode > 301 && scode < 401) {
                view = ChartGroupView.getInstance(mContext, userInfoBean, scode, i);
            } else if (scode == 401) {
                view = ExamineBacklogView.getInstance(mContext, userInfoBean);
            }  else if (scode == 501) {
                view = MineSettleInView.getInstance(mContext, userInfoBean);
            } else if (607 > scode && scode > 600) {
                view = MineAdvertView.getInstance(mContext, scode);
            }else if (scode == 701) {
                view = MineManageView.getInstance(mContext, tag, scode, userInfoBean, section.getFAName());
            } else if (scode == 702) {
                view = MineManageNormalView.getInstance(mContext, tag, scode, userInfoBean);
            } else if (scode == 703) {
                view = MineManageHorizontalView.getInstance(mContext, tag, scode, userInfoBean);
            } else if (scode == 704) {
                view = MineManageVerticalView.getInstance(mContext, tag, scode, userInfoBean);
            }
            // Each created view is tagged with its section's SID.
            if (view != null) {
                sb.append(tag + ",");
                view.setTag(tag);
                views.add(view);
            } else {
                // The unmatched code is recorded, not the index, so every section with this code
                // is removed below.
                sets.add(scode);
            }
        }
        // The list is walked backwards so that removals do not shift entries still to be visited.
        // The caller's list is changed in place. For example, codes [101, 999, null, 201] give
        // views [info, message] and leave sections as [101, 201].
        for (int i = sections.size() - 1; i >= 0; i--) {
            ResponseSectionGet.DataBean section = sections.get(i);
            if (section.getSCode() == null) {
                sections.remove(i);
                continue;
            }
            int scode = Integer.valueOf(section.getSCode());
            if (sets.contains(scode)) {
                sections.remove(i);
            }
        }


        // Without a genre view, the views are neither reported nor filled with data. MineService
        // builds the factory this way.
        if (mTemplateGemreView != null) {
            mTemplateGemreView.generateViewCallback(views);
            if (sections != null && sections.size() > 0) {
                // Only called when at least one section survived the filtering.
                toGeneratePageData(sections);
            }
        }

    }

    @Override
    public void toGeneratePageData(List<ResponseSectionGet.DataBean> tempDatas) {
        // Pairs tempDatas[i] with views[i]. Null entries and entries beyond the number of views
        // are skipped. views must already be built by toGeneratePage, or size() is called on null.
        for (int i = 0; i < tempDatas.size(); i++) {
            if (views.size() > i && tempDatas.get(i) != null) {
                views.get(i).setViewData(tempDatas.get(i));
            }
        }


    }

    @Override
    public void toResLevelInfoData(ResLevelInfoData resLevelInfoData) {
        // Level info is dropped when there is no genre view.
        if (mTemplateGemreView != null) {
            mTemplateGemreView.onResLevelInfoCallback(resLevelInfoData);
        }
    }

    @Override
    public void onViewResume() {
        traverseViews(VIEWRESUME);
    }

    @Override
    public void onViewPause() {
        traverseViews(VIEWPAUSE);
    }

    @Override
    public void onViewDestory() {
        traverseViews(VIEWDESTORY);
    }



    /**
     * VIEWRESUME resumes, VIEWPAUSE pauses and VIEWDESTORY destroys; any other value does nothing.
     * Before the first page is generated there are no views, and the call does nothing.
     */
    private void traverseViews(int lifeState) {
        if (views != null) {
            for (int i = 0; i < views.size(); i++) {
                // Each BaseView is used through its IViewLifeListener methods.
                IViewLifeListener viewLifeListener = views.get(i);
                if (lifeState == VIEWRESUME) {
                    viewLifeListener.onViewResume();
                } else if (lifeState == VIEWPAUSE) {
                    viewLifeListener.onViewPause();
                } else if (lifeState == VIEWDESTORY) {
                    viewLifeListener.onViewDestory();
                }
            }
        }
    }


}
