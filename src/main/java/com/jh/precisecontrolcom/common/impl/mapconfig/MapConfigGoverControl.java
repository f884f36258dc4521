/*
 * Sets a store's detail icon on a MapConfigStoreImageIcon and binds the action its click runs,
 * passing true as the last argument in every call. A click may open patrol or self-check screens,
 * or call an optional module looked up by name through ImplerControl, with a toast when none is
 * registered. It may also send a reminder request whose success swaps in an inert icon. The class
 * keeps no fields, so each setter works only from its arguments.
 */
package com.jh.precisecontrolcom.common.impl.mapconfig;

import android.content.Context;
import android.view.View;

import com.jh.app.util.BaseToast;
import com.jh.app.util.BaseToastV;
import com.jh.commonlib.precisecontrolcom.R;
import com.jh.component.getImpl.ImplerControl;
import com.jh.precisecontrolcom.common.activitys.PatrolCurrentTaskActivity;
import com.jh.precisecontrolcom.common.model.res.ResPatrolTaskList;
import com.jh.precisecontrolcom.common.utils.MapViewUtils;
import com.jh.precisecontrolcom.patrol.interfaces.PatrolInspectInterfaceImpl;
import com.jh.precisecontrolcom.patrol.model.res.ResExamine;
import com.jh.precisecontrolcom.patrol.utils.HttpUtils;
import com.jh.precisecontrolcom.selfexamination.net.params.ParamUtils;
import com.jh.precisecontrolcom.selfexamination.net.params.TMSendRemindParam;
import com.jh.precisecontrolinterface.event.MapConfigStoreImageIcon;
import com.jh.precisecontrolinterface.model.MapConfigParam;
import com.jh.publicintelligentsupersion.task.callbacks.ICallBack;
import com.jh.publicintelligentsupersion.utils.HttpUtil;
import com.jh.publicintelligentsupersion.utils.PbClickListener;
import com.jh.reprotinterface.constants.ReportConstants;
import com.jh.reprotinterface.interfaces.IReprotProblem;
import com.jh.storescomponentinterface.interfaces.IShowMapView;

public class MapConfigGoverControl {

    /**
     * Returns a new instance on every call; nothing is shared between calls.
     */
    public static MapConfigGoverControl getInstance() {
        return new MapConfigGoverControl();
    }

    public void setMapGoverInspectors(final Context context, MapConfigParam param, final MapConfigStoreImageIcon configStoreImageIcon) {
        configStoreImageIcon.setStoreDetailView(R.drawable.icon_gover_precise, new PbClickListener() {
            @Override
            public void onClickView(View v) {
                setMapGoverInspectorsOnClick(context, param, configStoreImageIcon);
            }

        }, true);

    }

    public void setMapGoverInspectorsOnClick(final Context context, MapConfigParam param, final MapConfigStoreImageIcon configStoreImageIcon) {
        // Opens the task list for the store with 0 as the second argument; the callback goes on to
        // the next screen when task content comes back and shows a no-task toast when it is null.
        PatrolCurrentTaskActivity.startPatrolTaskListAct(context, param.storeId, 0, new PatrolCurrentTaskActivity.OnCurrentTask() {
            @Override
            public void onClick( String storeId, ResPatrolTaskList.Content content) {
                if (content != null) {

                    PatrolCurrentTaskActivity.gotoNextActivity(context,storeId,0,content);
                } else {
                    //没有任务
                    BaseToast.getInstance(context, "暂无任务").show();

                }

            }
        });
    }

    /**
     * TimeInfo true gives an icon whose click sends a reminder; false gives the other icon with an
     * empty listener, so clicking it does nothing.
     */
    public void setMapGoverManagerSelf(final Context context, final MapConfigParam param, final MapConfigStoreImageIcon configStoreImageIcon) {
        //管理员正在检查的时候
        if (param.TimeInfo) {
            configStoreImageIcon.setStoreDetailView(R.drawable.icon_gover_supervise, new PbClickListener() {
                @Override
                public void onClickView(View v) {
                    setGoverManagerSelfOnClick(context, param, configStoreImageIcon);
                }
            }, true);
        } else {
            configStoreImageIcon.setStoreDetailView(R.drawable.icon_gover_supervised, new PbClickListener() {
                @Override
                public void onClickView(View v) {
                }
            }, true);
        }
    }

    //该功能暂不支持
    public void setElevatManager(final Context context, final MapConfigParam param, final MapConfigStoreImageIcon configStoreImageIcon) {
            // Reached for map data types 21 and 33; the icon is shown, but its click only toasts.
            configStoreImageIcon.setStoreDetailView(R.drawable.icon_gover_supervise, new PbClickListener() {
                @Override
                public void onClickView(View v) {
                    BaseToastV.getInstance(context).showToastShort("暂不支持此功能");
                }
            }, true);

    }

