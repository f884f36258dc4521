/*
 * Keeps the user's area selections in step with an area tree while the user browses it level by
 * level. Every AreaInfoData in an AreaInfoMessage points to its parent through getParentCode, and
 * the tree is rebuilt by linear scans over getContent. Whether an area counts as picked is read
 * from the static AreaDataManage store, which is the only selection state here. Level queries,
 * add, delete and list-all each end in a show* call on the AreaContract.View. Area loading is
 * started by handing this object, as an ICommunicateChooseView, to a CommunicateChoosePresenter.
 */
package com.jh.intelligentcommunicate.area.ui.mvp;

import android.content.Context;
import android.text.TextUtils;

import com.jh.intelligentcommunicate.area.data.AreaDataManage;
import com.jh.intelligentcommunicate.area.data.AreaInfoData;
import com.jh.intelligentcommunicate.area.data.AreaInfoMessage;
import com.jh.intelligentcommunicate.dto.result.ChooseConditionRes;
import com.jh.intelligentcommunicate.dto.result.GetPartWithFormRes;
import com.jh.intelligentcommunicate.interfaces.ICommunicateChooseView;
import com.jh.intelligentcommunicate.model.ChooseStoreModel;
import com.jh.intelligentcommunicate.presenter.CommunicateChoosePresenter;

import java.util.ArrayList;
import java.util.List;

public class AreaPresenter implements AreaContract.Presenter, ICommunicateChooseView {
    /**
     * Receives every show* call; each call site checks it for null except the one in
     * setChooseAreaData.
     */
    private AreaContract.View mView;
    /**
     * Assigned only in getLoadArea, so a second load replaces the earlier presenter.
     */
    private CommunicateChoosePresenter present;

    /**
     * Builds a new presenter on every call; nothing is cached or shared between instances.
     */
    public static AreaPresenter getInstance(AreaContract.View view) {
        return new AreaPresenter(view);
    }

    public AreaPresenter(AreaContract.View mView) {
        this.mView = mView;
    }

    /**
     * The context argument is not used. Of the ICommunicateChooseView callbacks below, only
     * setChooseAreaData(AreaInfoMessage) passes anything on to mView.
     */
    @Override
    public void getLoadArea(Context context) {
        present = new CommunicateChoosePresenter(this);
        present.getAreaInfoListByConfig();
    }

    /**
     * Null data, null content or an empty content list is dropped, so the view is never asked to
     * show an empty tree.
     */
    @Override
    public void setChooseAreaData(AreaInfoMessage areaData) {
        if(areaData!=null&&areaData.getContent()!=null&&areaData.getContent().size()>0) {
            mView.showLoadArea(areaData);
        }
    }

    /**
     * Left empty, so the condition, store, reset, count, part and state callbacks have no effect
     * through this presenter.
     */
    @Override
    public void setChooseConditionData(List<ChooseConditionRes.BookBlockList> chooseCondition) {
    }

    @Override
    public void setChooseData(List<ChooseStoreModel> chooseStoreInfos, boolean type) {
    }

    @Override
    public void resetView() {
    }

    @Override
    public void setStoreNum(int storeNum) {
    }

    @Override
    public void setChooseAreaData(GetPartWithFormRes part) {
    }

    @Override
    public void setState(boolean networkErro, boolean isLastPage) {
    }

    /**
     * An empty parent code makes the overload below return every area of the level, whatever its
     * parent.
     */
    @Override
    public void getLevelArea(String level, AreaInfoMessage messageOperation) {
        getLevelArea(level,"",messageOperation);
    }

    /**
     * Selects areas whose level string equals level and, when parentCode is given, whose parent
     * code equals it. Each kept item's select flag is recomputed before the list goes to the view.
     * For example, level "2" with parent "A" keeps only the level-"2" children of A.
     */
    @Override
    public void getLevelArea(String level,String parentCode, AreaInfoMessage messageOperation) {
        List<AreaInfoData> list = new ArrayList<AreaInfoData>();
        if(messageOperation!=null&&messageOperation.getContent()!=null) {
            for (AreaInfoData areaInfoData : messageOperation.getContent()) {
                if (level.equals(areaInfoData.getLevel())) {
                    if(TextUtils.isEmpty(parentCode)){
                        // setSelect changes the shared objects inside messageOperation, so later
                        // readers of that message see the flags written here.
                        if (checkAreaIsSelect(areaInfoData,messageOperation)) {
                            areaInfoData.setSelect(true);
                        }else{
                            areaInfoData.setSelect(false);
                        }
                        list.add(areaInfoData);
                    }else if(parentCode.equals(areaInfoData.getParentCode())){
                        if (checkAreaIsSelect(areaInfoData,messageOperation)) {
                            areaInfoData.setSelect(true);
                        }else{
                            areaInfoData.setSelect(false);
                        }
                        list.add(areaInfoData);
                    }

                }
            }
        }
        // The view gets the list even when it is empty, for example when messageOperation is null.
        if(mView!=null){
            mView.showGetLevelArea(list,level);
        }
    }

