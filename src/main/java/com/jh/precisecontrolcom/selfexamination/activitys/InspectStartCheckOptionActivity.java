/*
 * Starts the store self-check flow. With a store id, it resets the shared OptionUtils state and
 * loads that store's check options. Without one, it checks network and login, opens the live
 * component's store picker, and loads options for the chosen store. The reply decides the next
 * screen: the photo self-check screen when the first unfinished task has options with no local
 * record, otherwise SelfInspectCheckOptionListActivity. context, storeId and storeName are fields
 * read by the asynchronous callbacks, so a later call changes what a pending request will use.
 */
package com.jh.precisecontrolcom.selfexamination.activitys;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.jh.app.util.BaseToastV;
import com.jh.common.app.application.AppSystem;
import com.jh.common.login.ILoginService;
import com.jh.common.login.LoginActivity;
import com.jh.component.getImpl.ImplerControl;
import com.jh.jhjsoncom.util.GsonUtils;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.liveinterface.contants.LiveContants;
import com.jh.liveinterface.dto.StoreBaseInfo;
import com.jh.liveinterface.interfaces.IGetStoreList;
import com.jh.liveinterface.interfaces.ISelectStoreCallback;
import com.jh.net.NetStatus;
import com.jh.precisecontrolcom.patrol.interfaces.PatrolInspectInterfaceImpl;
import com.jh.precisecontrolcom.patrol.utils.PatrolDialogUtils;
import com.jh.precisecontrolcom.selfexamination.db.OptionCheckDao;
import com.jh.precisecontrolcom.selfexamination.model.OptionClass;
import com.jh.precisecontrolcom.selfexamination.net.SelfManagerContants;
import com.jh.precisecontrolcom.selfexamination.net.dto.PatrolCheckOptionDto;
import com.jh.precisecontrolcom.selfexamination.net.params.ParamUtils;
import com.jh.precisecontrolcom.selfexamination.net.params.PatrolBaseOutParam;
import com.jh.precisecontrolcom.selfexamination.net.params.PatrolCheckGetOptionListParam;
import com.jh.precisecontrolcom.selfexamination.utils.FiveLocationDataUpUtils;
import com.jh.precisecontrolcom.selfexamination.utils.OptionUtils;
import com.jh.precisecontrolinterface.model.OptionCheck;

import java.util.ArrayList;
import java.util.List;

public class InspectStartCheckOptionActivity {


    /**
     * 上下文参数
     */
    private Context context;
    /**
     * 门店ID
     */
    private String storeId = "";
    private String storeName = "";

    public InspectStartCheckOptionActivity() {

    }

    /**
     * 流水自查开始自检
     */
    public void startCheckStudy(Context context, String storeId,String storeName) {
        // context is stored before branching because viewActivity, loadCheckOptionData and the
        // later callbacks all read the field.
        this.context = context;
        if (TextUtils.isEmpty(storeId)) {
            viewActivity(context);
        } else {
            this.storeId = storeId;
            this.storeName = storeName;
            // Clears the option list and address, so nothing left from the previous store is
            // reused before the new list arrives.
            OptionUtils.getInstance().setOptionClassList(null);
            OptionUtils.getInstance().setAddress("");
            OptionUtils.getInstance().setStoreId(storeId);
            OptionUtils.getInstance().setStoreName(storeName);
            loadCheckOptionData();
        }
    }

    /**
     * 打开自查布局界面
     */
    public void viewActivity(Context mContext) {
        // The address is cleared even when mContext is null, in which case nothing else happens.
        OptionUtils.getInstance().setAddress("");
        this.context = mContext;
        if (context != null) {
            OptionUtils.getInstance().setOptionClassList(null);
            if (!NetStatus.hasNet(context)) {
                BaseToastV.getInstance(context).showToastShort("无网络连接，请检查网络！");
                return;
            }
            if (!ILoginService.getIntance().isUserLogin()) {
                Intent login = new Intent(context, LoginActivity.class);
                context.startActivity(login);
                return;
            }
            ImplerControl implerControl = ImplerControl.getInstance();
            // The store picker comes from the live component through ImplerControl. A null result
            // means the component is not there, and the user gets a not-enabled toast.
            ISelectStoreCallback inter = (ISelectStoreCallback) implerControl.getImpl(
                    LiveContants.LIVECOMCONTANTS, "ISelectStoreCallback",null);
            if(inter!=null){
                inter.startNetStoreListActivity(mContext, "选择门店", false, false,
                        16, new IGetStoreList() {
                            @Override
                            public void getStoreListSuccess(StoreBaseInfo storeBaseInfo) {
                                // A null store from the picker is treated as no permission, and no
                                // data is loaded.
                                if (storeBaseInfo != null) {
                                    storeId = storeBaseInfo.getStoreId();
                                    storeName = storeBaseInfo.getStoreName();
                                    OptionUtils.getInstance().setStoreId(storeId);
                                    OptionUtils.getInstance().setStoreName(storeName);
                                    // Here the list is set to an empty list, not null as in
                                    // startCheckStudy.
                                    OptionUtils.getInstance().setOptionClassList(
                                            new ArrayList<OptionClass>());
                                    loadCheckOptionData();
                                } else {
                                    BaseToastV.getInstance(context).showToastShort("没有权限进入");
                                }
                            }


                            @Override
                            public void getStoreListFail(String msg, boolean isNetworkError) {
                                // Every picker failure shows the no-network toast, whatever
                                // isNetworkError says.
                                BaseToastV.getInstance(context).showToastShort("无网络连接，请检查网络！");
                            }
                        });
            }else {
                BaseToastV.getInstance(context).showToastShort("未开通此业务");
            }

        }
    }

