package com.jh.precisecontrolcom.selfexamination.utils;

import android.content.Context;
import android.text.TextUtils;

import com.jh.app.util.BaseToastV;
import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.locationcomponentinterface.dto.LocationInfo;
import com.jh.precisecontrolcom.selfexamination.model.OptionClass;
import com.jh.precisecontrolinterface.model.OptionCheck;
import com.jh.precisecontrolinterface.model.RefreshExamineImg;
import com.jh.templateinterface.reflect.JHWebReflection;
import com.jh.webviewinterface.dto.JHWebViewData;

import java.util.ArrayList;
import java.util.List;

/**
 * Process-wide holder of the self-inspection in progress: the store, the option classes and
 * check items, the item photographed now, the picture being retaken, the location and address,
 * and the after-check exercise address and business code of the last form loaded.
 */
public class OptionUtils {
    private static OptionUtils optionUtils;
    private List<OptionClass> optionClassList;
    private List<OptionCheck> checkList = new ArrayList<>();
    private OptionCheck optionCheck;
    private RefreshExamineImg refreshExamineImg;
    private String address = "";
    private LocationInfo mLocation;
    private String storeId = "";
    private String storeName = "";
    private String taskStoreId = "";
    private String examinationUrl = "";
    private String businessCode;

    public static synchronized OptionUtils getInstance() {
        if (optionUtils == null) {
            optionUtils = new OptionUtils();
        }
        return optionUtils;
    }

    /** The option class the check item belongs to, or a new empty one when none matches. */
    public OptionClass getNowOptionClass(OptionCheck check) {
        if (optionClassList != null && check != null) {
            for (OptionClass oc : optionClassList) {
                if (oc.getClassificationId() != null && oc.getClassificationId().equals(check.getClassificationId())) {
                    return oc;
                }
            }
        }
        return new OptionClass();
    }

    /** The option classes, never null (an unset list gives a new empty list). */
    public List<OptionClass> getOptionClassList() {
        return optionClassList == null ? new ArrayList<OptionClass>() : optionClassList;
    }

    public void setOptionClassList(List<OptionClass> optionClassList) {
        this.optionClassList = optionClassList;
    }

    public List<OptionCheck> getCheckList() {
        return checkList;
    }

    /** Replaces the check items to photograph one after the other (null clears them). */
    public void setCheckList(List<OptionCheck> checkList) {
        this.checkList = checkList == null ? new ArrayList<OptionCheck>() : checkList;
    }

    /**
     * The first item at or after position that is not completed yet; when all of them are, the
     * item at position (null when position is outside the list).
     */
    public OptionCheck getNextOptionCheckList(List<OptionCheck> list, int position) {
        if (list == null || position < 0 || position >= list.size()) {
            return null;
        }
        for (int i = position; i < list.size(); i++) {
            if (!list.get(i).isIsCompleted()) {
                return list.get(i);
            }
        }
        return list.get(position);
    }

    public OptionCheck getOptionCheck() {
        return optionCheck;
    }

    public void setOptionCheck(OptionCheck optionCheck) {
        this.optionCheck = optionCheck;
    }

    public RefreshExamineImg getRefreshExamineImg() {
        return refreshExamineImg;
    }

    public void setRefreshExamineImg(RefreshExamineImg refreshExamineImg) {
        this.refreshExamineImg = refreshExamineImg;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public LocationInfo getmLocation() {
        return mLocation;
    }

    public void setmLocation(LocationInfo mLocation) {
        this.mLocation = mLocation;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getTaskStoreId() {
        return taskStoreId;
    }

    public void setTaskStoreId(String taskStoreId) {
        this.taskStoreId = taskStoreId;
    }

    public String getExaminationUrl() {
        return examinationUrl;
    }

    public void setExaminationUrl(String examinationUrl) {
        this.examinationUrl = examinationUrl;
    }

    public String getBusinessCode() {
        return businessCode;
    }

    public void setBusinessCode(String businessCode) {
        this.businessCode = businessCode;
    }

    /**
     * Opens the after-check exercise page: examinationUrl with the user, organisation, app and
     * store appended as query values. An empty address shows a toast instead.
     */
    public static void goToExamp(Context context, String examinationUrl, String storeId) {
        if (TextUtils.isEmpty(examinationUrl)) {
            BaseToastV.getInstance(context).showToastShort("请检查配置数据！");
            return;
        }
        StringBuilder path = new StringBuilder(examinationUrl);
        path.append(examinationUrl.contains("?") ? "&" : "?");
        path.append("userId=").append(ContextDTO.getCurrentUserId());
        path.append("&orgId=").append(AppSystem.getInstance().readXMLFromAssets("appId.xml", "orgId"));
        path.append("&appId=").append(AppSystem.getInstance().getAppId());
        path.append("&storeId=").append(storeId);
        path.append("&isshowsharebenefitbtn=0");
        JHWebViewData webView = new JHWebViewData();
        webView.setTitle("检后练习");
        webView.setUrl(path.toString());
        JHWebReflection.startJHWebview(context, webView);
    }
}
