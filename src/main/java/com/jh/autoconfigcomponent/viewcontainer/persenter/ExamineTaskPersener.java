/*
 * Presenter for an inspection-task screen that sends requests through HttpUtil.getHttpData and
 * passes each reply to the ExamineTaskCallBack given to the constructor, or shows a short toast.
 * Each public request method fills a request bean, posts it to one HttpUrls endpoint and handles
 * the parsed reply in an anonymous ICallBack. Position, form and business ids are not read back
 * from the replies; they are captured from the arguments and handed back unchanged, so the caller
 * can match each reply to the row that asked for it. Two fields hold state between calls: storeId,
 * filled by requestStoreBasic and read by getStoreId, and a flag that lets only one work-list
 * request run at a time.
 */
package com.jh.autoconfigcomponent.viewcontainer.persenter;

import android.content.Context;

import com.jh.app.util.BaseToastV;
import com.jh.autoconfigcomponent.network.bean.ExamineSubitemBean;
import com.jh.autoconfigcomponent.network.requestbody.ReqCheckControl;
import com.jh.autoconfigcomponent.network.requestbody.ReqInspect;
import com.jh.autoconfigcomponent.network.requestbody.ReqStore;
import com.jh.autoconfigcomponent.network.requestbody.RequestFormData;
import com.jh.autoconfigcomponent.network.requestbody.RequestTable;
import com.jh.autoconfigcomponent.network.requestbody.RequestUpdateTable;
import com.jh.autoconfigcomponent.network.requestbody.RequestWorkList;
import com.jh.autoconfigcomponent.network.responsebody.ResCheckControl;
import com.jh.autoconfigcomponent.network.responsebody.ResInspect;
import com.jh.autoconfigcomponent.network.responsebody.ResponseFormData;
import com.jh.autoconfigcomponent.network.responsebody.ResponseUpdateTable;
import com.jh.autoconfigcomponent.network.responsebody.ResponseWorkList;
import com.jh.autoconfigcomponent.network.urls.HttpUrls;
import com.jh.common.bean.ContextDTO;
import com.jh.common.login.ILoginService;
import com.jh.patrolupload.interfaces.ImageFileUpLoadInterface;
import com.jh.patrolupload.utils.FiveLocationImageUtils;
import com.jh.publicintelligentsupersion.task.callbacks.ICallBack;
import com.jh.publicintelligentsupersion.utils.HttpUtil;
import com.jh.system.application.AppSystem;

import java.util.List;

public class ExamineTaskPersener {
    /**
     * Used here only to build toasts; upLoadSignImg takes its own context instead.
     */
    private Context mContext;

    /**
     * callBack may be null; most reply handlers check the listener before calling it and otherwise
     * drop the result.
     */
    public ExamineTaskPersener(Context mContext, ExamineTaskCallBack callBack) {
        this.mContext = mContext;
        this.mListener = callBack;
    }
    /**
     * Returns null until a requestStoreBasic reply has code 200, a listener present and a
     * non-empty data list; after that it holds the store id of the first item of the latest such
     * reply.
     */
    public String getStoreId(){
        return storeId;
    }

    private String storeId;
    private ExamineTaskCallBack mListener;
    /**
     * Each method answers one request method below; the position and ids it receives are the ones
     * the caller passed in.
     */
    public interface ExamineTaskCallBack{
        void examinesTaskSuccess(boolean isSuccess, List<ResponseWorkList.DataBean> data);
        void updateExamineTask(int position ,String formId,ResponseUpdateTable responseUpdateTable,boolean inSertFlg);
        void formInfoSuccess(ExamineSubitemBean response,int position,String formId,String businessId);
        void formInfoDataSuccess(int position, ResponseFormData responseUpdateTable);
        void relationshipSuccess(boolean isSuccess,int position,String result,String inspectionFormId,String inspectionBusinessId,int workStatus,String formId,String businessId);
        void checkControl(int postion,boolean isSuccess,ResCheckControl resCheckControl,List<Integer> sortNum);
        void submitInspectTask(String resultBusinessId);
    }

    /**
     * True while a work-list request is in flight. A second requestExamines call in that time
     * returns at once, with no request and no callback. Both success and fail reset it, so the
     * next call can go out.
     */
    private boolean isRequestExamineTask = false;

