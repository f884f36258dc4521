/*
 * Holds the state of one patrol inspection in a lazily created singleton and in static lists: the
 * classification list with its inspect options, a flat list of checks that take photos, and the
 * location, address and store ids of the visit. setOptionClassList must run before setCheckList,
 * getOptionSubmitParam and upOptionClassDate have any data to work on. getOptionSubmitParam walks
 * every classification and option to build the submit request, taking each status text from that
 * option's own status list. The static upload helpers walk the same classification, option and
 * guide tree, using the two status codes to restart photo uploads and to decide whether all photos
 * are done, and refresh the anchor view one slot past the classification index.
 */
package com.jh.precisecontrolcom.patrol.utils;

import android.content.Context;
import android.text.TextUtils;

import com.jh.app.util.BaseToastV;
import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.locationcomponentinterface.dto.LocationInfo;
import com.jh.patrolupload.utils.FiveLocationImageUtils;
import com.jh.precisecontrolcom.patrol.activitys.PatrolCheckOptionListActivity;
import com.jh.precisecontrolcom.patrol.model.OptionSetting;
import com.jh.precisecontrolcom.patrol.model.OptionSubmit;
import com.jh.precisecontrolcom.patrol.net.params.PatrolCheckOptionSubmitParam;
import com.jh.precisecontrolcom.patrol.view.PatrolAnchorView;
import com.jh.precisecontrolcom.selfexamination.model.OptionClass;
import com.jh.precisecontrolcom.selfexamination.net.params.ParamUtils;
import com.jh.precisecontrolinterface.model.OptionCheck;
import com.jh.precisecontrolinterface.model.OptionGuide;
import com.jh.precisecontrolinterface.model.OptionStatus;
import com.jh.templateinterface.reflect.JHWebReflection;
import com.jh.webviewinterface.dto.JHWebViewData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PatrolCheckOptionUtils {

    /**
     * These two values are used both as a guide's upload status and as the type selector of
     * recycleData; a guide in either status counts as not finished in isUploadComplete and
     * recycleData.
     */
    public static final int UPLOADPIC = 1;
    public static final int ISUPLOADCOMPLETE = 2;
    /**
     * Created only by getInstance and never replaced, so every caller shares one set of inspection
     * fields.
     */
    private static PatrolCheckOptionUtils optionUtils;
    /**
     * Static, so it outlives any single caller; it stays null until setOptionClassList runs, and
     * getOptionClassList hands out an empty list in that case.
     */
    private static List<OptionClass> optionClassList;
    private String address = "";
    private LocationInfo mLocation = null;
    private String storeId = "";
    private String taskStoreId = "";
    private String examinationUrl = "";
    private String BusinessCode;

    public String getTaskStoreId() {
        return taskStoreId;
    }

    public void setTaskStoreId(String taskStoreId) {
        this.taskStoreId = taskStoreId;
    }

    public String getBusinessCode() {
        return BusinessCode;
    }

    public void setBusinessCode(String businessCode) {
        BusinessCode = businessCode;
    }

    /**
     * The reset of nowPosition and optionClassList happens only on the first call; later calls
     * return the same object, so a list from an earlier inspection stays until setOptionClassList
     * replaces it.
     */
    public static PatrolCheckOptionUtils getInstance() {
        if (optionUtils == null) {
            optionUtils = new PatrolCheckOptionUtils();
            nowPosition = 0;
            optionClassList = null;

        }

        return optionUtils;
    }

    /**
     * Finds the classification whose id equals the check's classification id. When the list is
     * null or nothing matches, it returns a fresh empty OptionClass, so callers never receive
     * null.
     */
    public OptionClass getNowOptionClass(OptionCheck optionCheck) {
        OptionClass oc;
        if (optionClassList != null) {
            for (Iterator i = optionClassList.iterator(); i.hasNext(); ) {
                oc = (OptionClass)i.next();
                if (oc.getClassificationId().equals(optionCheck.getClassificationId())) {
                    return oc;
                }
            }
        } else {
            oc = new OptionClass();
            return oc;
        }
        oc = new OptionClass();
        return oc;
    }

    /**
     * The parameter hides the static nowPosition. An index at or past the end of the list is
     * ignored instead of throwing.
     */
    public void upOptionClassDate(int nowPosition) {

        if (optionClassList != null && nowPosition < optionClassList.size()) {
            optionClassList.get(nowPosition).setIsCompleted(true);
        }
    }

    /**
     * getCheckList returns this same list object, so callers holding it see each rebuild made by
     * setCheckList.
     */
    private static List<OptionCheck> checkList = new ArrayList<>();

    public static List<OptionCheck> getCheckList() {
        return checkList;
    }

    /**
     * Needs a non-null optionClassList, because the for-each would throw on null. The list is
     * cleared first so repeated calls do not duplicate entries.
     */
    public static void setCheckList() {
        if (checkList.size() > 0) {
            checkList.clear();
        }
        for (OptionClass option : optionClassList) {
            if (option.getInspectOptionList() != null) {
                for (OptionCheck check : option.getInspectOptionList()) {
                    // Leaves out checks whose inspect method is "4" and checks marked not
                    // applicable; getOptionSubmitParam still sends those.
                    if (!"4".equals(check.getInspectMethod()) && !check.isSetNotApply()) {
                        checkList.add(check);
                    }
                }
            }
        }
    }

    private static int nowPosition = 0;

    /**
     * Returns true only if some check after nowPosition has no photo yet. Example: with three
     * checks and nowPosition 2, the range test fails and it returns false; with nowPosition 0 and
     * photos only on the first two checks, index 2 is reached and it returns true.
     */
    public boolean isShowNext(int nowPosition) {
        if (nowPosition + 1 < 0 || nowPosition + 1 > checkList.size() - 1) {
            return false;
        }
        for (int i = nowPosition + 1; i < checkList.size(); i++) {
            if (!checkList.get(i).isHadPhoto()) {
                return true;
            }
        }

        return false;
    }

    /**
     * Mirror of isShowNext that scans backwards from nowPosition - 1 down to 0, so nowPosition 0
     * always gives false.
     */
    public boolean isShowUp(int nowPosition) {
        if (nowPosition - 1 < 0 || nowPosition - 1 > checkList.size() - 1) {
            return false;
        }
        for (int i = nowPosition - 1; i >= 0; i--) {
            if (!checkList.get(i).isHadPhoto()) {
                return true;
            }
        }

        return false;
    }

    public List<OptionClass> getOptionClassList() {
        // The empty list is not stored, so anything a caller adds to it is lost.
        return optionClassList == null ? new ArrayList<OptionClass>() : optionClassList;
    }

    public void setOptionClassList(List<OptionClass> pptionList) {
        PatrolCheckOptionUtils.optionClassList = pptionList;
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

    public String getExaminationUrl() {
        return examinationUrl;
    }

    public void setExaminationUrl(String examinationUrl) {
        this.examinationUrl = examinationUrl;
    }

    /**
     * Shows a toast and opens nothing when the URL is empty. Otherwise it appends the query with
     * "?", so the configured URL must not already carry a query string. Values are appended as
     * they are, without encoding; for example, a URL ending in /page becomes
     * /page?userId=…&orgId=…&appId=…&storeId=…&isshowsharebenefitbtn=0.
     */
    public static void goToExamp(Context contexts, String examinationUrl, String storeId) {
        if (TextUtils.isEmpty(examinationUrl)) {
            BaseToastV.getInstance(contexts).showToastShort("请检查配置数据！");
        } else {
            StringBuilder exampPath = new StringBuilder(examinationUrl);
            exampPath.append("?userId=").append(ContextDTO.getCurrentUserId());
            exampPath.append("&orgId=").append(AppSystem.getInstance().readXMLFromAssets("appId.xml", "orgId"));
            exampPath.append("&appId=").append(AppSystem.getInstance().getAppId());
            exampPath.append("&storeId=").append(storeId);
            exampPath.append("&isshowsharebenefitbtn=0");
            JHWebViewData webView = new JHWebViewData();
            webView.setTitle("检后练习");
            webView.setUrl(exampPath.toString());
            JHWebReflection.startJHWebview(contexts, webView);
        }
    }

    /**
     * 报文提交
     *
     * @param FriendlyReminder
     * @param optionResult
     * @param optionHandle
     */
    public PatrolCheckOptionSubmitParam getOptionSubmitParam(String FriendlyReminder,
                                                             OptionSetting.OptionTable optionResult, OptionSetting.OptionTable optionHandle, final List<String> customerList,
                                                             List<String> inspectList,
                                                             String fiveLocationPicture,
                                                             String inspectNoticeId,
                                                             String signaturePic) {
        PatrolCheckOptionSubmitParam submitParam = new PatrolCheckOptionSubmitParam();
        // Longitude and latitude are turned into strings, or sent as empty strings when no
        // location has been set. The address and store ids come from this instance, and the org,
        // app, user and client type come from ParamUtils.
        PatrolCheckOptionSubmitParam.Records record = submitParam.new Records(optionResult
            .getText(), optionResult.getId(),
            optionHandle.getText(), optionHandle.getId(), mLocation != null ? mLocation
            .getLongitude() + "" : "", mLocation != null ? mLocation.getLatitude() + "" : "",
            address, taskStoreId, storeId, ParamUtils.getOrgId(),
            ParamUtils.getAppId(), ParamUtils.getUserId(),
            ParamUtils.getClientType(), "0",inspectNoticeId
            ,signaturePic
            );
        record.setFriendlyReminder(FriendlyReminder);
        // The record's result status is copied from the chosen result entry, not from the option
        // checks.
        record.setInspectResultStatus(optionResult.getStatus());
        record.setInsAuthUserProfileJson(fiveLocationPicture);
        submitParam.setRecord(record);
        submitParam.setStoreSignature(customerList);
        submitParam.setEnforceSignature(inspectList);
        List<OptionSubmit> submit = new ArrayList<>();
        // Iterates the whole optionClassList, so every option is submitted, including those
        // setCheckList leaves out.
        for (OptionClass optionClass : optionClassList) {
            for (OptionCheck optionCheck : optionClass.getInspectOptionList()) {

                // An option with no status is sent with status "1", and that defaulted status is
                // also the one used for the status text lookup further down.
                OptionSubmit optionSubmit = new OptionSubmit(
                    optionCheck.getInspectOptionId(), optionCheck.getText(),
                    TextUtils.isEmpty(optionCheck.getStatus()) ? "1"
                        : optionCheck.getStatus(), null);

                List<OptionSubmit.Guide> guideList = new ArrayList<>();
                if (optionCheck.getInspectOptionGuideList() != null
                    && optionCheck.getInspectOptionGuideList().size() > 0) {
                    // For inspect method "2", every guide is submitted with the first guide's id.
                    // Example: guides g1 and g2 under method "2" are both sent with g1's id, while
                    // any other method keeps each guide's own id.
                    String id = optionCheck.getInspectOptionGuideList().get(0).getId();
                    String optionType = optionCheck.getInspectMethod();
                    for (OptionGuide optionGuide : optionCheck.getInspectOptionGuideList()) {
                        OptionSubmit.Guide guide = optionSubmit.new Guide(
                            "2".equals(optionType) ? id : optionGuide.getId(),
                            optionGuide.getText(), optionGuide.getNetImgPath(),
                            optionGuide.getOrder());
                        guideList.add(guide);
                    }
                }

                // Concatenating with "" turns the classification id into a String for the submit
                // model.
                optionSubmit.setClassificationId(optionCheck.getClassificationId() + "");
                optionSubmit.setInspectOptionGuideList(guideList);
                optionSubmit.setStatusText(getStatus(optionSubmit.getStatus(),
                    optionCheck.getInspectOptionStatusList()));
                submit.add(optionSubmit);
            }
        }

        submitParam.setOptions(submit);

        return submitParam;
    }

    /**
     * Returns the text of the first status entry whose status equals the given one, and "合格" when
     * none matches. Example: status "1" with entries ("1", A) and ("2", B) gives A.
     */
    public static String getStatus(String status, List<OptionStatus> InspectOptionStatusList) {
        for (OptionStatus optionCheck : InspectOptionStatusList) {
            if (optionCheck.getStatus().equals(status)) {
                return optionCheck.getStatusText();
            }

        }
        return "合格";
    }

    /**
     * 判断是否有拍照，有拍照则返回true,没有拍照则返回false
     *
     * @param optionClassList
     * @return
     */

    public static boolean isFiveCameraed(List<OptionClass> optionClassList) {
        // Returns true as soon as any guide has photograph type 4 or 2. Null or empty lists at any
        // level are skipped.
        boolean isFiveCameraed = false;
        if (optionClassList == null || optionClassList.size() == 0) {
            return false;
        }
        for (int i = 0; i < optionClassList.size(); i++) {
            OptionClass optionClass = optionClassList.get(i);
            List<OptionCheck> optionChecks = optionClass.getInspectOptionList();
            if (optionChecks != null && optionChecks.size() != 0) {
                for (int j = 0; j < optionChecks.size(); j++) {
                    OptionCheck optionCheck = optionChecks.get(j);
                    List<OptionGuide> optionGuides = optionCheck.getInspectOptionGuideList();
                    if (optionGuides != null && optionGuides.size() != 0) {
                        for (int k = 0; k < optionGuides.size(); k++) {
                            OptionGuide optionGuide = optionGuides.get(k);
                            if (4 == optionGuide.getPhotographType()
                                || 2 == optionGuide.getPhotographType()) {
                                isFiveCameraed = true;
                                // The break only leaves the guide loop; the flag checks after each
                                // loop then return straight away.
                                break;
                            }
                        }
                        if (isFiveCameraed) {
                            return true;
                        }
                    }

                }
                if (isFiveCameraed) {
                    return isFiveCameraed;
                }
            }

        }
        return isFiveCameraed;
    }

    /**
     * 上传不成功的图片
     *
     * @param optionClassList
     * @return
     */
    public static boolean uploadPhoto(PatrolCheckOptionListActivity activity,
                                      List<PatrolAnchorView> anchorList,
                                      List<OptionClass> optionClassList, boolean isReupload) {
        // Returns false when there is nothing to walk. The anchor for classification i sits at
        // anchorList index i + 1, so the list needs at least one more entry than there are
        // classifications.
        boolean isExistUploadFailPhto = false;
        if (optionClassList == null
            || optionClassList.size() == 0
            || anchorList == null
            || anchorList.size() == 0) {
            return false;
        }
        for (int i = 0; i < optionClassList.size(); i++) {
            OptionClass optionClass = optionClassList.get(i);
            List<OptionCheck> optionChecks = optionClass.getInspectOptionList();
            if (optionChecks != null && optionChecks.size() != 0) {
                for (int j = 0; j < optionChecks.size(); j++) {
                    OptionCheck optionCheck = optionChecks.get(j);
                    List<OptionGuide> optionGuides = optionCheck.getInspectOptionGuideList();
                    if (optionGuides != null && optionGuides.size() != 0) {
                        for (int k = 0; k < optionGuides.size(); k++) {
                            OptionGuide optionGuide = optionGuides.get(k);
                            // A guide already in UPLOADPIC is restarted only when isReupload is
                            // set. This test runs before the ISUPLOADCOMPLETE test, so a guide
                            // switched to UPLOADPIC below is started once, not twice.
                            if (optionGuide.getUploadStatus() == UPLOADPIC && isReupload) {
                                anchorList.get(i + 1).updateUi();
                                anchorList.get(i + 1).requestLayout();
                                anchorList.get(i + 1).postInvalidate();
                                // The FiveLocationImageUtils object is only constructed and never
                                // stored; it is given the activity and the guide.
                                new FiveLocationImageUtils(activity, optionGuide.getLocalImgPath(),
                                    activity, optionGuide);
                                isExistUploadFailPhto = true;
                            }
                            // A guide in ISUPLOADCOMPLETE is moved back to UPLOADPIC and started
                            // again, whatever isReupload is set to.
                            if (optionGuide.getUploadStatus() == ISUPLOADCOMPLETE) {
                                optionGuide.setUploadStatus(UPLOADPIC);
                                anchorList.get(i + 1).updateUi();
                                anchorList.get(i + 1).requestLayout();
                                anchorList.get(i + 1).postInvalidate();
                                new FiveLocationImageUtils(activity, optionGuide.getLocalImgPath(),
                                    activity, optionGuide);
                                isExistUploadFailPhto = true;
                            }
                        }
                    }

                }
            }

        }

        return isExistUploadFailPhto;
    }

    /**
     * 判断所有照片是否上传成功，如完成所有上传成功则返回true 否则返回false;
     *
     * @param optionClassList
     * @return
     */
    public static boolean isUploadComplete(List<OptionClass> optionClassList) {
        // An empty or null list counts as complete. The method returns false at the first guide
        // found in either upload status, so only guides outside both codes let it reach the end.
        boolean isComplete = true;
        if (optionClassList == null || optionClassList.size() == 0) {
            return true;
        }
        for (int i = 0; i < optionClassList.size(); i++) {
            OptionClass optionClass = optionClassList.get(i);
            List<OptionCheck> optionChecks = optionClass.getInspectOptionList();
            if (optionChecks == null || optionChecks.size() == 0) {
                continue;
            }
            for (int j = 0; j < optionChecks.size(); j++) {
                OptionCheck optionCheck = optionChecks.get(j);
                List<OptionGuide> optionGuides = optionCheck.getInspectOptionGuideList();
                if (optionGuides != null && optionGuides.size() != 0) {
                    for (int k = 0; k < optionGuides.size(); k++) {
                        OptionGuide optionGuide = optionGuides.get(k);
                        if (optionGuide.getUploadStatus() == UPLOADPIC
                            || optionGuide.getUploadStatus() == ISUPLOADCOMPLETE) {
                            return false;
                        }
                    }
                }

            }
        }

        return isComplete;
    }

    /**
     * 遍历数据：type为UPLOADPIC时上传图片，为ISUPLOADCOMPLETE时判断是否全部上传成功
     *
     * @param optionClassList
     */
    public static boolean recycleData(PatrolCheckOptionListActivity activity,
                                      List<PatrolAnchorView> anchorList,
                                      List<OptionClass> optionClassList, boolean isReUpload, int type) {
        if (optionClassList == null
            || optionClassList.size() == 0
            || anchorList == null
            || anchorList.size() == 0) {
            return true;
        }
        for (int i = 0; i < optionClassList.size(); i++) {
            OptionClass optionClass = optionClassList.get(i);
            List<OptionCheck> optionChecks = optionClass.getInspectOptionList();
            if (optionChecks != null && optionChecks.size() != 0) {
                for (int j = 0; j < optionChecks.size(); j++) {
                    OptionCheck optionCheck = optionChecks.get(j);
                    List<OptionGuide> optionGuides = optionCheck.getInspectOptionGuideList();
                    if (optionGuides != null && optionGuides.size() != 0) {
                        for (int k = 0; k < optionGuides.size(); k++) {
                            OptionGuide optionGuide = optionGuides.get(k);
                            if (type == UPLOADPIC) {
                                uploadPic(activity, anchorList, optionGuide, i + 1, isReUpload);
                            } else if (type == ISUPLOADCOMPLETE) {
                                if (optionGuide.getUploadStatus() == UPLOADPIC
                                    || optionGuide.getUploadStatus() == ISUPLOADCOMPLETE) {
                                    return false;
                                }
                            }
                        }
                    }

                }
            }

        }
        return true;
    }

    /**
     * Same two-step rule as the loop body of uploadPhoto, with pageIndex already offset by one
     * from the classification index.
     */
    private static void uploadPic(PatrolCheckOptionListActivity activity,
                                  List<PatrolAnchorView> anchorList, OptionGuide optionGuide,
                                  int pageIndex, boolean isReUpload) {
        if (optionGuide.getUploadStatus() == UPLOADPIC && isReUpload) {
            anchorList.get(pageIndex).updateUi();
            anchorList.get(pageIndex).requestLayout();
            anchorList.get(pageIndex).postInvalidate();
            new FiveLocationImageUtils(activity, optionGuide.getLocalImgPath(), activity,
                optionGuide);
        }
        if (optionGuide.getUploadStatus() == ISUPLOADCOMPLETE) {
            optionGuide.setUploadStatus(UPLOADPIC);
            anchorList.get(pageIndex).updateUi();
            anchorList.get(pageIndex).requestLayout();
            anchorList.get(pageIndex).postInvalidate();
            new FiveLocationImageUtils(activity, optionGuide.getLocalImgPath(), activity,
                optionGuide);
        }
    }
}
