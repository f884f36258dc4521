/*
 * Submits locally stored inspection option results once all their guide photos or videos have
 * reached upload status 3. checkToStartUpLoad scans the database for pending work. It passes
 * finished option checks whose guides are all uploaded to checkToUpLoadData, and restarts
 * FiveLocationImageUpUtils uploads for guides still at status "1" or "2". upLoadOptionData is the
 * entry point for a single option after its photos are taken. checkToUpLoadData uses the static
 * inspectOptionIds set to stop duplicate submissions. It then either posts a ReFormSuccessEvent
 * for photo type "1" or sends an InspectCheckOptionParam through loadCheckOptionData. A successful
 * request clears the local record and posts refresh events.
 */
package com.jh.precisecontrolcom.selfexamination.utils;

import android.content.Context;
import android.text.TextUtils;

import com.jh.app.util.BaseToastV;
import com.jh.collect.manager.DataCollectManager;
import com.jh.common.bean.ContextDTO;
import com.jh.eventControler.EventControler;
import com.jh.jhjsoncom.util.GsonUtils;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.net.NetStatus;
import com.jh.precisecontrolcom.selfexamination.db.OptionCheckDao;
import com.jh.precisecontrolcom.selfexamination.db.OptionCheckJson;
import com.jh.precisecontrolcom.selfexamination.db.OptionGuideDao;
import com.jh.precisecontrolcom.selfexamination.model.OptionClassFrush;
import com.jh.precisecontrolcom.selfexamination.model.ReFormSuccessEvent;
import com.jh.precisecontrolcom.selfexamination.net.SelfManagerContants;
import com.jh.precisecontrolcom.selfexamination.net.dto.PatrolBackBaseDto;
import com.jh.precisecontrolcom.selfexamination.net.params.InspectCheckOptionParam;
import com.jh.precisecontrolcom.selfexamination.net.params.ParamUtils;
import com.jh.precisecontrolinterface.model.OptionCheck;
import com.jh.precisecontrolinterface.model.OptionGuide;
import com.jh.precisecontrolinterface.model.RefreshExamineImg;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class FiveLocationDataUpUtils {

    /**
     * Ids of options already submitted in this process. An id is added before any upload path
     * runs, and only a failed request or a missing network removes it.
     */
    public static Set<String> inspectOptionIds = new HashSet<>();
    /**
     * 检测是否有未上传成功的数据
     */
    public static void checkToStartUpLoad(Context mContext) {
        // Only checks whose photo-finish flag is "1" are picked up for submission.
        List<OptionCheckJson> jsonOptionCheckList = OptionCheckDao.getInstantion(mContext).queryByPhotoFinish("1");
        if (jsonOptionCheckList != null && jsonOptionCheckList.size()>0) {
            for(OptionCheckJson optionCheckJson : jsonOptionCheckList){
                List<OptionGuide> optionGuides = OptionGuideDao.getInstantion(mContext).getByInspectOptionId(optionCheckJson.getInspectOptionId());
                // checkGuideSuccess treats an empty guide list as fully uploaded, so such a check
                // is passed on as well.
                if(checkGuideSuccess(optionGuides)){

                    checkToUpLoadData(mContext,optionCheckJson,optionGuides);
                }
            }
        }
        List<OptionGuide> optionGuides = OptionGuideDao.getInstantion(mContext).queryByUploadStatus("1","2");
        if (optionGuides == null || optionGuides.size() ==0) {
            return;
        }
        for (OptionGuide optionGuide : optionGuides) {
            // For picType 2 the uploader is built with the video path and started with
            // executeUploadTask; for other types it is built without a video path and no start
            // call is made here.
            if(optionGuide.getPicType()==2) {
                new FiveLocationImageUpUtils(mContext.getApplicationContext(), optionGuide.getLocalImgPath(), null, optionGuide,optionGuide.getVideoPath(),optionGuide.getFiveSetType()).executeUploadTask();
            }else{
                new FiveLocationImageUpUtils(mContext.getApplicationContext(), optionGuide.getLocalImgPath(), null, optionGuide,optionGuide.getFiveSetType());
            }
        }
    }
    /**
     * 检测指导样本任务是否全部上传成功
     */
    public static boolean checkGuideSuccess(List<OptionGuide> guideList){
        for(OptionGuide optionGuide : guideList){
            if(optionGuide.getUploadStatus()!=3){
                return false;
            }
        }
        return true;
    }

    /**
     * 选项拍照完成的回调
     */
    public static void upLoadOptionData(String optionCheckId, Context mContext) {
        OptionCheckJson nowOptionCheckJson = OptionCheckDao.getInstantion(mContext).getByOptionid(optionCheckId);
        // The record must exist and its photo-finish flag must not be "0". The flag itself must be
        // non-null because equals is called on it.
        if(nowOptionCheckJson==null||nowOptionCheckJson.getIsPhotoFinish().equals("0")){
            return;
        }
        List<OptionGuide> optionGuides = OptionGuideDao.getInstantion(mContext).getByInspectOptionId(optionCheckId);
        // An option with no guides is cleared from local storage instead of being submitted.
        if (optionGuides == null||optionGuides.size()<1) {
            //清除存在的数据
            OptionCheckDao.getInstantion(mContext).clearDataByInspectOptionId(optionCheckId);
            return;
        }
        // Any guide that is not at status 3 leaves the submission for a later call, for example
        // when another guide finishes or when checkToStartUpLoad runs.
        for (OptionGuide optionGuide : optionGuides) {
            if(optionGuide.getUploadStatus()!=3){
                return;
            }
        }
        checkToUpLoadData(mContext,nowOptionCheckJson,optionGuides);

    }

    /**
     * The guides must belong to the given option record. Its inspect option id is the key used for
     * de-duplication.
     */
    public static void checkToUpLoadData(Context mContext,OptionCheckJson nowOptionCheckJson,List<OptionGuide> optionGuides ){
        if(!inspectOptionIds.isEmpty() && inspectOptionIds.contains(nowOptionCheckJson.getInspectOptionId())){
            return;
        }
        // The id is recorded before either branch runs, so a second call for the same option
        // returns at the check above. The photo-type "1" branch never removes the id again.
        inspectOptionIds.add(nowOptionCheckJson.getInspectOptionId());
        // Photo type "1" sends no request. It joins the net image paths and the original pictures
        // with commas in guide order, for example two guides give "a,b" and "a0,b0". It posts both
        // strings in an event with "2" and then deletes the abnormal reform data.
        if("1".equals(nowOptionCheckJson.getPhotoType())){
            StringBuffer strBuffer = new StringBuffer("");
            StringBuffer strBufferOr = new StringBuffer("");

            for(int i = 0 ;i<optionGuides.size();i++){
                if(i!=0){
                    strBuffer.append(",");
                    strBufferOr.append(",");
                }
                strBuffer.append(optionGuides.get(i).getNetImgPath());
                strBufferOr.append(optionGuides.get(i).getOriginalPic());
            }
            EventControler.getDefault().post(new ReFormSuccessEvent(strBuffer.toString(),strBufferOr.toString(),"2"));
            OptionCheckDao.getInstantion(mContext).delAbnormalReformData(mContext);
        }else {
            if(!NetStatus.hasNet(mContext)) {
                BaseToastV.getInstance(mContext).showToastShort("无网络连接，请检查网络！");
                // Removing the id lets a later call try this option again once the network
                // returns.
                inspectOptionIds.remove(nowOptionCheckJson.getInspectOptionId());
                return;
            }
            OptionCheck nowOptionCheck = GsonUtils.fromJson(nowOptionCheckJson.getCheckOptionJson(),OptionCheck.class);
            InspectCheckOptionParam optionParam = new InspectCheckOptionParam();
            List<String> mOptionTaskIds = new ArrayList<>();
            // The task id list is preferred when present; otherwise the single task id is wrapped
            // into a one-element list.
            if(nowOptionCheck.getOptionTaskIdList()!=null){
                mOptionTaskIds.addAll(nowOptionCheck.getOptionTaskIdList());
            }else{
                mOptionTaskIds.add(nowOptionCheck.getOptionTaskId());
            }
            optionParam.setOptionTaskIds(mOptionTaskIds);
            InspectCheckOptionParam.Option option = optionParam.new Option(ContextDTO.getCurrentUserId(),OptionUtils.getInstance().getStoreId(),ParamUtils.getAppId()
                    ,nowOptionCheck.getInspectOptionId(),nowOptionCheck.getText(),nowOptionCheck.getOrder(),null,nowOptionCheck.getClassificationId());

            List<InspectCheckOptionParam.Option.OptionImg> optionPicsList = new ArrayList<>();
            if(optionGuides!=null && optionGuides.size()>0) {
                String id = optionGuides.get(0).getId();
                // For inspect method "2", every image carries the first guide's id; otherwise each
                // image keeps its own id. For example, guides g1 and g2 give ids g1, g1 in the
                // first case and g1, g2 in the second. inspectMethod must be non-null, and picType
                // is sent as a decimal string.
                String optionType = nowOptionCheck.getInspectMethod();
                for (OptionGuide optionGuide : optionGuides) {
                    InspectCheckOptionParam.Option.OptionImg optionImg = option.new OptionImg(optionGuide.getNetImgPath(), optionGuide.getOrder(),optionType.equals("2")?id:optionGuide.getId(),optionGuide.getText(),""+optionGuide.getPicType(),optionGuide.getVideoId(),optionGuide.getOriginalPic());
                    optionPicsList.add(optionImg);
                }
            }
            option.setOptionPicsList(optionPicsList);
            optionParam.setOption(option);
            loadCheckOptionData(mContext,optionParam,nowOptionCheckJson.getInspectOptionId());
        }
    }


    private static void loadCheckOptionData(final Context context, final InspectCheckOptionParam optionParam, final String optionId) {
        // Records a collection event with fixed codes before the request is sent.
        DataCollectManager.collectData("0x0002","0x0023","0x0071",null);
        HttpRequestUtils.postHttpData(optionParam, SelfManagerContants.SaveComInspectOption(),new ICallBack<PatrolBackBaseDto>() {
            @Override
            public void success(PatrolBackBaseDto patrolBackBaseDto) {
                if(context == null){
                    return;
                }
                // On success the local abnormal data for the option is deleted. A
                // RefreshExamineImg set to refresh every view for this option is posted, followed
                // by an OptionClassFrush event. In both branches the id stays in inspectOptionIds.
                if(patrolBackBaseDto.getIsSuccess()){
                    OptionCheckDao.getInstantion(context).delAbnormalData(context,optionParam.getOption().getInspectOptionId());
                    RefreshExamineImg refreshExamineImg = new RefreshExamineImg();
                    refreshExamineImg.setRefreshAllView(true);
                    refreshExamineImg.setInspectOptionId(optionParam.getOption().getInspectOptionId());
                    EventControler.getDefault().post(refreshExamineImg);
                    EventControler.getDefault().post(new OptionClassFrush());
                }else{
                    // An unsuccessful response with an empty message shows nothing.
                    if(!TextUtils.isEmpty(patrolBackBaseDto.getMessage())) {
                        BaseToastV.getInstance(context).showToastShort(patrolBackBaseDto.getMessage());
                    }
                }

            }
            @Override
            public void fail(String errMsg,boolean isNoNetWork) {
                // A transport failure frees the id so the option can be submitted again. The toast
                // shows errMsg, and shows "null" when errMsg is null because of the string
                // concatenation.
                if(inspectOptionIds.contains(optionId)){
                    inspectOptionIds.remove(optionId);
                }
                BaseToastV.getInstance(context).showToastShort(""+errMsg);
            }
        }, PatrolBackBaseDto.class);
    }


}