    /**
     * 获取稽查任务列表
     * @param date
     */
    public void requestExamines(String date,String storeOrgId,String roleName,int roleTypeClient,String stroreId){
        if(!isRequestExamineTask){
            // A null or empty storeOrgId is replaced by a fixed default id before it is sent.
            if(storeOrgId==null||storeOrgId.length()<=0){
                storeOrgId = "00000000-0000-0000-0000-000000000002";
            }
            isRequestExamineTask = true;
            RequestWorkList entity = new RequestWorkList();
            entity.setAppId(AppSystem.getInstance().getAppId());
            // The orgId sent here is read from the appId.xml asset under the key orgId, not from
            // the storeOrgId argument.
            String orgId = AppSystem.getInstance().readXMLFromAssets("appId.xml", "orgId");
            entity.setOrgId(orgId);
            entity.setQueryDate(date);
            entity.setUserId(ILoginService.getIntance().getLoginUserId());
            entity.setStoreOrgId(storeOrgId);
            entity.setRoleName(roleName);
            entity.setStoreId(stroreId);
            entity.setRoleTypeClient(roleTypeClient);
            HttpUtil.getHttpData(entity, HttpUrls.requestWorkList, new  ICallBack<ResponseWorkList>() {
                @Override
                public void success(ResponseWorkList data) {

                        isRequestExamineTask = false;
                        if (mListener != null) {
                               // The server's own success flag and list are passed on as they are,
                               // so the listener can receive false or a null list even on this
                               // path.
                               mListener.examinesTaskSuccess(data.isIsSuccess(), data.getData());
                        }

                }
                @Override
                public void fail(String errorCode, boolean showExceptionType) {
                    isRequestExamineTask = false;
                    if (mListener != null) {
                            // On a failed call the listener gets false and a null list, so
                            // examinesTaskSuccess has to handle null data.
                            mListener.examinesTaskSuccess(false, null);
                    }
                }
            }, ResponseWorkList.class);
        }
    }

    /**
     * 更新提交数据
     * @param formId  表单Id
     * @param businessId   表单的BusinessId
     * @param workId  提交id
     * @param insertFlag  是否创建数据
     * @param formData  提交的数据
     */
    public void updateExaimine(int position, String formId, String businessId, String workId, boolean insertFlag,   List<Object> formData,String stroeId,String taskId,String orgId,List<String> uploadIds){


            // Unlike requestExamines, there is no in-flight guard, so each call sends a request,
            // and orgId comes from the caller instead of the asset file.
            RequestUpdateTable requestUpdateTable = new RequestUpdateTable();
            requestUpdateTable.setAppId(AppSystem.getInstance().getAppId());
            requestUpdateTable.setOrgId(orgId);
            requestUpdateTable.setBusinessId(businessId);
            requestUpdateTable.setWordId(workId);
            requestUpdateTable.setFormData(formData);
            requestUpdateTable.setFormId(formId);
            requestUpdateTable.setInsertFlag(insertFlag);
            requestUpdateTable.setStoreId(stroeId);
            // Executor name and user id are read from the login service when the request is built,
            // not when the reply arrives.
            requestUpdateTable.setExecutorName(ILoginService.getIntance().getLoginNickName());
            requestUpdateTable.setTaskId(taskId);
            requestUpdateTable.setUserId(ILoginService.getIntance().getLoginUserId());
            requestUpdateTable.setUploadIds(uploadIds);
            HttpUtil.getHttpData(requestUpdateTable, HttpUrls.updateSubmitFormInfo, new  ICallBack<ResponseUpdateTable>() {
                @Override
                public void success(ResponseUpdateTable data) {

                    // The listener hears only of accepted updates. A rejected update shows the
                    // server message as a toast, and a failed call shows the error as a toast.
                    if (data.isIsSuccess()) {

                        if (mListener != null) {
                            // insertFlag is returned with the reply, so the listener learns
                            // whether this call asked for a new record or an update.
                            mListener.updateExamineTask(position, formId,data,insertFlag);
                        }

                    } else {
                        BaseToastV.getInstance(mContext).showToastShort(data.getMessage());
                    }

                }

                @Override
                public void fail(String errorCode, boolean showExceptionType) {
                    BaseToastV.getInstance(mContext).showToastShort(errorCode);
                }
            }, ResponseUpdateTable.class);
    }

