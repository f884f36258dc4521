/*
 * Collects the fields of a new notice from the screen and hands them to NewlyNoticeModel, either
 * to submit the notice or to upload photos, then reports the outcome through INewlyNotice. The
 * scalar fields are kept here and passed to the model as arguments when submitNotice runs. The
 * entity, attachment, link, address and cycle lists go to the model as soon as their setters are
 * called. After every submit reply, success or failure, the files in the map_cut cache folder are
 * deleted before the view is updated.
 */
package com.jh.intelligentcommunicate.presenter;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;

import com.jh.comuploadinterface.interfaces.IUpLoadDialogManager;
import com.jh.intelligentcommunicate.dto.request.SubmitNewlyNoticeReq;
import com.jh.intelligentcommunicate.dto.result.ChooseConditionRes;
import com.jh.intelligentcommunicate.dto.result.ChoosePeopleListRes;
import com.jh.intelligentcommunicate.dto.result.SubmitNewlyNoticeRes;
import com.jh.intelligentcommunicate.entity.AttachList;
import com.jh.intelligentcommunicate.interfaces.INewlyNotice;
import com.jh.intelligentcommunicate.model.NewlyNoticeModel;
import com.jh.jhtool.netwok.callbacks.ICallBack;

import java.io.File;
import java.util.List;

public class NewlyNoticePresenter {

    private Context mContext;
    /**
     * May be null. Both submit callbacks check it, so calling setmView(null) stops view updates
     * after the screen goes away, while the cache cleanup still runs.
     */
    private INewlyNotice mView;
    /**
     * Created in the constructor. setEntity, setLinkUrlInfo and setAddressInfos write into
     * whichever model is current at the time, so calling setmModel afterwards loses the lists
     * already pushed to the old model.
     */
    private NewlyNoticeModel mModel;
    private int noticeType;
    private List<ChoosePeopleListRes.DataBean> personType;
    private List<String> roleNames;
    private String areaCode;
    private List<ChooseConditionRes.BookBlockList> list;
    private String title;
    private String storeId;
    private String content;
    private String isAgain;
    private String cycleTime;
    private String cycleNum;
    private String isBack;
    private String appelName;
    private String orgId;
    private String isSms;
    private String isCheckAll;
    private String storeName;//所选店铺名字

    private List<SubmitNewlyNoticeReq.Entity> entity;

    private List<AttachList> attachList;

    // link地址
    private List<String> linkUrlInfo;

    private List<SubmitNewlyNoticeReq.AddressInfo> addressInfos;

    public int getSelectCount() {
        return selectCount;
    }

    public void setSelectCount(int selectCount) {
        this.selectCount = selectCount;
    }

    public String getIsSms() {
        return isSms;
    }

    public void setIsSms(String isSms) {
        this.isSms = isSms;
    }

    public String getIsCheckAll() {
        return isCheckAll;
    }