    /**
     * The store is changed only after getReposition has run; its -2 result stops a second add of
     * an area that is already picked.
     */
    @Override
    public void addOrUpdateArea(AreaInfoData infoData,AreaInfoMessage messageOperation) {
        int position = getReposition(infoData,messageOperation);
        if(position==-2){
            //当前地区已被选中
            return;
        }
        AreaDataManage.addOrUpdate(infoData,position);
        if(mView!=null){
            mView.showAddOrUpdate(infoData);
        }
    }

    /**
     * Returns -2 when the area itself is already stored, otherwise the stored position of its
     * parent. When the parent cannot be found the area stands in for itself, so the result is its
     * own negative lookup value.
     */
    private int getReposition(AreaInfoData operateData,AreaInfoMessage messageOperation){
        AreaInfoData areaInfoData = getParentAreaInfoData(operateData,messageOperation);
        //自身已被选中
        int hasSelectChildPosition = AreaDataManage.checkAreaIsExit(operateData.getCode());
        if(hasSelectChildPosition>=0){
            return -2;
        }
        //父区域在已选列表中的位置
        int position = AreaDataManage.checkAreaIsExit(areaInfoData.getCode());
        return position;
    }

    private List<AreaInfoData> getSelectAreaChild(AreaInfoData areaInfoData,AreaInfoMessage messageOperation){
        List<AreaInfoData> areaInfoDatas = new ArrayList<AreaInfoData>();
        if(areaInfoData.getLevel().equals("3")){
            getCurSelectAreaChild(areaInfoData,messageOperation);
        }
        return areaInfoDatas;
    }

    /**
     * After a deletion the view is refreshed with the same showAddOrUpdate call that an add uses.
     */
    @Override
    public void delArea(AreaInfoData infoData) {
        AreaDataManage.delCheckArea(infoData);
        if(mView!=null){
            mView.showAddOrUpdate(infoData);
        }
    }

    @Override
    public void getAllArea() {
        List<AreaInfoData> list =AreaDataManage.getAllCheckArea();
        if(mView!=null){
            mView.showGetAllArea(list);
        }
    }


