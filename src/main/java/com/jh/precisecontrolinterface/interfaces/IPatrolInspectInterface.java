/*
 * Contract through which the patrol and inspection module hands page navigation and a store count
 * to the host app; its methods are declared here and implemented elsewhere. InterfaceName holds
 * the interface's simple name as a string, and WEBACTIVITY through NOTITLESTORE are the int codes
 * 1 to 4, with EMPTY as -1. Most methods take a Context and only open a screen. Methods that take
 * a Fragment together with a requestCode follow the Android convention in which the result is
 * delivered back to that fragment under that code.
 */
package com.jh.precisecontrolinterface.interfaces;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.jh.precisecontrolinterface.event.GoToTabEvent;
import com.jh.precisecontrolinterface.event.ResSelectPerson;
import com.jh.precisecontrolinterface.model.RefreshCheckImg;
import com.jh.precisecontrolinterface.model.RefreshExamineImg;

import java.util.List;

/**
 * 巡店抽查需要交给app处理的事件
 */

public interface IPatrolInspectInterface {
    /**
     * The value equals the interface's simple name.
     */
    String InterfaceName = "IPatrolInspectInterface";

    /**
     * Codes 1 to 4 are distinct, so a caller can switch on them; EMPTY (-1) lies outside that
     * range.
     */
    int WEBACTIVITY = 1;
    int MAP = 2;
    int MENU = 3;
    int NOTITLESTORE = 4;
    int EMPTY = -1;

    /**
     * 跳转到巡店首页
     *
     * @param context
     */
    void toPatrolManagerTaskActivity(Context context);

    /**
     * 去巡店抽查拍照界面
     */
    void gotoPatrolCheckPhotoActivity(Context context, RefreshCheckImg refreshContent);

    /**
     * 去巡店稽查选择照片拍照界面
     *
     * @param context
     */
    void gotoPatrolSelfGuidePhotoActivity(Context context, RefreshExamineImg refreshExamineImg);

    /**
     * Overload of the two-argument method above, with an additional type string.
     */
    void gotoPatrolSelfGuidePhotoActivity(Context context, RefreshExamineImg refreshExamineImg, String type);

    /**
     * 去大类录入
     *
     * @param context
     */
    void gotoPatrolInputActivity(Context context, String storeTaskId, String guide);
    /**
     * 去其他检查
     *
     * @param context
     */
    void gotoPatrolInputInfoActivity(Context context, String storeTaskId, String guide, String title);

    /**
     * 去稽查录入
     *
     * @param context
     */
    void gotoPatrolSelfInputActivity(Context context, String storeTaskId, String guide);

    /**
     * 去选择日期
     *
     * @param context
     */
    void gotoSelfCalendarActivity(Context context, String taskId);

    /**
     * 启动当前任务页面
     *
     * @param context
     */
    void startCurrentTaskAct(Context context, String currentTask);

    /**
     * 去执行店铺今日任务列表，指定店铺选择
     *
     * @param context
     * @param chooseTag
     * @param storeId
     * @param storeName
     */
    void toStartExamineTaskActivity(Context context, String chooseTag, String storeId, String storeName);


    /**
     * Takes both a store id and an org id, plus a tag string.
     */
    void gotoStoreTaskCalendarActivity(Context context, String storeId, String orgId, String tag);

    /**
     * Returns nothing, so any result has to reach the caller through the ChangeStoreInterface
     * listener.
     */
    void sumStoreNumByBusinessType(Context context, String businessType, ChangeStoreInterface listener);

    void toSceneCheckActivity(Context context, String today_type, String storeId);

    /**
     * Takes the same chooseTag, storeId and storeName as toStartExamineTaskActivity, plus
     * examineTaskId.
     */
    void toSelfExamineTaskDetailActivity(Context context, String chooseTag, String storeId,
                                         String examineTaskId, String storeName);

    /**
     * 根据任务类型跳转不同的店铺区域选择页面
     *
     * @param context
     * @param child_task_type        任务类型
     * @param child_selectedStoreTag 选中的栏目
     * @param child_storename        栏目名称
     * @param child_storeId          选中的片区
     */
    void toReorganizeControlActivity(Context context, int child_task_type, String child_selectedStoreTag,
                                     String child_storename, String child_storeId, String date);

    /**
     * Carries the GoToTabEvent together with a position, task id, tab task code and store id.
     */
    void goToTabEventView(Context context, GoToTabEvent event, String type, int positon, String taskId, String tab_taskCode, String storeId);

    /**
     * Takes a Fragment, a class name and a request code, so the result comes back to that
     * fragment.
     */
    void gotoChoseTaskListActivityResult(Fragment fragment, String className, int requestCode);

    void toIAExamineRecordListActivity(Context context);

    void toLawReviewActivity(Context context, String taskId, String oraId);

    void gotoInspectStudyActivity(Context context, String taskId, String oraId);

    void gotoStoreCalendarActivity(Context context, String taskId, String date);

    void gotoElectronExamineDetailActivity(Context context, String taskId);

    /**
     * The current person list is passed in, and requestCode identifies the result in the fragment.
     */
    void startSelectPersonActivity(Fragment fragment, List<ResSelectPerson.ContentBean> persons, int requestCode);

    /**
     * 跳转到店铺选择界面
     * @param context
     * @param tagId
     * @param typeOrg
     * @param className
     * @param businessType
     */
    void toChangeStoreActivity(Context context, String tagId, String typeOrg, String className, int businessType);

    /**
     * 跳转到店铺选择界面
     * @param fragment
     * @param tagId
     * @param typeOrg
     * @param className
     * @param businessType
     * @param requestCode
     */
    void toChangeStoreActivity(Fragment fragment, String tagId, String typeOrg, String className, int businessType, int requestCode);

    /**
     * The Context variant with the most options: an orgType int, businessType as a String rather
     * than an int, and a showSelfRecord flag.
     */
    void toChangeStoreActivity(Context context, String tagId, String typeOrg, String className, int orgType, String businessType, boolean showSelfRecord);
}