    public void setIsCheckAll(String isCheckAll) {
        this.isCheckAll = isCheckAll;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    private  int selectCount;

    public int getNoticeType() {
        return noticeType;
    }

    public void setNoticeType(int noticeType) {
        this.noticeType = noticeType;
    }

    public List<ChoosePeopleListRes.DataBean> getPersonType() {
        return personType;
    }

    public void setPersonType(List<ChoosePeopleListRes.DataBean> personType) {
        this.personType = personType;
    }

    public List<String> getRoleNames() {
        return roleNames;
    }

    public void setRoleNames(List<String> roleNames) {
        this.roleNames = roleNames;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public List<ChooseConditionRes.BookBlockList> getList() {
        return list;
    }

    public void setList(List<ChooseConditionRes.BookBlockList> list) {
        this.list = list;
    }

    public void setOrgId(String orgId){
        this.orgId = orgId;
    }

    /**
     * Keeps the list here and also pushes it to the model, because submitNotice does not pass it
     * as an argument.
     */
    public void setLinkUrlInfo(List<String> url) {
        this.linkUrlInfo = url;
        mModel.setLinkUrlInfo(url);
    }

    public void setAddressInfos(List<SubmitNewlyNoticeReq.AddressInfo> addressInfos) {
        this.addressInfos = addressInfos;
        mModel.setAddressInfos(addressInfos);
    }

    public NewlyNoticePresenter(Context context, INewlyNotice view) {
        mContext = context;
        mView = view;
        mModel = new NewlyNoticeModel();
    }

    public Context getmContext() {
        return mContext;
    }

    public void setmContext(Context mContext) {
        this.mContext = mContext;
    }

    public INewlyNotice getmView() {
        return mView;
    }

    public void setmView(INewlyNotice mView) {
        this.mView = mView;
    }

    public NewlyNoticeModel getmModel() {
        return mModel;
    }

    public void setmModel(NewlyNoticeModel mModel) {
        this.mModel = mModel;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getIsAgain() {
        return isAgain;
    }

    public void setIsAgain(String isAgain) {
        this.isAgain = isAgain;
    }

    public String getCycleTime() {
        return cycleTime;
    }

    public void setCycleTime(String cycleTime) {
        this.cycleTime = cycleTime;
    }

    public String getCycleNum() {
        return cycleNum;
    }

    public void setCycleNum(String cycleNum) {
        this.cycleNum = cycleNum;
    }

    public String getIsBack() {
        return isBack;
    }

    public void setIsBack(String isBack) {
        this.isBack = isBack;
    }

    public String getAppelName() {
        return appelName;
    }

    public void setAppelName(String appelName) {
        this.appelName = appelName;
    }

    public List<SubmitNewlyNoticeReq.Entity> getEntity() {
        return entity;
    }

    public void setEntity(List<SubmitNewlyNoticeReq.Entity> entity) {
        this.entity = entity;
        mModel.setEntityList(entity);
    }

    public List<AttachList> getAttachList() {
        return attachList;
    }

    public void setAttachList(List<AttachList> attachList) {
        mModel.setAttachList(attachList);
    }

    public void setCycleContent(List<String> cycleContent) {
        mModel.setCycleContent(cycleContent);
    }


    /**
     * 提交发布通知
     */
    public void submitNotice(){
        // Shows a progress message; each callback hides it when the reply arrives, but only if the
        // view is still attached.
        mView.showLoadDataMes("发布通知中...");
        // Arguments follow the model's positional order, so adding or reordering a field means
        // changing both sides together. The lists set earlier through setEntity, setAttachList,
        // setLinkUrlInfo, setAddressInfos and setCycleContent are not passed here and must already
        // be in the model.
        mModel.submitNoticeData(mContext, noticeType, personType, roleNames, areaCode, list, title, content,
                isAgain,cycleTime,cycleNum,isBack,appelName,orgId,isSms,isCheckAll,storeName,new ICallBack<SubmitNewlyNoticeRes>() {
                    @Override
                    public void success(SubmitNewlyNoticeRes obj) {
                        // Cache cleanup runs first and outside the view check, so cut images are
                        // removed even when the view is gone.
                        File imgCaChe = getImgsFile();
                        deleteFile(imgCaChe);
                        if(mView != null){
                            mView.hidenLoadDataMes();
                            // A null reply only hides the progress message and shows nothing else.
                            // A reply whose isIsSuccess is false shows its own message, with the
                            // no-network flag set to false.
                            if (obj != null) {
                                if (obj.isIsSuccess()) {
                                    mView.submitResult(obj);
                                } else {
                                    mView.showLoadDataFailView(obj.getMessage(), false);
                                }
                            }
                        }
                    }

                    @Override
                    public void fail(String errMsg, boolean isNoNetWork) {
                        // The failure path clears the same cache as the success path, so a retried
                        // submit starts with an empty map_cut folder.
                        File imgCaChe = getImgsFile();
                        deleteFile(imgCaChe);
                        if(mView != null){
                            mView.hidenLoadDataMes();
                            mView.showLoadDataFailView(errMsg, isNoNetWork);
                        }
                    }
                });
    }

    /**
     * 上传照片
     */
    public void uploadPhoto(IUpLoadDialogManager upLoadDialogManager, List<String> filePaths, String folderKey, SubmitNewlyNoticeReq.AddressInfo bean, ICallBack<List<String>> callBack){
        // mContext is cast to Activity, so this presenter must have been built with an Activity
        // context or this call throws ClassCastException. The uploaded result reaches the caller
        // through callBack.
        mModel.uploadPhoto((Activity) mContext,upLoadDialogManager, filePaths, folderKey,bean,callBack);
    }

    /**
     * 获取缓存文件
     */
    private File getImgsFile(){
        // 获取SD卡应用缓存的内部目录
        String path;
        // The external cache is used when external storage is mounted or is not removable;
        // otherwise the internal cache is used. For example, mounted storage gives the external
        // cache path followed by /map_cut.
        if (Environment.MEDIA_MOUNTED.equals(Environment
                .getExternalStorageState())
                || !Environment.isExternalStorageRemovable()) {

            path = mContext
                    .getExternalCacheDir()
                    .getPath();
        } else {
            path = mContext.getCacheDir()
                    .getPath();
        }

        path += "/map_cut";

        File pahtFile = new File(path);
        // Creates the folder if it is missing, so callers get a directory they can list. The
        // result of mkdirs is not checked.
        if(!pahtFile.exists()){
            pahtFile.mkdirs();
        }
        return pahtFile;
    }

    /**
     * 清除文件
     */
    private void deleteFile(File file) {
        // Deletes only the regular files directly inside the folder. Subdirectories, their
        // contents and the folder itself are kept. A non-directory argument does nothing.
        if(file.isDirectory()){
            File files[] = file.listFiles();
            for(int i=0; i<files.length; i++) {
                if(files[i].isFile()){
                    String filePath = files[i].getAbsolutePath();
                    deleteFile(filePath);
                }
            }
        }
    }

    /**
     * 根据路径删除指定的文件
     *
     * @param filePath
     *            要删除的文件路径名
     * @return true表示删除成功,否则返回false
     */
    public boolean deleteFile(String filePath) {
        // Returns true only when the path names an existing regular file and File.delete succeeds.
        // A directory or a missing path returns false without deleting anything.
        File file = new File(filePath);
        if (file.isFile() && file.exists()) {
            return file.delete();
        }
        return false;
    }

}
