/*
 * Converts inspection form items (ExamineSubitemBean.DataBean, told apart by their type string)
 * between three shapes: JSON from the server, a local database cache, and a list of single-key
 * maps for submission. setTempData and getExamineTaskData fill items from server JSON or from the
 * cache row written by insertExamineTaskData, and setSubTaskData and setExamineTaskValue do the
 * per-type copying. The verify methods compute photoStatus and selectOptionsStatus on each item
 * from its configured rules. transString later reads those flags to decide whether a missing photo
 * or selection blocks submission. All callers use one lazily created shared instance.
 */
package com.jh.autoconfigcomponent.viewcontainer.persenter;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jh.autoconfigcomponent.bean.InspectControlBean;
import com.jh.autoconfigcomponent.bean.RectificationBean;
import com.jh.autoconfigcomponent.bean.SignatureBean;
import com.jh.autoconfigcomponent.bean.TableCheckBean;
import com.jh.autoconfigcomponent.bean.TableImgBean;
import com.jh.autoconfigcomponent.network.bean.ExamineSubitemBean;
import com.jh.autoconfigcomponent.network.responsebody.ResCheckControl;
import com.jh.autoconfigcomponent.network.responsebody.ResponseTableData;
import com.jh.autoconfigcomponent.viewcontainer.db.TableDataDbHelper;
import com.jh.autoconfigcomponent.viewcontainer.utils.Constans;
import com.jh.common.bean.ContextDTO;
import com.jh.common.login.ILoginService;
import com.jh.util.GsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 巡检组件 数据处理层
 */
public class LableDataParse {
    /**
     * The single shared instance, created by the first getInstance call and returned by every
     * later call.
     */
    private static LableDataParse mLableParse;

    /**
     * Private so that instances only come from getInstance.
     */
    private LableDataParse() {

    }

    public static LableDataParse getInstance() {
        if (mLableParse == null) {
            mLableParse = new LableDataParse();
        }
        return mLableParse;
    }

