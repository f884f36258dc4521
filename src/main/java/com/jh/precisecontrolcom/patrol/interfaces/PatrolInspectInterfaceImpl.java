/*
 * Routes patrol and self-inspection requests from the shared interface to concrete screens, so
 * each method mostly builds an Intent or calls a static launcher on the target activity. The photo
 * entry points first check that the check item has guide entries. They then store the item and
 * store id on the shared OptionUtils instance and launch with an InspectOpinionCheckBundle.
 * Self-inspection paths call DataBaseManager.initializeInstance before touching OptionCheckDao or
 * opening those screens. goToTabEventView dispatches a tab event by its numeric type to task
 * lists, an optional external patrol component, or the store-state screen.
 */
package com.jh.precisecontrolcom.patrol.interfaces;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.jh.app.util.BaseToast;
import com.jh.app.util.BaseToastV;
import com.jh.component.getImpl.ImplerControl;
import com.jh.patrolbusinessinterface.constants.PatrolBusinessContants;
import com.jh.patrolbusinessinterface.interfaces.IPatrolBusinessManageInterface;
import com.jh.precisecontrolcom.aiexamine.activity.AIExamineRecordListActivity;
import com.jh.precisecontrolcom.common.activitys.GoverUpdateStoreStateActivity;
import com.jh.precisecontrolcom.common.activitys.PatrolCurrentTaskActivity;
import com.jh.precisecontrolcom.common.model.res.ResPatrolTaskList;
import com.jh.precisecontrolcom.electronexamine.ui.ElectronExamineDetailActivity;
import com.jh.precisecontrolcom.patrol.activitys.ChangeStoreActivity;
import com.jh.precisecontrolcom.patrol.activitys.ExamineTaskActivity;
import com.jh.precisecontrolcom.patrol.activitys.GetChangeStoreBusinessResult;
import com.jh.precisecontrolcom.patrol.activitys.LawReviewActivity;
import com.jh.precisecontrolcom.patrol.activitys.PatrolCheckOptionListInfoActivity;
import com.jh.precisecontrolcom.patrol.activitys.PatrolCheckOptionPhotoActivity;
import com.jh.precisecontrolcom.patrol.activitys.PatrolCheckStartOptionActivity;
import com.jh.precisecontrolcom.patrol.activitys.PatrolChoiceTaskListActivity;
import com.jh.precisecontrolcom.patrol.activitys.PatrolSelectPersonActivity;
import com.jh.precisecontrolcom.patrol.activitys.SceneCheckActivity;
import com.jh.precisecontrolcom.patrol.model.ExamineBeforeBean;
import com.jh.precisecontrolcom.patrolnew.activity.PatrolTaskManagerActivity;
import com.jh.precisecontrolcom.selfexamination.activitys.InspectStartCheckOptionActivity;
import com.jh.precisecontrolcom.selfexamination.activitys.InspectionStudyActivity;
import com.jh.precisecontrolcom.selfexamination.activitys.ReorganizeControlActivity;
import com.jh.precisecontrolcom.selfexamination.activitys.SelfExamineTaskDetailActivity;
import com.jh.precisecontrolcom.selfexamination.activitys.SelfInspectCalendarActivity;
import com.jh.precisecontrolcom.selfexamination.activitys.SelfInspectCurrentTaskActivity;
import com.jh.precisecontrolcom.selfexamination.activitys.SelfInspectOptionPhotoActivity;
import com.jh.precisecontrolcom.selfexamination.activitys.TaskQueryManagerActivity;
import com.jh.precisecontrolcom.selfexamination.db.DataBaseManager;
import com.jh.precisecontrolcom.selfexamination.db.OptionCheckDao;
import com.jh.precisecontrolcom.selfexamination.utils.FiveLocationDataUpUtils;
import com.jh.precisecontrolcom.selfexamination.utils.InspectOpinionCheckBundle;
import com.jh.precisecontrolcom.selfexamination.utils.OptionUtils;
import com.jh.precisecontrolinterface.event.GoToTabEvent;
import com.jh.precisecontrolinterface.event.ResSelectPerson;
import com.jh.precisecontrolinterface.interfaces.ChangeStoreInterface;
import com.jh.precisecontrolinterface.interfaces.IPatrolInspectInterface;
import com.jh.precisecontrolinterface.model.OptionCheck;
import com.jh.precisecontrolinterface.model.RefreshCheckImg;
import com.jh.precisecontrolinterface.model.RefreshExamineImg;