    public void  setGoverManagerSelfOnClick(final Context context, MapConfigParam param, final MapConfigStoreImageIcon configStoreImageIcon){
        // Builds the reminder from the current app and user ids, the store id and the fixed codes
        // "1", "0" and "30".
        TMSendRemindParam remindParam = new TMSendRemindParam();
        remindParam.setAppId(ParamUtils.getAppId());
        remindParam.setStoreId(param.storeId);
        remindParam.setFromUserId(ParamUtils.getUserId());
        remindParam.setInspectionType("1");
        remindParam.setIsSubTask("0");
        remindParam.setNoticeEventEnum("30");
        HttpUtil.getHttpData(remindParam, HttpUtils.SendRemind(), new ICallBack<ResExamine>() {
            @Override
            public void success(ResExamine obj) {
                // Only a non-null successful response swaps in the other icon with an empty
                // listener, so a second click cannot resend; an unsuccessful response leaves the
                // active icon and shows nothing.
                if (obj != null && obj.isIsSuccess()) {
                    configStoreImageIcon.setStoreDetailView(R.drawable.icon_gover_supervised, new PbClickListener() {
                        @Override
                        public void onClickView(View v) {
                        }
                    }, true);
                }
            }

            @Override
            public void fail(String error, boolean isNetWorkError) {
                // On failure the active icon also stays, so the user can click again to retry.
                MapViewUtils.showNetState(context, isNetWorkError);
            }
        }, ResExamine.class);

    }


    public void setMapGoverMangerGovernment(final Context context, final MapConfigParam param, final MapConfigStoreImageIcon configStoreImageIcon) {
        // A storeStatus other than 0 gets the do-task icon, whose click opens report detail by
        // store id; status 0 gets the scramble icon, whose click passes type 0 on.
        final int type = 0;
        if (param.storeStatus != type) {
            //暂时为做完的任务
            configStoreImageIcon.setStoreDetailView(R.drawable.icon_report_do_task, new PbClickListener() {
                @Override
                public void onClickView(View v) {
                    // The module is looked up at click time rather than when the icon is set, so
                    // its presence is checked on each click.
                    IReprotProblem iReprotProblem = (IReprotProblem) ImplerControl.getInstance().getImpl(ReportConstants.COMPONENTNAME, "IReprotProblem", null);
                    if (iReprotProblem != null) {
                        iReprotProblem.startReprotDetailActivity(context, param.storeId);

                    }else {
                        BaseToast.getInstance(context, "功能未开放").show();
                    }
                }
            }, true);


        } else {
            //还没抢到的任务
            configStoreImageIcon.setStoreDetailView(R.drawable.icon_report_scramble_task, new PbClickListener() {
                @Override
                public void onClickView(View v) {
                    setMapGoverMangerGovernmentOnClick(context, param, type);


                }
            }, true);

        }
    }

    public void setMapGoverMangerGovernmentOnClick(final Context context, final MapConfigParam
            param, final int type) {
        //自己的城管任务，可以接，也可以选择跳转到路径规划
        IReprotProblem iReprotProblem = (IReprotProblem) ImplerControl.getInstance().getImpl(ReportConstants.COMPONENTNAME, "IReprotProblem", null);
        if (iReprotProblem != null) {
            // Uses the overload that also takes the user's own address and coordinates; the
            // coordinates become strings by concatenation with "".
            iReprotProblem.startReprotDetailActivity(context, type, param.storeId, param.selfAddress, param.selfLat + "", param.selfLng + "");
        } else {
            BaseToast.getInstance(context, "功能未开放").show();
        }
    }

    public void setMapGoverMangerRandom(final Context context, final MapConfigParam param, final MapConfigStoreImageIcon configStoreImageIcon) {
        //城管的儿二线员工
        configStoreImageIcon.setStoreDetailView(R.drawable.icon_gover_random, new PbClickListener() {
            @Override
            public void onClickView(View v) {
                // Navigates to the store's coordinates through the "StoreInfo" implementation,
                // passing two empty strings as the last arguments.
                IShowMapView iShowMapView = (IShowMapView) ImplerControl.getInstance().getImpl("StoreInfo", "IShowMapView", null);
                if (iShowMapView != null) {
                    iShowMapView.showNaviView(context, param.storeLng, param.storeLat, "", "");
                } else {
                    BaseToast.getInstance(context, "地图导航不可使用").show();
                }
            }
        }, true);
    }

    public void setReportProblem(final Context context, final MapConfigParam param, final MapConfigStoreImageIcon configStoreImageIcon, final String mapType) {
        //城管上报图标
        configStoreImageIcon.setStoreDetailView(R.drawable.ic_entity_report, new PbClickListener() {
            @Override
            public void onClickView(View v) {
                // mapType must be non-null. "2", passed for map data type 20, only toasts; any
                // other value, "1" from type 30, opens the photo report flow with the store id,
                // mapType and store coordinates.
                if(mapType.equals("2")){
                    BaseToastV.getInstance(context).showToastShort("暂不支持此功能");
                }else {
                    IReprotProblem iReprotProblem = (IReprotProblem) ImplerControl.getInstance().getImpl(ReportConstants.COMPONENTNAME, "IReprotProblem", null);
                    if (iReprotProblem != null) {
                        iReprotProblem.startReportPhotoActivityDianTi(context, 1,true, param.storeId,mapType,param.storeLng,param.storeLat);

                    } else {
                        BaseToast.getInstance(context, "功能未开放").show();
                    }
                }
            }
        }, true);
    }

    //门店自查自检
    public void setMapShopZhuTi(final Context context, final MapConfigParam param, final MapConfigStoreImageIcon configStoreImageIcon) {
        configStoreImageIcon.setStoreDetailView(R.drawable.icon_self_check, new PbClickListener() {
            @Override
            public void onClickView(View v) {
                // A new PatrolInspectInterfaceImpl is created on each click to open self-check
                // input for the store's id and name.
                PatrolInspectInterfaceImpl patrolInspectInterface = new PatrolInspectInterfaceImpl();
                patrolInspectInterface.gotoPatrolSelfInputActivity(context, param.storeId, param.storeName);
            }
        }, true);
    }
}