    /**
     * 获取巡场配置数据
     * @param formId
     * @param position
     */
    public void requestFormInfoById(String formId, int position,String workId){

        // Only formId is sent. workId stays in the closure and comes back as the businessId
        // argument of formInfoSuccess.
        RequestTable requestExamineTask = new RequestTable();
        requestExamineTask.setFormId(formId);

        HttpUtil.getHttpData(requestExamineTask, HttpUrls.OperateFormInfoById, new  ICallBack<ExamineSubitemBean>() {
            @Override
            public void success(ExamineSubitemBean data) {

                // This endpoint signals success by code 200 in the bean, not by an isSuccess flag
                // as the update and form-data replies do.
                if (data.getCode() == 200) {

                    if (mListener != null){
                        mListener.formInfoSuccess(data,position,formId,workId);
                    }

                } else {
                    BaseToastV.getInstance(mContext).showToastShort(data.getMessage());
                }

            }

            @Override
            public void fail(String errorCode, boolean showExceptionType) {

            }
        }, ExamineSubitemBean.class);
    }

    /**
     * 获取巡场数据
     * @param position
     */
    public void reuestFormData(int position,String businessId,String formId){

        // Sends businessId and formId; the reply is passed to formInfoDataSuccess with the
        // caller's position when its success flag is set, otherwise its message is toasted.
        RequestFormData requestFormData = new RequestFormData();
        requestFormData.setBusinessId(businessId);
        requestFormData.setFormId(formId);

        HttpUtil.getHttpData(requestFormData, HttpUrls.OperateFormOperateGetInfo, new  ICallBack<ResponseFormData>() {
            @Override
            public void success(ResponseFormData data) {

                if (data.isIsSuccess()) {

                    if (mListener != null) {
                        mListener.formInfoDataSuccess(position,data);
                    }

                } else {
                    BaseToastV.getInstance(mContext).showToastShort(data.getMessage());
                }

            }

            @Override
            public void fail(String errorCode, boolean showExceptionType) {

            }
        }, ResponseFormData.class);
    }

    public void requestRelationship(int position,String formId,String businessId,String  inspectionFormId,String inspectionBusinessId,int workStatus){
        // The body is an empty string and formId travels as a query parameter on the URL; the
        // reply is read as a raw String, not as a bean.
        HttpUtil.getHttpData("",HttpUrls.Relationship+"?formId="+formId
                , new ICallBack<String>(){
                    @Override
                    public void success(String data) {
                        if(mListener!=null){
                               // On success every argument is echoed back beside the raw reply,
                               // which the listener must parse itself.
                               mListener.relationshipSuccess(true,position,data,inspectionFormId,inspectionBusinessId,workStatus,formId,businessId);
                        }
                    }

                    @Override
                    public void fail(String errorCode, boolean showExceptionType) {
                        if(mListener!=null){
                              // On failure the result and both inspection ids become empty
                              // strings, while workStatus, formId and businessId are still echoed.
                              mListener.relationshipSuccess(false,position,"","","",workStatus,formId,businessId);
                        }
                    }
                },String.class);
    }


    /**
     * 获取关联逻辑
     * @param position
     * @param fields   规则
     * @param businessID
     * @param formID
     * @param sortNums
     * @param formId
     * @param businessId
     * @param fields1
     */
    public void requestCheckControl(final int position, List<String> fields, String businessID,
                                    String formID, List<Integer> sortNums, String formId,
                                    String businessId, List<String> fields1) {
        // The request has two halves built from parameter sets whose names differ only in case:
        // check takes businessID, formID and fields, and rectification takes businessId, formId
        // and fields1. For example, calling with businessID "a" and businessId "b" puts "a" in
        // check and "b" in rectification.
        ReqCheckControl reqCheckControl = new ReqCheckControl();
        ReqCheckControl.CheckBean checkBean = new ReqCheckControl.CheckBean();
        ReqCheckControl.RectificationBean rectificationBean = new ReqCheckControl.RectificationBean();
        rectificationBean.setBusinessId(businessId);
        rectificationBean.setFormId(formId);
        rectificationBean.setFields(fields1);
        checkBean.setBusinessId(businessID);
        checkBean.setFormId(formID);
        checkBean.setFields(fields);
        reqCheckControl.setCheck(checkBean);
        reqCheckControl.setRectification(rectificationBean);
        HttpUtil.getHttpData(reqCheckControl, HttpUrls.GetCheckControl, new ICallBack<ResCheckControl>(){

            @Override
            public void success(ResCheckControl data) {
                if(mListener!=null){
                    // sortNums is never sent to the server; it is only handed back with the reply.
                    // On failure the listener gets false with a null response.
                    mListener.checkControl(position,true,data,sortNums);
                }
            }

            @Override
            public void fail(String errorCode, boolean showExceptionType) {
                if(mListener!=null){
                    mListener.checkControl(position,false,null,sortNums);
                }
            }
        },ResCheckControl.class);

    }

