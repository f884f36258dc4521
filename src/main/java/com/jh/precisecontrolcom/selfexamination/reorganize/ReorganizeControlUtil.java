/*
 * Groups a flat list of rectification picture records into a tree of store, inspection option and
 * picture, and records the store ids seen. transData walks the records once. addContent,
 * addOptionList and addViolationPics each create one level and call the next level down, so a new
 * store always starts with one option holding one picture. The static storeIds list is cleared at
 * the start of each transData call and filled by addContent, so getStoreIds reflects only the most
 * recent transData call.
 */
package com.jh.precisecontrolcom.selfexamination.reorganize;

import android.text.TextUtils;

import com.jh.precisecontrolcom.selfexamination.net.dto.PeformPicListDto;
import com.jh.precisecontrolcom.selfexamination.reorganize.bean.ReformDetailContentBean;
import com.jh.precisecontrolcom.selfexamination.reorganize.bean.ReformDetailOptionListBean;
import com.jh.precisecontrolcom.selfexamination.reorganize.bean.ReformDetailViolationPicsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 整改详情工具类
 */

public class ReorganizeControlUtil {

    /**
     * Rectification state codes; STATEALL is 0.
     */
    public static final int STATEPUBLISH = -1;// 已发布
    public static final int STATEPUBLISHAGAIN = -2;// 已发布（待整改）
    public static final int STATEWAITFOR = 1;// 待整改
    public static final int STATECOMPLETED = 2;// 已整改
    public static final int STATEOVERTIME = 3;// 已超期
    public static final int STATECOMPLETEDAGAIN = 4;// 已整改(待复审)
    public static final int STATEALL = 0;//全部

    public static final String KEY_STATE = "key_state";
    public static final String KEY_TITLE = "key_title";
    public static final String KEY_HANDLETYPE = "key_handle_type";
    public static final String KEY_IMGS = "key_imgs";
    public static final String KEY_ID = "key_id";
    public static final String KEY_SHOW_BOTTON = "key_show_bottom";
    public static final String KEY_SOURCEID = "key_source_id";

    public static final int SOURCESELECTRONICS = 1;//电子化
    public static final int SOURCESAI = 2;//AI
    public static final int SOURCESLAW = 3;//巡查
    public static final int SOURCESPATROL = 4;//巡检
    public static final int SOURCESSELF = 0;//自查


    /**
     * Shared by every caller; holds one id per distinct store from the last transData call, in
     * first-seen order.
     */
    private static ArrayList<String> storeIds = new ArrayList<>();

    /**
     * imgs must be non-null; an empty list yields an empty result and an emptied storeIds.
     * Example: records (S1,O1,p1), (S1,O2,p2), (S2,O1,p3), (S1,O1,p4) become S1 with O1:[p1,p4]
     * and O2:[p2], then S2 with O1:[p3]; storeIds is [S1, S2].
     */
    public static List<ReformDetailContentBean> transData(ArrayList<PeformPicListDto.ContentBean.StorePicListBean> imgs) {
        storeIds.clear();
        List<ReformDetailContentBean> results = new ArrayList<>();
        for (int i = 0; i < imgs.size(); i++) {
            if (i == 0) {
                addContent(results, imgs.get(i));
            } else {
                // Scans the existing stores; a match stops the scan, and reaching the last store
                // without a match appends a new store.
                for (int j = 0; j < results.size(); j++) {
                    PeformPicListDto.ContentBean.StorePicListBean img = imgs.get(i);
                    ReformDetailContentBean result = results.get(j);
                    // TextUtils.equals treats two null store ids as equal.
                    if (TextUtils.equals(result.getStoreId(), img.getStoreId())) {
                        // The option list is never empty here, because addContent always adds one
                        // option. A matching option id gets the picture appended, and reaching the
                        // last option without a match appends a new option.
                        for (int z = 0; z < result.getOptionList().size(); z++) {
                            if (result.getOptionList().get(z).getInspectOptionId().equals(img.getInspectOptinId())) {
                                addViolationPics(result.getOptionList().get(z).getViolationPicsOld(), img);
                                break;
                            } else {
                                if (z == result.getOptionList().size() - 1) {
                                    addOptionList(result.getOptionList(), img);
                                    break;
                                }
                            }
                        }
                        // Stops the store scan once the record has been placed in its matching
                        // store.
                        break;
                    } else {
                        if (j == results.size() - 1) {
                            addContent(results, img);
                            break;
                        }
                    }
                }
            }
        }
        return results;
    }

    private static void addContent(List<ReformDetailContentBean> results, PeformPicListDto.ContentBean.StorePicListBean img) {
        ReformDetailContentBean contentBean = new ReformDetailContentBean();
        // A null store id or name leaves that bean field unset, but the store id is still added to
        // storeIds, possibly as null.
        if (img.getStoreId() != null) {
            contentBean.setStoreId(img.getStoreId());
        }
        if (img.getStoreName() != null) {
            contentBean.setStoreName(img.getStoreName());
        }
        contentBean.setOptionList(new ArrayList<ReformDetailOptionListBean>());
        addOptionList(contentBean.getOptionList(), img);
        // Every new store starts checked.
        contentBean.setCheck(true);
        results.add(contentBean);
        storeIds.add(img.getStoreId());
    }

    private static void addOptionList(List<ReformDetailOptionListBean> optionsList, PeformPicListDto.ContentBean.StorePicListBean img) {
        ReformDetailOptionListBean optionListBean = new ReformDetailOptionListBean();
        if (img.getInspectOptinId() != null) {
            optionListBean.setInspectOptionId(img.getInspectOptinId());
        }
        if (img.getInspectOptinName() != null) {
            optionListBean.setInspectOptionName(img.getInspectOptinName());
        }
        optionListBean.setViolationPicsOld(new ArrayList<ReformDetailViolationPicsBean>());
        addViolationPics(optionListBean.getViolationPicsOld(), img);
        optionsList.add(optionListBean);
    }

    private static void addViolationPics(List<ReformDetailViolationPicsBean> violationPics, PeformPicListDto.ContentBean.StorePicListBean img) {
        ReformDetailViolationPicsBean volationPic = new ReformDetailViolationPicsBean();
        if (img.getId() != null) {
            volationPic.setId(img.getId());
        }
        if (img.getPictureSrc() != null) {
            volationPic.setPictureSrc(img.getPictureSrc());
        }
        violationPics.add(volationPic);
    }

    /**
     * Returns the live static list, so a later transData call clears and refills what the caller
     * holds.
     */
    public static ArrayList<String> getStoreIds() {
        return storeIds;
    }
}
