/*
 * Feeds an area-picker view. It loads the area list on a background task, then answers view
 * requests by filtering that flat list, where each AreaInfoData points to its parent through a
 * parent code. Whether an area shows as selected is worked out against the areas already stored in
 * AreaDataManage, matched either on the area itself or on its descendants. Add, delete and list
 * calls go to AreaDataManage and then notify the view. The isDel flag, set through setIsDel,
 * changes how direct children count toward selection.
 */
package com.jh.precisecontrolcom.patrol.area.ui.mvp;

import android.content.Context;
import android.text.TextUtils;

import com.jh.app.util.ConcurrenceExcutor;
import com.jh.precisecontrolcom.patrol.area.api.GetAreaInfoCallBack;
import com.jh.precisecontrolcom.patrol.area.api.GetAreaTask;
import com.jh.intelligentcommunicate.area.data.AreaDataManage;
import com.jh.intelligentcommunicate.area.data.AreaInfoData;
import com.jh.intelligentcommunicate.area.data.AreaInfoMessage;

import java.util.ArrayList;
import java.util.List;

public class AreaPresenter implements AreaContract.Presenter{

    /**
     * The view may be null; every callback that uses it checks for null first.
     */
    private AreaContract.View mView;
    /**
     * When true, checkAreaIsSelect judges direct children by their own select flags instead of by
     * their presence in AreaDataManage; it starts false.
     */
    private boolean isDel;
    /**
     * Builds a new presenter on every call rather than reusing one, so each view gets its own
     * isDel state.
     */
    public static AreaPresenter getInstance(AreaContract.View view){
        return new AreaPresenter(view);
    }

    public AreaPresenter(AreaContract.View view) {
        this.mView = view;
    }

    @Override
    public void getLoadArea(Context content) {
        // The task is handed to ConcurrenceExcutor and its result comes back through this
        // callback. A null message or a missing view is dropped, and the fail branch leaves the
        // view unchanged.
        GetAreaTask mGetAreaTask = new GetAreaTask(new GetAreaInfoCallBack() {
            @Override
            public void success(AreaInfoMessage areaInfoMessage) {
                if(areaInfoMessage != null && mView != null) {
                    mView.showLoadArea(areaInfoMessage);
                }
            }

            @Override
            public void fail(String errMsg) {

            }
        }, 3, content);
        ConcurrenceExcutor.getInstance().executeTaskIfNotExist(mGetAreaTask);
    }

    @Override
    public void getLevelArea(String level, AreaInfoMessage infoMessage) {
        // Passes an empty parent code, which the overload treats as no parent filter, so every
        // area at the level is returned.
        getLevelArea(level, "", infoMessage);
    }

    @Override
    public void getLevelArea(String level, String parentCode, AreaInfoMessage infoMessage) {
        // Walks the whole content list and keeps areas whose level matches. When parentCode is
        // non-empty, their parent code must match too. Level must be non-null. Each kept area has
        // its select flag overwritten in place from checkAreaIsSelect, so these shared objects
        // carry the flags that getSelectedAreaChild reads later. The view always gets a list,
        // which is empty when infoMessage or its content is null.
        List<AreaInfoData> areaInfoDataList =  new ArrayList<>();
        if (infoMessage != null && infoMessage.getContent() != null){
            for (AreaInfoData areaInfoData : infoMessage.getContent()) {
                if(level.equals(areaInfoData.getLevel())){
                    if(TextUtils.isEmpty(parentCode)){
                        if(checkAreaIsSelect(areaInfoData, infoMessage)){
                            areaInfoData.setSelect(true);
                        }else{
                            areaInfoData.setSelect(false);
                        }
                        areaInfoDataList.add(areaInfoData);
                    }else{
                        if(parentCode.equals(areaInfoData.getParentCode())){
                            if(checkAreaIsSelect(areaInfoData, infoMessage)){
                                areaInfoData.setSelect(true);
                            }else{
                                areaInfoData.setSelect(false);
                            }
                            areaInfoDataList.add(areaInfoData);
                        }
                    }
                }
            }
        }
        if(mView != null) {
            mView.showGetLevelArea(areaInfoDataList, level);
        }
    }