    /**
     * 获取缓存的数据
     */
    public void setTempData(List<ExamineSubitemBean.DataBean> mResultSubItem, String tempData) {
        // tempData is parsed into ResponseTableData, and its business_data is read as a JSON array
        // of objects. Each object holds one entry whose key is an item id and whose value is that
        // item's saved answer. When business_data is null or the response does not parse, nothing
        // is changed.
        ResponseTableData responseTasksBean = GsonUtil.parseMessage(tempData, ResponseTableData.class);
        if (responseTasksBean != null && responseTasksBean.getBusiness_data() != null) {
            try {
                JSONArray jsonArray = new JSONArray(responseTasksBean.getBusiness_data());
                // Every item is compared with every array element, so an id that appears twice in
                // the array is applied twice and the later element wins. Items whose id is null
                // are skipped.
                for (int i = 0; i < mResultSubItem.size(); i++) {
                    ExamineSubitemBean.DataBean subTask = mResultSubItem.get(i);
                    for (int j = 0; j < jsonArray.length(); j++) {
                        JSONObject tab = (JSONObject) jsonArray.get(j);
                        // Only the first key of each object is read, so any further keys in the
                        // same object are ignored.
                        Iterator<String> keys = tab.keys();
                        String key = "";
                        if (keys.hasNext()) {
                            key = keys.next();
                        }
                        if (subTask.getId() != null && subTask.getId().equals(key)) {
                            setSubTaskData(subTask, key, tab);
                        }
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 已巡检异常整改组件 缓存列表数据处理
     */
    public void setSeltInspectionAbarbeitungData(List<ExamineSubitemBean.DataBean> mResultSubItem, List<Integer> sortNums, List<ResCheckControl.CheckBean> resCheckControl) {
        // The item/check pairs to drop are collected here and removed only after the loop.
        // Removing them inside the loop would shift the positions that later entries of sortNums
        // still point to.
        List<ExamineSubitemBean.DataBean> hiddenItems = new ArrayList<>();
        List<ResCheckControl.CheckBean> hiddenChecks = new ArrayList<>();

        // sortNums.get(i) is the position in mResultSubItem that check i belongs to. For example,
        // sortNums [2, 0] with two checks puts check 0 on item 2 and check 1 on item 0. Entries
        // past the end of resCheckControl are skipped, as are negative positions and positions
        // past the end of the item list.
        for (int i = 0; i < sortNums.size(); i++) {
            Integer num = sortNums.get(i);

            if (resCheckControl != null && resCheckControl.size() > i) {
                ResCheckControl.CheckBean rectificationBean = resCheckControl.get(i);
                if (num >= 0 && mResultSubItem.size() > num) {
                    // The check's photos and curr are copied onto the item before the rule check,
                    // because verifyAbarbeitungPhotoStatus compares its constraint value with that
                    // curr name.
                    mResultSubItem.get(num).setSelfInspection(rectificationBean.getPhoto());
                    mResultSubItem.get(num).setCurrBean(rectificationBean.getCurr());
                    // Status 1 removes the item and its check from both lists. Status 2 keeps the
                    // item but empties the inspection photos just copied onto it. Status 0 leaves
                    // it as filled. Each call also stores the status on the item as photoStatus.
                    if (LableDataParse.getInstance().verifyAbarbeitungPhotoStatus(mResultSubItem.get(num)) == 1) {
                        hiddenItems.add(mResultSubItem.get(num));
                        hiddenChecks.add(rectificationBean);
                    } else if (LableDataParse.getInstance().verifyAbarbeitungPhotoStatus(mResultSubItem.get(num)) == 2) {
                        List<ResCheckControl.CheckBean.PhotoBean> selfInspection = mResultSubItem.get(num).getSelfInspection();
                        if (selfInspection != null && selfInspection.size() > 0) {
                            selfInspection.clear();
                        }
                    }
                }

            }
        }
        // resCheckControl is non-null here, because an item is only collected after the null check
        // on resCheckControl passed.
        if (!hiddenItems.isEmpty()) {
            mResultSubItem.removeAll(hiddenItems);
            resCheckControl.removeAll(hiddenChecks);
        }

    }

    /**
     * 缓存数据转化
     */
    private void setSubTaskData(ExamineSubitemBean.DataBean subTask, String key, JSONObject tab) throws JSONException {
        // value is the saved answer for this item, and its expected JSON shape depends on
        // subTask.getType(). Types not handled below leave the item untouched. A value of the
        // wrong shape throws from the casts.
        Object value = tab.get(key);
        if (subTask.getType().equals("text")) {//文本输入框
            subTask.setText(value.toString());

        } else if (subTask.getType().equals("radio")
                || subTask.getType().equals("checkbox")) {//单选 ,多选框
            // A JSON array holds several chosen options and a single object holds one. Both are
            // mapped onto optionLabelsCheck, a boolean list parallel to optionLabels.
            if (value instanceof JSONArray) {
                JSONArray resultArray = (JSONArray) value;
                if (subTask.getOptionLabels() != null) {
                    if (subTask.getOptionLabelsCheck() == null) {
                        subTask.setOptionLabelsCheck(new ArrayList<>());
                    }
                    for (int i = 0; i < subTask.getOptionLabels().size(); i++) {
                        String optionLabel = subTask.getOptionLabels().get(i);
                        // One false is appended per label, then flipped to true as soon as an
                        // array element's text equals that label; setting j to the array length
                        // ends the inner search early. For example, labels [A, B, C] with
                        // [{"text":"A"},{"text":"C"}] append [true, false, true].
                        subTask.getOptionLabelsCheck().add(false);
                        for (int j = 0; j < resultArray.length(); j++) {
                            JSONObject resultObject = (JSONObject) resultArray.get(j);
                            if (optionLabel.equals(resultObject.optString("text"))) {
                                subTask.getOptionLabelsCheck().set(i, true);
                                j = resultArray.length();
                            }

                        }

                    }
                }
            } else {
                JSONObject result = (JSONObject) value;

                if (subTask.getOptionLabels() != null) {
                    if (subTask.getOptionLabelsCheck() == null) {
                        subTask.setOptionLabelsCheck(new ArrayList<>());
                    }
                    for (int i = 0; i < subTask.getOptionLabels().size(); i++) {
                        String optionLabels = subTask.getOptionLabels().get(i);
                        // The list is padded to at least the label count, then every position is
                        // overwritten, so only labels equal to the object's text are true. For
                        // example, labels [A, B, C] with {"text":"B"} give [false, true, false].
                        if (subTask.getOptionLabelsCheck().size() <= i) {
                            subTask.getOptionLabelsCheck().add(false);
                        }

                        if (optionLabels.equals(result.optString("text"))) {
                            subTask.getOptionLabelsCheck().set(i, true);
                        } else {

                            subTask.getOptionLabelsCheck().set(i, false);
                        }
                    }
                }
            }
        } else if (subTask.getType().equals("wudphoto") || subTask.getType().equals("wuding")) {//无定位拍摄
            // Each file object becomes a FileBean with fileType "1" when isImage is true and "2"
            // otherwise, and only type "2" files take an attachmentId. transString reads "1" back
            // as an image and any other type as a video.
            if (value instanceof JSONArray) {
                List<ExamineSubitemBean.DataBean.FileBean> files = new ArrayList<>();
                JSONArray fileArray = (JSONArray) value;
                for (int i = 0; i < fileArray.length(); i++) {
                    ExamineSubitemBean.DataBean.FileBean fileTemp = new ExamineSubitemBean.DataBean.FileBean();
                    JSONObject file = (JSONObject) fileArray.get(i);
                    fileTemp.setFileUrl(file.optString("url"));
                    fileTemp.setFileName(file.optString("name"));
                    if (file.optBoolean("isImage")) {
                        fileTemp.setFileType("1");
                    } else {
                        fileTemp.setFileType("2");
                        if (!file.isNull("attachmentId")) {
                            fileTemp.setAttachmentId(file.optString("attachmentId"));
                        }

                    }
                    files.add(fileTemp);

                }
                subTask.setFiles(files);
            } else {
                List<ExamineSubitemBean.DataBean.FileBean> files = new ArrayList<>();
                // A single file object is stored as a one-element list, so both JSON shapes leave
                // the item with a files list.
                JSONObject file = (JSONObject) value;
                if (file != null) {
                    ExamineSubitemBean.DataBean.FileBean fileTemp = new ExamineSubitemBean.DataBean.FileBean();
                    fileTemp.setFileUrl(file.optString("url"));
                    fileTemp.setFileName(file.optString("name"));
                    if (file.optBoolean("isImage")) {
                        fileTemp.setFileType("1");
                    } else {
                        fileTemp.setFileType("2");
                        if (!file.isNull("attachmentId")) {
                            fileTemp.setAttachmentId(file.optString("attachmentId"));
                        }

                    }
                    files.add(fileTemp);

                }
                subTask.setFiles(files);
            }
        } else if (subTask.getType().equals("signature")) {//签名
            // The saved value is a serialized SignatureBean. Its uploadTime and src overwrite the
            // item's date and URL only when present.
            SignatureBean signatureBean = GsonUtil.parseMessage(value.toString(), SignatureBean.class);
            if (signatureBean.getUploadTime() != null) {
                subTask.setSignatureDate(signatureBean.getUploadTime());
            }
            if (signatureBean.getSrc() != null) {
                subTask.setSignatureUrl(signatureBean.getSrc());
            }
        } else if (subTask.getType().equals("switch")) {//开关
            // Boolean.valueOf yields true only for the text "true" in any letter case; any other
            // text turns the switch off.
            subTask.setCheck(Boolean.valueOf(value.toString()));
        } else if (subTask.getType().equals("select")) {
            if (value != null) {
                JSONObject result = (JSONObject) value;
                // The chosen text becomes the item's value. One check flag per label is then
                // appended, true where the label equals that text.
                subTask.setValue(result.optString("text"));
                //更改筛选状态
                if (subTask.getOptionLabels() != null) {
                    if (subTask.getOptionLabelsCheck() == null) {
                        subTask.setOptionLabelsCheck(new ArrayList<>());
                    }
                    for (int i = 0; i < subTask.getOptionLabels().size(); i++) {
                        String optionLabel = subTask.getOptionLabels().get(i);
                        if (optionLabel.equals(result.optString("text"))) {
                            subTask.getOptionLabelsCheck().add(true);
                        } else {
                            subTask.getOptionLabelsCheck().add(false);
                        }
                    }
                }
            }
        } else if (subTask.getType().equals("date")) {//日期
            subTask.setValue(value.toString());
        } else if (subTask.getType().equals("inspectControl")) {//巡检与异常整改
            if (value != null) {
                // curr.name is stored as the item's value and curr.key as its text. transString
                // reverses this when it rebuilds the curr object.
                JSONObject result = (JSONObject) value;
                if (!result.isNull("curr")) {
                    JSONObject currObject = result.optJSONObject("curr");
                    if (currObject != null) {
                        if (!currObject.isNull("name")) {
                            subTask.setValue(currObject.optString("name"));
                        }
                        if (!currObject.isNull("key")) {
                            subTask.setText(currObject.optString("key"));
                        }
                    }
                }
                if (!result.isNull("photo")) {
                    // getJSONArray throws JSONException when photo is not an array, which
                    // setTempData catches, ending its scan.
                    JSONArray photoArray = result.getJSONArray("photo");
                    if (photoArray != null) {
                        List<ExamineSubitemBean.DataBean.FileBean> files = new ArrayList<>();
                        for (int i = 0; i < photoArray.length(); i++) {
                            JSONObject photo = (JSONObject) photoArray.get(i);
                            ExamineSubitemBean.DataBean.FileBean fileTemp = new ExamineSubitemBean.DataBean.FileBean();
                            // A photo counts as an image only when isImage is present and true.
                            // Otherwise it is stored as type "2", with its attachmentId when one
                            // is given. url and name are copied only when they are not null.
                            if (!photo.isNull("isImage") && photo.optBoolean("isImage")) {
                                fileTemp.setFileType("1");
                            } else {
                                if (!photo.isNull("attachmentId")) {
                                    fileTemp.setAttachmentId(photo.optString("attachmentId"));
                                }

                                fileTemp.setFileType("2");
                            }
                            if (!photo.isNull("url")) {
                                fileTemp.setFileUrl(photo.optString("url"));

                            }
                            if (!photo.isNull("name")) {
                                fileTemp.setFileName(photo.optString("name"));
                            }

                            files.add(fileTemp);

                        }
                        subTask.setFiles(files);
                    }
                }

            }

        } else if (subTask.getType().equals("rectification")) {//已报检异常整改组件
            if (value != null) {
                // The value is parsed as a RectificationBean. Its checkImgList becomes the item's
                // self-inspection photos, and its rectification photos become the item's files,
                // with images as type "1" and anything else as type "2" carrying an attachmentId.
                RectificationBean rectificationBean = GsonUtil.parseMessage(value.toString(), RectificationBean.class);
                List<ResCheckControl.CheckBean.PhotoBean> checkImgList = rectificationBean.getCheckImgList();
                List<ResCheckControl.CheckBean.PhotoBean> rectification = rectificationBean.getRectification();
                if (checkImgList != null) {
                    subTask.setSelfInspection(checkImgList);
                }
                if (rectification != null) {

                    List<ExamineSubitemBean.DataBean.FileBean> rectificationList = new ArrayList<>();
                    for (int j = 0; j < rectification.size(); j++) {
                        ResCheckControl.CheckBean.PhotoBean file = rectification.get(j);
                        ExamineSubitemBean.DataBean.FileBean photoBean = new ExamineSubitemBean.DataBean.FileBean();
                        if (file.isIsImage()) {
                            photoBean.setFileType("1");
                        } else {
                            photoBean.setFileType("2");
                            photoBean.setAttachmentId(file.getAttachmentId());
                        }
                        photoBean.setFileName(file.getName());
                        photoBean.setFileUrl(file.getUrl());
                        rectificationList.add(photoBean);
                    }
                    subTask.setFiles(rectificationList);

                    List<ExamineSubitemBean.DataBean.FileBean> files = new ArrayList<>();
                    for (int i = 0; i < rectification.size(); i++) {
                        ResCheckControl.CheckBean.PhotoBean photoBean = rectification.get(i);
                        ExamineSubitemBean.DataBean.FileBean fileTemp = new ExamineSubitemBean.DataBean.FileBean();
                        fileTemp.setFileUrl(photoBean.getUrl());
                        fileTemp.setFileName(photoBean.getName());
                        if (photoBean.isIsImage()) {
                            fileTemp.setFileType("1");
                        } else {
                            fileTemp.setFileType("2");
                            if (photoBean.getAttachmentId() != null) {
                                fileTemp.setAttachmentId(photoBean.getAttachmentId());
                            }

                        }
                        files.add(fileTemp);

                    }
                    subTask.setFiles(files);
                }

            }
        }
    }

    /**
     * 组装提交的数据
     */
    public boolean transString(List<ExamineSubitemBean.DataBean> mResultSubItem, List<Object> mResult, List<String> uploadIds) {
        // Items are handled in order, and each accepted item appends one map keyed by its id to
        // mResult. The method returns false at the first item whose required answer is missing;
        // maps already appended stay in mResult. It returns true only when every item passed.
        // Types not handled here add nothing.
        for (int i = 0; i < mResultSubItem.size(); i++) {
            ExamineSubitemBean.DataBean subItem = mResultSubItem.get(i);
            if (subItem.getType().equals("text")) {//文本输入框
                // A null text fails validation, while an empty string is accepted.
                if (subItem.getText() == null) {
                    return false;
                }
                Map<String, String> text = new HashMap<>();
                text.put(subItem.getId(), subItem.getText());
                mResult.add(text);
            } else if (subItem.getType().equals("wudphoto") || subItem.getType().equals("wuding")) {//无定位拍摄，无定位录像
                Map<String, List<TableImgBean>> tableImageMaps = new HashMap<>();
                List<TableImgBean> tableImgBeans = new ArrayList<>();
                // At least one file is required. Files of type "1" are sent as images, and all
                // others as videos with their attachmentId when set.
                if (subItem.getFiles() != null && subItem.getFiles().size() > 0) {
                    for (int j = 0; j < subItem.getFiles().size(); j++) {
                        TableImgBean tableImgBean = new TableImgBean();
                        ExamineSubitemBean.DataBean.FileBean file = subItem.getFiles().get(j);
                        tableImgBean.setName(file.getFileName());
                        tableImgBean.setUrl(file.getFileUrl());

                        if (file.getFileType().equals("1")) {
                            tableImgBean.setImage(true);
                        } else {
                            if (file.getAttachmentId() != null) {
                                tableImgBean.setAttachmentId(file.getAttachmentId());
                            }
                            tableImgBean.setVideo(true);
                        }
                        tableImgBeans.add(tableImgBean);
                    }
                    tableImageMaps.put(subItem.getId(), tableImgBeans);
                    mResult.add(tableImageMaps);
                } else {
                    return false;
                }
            } else if (subItem.getType().equals("radio")) {//单选框
                // The first checked label becomes the single selected option, and the loop ends by
                // jumping j to the end. When no label is checked, an empty map is still appended
                // and the item does not fail.
                if (subItem.getOptionLabels() != null) {
                    Map<String, TableCheckBean> tableCheckMaps = new HashMap<>();
                    for (int j = 0; j < subItem.getOptionLabels().size(); j++) {
                        String optionLabel = subItem.getOptionLabels().get(j);
                        if (subItem.getOptionLabelsCheck().get(j)) {
                            TableCheckBean tableCheckBean = new TableCheckBean();
                            tableCheckBean.setText(optionLabel);
                            tableCheckBean.setValue(optionLabel);
                            tableCheckMaps.put(subItem.getId(), tableCheckBean);
                            j = subItem.getOptionLabels().size();
                        }
                    }
                    mResult.add(tableCheckMaps);
                }
            } else if (subItem.getType().equals("checkbox")) {//多选框
                if (subItem.getOptionLabels() != null) {
                    boolean isCheckBn = false;
                    Map<String, List<TableCheckBean>> tableCheckMaps = new HashMap<>();
                    List<TableCheckBean> tableCheckList = new ArrayList<>();
                    for (int j = 0; j < subItem.getOptionLabels().size(); j++) {
                        String optionLabel = subItem.getOptionLabels().get(j);
                        if (subItem.getOptionLabelsCheck().get(j)) {
                            TableCheckBean tableCheckBean = new TableCheckBean();
                            tableCheckBean.setText(optionLabel);
                            tableCheckBean.setValue(optionLabel);
                            tableCheckList.add(tableCheckBean);
                            isCheckBn = true;
                        }
                    }
                    // At least one checked label is required, and every checked label is sent in
                    // label order.
                    if (!isCheckBn) {
                        return false;
                    }
                    tableCheckMaps.put(subItem.getId(), tableCheckList);
                    mResult.add(tableCheckMaps);
                }
            } else if (subItem.getType().equals("signature")) {//签名
                // A null or empty signature URL fails validation. Otherwise the item's id is
                // recorded in uploadIds. The same URL fills both src and realUrl, and the user
                // name comes from the login service.
                if (subItem.getSignatureUrl() == null || subItem.getSignatureUrl().length() <= 0) {
                    return false;
                }
                uploadIds.add(subItem.getId());
                SignatureBean signatureBean = new SignatureBean();
                Map<String, SignatureBean> signatureBeanMap = new HashMap<>();
                signatureBean.setHasImg(true);
                signatureBean.setSrc(subItem.getSignatureUrl());
                signatureBean.setRealUrl(subItem.getSignatureUrl());
                signatureBean.setName("签名图片");
                signatureBean.setUploadTime(subItem.getSignatureDate());
                signatureBean.setImageId(subItem.getId());
                signatureBean.setUsername(ILoginService.getIntance().getLoginUserName());
                signatureBeanMap.put(subItem.getId(), signatureBean);
                mResult.add(signatureBeanMap);
            } else if (subItem.getType().equals("switch")) {//开关
                Map<String, Boolean> switchs = new HashMap<>();
                // A switch never fails validation, and its current check state is always sent.
                switchs.put(subItem.getId(), subItem.isCheck());
                mResult.add(switchs);
            } else if (subItem.getType().equals("date")) {//日期
                if (subItem.getValue() != null && subItem.getValue().length() > 0) {
                    Map<String, String> date = new HashMap<>();
                    date.put(subItem.getId(), subItem.getValue());
                    mResult.add(date);
                } else {
                    // A missing date fails only for items not marked hidden. A hidden item without
                    // a date is passed over without appending anything.
                    if (!subItem.isHidden()) {
                        return false;
                    }
                }
            } else if (subItem.getType().equals("select")) {//下拉列表
                TableCheckBean tableCheckBean = new TableCheckBean();
                Map<String, TableCheckBean> tableCheckMaps = new HashMap<>();
                // The map is appended only when the value equals one of the labels. Otherwise
                // nothing is added for this item, and it does not fail.
                for (int j = 0; j < subItem.getOptionLabels().size(); j++) {
                    String optionLabel = subItem.getOptionLabels().get(j);
                    if (optionLabel.equals(subItem.getValue())) {
                        tableCheckBean.setText(optionLabel);
                        tableCheckBean.setValue(optionLabel);
                        tableCheckMaps.put(subItem.getId(), tableCheckBean);
                        mResult.add(tableCheckMaps);

                    }
                }
            } else if (subItem.getType().equals("inspectControl")) {//巡检与异常整改
                Map<String, InspectControlBean> inspectControlMap = new HashMap<>();
                List<InspectControlBean.CurrBean> allOps = new ArrayList<>();

                InspectControlBean inspectControl = new InspectControlBean();

                List<ExamineSubitemBean.DataBean.FileBean> files = subItem.getFiles();

                // Files become photo entries marked as image or video by their type. With no
                // files, the item fails only when photoStatus is 0, the value
                // verifySelfPhotoStatus leaves when its photo rule does not apply.
                if (files != null && files.size() > 0) {
                    List<InspectControlBean.PhotoBean> mPhotos = new ArrayList<>();
                    for (int j = 0; j < files.size(); j++) {
                        ExamineSubitemBean.DataBean.FileBean file = files.get(j);
                        InspectControlBean.PhotoBean photoBean = new InspectControlBean.PhotoBean();
                        if (file.getFileType().equals("1")) {
                            photoBean.setImage(true);
                        } else {
                            photoBean.setVideo(true);
                            if (file.getAttachmentId() != null) {
                                photoBean.setAttachmentId(file.getAttachmentId());
                            }

                        }
                        photoBean.setName(file.getFileName());
                        photoBean.setUrl(file.getFileUrl());
                        mPhotos.add(photoBean);
                    }
                    inspectControl.setPhoto(mPhotos);
                } else {
                    if (subItem.getPhotoStatus() == 0) {
                        return false;
                    }

                }

                InspectControlBean.CurrBean currBean = new InspectControlBean.CurrBean();
                // The curr entry is rebuilt with text as key and value as name. Without a value,
                // the item fails only when selectOptionsStatus is 0, as set by
                // verifySelectOptionStatus. allOps is always sent as an empty list.
                if (subItem.getValue() != null) {
                    currBean.setKey(subItem.getText());
                    currBean.setName(subItem.getValue());
                    inspectControl.setCurr(currBean);
                } else {
                    if (subItem.getSelectOptionsStatus() == 0) {
                        return false;
                    }
                }
                inspectControl.setAllOps(allOps);
                inspectControlMap.put(subItem.getId(), inspectControl);
                mResult.add(inspectControlMap);
            } else if (subItem.getType().equals("rectification")) {//已报检异常整改组件
                RectificationBean rectificationBean = new RectificationBean();
                Map<String, RectificationBean> rectificationBeanMap = new HashMap<>();

                // The earlier inspection photos are sent as checkImgList and also start
                // inRectification. When there are new files they are appended after them, so
                // inRectification lists the old photos first and the new ones after.
                List<ResCheckControl.CheckBean.PhotoBean> rectification = subItem.getSelfInspection();
                List<ResCheckControl.CheckBean.PhotoBean> inRectificationList = new ArrayList<>();

                if (rectification != null) {
                    rectificationBean.setCheckImgList(rectification);
                    inRectificationList.addAll(rectification);
                } else {
                    rectificationBean.setInRectification(new ArrayList<>());
                }

                List<ExamineSubitemBean.DataBean.FileBean> files = subItem.getFiles();

                if (files != null && files.size() > 0) {
                    List<ResCheckControl.CheckBean.PhotoBean> rectificationList = new ArrayList<>();
                    for (int j = 0; j < files.size(); j++) {
                        ExamineSubitemBean.DataBean.FileBean file = subItem.getFiles().get(j);

                        ResCheckControl.CheckBean.PhotoBean photoBean = new ResCheckControl.CheckBean.PhotoBean();
                        // New files are turned back into photo beans: type "1" sets isImage, and
                        // any other type sets isVideo and carries the attachmentId.
                        if (file.getFileType().equals("1")) {
                            photoBean.setIsImage(true);
                        } else {
                            photoBean.setIsVideo(true);
                            photoBean.setAttachmentId(file.getAttachmentId());
                        }
                        photoBean.setName(file.getFileName());
                        photoBean.setUrl(file.getFileUrl());
                        rectificationList.add(photoBean);
                        inRectificationList.add(photoBean);
                    }
                    rectificationBean.setRectification(rectificationList);
                    rectificationBean.setInRectification(inRectificationList);
                } else {
                    // With no new files, the item fails only when photoStatus is 0.
                    // verifyAbarbeitungPhotoStatus leaves 0 when its constraint is off or is met.
                    if (subItem.getPhotoStatus() == 0) {
                        return false;
                    }

                }
                rectificationBeanMap.put(subItem.getId(), rectificationBean);
                mResult.add(rectificationBeanMap);
            }
        }
        return true;
    }


    /**
     * 验证本地照片组件状态
     */
    public int verifySelfPhotoStatus(ExamineSubitemBean.DataBean result, String workType) {
        // photoStatus stays 0 when the photoReadOnly rule does not apply and becomes 1 when it
        // does, and the result is stored on the item and returned. The satisfy value picks the
        // mode: conditionType ("1") requires every relevant condition to match, and any other
        // value makes the first match enough.
        int photoStatus = 0;
        ExamineSubitemBean.DataBean.LimitRuleBean limitRule = result.getLimitRule();
        if (limitRule != null) {
            ExamineSubitemBean.DataBean.LimitRuleBean.PhotoReadOnlyBean photoReadOnly = limitRule.getPhotoReadOnly();

            if (photoReadOnly != null && photoReadOnly.isTakeDffect()) {
                String type = photoReadOnly.getSatisfy().getValue();
                List<ExamineSubitemBean.DataBean.LimitRuleBean.PhotoReadOnlyBean.FinalyTypeBean> finalyType = photoReadOnly.getFinalyType();

                // taskCount starts as the number of conditions and drops by one for each whose
                // text is not the inspection task type. It ends as the number of relevant
                // conditions.
                if (finalyType != null && finalyType.size() > 0) {
                    int taskNum = 0;
                    int taskCount = finalyType.size();
                    for (int i = 0; i < finalyType.size(); i++) {//遍历约束条件
                        ExamineSubitemBean.DataBean.LimitRuleBean.PhotoReadOnlyBean.FinalyTypeBean finalyTypeBean = finalyType.get(i);
                        String text = finalyTypeBean.getText();//任务类型
                        String value = finalyTypeBean.getValue();//作业类型
                        // A condition is relevant when its text equals taskType and its value is
                        // either unlimitedValue or the given workType.
                        if (text.equals(taskType)) {//配置的约束条件为巡检
                            if ((value.equals(unlimitedValue) || value.equals(workType))) {//作业类型为全部或当前作业
                                String myType = finalyTypeBean.getType();
                                // This early return stores nothing, so the item keeps whatever
                                // photoStatus it had before.
                                if (myType == null) {//值为空，约束条件无效
                                    return 0;
                                } else if (myType.equals(unlimitedType)) {//不限
                                    taskNum += 1;
                                    // In any-match mode the first matching condition returns 1 at
                                    // once.
                                    if (!type.equals(conditionType)) {//只要一条不满足，整个条件就具备
                                        result.setPhotoStatus(1);
                                        return 1;
                                    }
                                } else {
                                    // A concrete condition type only matches an inspectControl
                                    // item whose current value equals it.
                                    if (result.getType().equals("inspectControl")//类型是下拉列表
                                            && result.getValue() != null && myType.equals(result.getValue())) {//当前值和约束条件值相等
                                        taskNum += 1;
                                        if (!type.equals(conditionType)) {//只要一条不满足，整个条件就具备
                                            result.setPhotoStatus(1);
                                            return 1;
                                        }
                                    }
                                }

                            }
                        } else {
                            taskCount -= 1;
                        }

                    }
                    // In all-match mode, status 1 needs at least one match and every relevant
                    // condition matched. For example, three conditions with one for another task
                    // give taskCount 2. If both relevant ones match, taskNum is 2 and the status
                    // is 1; if only one matches, the status stays 0.
                    if (taskNum != 0 && (taskNum == taskCount) && type.equals(conditionType)) {
                        photoStatus = 1;
                    }

                }
            }

        }
        result.setPhotoStatus(photoStatus);
        return photoStatus;
    }

    /**
     * 已巡检异常整改组件约束 验证
     */
    public int verifyAbarbeitungPhotoStatus(ExamineSubitemBean.DataBean result) {
        // hasvalue is the constraint value, compared with the name of the item's currBean, and a
        // null currBean counts as a mismatch.
        int photoStatus = 0;//0没有开启约束 1条件满足不显示  2条件满足显示
        ExamineSubitemBean.DataBean.HasreceivetypeBean hasreceivetype = result.getHasreceivetype();
        if (hasreceivetype != null) {
            // When the constraint is on, a mismatch gives 1 if imgeHasShow is true and 2 if it is
            // false. A match, or a constraint that is off or absent, leaves 0. For example,
            // hasvalue "A" with curr name "B" and imgeHasShow true gives 1, and
            // setSeltInspectionAbarbeitungData then removes that item.
            if (hasreceivetype.getHasReciveChoose()) {//约束开启
                if (hasreceivetype.getImgeHasShow()) {//为真，显示为假
                    if (result.getCurrBean() == null || !hasreceivetype.getHasvalue().equals(result.getCurrBean().getName())) {//当前选中值不等于约束值，表示不满足约束
                        photoStatus = 1;
                    }
                } else {
                    if (result.getCurrBean() == null || !hasreceivetype.getHasvalue().equals(result.getCurrBean().getName())) {//当前选中值不等于约束值，表示不满足约束
                        photoStatus = 2;
                    }
                }
            }

        }
        result.setPhotoStatus(photoStatus);
        return photoStatus;
    }

    /**
     * Fixed codes read by both rule walks. Each condition's text is compared with taskType.
     * unlimitedValue and unlimitedType act as wildcards for work type and condition type.
     * conditionType is the satisfy value that switches on all-must-match mode.
     */
    private String taskType = "0";//巡检
    private String unlimitedValue = "0";//全部
    private String unlimitedType = "不限";
    private String conditionType = "1";//该条件具备

    /**
     * 验证下拉列表 约束条件
     */
    public int verifySelectOptionStatus(ExamineSubitemBean.DataBean result, String workType) {
        // Follows the same rule walk as verifySelfPhotoStatus, but over the optionsHide rule and
        // for any item type. It stores the result as selectOptionsStatus, which transString reads
        // to decide whether an empty selection is allowed.
        int selectOptionsStatus = 0;
        ExamineSubitemBean.DataBean.LimitRuleBean limitRule = result.getLimitRule();
        if (limitRule != null) {
            ExamineSubitemBean.DataBean.LimitRuleBean.OptionsHideBean optionsHide = limitRule.getOptionsHide();

            if (optionsHide != null && optionsHide.isTakeDffect()) {
                String type = optionsHide.getSatisfy().getValue();
                List<ExamineSubitemBean.DataBean.LimitRuleBean.OptionsHideBean.FinalyTypeBean> finalyType = optionsHide.getFinalyType();
                if (finalyType != null && finalyType.size() > 0) {
                    int taskCount = finalyType.size();
                    int taskNum = 0;
                    for (int i = 0; i < finalyType.size(); i++) {//遍历约束条件
                        ExamineSubitemBean.DataBean.LimitRuleBean.OptionsHideBean.FinalyTypeBean finalyTypeBean = finalyType.get(i);
                        String text = finalyTypeBean.getText();//任务类型
                        String value = finalyTypeBean.getValue();//作业类型
                        if (text.equals(taskType)) {//配置的约束条件为巡检
                            if ((value.equals(unlimitedValue) || value.equals(workType))) {//作业类型为全部或当前作业
                                String myType = finalyTypeBean.getType();
                                // This early return stores nothing, so the item keeps its earlier
                                // selectOptionsStatus.
                                if (myType == null) {//值为空，约束条件无效
                                    return 0;
                                } else if (myType.equals(unlimitedType)) {//不限
                                    taskNum += 1;
                                    if (!type.equals(conditionType)) {//只要一条不满足，整个条件就具备
                                        result.setSelectOptionsStatus(1);
                                        return 1;
                                    }
                                } else {
                                    if (result.getValue() != null && myType.equals(result.getValue())) {//当前值和约束条件值相等
                                        taskNum += 1;
                                        if (!type.equals(conditionType)) {//只要一条不满足，整个条件就具备
                                            result.setSelectOptionsStatus(1);
                                            return 1;
                                        }
                                    }
                                }

                            }
                        } else {
                            taskCount -= 1;
                        }

                    }
                    if (taskNum != 0 && (taskNum == taskCount) && type.equals(conditionType)) {
                        selectOptionsStatus = 1;
                    }
                }

            }
        }
        result.setSelectOptionsStatus(selectOptionsStatus);
        return selectOptionsStatus;

    }

    /**
     * 新增AI整改图片
     */
    public void setAiTask(List<ExamineSubitemBean.DataBean> mResultSubItem, String aiImgUrl) {
        // On every rectification item, the self-inspection photos are replaced by a single image
        // entry pointing at aiImgUrl, so any earlier photos on those items are dropped.
        for (int i = 0; i < mResultSubItem.size(); i++) {
            if (mResultSubItem.get(i).getType().equals("rectification")) {
                List<ResCheckControl.CheckBean.PhotoBean> aiTask = new ArrayList<>();
                ResCheckControl.CheckBean.PhotoBean photoBean = new ResCheckControl.CheckBean.PhotoBean();
                photoBean.setIsImage(true);
                photoBean.setUrl(aiImgUrl);
                photoBean.setName("整改图片");
                aiTask.add(photoBean);
                mResultSubItem.get(i).setSelfInspection(aiTask);
            }
        }
    }

    /**
     * 数据处理合并成个对象
     */
    public void insertExamineTaskData(String workId, List<ExamineSubitemBean.DataBean> mResultSubItem, String endDate) {
        // The items are wrapped in a response-shaped bean with code 200 and message "success", so
        // getExamineTaskData can read the row back as the same ExamineSubitemBean type.
        ExamineSubitemBean examineSubitemBean = new ExamineSubitemBean();
        examineSubitemBean.setData(mResultSubItem);
        examineSubitemBean.setMessage("success");
        examineSubitemBean.setCode(200);
        // serializeNulls writes null fields out explicitly instead of omitting them.
        Gson gs = new GsonBuilder().serializeNulls().create();
        String tableJson = gs.toJson(examineSubitemBean);
        // The cache key joins the work id and current user id with an underscore. For example,
        // work "w1" and user "u9" give "w1_u9", so each user has a separate row per work. The row
        // is stored with today's date and the given endDate.
        String key = workId + "_" + ContextDTO.getCurrentUserId();
        TableDataDbHelper.getInstance().insertData(key, tableJson, Constans.getNowDateOfDay(), endDate);
    }

    /**
     * 获取缓存数据
     */
    public List<ExamineSubitemBean.DataBean> getExamineTaskData(String workId, List<ExamineSubitemBean.DataBean> mResultSubItem) {
        // Builds the same key format as insertExamineTaskData, so it reads the row that method
        // wrote for this work and user.
        String key = workId + "_" + ContextDTO.getCurrentUserId();
        String tableJson = TableDataDbHelper.getInstance().queryData(key);
        ExamineSubitemBean examineSubitemCache = GsonUtil.fromJson(tableJson, ExamineSubitemBean.class);
        // When the cache holds no item data, the method returns null instead of the list, telling
        // callers there was nothing to restore. Otherwise it fills the passed items in place and
        // returns the same list.
        if (examineSubitemCache != null && examineSubitemCache.getData() != null && examineSubitemCache.getData().size() > 0) {

            for (int i = 0; i < mResultSubItem.size(); i++) {
                String pKey = mResultSubItem.get(i).getId();
                for (int j = 0; j < examineSubitemCache.getData().size(); j++) {
                    String cKey = examineSubitemCache.getData().get(j).getId();
                    // Items are matched by id, and a cached item without a counterpart is ignored.
                    // Each item's id must be non-null here, since equals is called on it.
                    if (pKey.equals(cKey)) {
                        setExamineTaskValue(mResultSubItem.get(i), examineSubitemCache.getData().get(j));
                    }
                }

            }
        } else {
            mResultSubItem = null;
        }
        return mResultSubItem;
    }

    /**
     * Copies only the fields that matter for the item's type from the cached copy. Most fields are
     * copied only when the cached value is non-null, so a missing cached value keeps the item's
     * current one. The switch state is always copied, and nothing happens when either argument is
     * null.
     */
    public void setExamineTaskValue(ExamineSubitemBean.DataBean subTask, ExamineSubitemBean.DataBean cache) {
        if (subTask != null && cache != null) {
            if (subTask.getType().equals("text")) {//文本输入框
                if (cache.getText() != null) {
                    subTask.setText(cache.getText());
                }

            } else if (subTask.getType().equals("radio")
                    || subTask.getType().equals("checkbox")) {//单选 ,多选框
                if (cache.getOptionLabelsCheck() != null) {
                    subTask.setOptionLabelsCheck(cache.getOptionLabelsCheck());
                }

            } else if (subTask.getType().equals("wudphoto") || subTask.getType().equals("wuding")) {//无定位拍摄
                if (cache.getFiles() != null) {
                    subTask.setFiles(cache.getFiles());
                }
            } else if (subTask.getType().equals("signature")) {//签名
                if (cache.getSignatureDate() != null) {
                    subTask.setSignatureDate(cache.getSignatureDate());
                }
                if (cache.getSignatureUrl() != null) {
                    subTask.setSignatureUrl(cache.getSignatureUrl());
                }
            } else if (subTask.getType().equals("switch")) {//开关
                subTask.setCheck(cache.isCheck());
            } else if (subTask.getType().equals("select")) {
                if (cache.getOptionLabelsCheck() != null) {
                    subTask.setOptionLabelsCheck(cache.getOptionLabelsCheck());
                }
                if (cache.getValue() != null) {
                    subTask.setValue(cache.getValue());
                }

            } else if (subTask.getType().equals("date")) {//日期
                if (cache.getValue() != null) {
                    subTask.setValue(cache.getValue());
                }
            } else if (subTask.getType().equals("inspectControl")) {//巡检与异常整改
                if (cache.getFiles() != null) {
                    subTask.setFiles(cache.getFiles());
                }
                if (cache.getText() != null) {
                    subTask.setText(cache.getText());
                }
                if (cache.getValue() != null) {
                    subTask.setValue(cache.getValue());
                }

            } else if (subTask.getType().equals("rectification")) {//已报检异常整改组件
                if (cache.getSelfInspection() != null) {
                    subTask.setSelfInspection(cache.getSelfInspection());
                }
                if (cache.getFiles() != null) {
                    subTask.setFiles(cache.getFiles());
                }

            }
        }
    }
}