    /**
     * 网络请求自查数据
     */
    private void loadCheckOptionData() {
        if (context == null) {
            return;
        }
        if (!NetStatus.hasNet(context)) {
            BaseToastV.getInstance(context).showToastShort("无网络连接，请检查网络！");
            return;
        }
        // The progress dialog shown here is hidden in fail, in success (while context is set) and
        // along each path of requestSuccess.
        PatrolDialogUtils.showDialogProgress(context, "加载中...");
        // The request carries the app id, the store id and the user id; the last two arguments are
        // left empty.
        PatrolCheckGetOptionListParam listParam = new PatrolCheckGetOptionListParam(
                AppSystem.getInstance().getAppId(),
                storeId, ParamUtils.getUserId(), "", "");

        PatrolBaseOutParam addOutParam = new PatrolBaseOutParam(listParam);
        String param = GsonUtils.format(addOutParam);
        HttpRequestUtils.postHttpData(param, SelfManagerContants.GetComInspectTaskList(), new ICallBack<PatrolCheckOptionDto>() {

            @Override
            public void success(PatrolCheckOptionDto obj) {
                if (context != null) {
                    hiddenProgress();
                    requestSuccess(obj);
                }
            }

            @Override
            public void fail(String msg, boolean isNetworkError) {
                hiddenProgress();
                BaseToastV.getInstance(context).showToastShort(msg + "");
            }
        }, PatrolCheckOptionDto.class);
    }

    private void requestSuccess(PatrolCheckOptionDto obj) {
        // When the server reports failure, its message is shown if there is one and no screen is
        // opened.
        if (obj.isIsSuccess()) {
            if (!TextUtils.isEmpty(obj.getData())) {
                OptionUtils.getInstance().setExaminationUrl(obj.getData());
            }
            if (!TextUtils.isEmpty(obj.getBusinessCode())) {
                OptionUtils.getInstance().setBusinessCode(obj.getBusinessCode());
            }
            if (obj.getContent() != null && obj.getContent().size() > 0) {
                checkToCheckActivity(obj.getContent());
            } else {
                // Both branches open the option list. The no-task toast shows only when the
                // business code is not "1".
                if ("1".equals(OptionUtils.getInstance().getBusinessCode())) {
                    turnToCheckOptionList();
                } else {
                    turnToCheckOptionList();
                    BaseToastV.getInstance(context).showToastShort("您暂无需要自查的任务");
                }
            }
        } else {
            if (!TextUtils.isEmpty(obj.getMessage())) {
                BaseToastV.getInstance(context).showToastShort(obj.getMessage());
            }
        }
    }

    private void hiddenProgress() {
        // 加载框消失
        PatrolDialogUtils.hiddenDialogProgress();
    }

    /**
     * 跳转到自查开始界面
     */
    private void checkToCheckActivity(List<OptionClass> optionList) {
        // A second dialog covers the local database checks below. Each exit from this method hides
        // it, directly or through turnToCheckOptionList.
        if (context != null) {
            PatrolDialogUtils.showDialogProgress(context, "");
        }
        OptionUtils.getInstance().setOptionClassList(optionList);
        // Only the first OptionClass is checked. If it is already completed, the option list
        // opens.
        if (!optionList.get(0).isIsCompleted()) {
            // 判断是否有自检项
            if (optionList.get(0).getComInspectOptionList() == null
                    || optionList.get(0).getComInspectOptionList().size() == 0) {
                turnToCheckOptionList();
                return;
            }
            // 每个自检项都需要配置指导
            for (OptionCheck optionCheck : optionList.get(0)
                    .getComInspectOptionList()) {
                // One option with no guide entries stops the whole flow with an
                // incomplete-configuration toast.
                if (optionCheck.getComInspectOptionGuideList().size() == 0) {
                    BaseToastV.getInstance(context).showToastShort("自检项配置数据不完整");
                    PatrolDialogUtils.hiddenDialogProgress();
                    return;
                }
            }

            // 找出本地没有记录的自检项
            List<OptionCheck> optionChecks  = new ArrayList<OptionCheck>();
            for(OptionCheck check : optionList.get(0).getComInspectOptionList()){
                // An option counts as new when OptionCheckDao has no row for its inspectOptionId.
                if(null == OptionCheckDao.getInstantion(context).getByOptionid(check.getInspectOptionId())){
                    optionChecks.add(check);
                }
            }
            // When every option already has a local record, context goes to
            // FiveLocationDataUpUtils.checkToStartUpLoad and then the option list opens.
            if (null == optionChecks || optionChecks.size() == 0) {//本地已有全部自检项记录
                FiveLocationDataUpUtils.checkToStartUpLoad(context);
                turnToCheckOptionList();
            } else {
                // 跳转到选项列表的自查界面
                PatrolInspectInterfaceImpl inspectInterface = new PatrolInspectInterfaceImpl();
                // The full option list of the first task is passed, not only the options found
                // missing locally.
                inspectInterface
                        .gotoPatrolSelfClassPhotoActivity(context,
                                storeId, optionList.get(0)
                                        .getComInspectOptionList(), 1);
                PatrolDialogUtils.hiddenDialogProgress();
            }
        } else {
            turnToCheckOptionList();
        }
    }

    /**
     * 打开自查选项列表页面
     */
    private void turnToCheckOptionList() {
        PatrolDialogUtils.hiddenDialogProgress();
        Intent intent = new Intent();
        intent.setClass(context, SelfInspectCheckOptionListActivity.class);
        intent.putExtra("storeId", storeId);
        intent.putExtra("storeName", storeName);
        // SINGLE_TOP reuses the list activity when it is already on top, instead of stacking a
        // second copy. context must be non-null here.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

}