    @Override
    public void addOrUpdateArea(AreaInfoData areaInfoData, AreaInfoMessage infoMessage) {
        // getReposition returns -2 when the area's own code is already stored, so an existing area
        // is neither re-added nor reported to the view. Otherwise the parent's lookup result is
        // passed to addOrUpdate as the position.
        if (getReposition(areaInfoData, infoMessage) != -2) {
            AreaDataManage.addOrUpdate(areaInfoData, getReposition(areaInfoData, infoMessage));
            if (mView != null) {
                mView.showAddOrUpdate(areaInfoData);
            }
        }
    }

    private int getReposition(AreaInfoData areaInfoData, AreaInfoMessage infoMessage) {
        // For a root area, or one whose parent is not in infoMessage, getParentAreaInfoData
        // returns the area itself, so the position then comes from the area's own lookup.
        AreaInfoData areaInfoDataTemp = getParentAreaInfoData(areaInfoData, infoMessage);
        return AreaDataManage.checkAreaIsExit(areaInfoData.getCode()) >= 0 ? -2 :
                AreaDataManage.checkAreaIsExit(areaInfoDataTemp.getCode());
    }


    private List<AreaInfoData> getSelectAreaChild(AreaInfoData parentAreaInfoData, AreaInfoMessage infoMessage) {
        List<AreaInfoData> areaInfoDataList =  new ArrayList<>();
        if(parentAreaInfoData.getLevel().equals("3")){
            getCurSelectAreaChild(parentAreaInfoData,infoMessage);
        }
        return areaInfoDataList;
    }

    /**
     * 区域展示设置选中
     */
    public boolean checkAreaIsSelect(AreaInfoData areaInfoData, AreaInfoMessage infoMessage) {
        // True when the area itself is stored. Otherwise it looks downward. For a level-2 area, it
        // checks for any area stored under a grandchild. For any level, it checks for a grandchild
        // stored under a child. For the direct children, it checks for a stored child, or, with
        // isDel set, a child whose select flag is on. Example: level-2 area A with child B,
        // grandchild C and stored area D under C gives true in the first loop. Once true, later
        // checks still run but cannot reset it.
        boolean isSelect = false;
        int repositonArea = AreaDataManage.checkAreaIsExit(areaInfoData.getCode());
        if (repositonArea < 0) {
            if ("2".equals(areaInfoData.getLevel())) {
                List<AreaInfoData> areaInfoDataList = getCurAreaChild(areaInfoData.getCode(), infoMessage);
                if (areaInfoDataList != null) {
                    for (AreaInfoData infoData : areaInfoDataList) {
                        for (AreaInfoData infoDataNext : getCurAreaChild(infoData.getCode(), infoMessage)) {
                            if (getCurSelectAreaChild(infoDataNext, infoMessage).size() > 0) {
                                isSelect = true;
                                // Leaves only the inner loop; the outer loop keeps scanning, but
                                // the result is already fixed as true.
                                break;
                            }
                        }
                    }
                }
            }
            List<AreaInfoData> list = getCurAreaChild(areaInfoData.getCode(), infoMessage);
            if (list != null) {
                for (AreaInfoData areaInfoData1 : list) {
                    if (getCurSelectAreaChild(areaInfoData1, infoMessage).size() > 0) {
                        isSelect = true;
                        break;
                    }
                }
            }
            // With isDel on, the children's select flags are whatever was last written, for
            // example by getLevelArea. The result therefore depends on that earlier pass.
            if (isDel ? getSelectedAreaChild(areaInfoData, infoMessage).size() > 0 :
                    getCurSelectAreaChild(areaInfoData, infoMessage).size() > 0) {
                isSelect = true;
            }
        }else{
            isSelect = true;
        }
        return isSelect;
    }