    /**
     *获取店铺基本信息
     * @param storeOrgId
     * @param position
     * @param executeStoreId
     */
    public void requestStoreBasic(String storeOrgId, final int position,String executeStoreId) {
        // Sends the store org id and the executing store id; the reply uses the same bean type as
        // requestFormInfoById.
        final ReqStore reqStore = new ReqStore();
        reqStore.setStoreOrgId(storeOrgId);
        reqStore.setStoreId(executeStoreId);
        HttpUtil.getHttpData(reqStore, HttpUrls.getStoreBasic, new ICallBack<ExamineSubitemBean>() {
            @Override
            public void success(ExamineSubitemBean data) {
                if (data.getCode() == 200) {
                    // With no listener or an empty list nothing happens, and storeId is not
                    // updated either.
                    if (mListener != null && data.getData() != null && data.getData().size() > 0) {
                        // The first item is marked with type "store" before the bean goes to
                        // formInfoSuccess, the same callback requestFormInfoById uses, here with
                        // empty formId and businessId.
                        data.getData().get(0).setType("store");
                        // Stored for getStoreId; only the first item is read, whatever the list
                        // length.
                        storeId = data.getData().get(0).getStoreId();
                        mListener.formInfoSuccess(data,position,"","");
                    }

                } else {
                    BaseToastV.getInstance(mContext).showToastShort(data.getMessage());
                }
            }

            @Override
            public void fail(String errorCode, boolean showExceptionType) {
            }
        }, ExamineSubitemBean.class);
    }

    /**
     * 提交点检任务
     * @param businiessId
     * @param storeId
     * @param taskId
     * @param workId
     */
    public void requestInspectWorkSubmit(String businiessId, String storeId,String taskId, String workId,final  String resultBuinessId) {
        // The user id comes from ContextDTO.getCurrentUserId, while the user name comes from the
        // login service as in the other requests.
        final ReqInspect reqInspect = new ReqInspect();
        reqInspect.setAppId(AppSystem.getInstance().getAppId());
        // As in requestExamines, orgId is read from the appId.xml asset, not passed by the caller.
        String orgId = AppSystem.getInstance().readXMLFromAssets("appId.xml", "orgId");
        reqInspect.setOrgId(orgId);
        reqInspect.setBusinessId(businiessId);
        reqInspect.setStoreId(storeId);
        reqInspect.setResultBusinessId(resultBuinessId);
        reqInspect.setTaskId(taskId);
        reqInspect.setUserId(ContextDTO.getCurrentUserId());
        reqInspect.setWorkId(workId);
        reqInspect.setUserName(ILoginService.getIntance().getLoginNickName());
        HttpUtil.getHttpData(reqInspect, HttpUrls.reuqestInspectWorkSubmit, new ICallBack<ResInspect>() {
            @Override
            public void success(ResInspect data) {
                // Only a successful submit is reported, and it echoes back the resultBuinessId
                // given by the caller. A refused submit produces no callback and no toast; a
                // failed call shows the error as a toast.
                if (data.isSuccess()) {
                    mListener.submitInspectTask(resultBuinessId);
                }
            }

            @Override
            public void fail(String errorCode, boolean showExceptionType) {
                BaseToastV.getInstance(mContext).showToastShort(errorCode);
            }
        }, ResInspect.class);
    }
    /**
       *  上传图片方法
     * @param context
     * @param path
     * @param imageFileUpLoadInterface
            */
    public void upLoadSignImg(Context context, String path, ImageFileUpLoadInterface imageFileUpLoadInterface) {
        // Only constructs FiveLocationImageUtils with the given context, path, callback and an
        // empty string; this method keeps no reference, returns nothing and does not use the
        // presenter's context or listener.
        new FiveLocationImageUtils(context, path, imageFileUpLoadInterface, "");
    }
}