import java.util.List;

/**
 * @Description： 巡检接口 IPatrolInspectInterface 的实现类
 */
public class PatrolInspectInterfaceImpl implements IPatrolInspectInterface{

    /**
     * Does not start an activity by Intent here; a PatrolCheckStartOptionActivity object is
     * created directly and its loadNotificationBookSetting is called with the context and both
     * ids, leaving any further navigation to that method.
     */
    @Override
    public void gotoPatrolInputActivity(Context context, String storeId, String taskStoreId) {
        new PatrolCheckStartOptionActivity().loadNotificationBookSetting(context, storeId, taskStoreId);
    }

    /**
     * Rejects a check item whose inspect guide list is null or empty with a toast and launches
     * nothing. Otherwise it writes optionCheck and storeId to the OptionUtils singleton, so the
     * values are set before the screen starts. It then opens the patrol photo screen with a bundle
     * whose last flag is false and that carries tag and tagPosition.
     */
    public void gotoPatrolCheckPhotoActivity(Context context, String storeId, OptionCheck optionCheck, String tag, int tagPosition) {
        if (optionCheck.getInspectOptionGuideList() == null || optionCheck.getInspectOptionGuideList().size() == 0) {
            BaseToastV.getInstance(context).showToastShort("检查项存在异常数据");
            return;
        }
        OptionUtils.getInstance().setOptionCheck(optionCheck);
        OptionUtils.getInstance().setStoreId(storeId);
        InspectOpinionCheckBundle bundle = new InspectOpinionCheckBundle(storeId, 0, 0, 0, false);
        bundle.setTagPosition(tagPosition);
        bundle.setTag(tag);
        PatrolCheckOptionPhotoActivity.startActivity(context, bundle);
    }


    /**
     * Refresh variant for an existing image: no guide-list check and no OptionUtils state; the
     * bundle has an empty store id, the last flag set to true, and the RefreshCheckImg attached
     * directly.
     */
    @Override
    public void gotoPatrolCheckPhotoActivity(Context context, RefreshCheckImg refreshImg) {
        InspectOpinionCheckBundle bundle = new InspectOpinionCheckBundle("", 0, 0, 0, true);
        bundle.setRefreshImg(refreshImg);
        PatrolCheckOptionPhotoActivity.startActivity(context, bundle);
    }