    /**
     * True when the area, a child or a grandchild is in the store. For example, with province P,
     * city C under P and district D under C, a stored D marks P as selected: the children of P are
     * [C], and the selected children of C contain D.
     */
    public boolean checkAreaIsSelect(AreaInfoData areaInfoData,AreaInfoMessage messageOperation){
        //本身是否被选中
        int position = AreaDataManage.checkAreaIsExit(areaInfoData.getCode());
        if(position>=0){
            return true;
        }
        //儿子区域是否有被选中
        List<AreaInfoData> areaInfoDatas = getCurSelectAreaChild(areaInfoData,messageOperation);
        if(areaInfoDatas.size()>0){
            return true;
        }
        //儿子的儿子是否有被选中
        List<AreaInfoData> areaInfoDatasChild = getCurAreaChild(areaInfoData.getCode(),messageOperation);
        if(areaInfoDatasChild!=null) {
            for (AreaInfoData child:areaInfoDatasChild) {
                List<AreaInfoData> areaInfoDatas2 = getCurSelectAreaChild(child,messageOperation);
                if(areaInfoDatas2.size()>0){
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns the area itself if it is stored. Otherwise it returns the first sibling that is
     * stored or has a stored child or grandchild, and failing that the first sibling. With no
     * siblings it returns the area itself.
     */
    public AreaInfoData getCurSelectAreaInfoData(AreaInfoData areaInfoData,AreaInfoMessage messageOperation){
        AreaInfoData curOperateData = areaInfoData;
        //自身是否被选
        int position = AreaDataManage.checkAreaIsExit(curOperateData.getCode());
        if(position>=0){
            return curOperateData;
        }
        //同级区域是否被选
        AreaInfoData fateData = getParentAreaInfoData(curOperateData,messageOperation);
        List<AreaInfoData> areaInfoDatas = getCurAreaChild(fateData.getCode(),messageOperation);
        for (AreaInfoData areaInfoData1:areaInfoDatas) {
            int position1 = AreaDataManage.checkAreaIsExit(areaInfoData1.getCode());
            if(position1>=0){
                curOperateData = areaInfoData1;
                return curOperateData;
            }
            //儿子的儿子是否有被选
            List<AreaInfoData> areaInfoDatas2 = getCurSelectAreaChildNext(areaInfoData1,messageOperation);
            if(areaInfoDatas2.size()>0){
                curOperateData = areaInfoData1;
                return curOperateData;
            }
        }
        // A sibling is returned here even though nothing under it is selected.
        if(areaInfoDatas.size()>0){
            curOperateData =areaInfoDatas.get(0);
        }
        return curOperateData;
    }

    /**
     * Collects the stored children plus the stored grandchildren, found by walking each direct
     * child in content order.
     */
    public List<AreaInfoData> getCurSelectAreaChildNext(AreaInfoData areaInfoData,AreaInfoMessage messageOperation ){
        //已选中的子区域及孙区域
        List<AreaInfoData> areaInfoDatas = new ArrayList<AreaInfoData>();
        areaInfoDatas.addAll(getCurSelectAreaChild(areaInfoData,messageOperation));
        if(messageOperation!=null&&messageOperation!=null) {
            for (AreaInfoData areaInfoData2 : messageOperation.getContent()) {
                if (areaInfoData.getCode().equals(areaInfoData2.getParentCode())) {
                    areaInfoDatas.addAll(getCurSelectAreaChild(areaInfoData2,messageOperation));
                }
            }
        }
        return areaInfoDatas;
    }

    /**
     * Keeps only those direct children whose code is found in AreaDataManage, in content order.
     */
    public List<AreaInfoData> getCurSelectAreaChild(AreaInfoData areaInfoData,AreaInfoMessage messageOperation){
        //获取已选中的子区域
        List<AreaInfoData> areaInfoDatas = new ArrayList<AreaInfoData>();
        if(messageOperation!=null) {
            List<AreaInfoData> areaInfoDataList = getCurAreaChild(areaInfoData.getCode(), messageOperation);
            for (AreaInfoData areaInfoData1 : areaInfoDataList) {
                int position = AreaDataManage.checkAreaIsExit(areaInfoData1.getCode());
                if(position>=0){
                    areaInfoDatas.add(areaInfoData1);
                }
            }
        }
        return areaInfoDatas;
    }

    /**
     * Scans the whole content list once, so every call costs time linear in the tree size.
     */
    public List<AreaInfoData> getCurAreaChild(String code,AreaInfoMessage messageOperation){
        //获取子数据
        List<AreaInfoData> areaInfoDatas = new ArrayList<AreaInfoData>();
        if(messageOperation!=null) {
            for (AreaInfoData areaInfoData : messageOperation.getContent()) {
                if (code.equals(areaInfoData.getParentCode())) {
                    areaInfoDatas.add(areaInfoData);
                }
            }
        }
        return areaInfoDatas;
    }


    /**
     * The sibling list includes the area itself, so a stored area shows up in its own result.
     */
    public List<AreaInfoData> getCurSelectAreaSameLevel(AreaInfoData areaInfoData,AreaInfoMessage messageOperation){
        //获取已选中的同级区域
        List<AreaInfoData> areaInfoDatas = new ArrayList<AreaInfoData>();
        if(messageOperation!=null) {
            List<AreaInfoData> areaInfoDataList = getCurAreaSameLevel(areaInfoData.getParentCode(), messageOperation);
            for (AreaInfoData areaInfoData1 : areaInfoDataList) {
                int position = AreaDataManage.checkAreaIsExit(areaInfoData1.getCode());
                if(position>=0){
                    areaInfoDatas.add(areaInfoData1);
                }
            }
        }
        return areaInfoDatas;
    }

    /**
     * The same scan as getCurAreaChild, keyed by the parent code that siblings share.
     */
    public List<AreaInfoData> getCurAreaSameLevel(String parentCode,AreaInfoMessage messageOperation){
        List<AreaInfoData> areaInfoDatas = new ArrayList<AreaInfoData>();
        if(messageOperation!=null) {
            for (AreaInfoData areaInfoData : messageOperation.getContent()) {
                if (parentCode.equals(areaInfoData.getParentCode())) {
                    areaInfoDatas.add(areaInfoData);
                }
            }
        }
        return areaInfoDatas;
    }

    /**
     * An empty parent code, or one that matches no code, leaves the area itself as the result.
     * When codes repeat, the first match wins.
     */
    public AreaInfoData getParentAreaInfoData(AreaInfoData areaInfoData,AreaInfoMessage messageOperation){
        AreaInfoData curOperateData = areaInfoData;
        //查找父级地区，找不到时返回自身
        if(messageOperation!=null) {
            for (AreaInfoData areaInfoData2 : messageOperation.getContent()) {
                if (!TextUtils.isEmpty(areaInfoData.getParentCode()) && areaInfoData.getParentCode().equals(areaInfoData2.getCode())) {
                    curOperateData =areaInfoData2;
                    break;
                }
            }
        }
        return curOperateData;
    }
}