    /**
     * 选中社区的子下级
     * @param areaInfoData
     * @param infoMessage
     * @return
     */
    public List<AreaInfoData> getCurSelectAreaChildNext(AreaInfoData areaInfoData, AreaInfoMessage infoMessage) {
        // Collects the stored direct children, then the stored children of each direct child, so
        // the result holds stored areas one and two levels below. The content list must be
        // non-null, since only infoMessage is checked before iterating.
        List<AreaInfoData> areaInfoDataList = new ArrayList<>();
        areaInfoDataList.addAll(getCurSelectAreaChild(areaInfoData, infoMessage));
        if (infoMessage != null) {
            if (infoMessage != null) {
                for (AreaInfoData areaInfoData1 : infoMessage.getContent()) {
                    if (areaInfoData.getCode().equals(areaInfoData1.getParentCode())) {
                        areaInfoDataList.addAll(getCurSelectAreaChild(areaInfoData1, infoMessage));
                    }
                }
            }
        }
        return areaInfoDataList;
    }
    /**
     *根据父节点获取子亲
     * @param areaInfoData
     * @param infoMessage
     * @return
     */
    public List<AreaInfoData> getCurSelectAreaChild(AreaInfoData areaInfoData, AreaInfoMessage infoMessage) {
        // Returns the direct children whose code AreaDataManage already holds, in content-list
        // order.
        List<AreaInfoData> areaInfoDataList = new ArrayList<>();
        if (infoMessage != null){
            for (AreaInfoData infoData : getCurAreaChild(areaInfoData.getCode(), infoMessage)) {
                int isContains = AreaDataManage.checkAreaIsExit(infoData.getCode());
                if (isContains >= 0) {
                    areaInfoDataList.add(infoData);
                }
            }
        }
        return areaInfoDataList;
    }

    /**
     *根据父节点获取子亲
     * @param areaInfoData
     * @param infoMessage
     * @return
     */
    public List<AreaInfoData> getSelectedAreaChild(AreaInfoData areaInfoData, AreaInfoMessage infoMessage) {
        // Walks the same children as getCurSelectAreaChild but keeps them by their select flag
        // rather than by storage; this is the test isDel switches to.
        List<AreaInfoData> areaInfoDataList = new ArrayList<>();
        if (infoMessage != null){
            for (AreaInfoData infoData : getCurAreaChild(areaInfoData.getCode(), infoMessage)) {
                if (infoData.isSelect()) {
                    areaInfoDataList.add(infoData);
                }
            }
        }
        return areaInfoDataList;
    }


    /**
     *根据父节点获取子亲
     * @param partentCode
     * @param infoMessage
     * @return
     */
    public List<AreaInfoData> getCurAreaChild(String partentCode, AreaInfoMessage infoMessage) {
        // Scans the full content list on every call with no index, so the nested calls in
        // checkAreaIsSelect rescan it for each child and grandchild. An empty list comes back when
        // infoMessage is null.
        List<AreaInfoData> areaInfoDataList = new ArrayList<>();
        if (infoMessage != null){
            for (AreaInfoData areaInfoData : infoMessage.getContent()) {
                if (partentCode.equals(areaInfoData.getParentCode())) {
                    areaInfoDataList.add(areaInfoData);
                }
            }
        }
        return areaInfoDataList;
    }