    @Override
    public void gotoPatrolInputInfoActivity(Context context, String storeId,String SubTaskId,String RecordsId){
        Intent intent = new Intent();
        // The receiving screen must read these exact extra keys, whose casing differs: "storeId",
        // "SubTaskId" and "recordsId".
        intent.setClass(context, PatrolCheckOptionListInfoActivity.class);
        intent.putExtra("storeId", storeId);
        intent.putExtra("SubTaskId", SubTaskId);
        intent.putExtra("recordsId", RecordsId);
        // FLAG_ACTIVITY_SINGLE_TOP reuses the list screen if it is already on top of the task
        // instead of stacking a second copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }


    @Override
    public void gotoPatrolSelfInputActivity(Context context, String storeId,String storeName) {
        // Initialised with the application context so the database manager does not hold on to the
        // calling activity. This runs before the study screen starts so its database access finds
        // an initialised manager.
        DataBaseManager.initializeInstance(context.getApplicationContext());
        new InspectStartCheckOptionActivity().startCheckStudy(context, storeId,storeName);
    }

    /**
     * Opens self-inspection photo capture for a whole class of check items. The first item with a
     * null or empty comInspectOptionGuideList aborts with a toast, and so does an empty list. The
     * list is then stored on OptionUtils and the bundle uses type "1" with comeFrom forwarded.
     */
    public void gotoPatrolSelfClassPhotoActivity(Context context, String storeId, List<OptionCheck> checkList, int comeFrom) {
        DataBaseManager.initializeInstance(context.getApplicationContext());
        for (OptionCheck caoption : checkList) {
            if (caoption.getComInspectOptionGuideList() == null
                    ||caoption.getComInspectOptionGuideList().size() == 0) {
                BaseToastV.getInstance(context).showToastShort("检查项存在异常数据");
                return;
            }
        }
        if (checkList == null || checkList.size() == 0) {
            BaseToastV.getInstance(context).showToastShort("检查项存在异常数据");
            return;
        }
        OptionUtils.getInstance().setCheckList(checkList);
        OptionUtils.getInstance().setStoreId(storeId);
        SelfInspectOptionPhotoActivity.turnToSelfInspectOptionPhoto(context,
                new InspectOpinionCheckBundle(storeId, 0, 0, "1", comeFrom, false, 0));

    }

    /**
     * 进入自检检查项拍照页面；该检查项已有未提交记录时改为触发上传
     *
     * @param context
     * @param storeId
     * @param optionCheck
     * @param comeFrom
     */
    public void gotoPatrolSelfOptionPhotoActivity(Context context,
                                                  String storeId, OptionCheck optionCheck, int comeFrom) {
        // A null context makes the method return silently with no toast and no navigation.
        if(context!=null){
            DataBaseManager.initializeInstance(context.getApplicationContext());
            if (optionCheck.getComInspectOptionGuideList() == null
                    ||optionCheck.getComInspectOptionGuideList().size() == 0) {
                BaseToastV.getInstance(context).showToastShort("检查项存在异常数据");
                return;
            }
            OptionCheckDao dao = OptionCheckDao.getInstantion(context);
            // getUnByOptionid looks up a stored record for this check item id. When one exists,
            // the photo screen is not opened; the method shows a loading toast and asks
            // FiveLocationDataUpUtils to start the upload instead.
            OptionCheck mOptionCheck = dao.getUnByOptionid(optionCheck.getInspectOptionId());
            if (mOptionCheck != null) {
                BaseToastV.getInstance(context).showToastShort("数据加载中...");
                FiveLocationDataUpUtils.checkToStartUpLoad(context);
                return;
            }
            OptionUtils.getInstance().setOptionCheck(optionCheck);
            OptionUtils.getInstance().setStoreId(storeId);
            // Single-item launch uses bundle type "2" with a comeFrom of 0 and photo type 0.
            SelfInspectOptionPhotoActivity.turnToSelfInspectOptionPhoto(context,
                    new InspectOpinionCheckBundle(storeId, 0, 0, "2", 0, false, 0));
        }

    }

    /**
     * 进入自检检查项拍照页面（指定拍照类型）；该检查项已拍过照时改为触发上传
     *
     * @param context
     * @param storeId
     * @param optionCheck
     * @param comeFrom
     * @param photoType
     */
    public void gotoPatrolSelfOptionPhotoActivity(Context context,String storeId, OptionCheck optionCheck, int comeFrom,int photoType) {
        // Same flow as the four-argument overload, except for the DAO lookup and the photoType
        // passed into the bundle; a null context again does nothing.
        if(context!=null){
            DataBaseManager.initializeInstance(context.getApplicationContext());
            if (optionCheck.getComInspectOptionGuideList() == null
                    ||optionCheck.getComInspectOptionGuideList().size() == 0) {
                BaseToastV.getInstance(context).showToastShort("检查项存在异常数据");
                return;
            }
            OptionCheckDao dao = OptionCheckDao.getInstantion(context);
            // Uses getByOptionid rather than getUnByOptionid, so any stored record for the item,
            // not only the one the other overload checks, sends the user to the "already
            // photographed, submitting" toast and an upload attempt.
            OptionCheck mOptionCheck = dao.getByOptionid(optionCheck.getInspectOptionId());
            if (mOptionCheck != null) {
                BaseToastV.getInstance(context).showToastShort("该检查项已经拍过照，数据提交中...");
                FiveLocationDataUpUtils.checkToStartUpLoad(context);
                return;
            }
            OptionUtils.getInstance().setOptionCheck(optionCheck);
            OptionUtils.getInstance().setStoreId(storeId);
            // photoType is carried as the bundle's last argument; for example, a caller passing 2
            // gets type "2" with photo type 2.
            SelfInspectOptionPhotoActivity.turnToSelfInspectOptionPhoto(context,
                    new InspectOpinionCheckBundle(storeId, 0, 0, "2", 0, false, photoType));

        }

    }

    /**
     * Guide-photo refresh: the RefreshExamineImg goes through OptionUtils rather than the bundle,
     * and the bundle is fixed to type "3" with an empty store id and the refresh flag true.
     */
    @Override
    public void gotoPatrolSelfGuidePhotoActivity(Context context, RefreshExamineImg refreshImg) {
        DataBaseManager.initializeInstance(context.getApplicationContext());
        InspectOpinionCheckBundle bundleNew = new InspectOpinionCheckBundle("", 0, 0, "3", 0, true,0);
        OptionUtils.getInstance().setRefreshExamineImg(refreshImg);
        SelfInspectOptionPhotoActivity.turnToSelfInspectOptionPhoto(context, bundleNew);
    }

    /**
     * Same as the two-argument overload, but the caller's tag replaces the fixed "3" as the bundle
     * type, and a null context is ignored.
     */
    @Override
    public void gotoPatrolSelfGuidePhotoActivity(Context context, RefreshExamineImg refreshImg, String tag) {
        if (context != null) {
            DataBaseManager.initializeInstance(context.getApplicationContext());
            InspectOpinionCheckBundle bundleNew = new InspectOpinionCheckBundle("", 0, 0, tag, 0, true, 0);
            OptionUtils.getInstance().setRefreshExamineImg(refreshImg);
            SelfInspectOptionPhotoActivity.turnToSelfInspectOptionPhoto(context, bundleNew);
        }
    }

    @Override
    public void gotoSelfCalendarActivity(Context context, String StoreId) {
         // Self-inspection calendar: only the store id is given, with name, task id and task name
         // empty, and both boolean flags true.
         SelfInspectCalendarActivity.toStartActivity(context,StoreId,"","","",true,true);
    }

    @Override
    public void gotoStoreCalendarActivity(Context context, String StoreId, String storeName) {
        // Store calendar differs from the self calendar by passing the store name and false for
        // the first flag.
        SelfInspectCalendarActivity.toStartActivity(context,StoreId,storeName,"","",false,true);
    }

    @Override
    public void gotoStoreTaskCalendarActivity(Context context, String StoreId, String taskId, String taskName) {

        // TextUtils.isEmpty treats both null and "" as no task, so either value falls back to the
        // plain store calendar overload.
        if (TextUtils.isEmpty(taskId)){

            gotoStoreCalendarActivity(context, StoreId, taskName);

        } else{

            // With a task id, the store name is sent empty and the task id and name fill the task
            // fields, again with flags false and true.
            SelfInspectCalendarActivity.toStartActivity(context,StoreId,"",taskId,taskName,false,true);

        }

    }

    @Override
    public void gotoInspectStudyActivity(Context context, String StoreId,String TaskId) {
        Intent intent = new Intent();
        intent.setClass(context, InspectionStudyActivity.class);
        // Keys here are capitalised "StoreId" and "TaskId", unlike the lower-case "storeId" used
        // by the patrol list intent above.
        intent.putExtra("StoreId", StoreId);
        intent.putExtra("TaskId", TaskId);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    public void toSelfExamineTaskDetailActivity(Context context, String title, String storeId, String subTaskId , String subTaskName) {
        SelfExamineTaskDetailActivity.toStartActivity(context, title, storeId, subTaskId, subTaskName);
    }

    @Override
    public void gotoElectronExamineDetailActivity(Context context, String EleId) {
        // The detail screen is always opened with the fixed third argument "1".
        ElectronExamineDetailActivity.toStartActivity(context,EleId,"1");
    }

    /**
     * 切换门店
     * @param context
     * @param storeId
     * @param url
     * @param title
     * @param type
     */
    @Override
    public void toChangeStoreActivity(Context context, String storeId, String url, String title , int type) {
        // A null context skips the launch instead of throwing.
        if(context!=null){
            context.startActivity(ChangeStoreActivity.getIntent(context, storeId, url, title, type));
        }

    }
    /**
     * Fragment overload: the intent is built from the host activity via getActivity(), but started
     * with startActivityForResult on the fragment, so the result with the given code is delivered
     * to the fragment.
     */
    @Override
    public void toChangeStoreActivity(Fragment context, String storeId, String url, String title , int type,int code) {
        if(context!=null){
            context.startActivityForResult(ChangeStoreActivity.getIntent(context.getActivity(), storeId, url, title, type),code);
        }

    }

    /**
     * 切换门店(根据业态来查询显示的门店)
     *
     * @param context
     * @param storeId
     * @param url
     * @param title
     * @param type
     * @param businessType
     * @param isScholl
     */
    @Override
    public void toChangeStoreActivity(Context context, String storeId, String url, String title, int type,String businessType,boolean isScholl) {
         // Adds businessType and isScholl to the intent so the store list can be narrowed by
         // business type.
         context.startActivity(ChangeStoreActivity.getIntent(context, storeId, url, title, type,businessType,isScholl));

    }

    @Override
    public void gotoChoseTaskListActivityResult(Fragment context, String storeId, int request) {
        // The request code is passed through so the chosen task is returned to the calling
        // fragment's result handler.
        PatrolChoiceTaskListActivity.toStartActivityResult(context, storeId, request);
    }

    @Override
    public void sumStoreNumByBusinessType(Context context, String businessType, ChangeStoreInterface changeStoreInterface) {
        // Store counting is delegated to a new GetChangeStoreBusinessResult, which is handed the
        // callback; this method itself returns nothing.
        new GetChangeStoreBusinessResult().getStoreNum(context, businessType, changeStoreInterface);
    }

    /**
     * Static and not part of the interface, so it can be called without an instance of this class.
     */
    public static void gotoTaskQueryManagerActivity(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, TaskQueryManagerActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    public void toIAExamineRecordListActivity(Context context) {
        // The intent comes from the activity's own getIntent factory; no extras are added here.
        context.startActivity(AIExamineRecordListActivity.getIntent(context));
    }

    @Override
    public void toPatrolManagerTaskActivity(Context context) {
            //巡检-检查计划页面
        Intent intent = new Intent();
        intent.setClass(context, PatrolTaskManagerActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    /**
     * 整改详情控制页面
     *
     * @param context
     * @param reorganizeType 控制类型
     * @param title       标题
     * @param enforcingId 执法id
     * @param reformId    整改id
     * @param handleType
     */
    @Override
    public void toReorganizeControlActivity(Context context, int reorganizeType, String title, String enforcingId, String reformId, String handleType) {
        Intent in = new Intent(context, ReorganizeControlActivity.class);
        in.putExtra("title",  title);
        in.putExtra("reorganize_key", reorganizeType);
        // FLAG_ACTIVITY_NEW_TASK lets this launch work even when the context is not an activity.
        in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Extra keys are "id" for the reform id and "EnforcingId" for the enforcement id,
        // alongside "reorganize_key" for the control type.
        in.putExtra("id",reformId);
        in.putExtra("EnforcingId",enforcingId);
        in.putExtra("handleType",handleType);
        context.startActivity(in);
    }

    @Override
    public void goToTabEventView(Context context, GoToTabEvent event, String storeId, int storeStatus,String Latitude, String Longitude, String Address) {

        // Dispatches on event.getType(): 0 and 1 open the current-task list, 2 opens online patrol
        // from another component, and 3 opens the business-status screen. Any other type does
        // nothing.
        if(event.getType() == 0){

            // Type 0 lists tasks for the store id taken from event.getTag() in mode 1. When the
            // chosen model is null, it shows a "no task" toast instead of navigating.
            PatrolCurrentTaskActivity.startPatrolTaskListAct(context,event.getTag(), 1, new PatrolCurrentTaskActivity.OnCurrentTask() {
                @Override
                public void onClick(String stroeId, ResPatrolTaskList.Content model) {
                    if(model != null){
                        PatrolCurrentTaskActivity.gotoNextActivity(context, storeId, 1, model);
                    }else {
                        BaseToast.getInstance(context,"暂无任务").show();
                    }
                }
            });

        }else if(event.getType() == 1){

            // Type 1 lists tasks for the storeId argument in mode 0 and forwards the chosen model
            // to gotoNextActivity.
            PatrolCurrentTaskActivity.startPatrolTaskListAct(context,storeId, 0, new PatrolCurrentTaskActivity.OnCurrentTask() {
                @Override
                public void onClick(String stroeId, ResPatrolTaskList.Content model) {
                    PatrolCurrentTaskActivity.gotoNextActivity(context, storeId, 0, model);
                }
            });

        }else if(event.getType() == 2){

            // The patrol business implementation is looked up at run time by component name and
            // interface name. A null result means the component is not available, which leads to a
            // "not open" toast.
            IPatrolBusinessManageInterface selfRectify = (IPatrolBusinessManageInterface) ImplerControl.getInstance().getImpl(PatrolBusinessContants.FOODSORIGINCOMPONENTNAME,
                    "IPatrolBusinessManageInterface", null);
            if (selfRectify != null) {
                // Concatenating with an empty string turns each coordinate into a String; a null
                // coordinate becomes the text "null".
                selfRectify.gotoPatrolCheckOnLine(storeId,"" + Latitude,"" + Longitude,Address);
            }else {
                BaseToast.getInstance(context,"电子巡查功能未开放").show();
            }
        }else if (event.getType() == 3){ //营业状态
            // The comparison ignores case, so "ABC" and "abc" match. For any other store, type 3
            // does nothing.
            if(storeId.equalsIgnoreCase(event.getTag())){ //只有为当前门店可以进入营业状态
               GoverUpdateStoreStateActivity.startUpadateStoreStateActivity(context,storeStatus,storeId);
            }
        }
    }

    @Override
    public void toLawReviewActivity(Context context, String storeId, String subTaskId) {
        // Both review and scene-check screens take the same store and subtask ids through their
        // own getIntent factories.
        context.startActivity(LawReviewActivity.getIntent(context, storeId, subTaskId));
    }

    @Override
    public void toSceneCheckActivity(Context context, String storeId, String subTaskId) {
        context.startActivity(SceneCheckActivity.getIntent(context, storeId, subTaskId));
    }

    @Override
    public void startCurrentTaskAct(Context mContext, String storeId) {
        // Thin delegate to the self-inspection current-task screen's static launcher.
        SelfInspectCurrentTaskActivity.startCurrentTaskAct(mContext,storeId);
    }

    /**
     * 选择同行人
     *
     * @param fragment
     * @param contentList
     * @param requestCode
     */
    @Override
    public void startSelectPersonActivity(Fragment fragment, List<ResSelectPerson.ContentBean> contentList, int requestCode) {
        // The already selected companions and the request code are handed to the picker, so the
        // fragment receives the new selection as an activity result.
        PatrolSelectPersonActivity.toStartActivity(fragment, contentList, requestCode);
    }

    /**
     * 巡检审核
     * @param context
     * @param title
     * @param date
     * @param storeId
     */
    @Override
    public void toStartExamineTaskActivity(Context context, String title, String date, String storeId) {
        // Builds the pre-examine model in manager mode (manager true, update false) with a fixed
        // subtask id, the given date and store id, and then opens the examine task screen with the
        // title.
        ExamineBeforeBean examineBeforeBean = new ExamineBeforeBean();
        examineBeforeBean.setSubTaskId("00000000-0000-0000-0000-000000000000");
        examineBeforeBean.setTaskDate(date);
        examineBeforeBean.setStoreId(storeId);
        examineBeforeBean.setManager(true);
        examineBeforeBean.setUpdate(false);
        ExamineTaskActivity.toStartActivity(context, title, examineBeforeBean);
    }




}