    /**
     *获取已选中的同级区域
     * @param areaInfoData
     * @param infoMessage
     * @return
     */
    public List<AreaInfoData> getCurSelectAreaSameLevel(AreaInfoData areaInfoData, AreaInfoMessage infoMessage) {
        // Siblings are found through the area's own parent code, so the area itself is included
        // when it is stored.
        List<AreaInfoData> areaInfoDataList = new ArrayList<>();
        if (infoMessage != null){
            for (AreaInfoData infoData : getCurAreaSameLevel(areaInfoData.getParentCode(), infoMessage)) {
                int isContains = AreaDataManage.checkAreaIsExit(infoData.getCode());
                if (isContains >= 0) {
                    areaInfoDataList.add(infoData);
                }
            }
        }
        return areaInfoDataList;
    }
    /**
     * 获取统一区域下的同级
     * @param parentCode
     * @param infoMessage
     * @return
     */
    public List<AreaInfoData> getCurAreaSameLevel(String parentCode, AreaInfoMessage infoMessage) {
        // Matches on parent code exactly as getCurAreaChild does; parentCode must be non-null.
        List<AreaInfoData> areaInfoDataList = new ArrayList<>();
        if (infoMessage != null){
            for (AreaInfoData areaInfoData1 : infoMessage.getContent()) {
                if (parentCode.equals(areaInfoData1.getParentCode())) {
                    areaInfoDataList.add(areaInfoData1);
                }
            }
        }
        return areaInfoDataList;
    }

    public AreaInfoData getParentAreaInfoData(AreaInfoData areaInfoData, AreaInfoMessage infoMessage) {
        // Falls back to the area itself when its parent code is empty, when no content entry has
        // that code, or when infoMessage is null. The first matching entry wins.
        AreaInfoData areaInfoDataTemp = areaInfoData;
        if (infoMessage != null) {
            for (AreaInfoData areaInfoData1 : infoMessage.getContent()) {
                if (!TextUtils.isEmpty(areaInfoData.getParentCode()) && areaInfoData.getParentCode().equals(areaInfoData1.getCode())) {
                    areaInfoDataTemp = areaInfoData1;
                    break;
                }
            }
        }
        return areaInfoDataTemp;
    }

    @Override
    public void delArea(AreaInfoData areaInfoData) {
        // Removal goes through AreaDataManage, and the view is refreshed with the same
        // showAddOrUpdate callback used after adding.
        AreaDataManage.delCheckArea(areaInfoData);
        if(mView != null) {
            mView.showAddOrUpdate(areaInfoData);
        }
    }

    @Override
    public void getAllArea() {
        // The stored areas are passed to the view as AreaDataManage returns them, even when the
        // view then shows nothing.
        List<AreaInfoData> areaInfoDataList = AreaDataManage.getAllCheckArea();
        if(mView != null) {
            mView.showGetAllArea(areaInfoDataList);
        }
    }

    /**
     * 选中的
     * @return
     */
    public AreaInfoData getCurSelectAreaInfoData(AreaInfoData areaInfoData, AreaInfoMessage infoMessage) {
        // Returns the area when it is stored. Otherwise it picks among the children of its parent:
        // first the first child that is stored or has stored children or grandchildren, and
        // failing that the first child. For a root area the parent lookup returns the area itself,
        // so its own children are searched. With no candidates, the area is returned unchanged.
        AreaInfoData infoData = areaInfoData;
        int isContains = AreaDataManage.checkAreaIsExit(areaInfoData.getCode());
        if (isContains < 0) {
            AreaInfoData parentInfoData = getParentAreaInfoData(areaInfoData,infoMessage);
            List<AreaInfoData> areaInfoDataList = getCurAreaChild(parentInfoData.getCode(), infoMessage);
            for (AreaInfoData areaInfoData1 : areaInfoDataList) {
                int isContains1 = AreaDataManage.checkAreaIsExit(areaInfoData1.getCode());
                if (isContains1 >= 0) {
                    infoData = areaInfoData1;
                    return infoData;
                }else if(getCurSelectAreaChildNext(areaInfoData1, infoMessage).size() > 0){
                    infoData = areaInfoData1;
                    return infoData;
                }
            }
            if (areaInfoDataList.size() > 0) {
                infoData = areaInfoDataList.get(0);
                return infoData;
            }
        }
        return infoData;
    }

    /**
     * Affects only later checkAreaIsSelect calls, so it must be set before getLevelArea for the
     * flags to be computed under the intended rule.
     */
    public void setIsDel(boolean isDel) {
        this.isDel = isDel;
    }
}
