/*
 * Keeps screen state between calls: the pictures and store ids from transData, which
 * requestReformTable later splits into one sheet per store; the edit param the screen fills before
 * requestCommit; and two calendars fixed when the presenter is built. Each request builds its
 * parameters from ParamUtils, posts through HttpRequestUtils and reports to ReformDetailView. A
 * null reply is always reported as a failure with a fixed network message. Failures of issuing,
 * committing, the item lookup and reminding all go to reformDetailFail, so the view cannot tell
 * them apart by callback.
 */
package com.jh.precisecontrolcom.selfexamination.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.jh.common.login.ILoginService;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.precisecontrolcom.patrol.model.req.ReqExamineInspct;
import com.jh.precisecontrolcom.patrol.model.res.ResExamineInspect;
import com.jh.precisecontrolcom.patrol.utils.HttpUtils;
import com.jh.precisecontrolcom.selfexamination.interfaces.ReformDetailView;
import com.jh.precisecontrolcom.selfexamination.model.req.ReqSendRefromMessage;
import com.jh.precisecontrolcom.selfexamination.model.res.ResSendRefromMessage;
import com.jh.precisecontrolcom.selfexamination.net.dto.EditReformDto;
import com.jh.precisecontrolcom.selfexamination.net.dto.PeformPicListDto;
import com.jh.precisecontrolcom.selfexamination.net.dto.ReformDetaillDto;
import com.jh.precisecontrolcom.selfexamination.net.dto.ReformDto;
import com.jh.precisecontrolcom.selfexamination.net.params.EditReformParam;
import com.jh.precisecontrolcom.selfexamination.net.params.ParamUtils;
import com.jh.precisecontrolcom.selfexamination.net.params.ReformDetaillParam;
import com.jh.precisecontrolcom.selfexamination.net.params.ReformParams;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The rectification sheet screen's requests: a sheet's detail (or a patrol result's), issuing a new
 * or re-edited sheet, the store's rectification pictures, reminding the store; and the default time
 * span of a new sheet (now until one month later). Every answer goes to the ReformDetailView.
 */
public class ReorganizeControlPresenter {
    private final Context mContext;
    private final ReformDetailView mView;
    /**
     * Distinct store ids in first-seen order, rebuilt by transData; transStore restores the list
     * after its inner call so it keeps every store of the starting pictures.
     */
    private final ArrayList<String> storeIds = new ArrayList<String>();
    /**
     * Created once and handed out by getmEditReformParam. The screen fills it in place and
     * requestCommit posts that same object, so values set earlier stay until they are overwritten.
     */
    private final EditReformParam mEditReformParam = new EditReformParam();
    /** The pictures a new sheet was started from. */
    private List<PeformPicListDto.ContentBean.StorePicListBean> pictures = new ArrayList<PeformPicListDto.ContentBean.StorePicListBean>();
    /**
     * Read once at construction, so every time getter reports the moment the presenter was built,
     * not the moment it is asked.
     */
    private final Calendar now = Calendar.getInstance(Locale.CHINA);
    private final Calendar next;

    public ReorganizeControlPresenter(Context context, ReformDetailView view) {
        mContext = context;
        mView = view;
        // Cloned so that adding a month to next leaves now unchanged. The add clamps the day, so
        // January 31 gives the last day of February.
        next = (Calendar) now.clone();
        next.add(Calendar.MONTH, 1);
    }

    /**
     * Pads one-digit values with a leading zero: 7 gives "07", 12 gives "12".
     */
    private static String two(int value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }

    public int getYear() {
        return now.get(Calendar.YEAR);
    }

    /**
     * Calendar months start at 0, hence the +1: January is 0 and returns "01".
     */
    public String getMonth() {
        return two(now.get(Calendar.MONTH) + 1);
    }

    public String getCurrentDay() {
        return two(now.get(Calendar.DAY_OF_MONTH));
    }

    public String getHour() {
        return two(now.get(Calendar.HOUR_OF_DAY));
    }

    public String getMinute() {
        return two(now.get(Calendar.MINUTE));
    }

    /**
     * Year of next; it differs from getYear when the presenter is built in December.
     */
    public int getNextYear() {
        return next.get(Calendar.YEAR);
    }

    public String getNextMonth() {
        return two(next.get(Calendar.MONTH) + 1);
    }

    /**
     * Day of next. It can be earlier than the current day when the next month is shorter: March 31
     * gives "30" for April.
     */
    public String getNextMonthDay() {
        return two(next.get(Calendar.DAY_OF_MONTH));
    }

    /** The stores of the sheets shown, for their rectification history. */
    public ArrayList<String> getStoreIds() {
        // Returns the live list, not a copy, so callers see later changes made by transData.
        return storeIds;
    }

    /** The store's rectification pictures collected so far (sent by requestCommit). */
    public EditReformParam getmEditReformParam() {
        return mEditReformParam;
    }

    /**
     * A new sheet from chosen self-inspection pictures: the first picture's store, one item per
     * check item with its pictures as violation pictures.
     */
    public ReformDetaillDto.ContentBean transData(ArrayList<PeformPicListDto.ContentBean.StorePicListBean> imgs) {
        // Keeps the given list itself as pictures, or an empty list for null; requestReformTable
        // and storeOptions read it later.
        pictures = imgs == null ? new ArrayList<PeformPicListDto.ContentBean.StorePicListBean>() : imgs;
        // Cleared so that only the stores of this call remain.
        storeIds.clear();
        ReformDetaillDto.ContentBean content = new ReformDetaillDto.ContentBean();
        Map<String, ReformDetaillDto.ContentBean.OptionListBean> options = new LinkedHashMap<String, ReformDetaillDto.ContentBean.OptionListBean>();
        for (PeformPicListDto.ContentBean.StorePicListBean pic : pictures) {
            // The contains check keeps each store once, in first-seen order, so the later size is
            // the count of distinct stores.
            if (!storeIds.contains(pic.getStoreId())) {
                storeIds.add(pic.getStoreId());
            }
            // The store id and name come from the first picture seen while the content still has
            // no store id.
            if (content.getStoreId() == null) {
                content.setStoreId(pic.getStoreId());
                content.setStoreName(pic.getStoreName());
            }
            // Pictures of the same check item share one item, whatever their store, and the
            // LinkedHashMap keeps items in first-seen order. Example: A (store S1, item X), B (S2,
            // X) and C (S1, Y) give item X with A and B, then item Y with C.
            ReformDetaillDto.ContentBean.OptionListBean option = options.get(pic.getInspectOptinId());
            if (option == null) {
                option = new ReformDetaillDto.ContentBean.OptionListBean();
                option.setInspectOptionId(pic.getInspectOptinId());
                option.setInspectOptionName(pic.getInspectOptinName());
                option.setViolationPicsOld(new ArrayList<ReformDetaillDto.ContentBean.OptionListBean.ViolationPicsBean>());
                options.put(pic.getInspectOptinId(), option);
            }
            // Each picture becomes a violation picture that carries its id, which storeOptions
            // later uses to tell the starting pictures apart.
            ReformDetaillDto.ContentBean.OptionListBean.ViolationPicsBean bean = new ReformDetaillDto.ContentBean.OptionListBean.ViolationPicsBean();
            bean.setId(pic.getId());
            bean.setPictureSrc(pic.getPictureSrc());
            option.getViolationPicsOld().add(bean);
        }
        content.setOptionList(new ArrayList<ReformDetaillDto.ContentBean.OptionListBean>(options.values()));
        // With several stores, the name is the first store's name plus the count: for the example
        // above, that name followed by " 等2家门店".
        if (storeIds.size() > 1) {
            content.setStoreName(content.getStoreName() + " 等" + storeIds.size() + "家门店");
        }
        return content;
    }

    /**
     * Shared base of the two detail requests: app, organization and user come from ParamUtils.
     */
    private ReformDetaillParam detailParam() {
        ReformDetaillParam param = new ReformDetaillParam();
        param.setAppId(ParamUtils.getAppId());
        param.setOrgId(ParamUtils.getOrgId());
        param.setUserId(ParamUtils.getUserId());
        return param;
    }

    /** The sheet id's detail. */
    public void requestReformDetail(String id) {
        ReformDetaillParam param = detailParam();
        param.setId(id);
        HttpRequestUtils.postHttpData(param, HttpUtils.requestReformDetail(), new ICallBack<ReformDetaillDto>() {
            @Override
            public void success(ReformDetaillDto obj) {
                // Any non-null reply is passed on as success, without reading its success flag.
                if (obj == null) {
                    mView.reformDetailFail("网络不给力");
                } else {
                    mView.reformDetailSuccess(obj);
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                mView.reformDetailFail(errMsg);
            }
        }, ReformDetaillDto.class);
    }

    /** The rectification found on the spot by the patrol sub-task subTaskId. */
    public void patrolResultDetail(String subTaskId) {
        ReformDetaillParam param = detailParam();
        param.setSubTaskId(subTaskId);
        HttpRequestUtils.postHttpData(param, HttpUtils.patrolResultDetail(), new ICallBack<ReformDetaillDto>() {
            @Override
            public void success(ReformDetaillDto obj) {
                // Unlike requestReformDetail, a reply whose success flag is false is reported as a
                // failure with the server's own message.
                if (obj != null && obj.isIsSuccess()) {
                    mView.patrolResultDetailSuccess(obj);
                } else {
                    mView.patrolResultDetailFail(obj == null ? "网络不给力" : obj.getMessage());
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                mView.patrolResultDetailFail(errMsg);
            }
        }, ReformDetaillDto.class);
    }

    /**
     * Issues the sheet: one per store of the pictures it was started from (else the content's
     * store), with the content's explanation and items, the time span and auditor; id names the
     * sheet re-issued ("" for a new one). handleType "0" (or none) is a self-inspection source,
     * any other is sent with sourceId.
     */
    public void requestReformTable(ReformDetaillDto.ContentBean content, String auditTime, String endTime, String auditPerson,
                                   String id, String handleType, String sourceId) {
        ReformParams params = new ReformParams();
        params.setAppId(ParamUtils.getAppId());
        params.setOrgId(ParamUtils.getOrgId());
        params.setUserId(ParamUtils.getUserId());
        // The examiner id is the logged-in user's id, while the examiner name is the auditPerson
        // text the caller gives.
        params.setExamineUserId(ILoginService.getIntance().getLoginUserId());
        params.setExamineUserName(auditPerson);
        params.setReformStartTime(auditTime);
        params.setReformEndTime(endTime);
        params.setReformId(id);
        // TextUtils.isEmpty covers both null and "", so a missing handleType is sent as source
        // "0".
        String source = TextUtils.isEmpty(handleType) ? "0" : handleType;
        params.setReformSource(source);
        // Only sources other than "0" carry sourceId; for "0" it is left unset.
        if (!"0".equals(source)) {
            params.setSourceId(sourceId);
        }
        List<ReformParams.ReformModelListBean> models = new ArrayList<ReformParams.ReformModelListBean>();
        // pictures holds the list from the latest transData. Before any such call it is empty, and
        // the content is then sent as one sheet.
        if (!pictures.isEmpty()) {
            // Groups the starting pictures by store, in first-seen order, so that one sheet is
            // issued per store.
            Map<String, List<PeformPicListDto.ContentBean.StorePicListBean>> byStore = new LinkedHashMap<String, List<PeformPicListDto.ContentBean.StorePicListBean>>();
            for (PeformPicListDto.ContentBean.StorePicListBean pic : pictures) {
                List<PeformPicListDto.ContentBean.StorePicListBean> list = byStore.get(pic.getStoreId());
                if (list == null) {
                    list = new ArrayList<PeformPicListDto.ContentBean.StorePicListBean>();
                    byStore.put(pic.getStoreId(), list);
                }
                list.add(pic);
            }
            for (List<PeformPicListDto.ContentBean.StorePicListBean> storePics : byStore.values()) {
                // transStore rebuilds the store id, name and items from this store's pictures
                // alone, so each sheet names only its own store.
                ReformDetaillDto.ContentBean one = transStore(storePics);
                // Every store's sheet gets the same explanation text, taken from the content the
                // user edited.
                one.setReformText(content == null ? null : content.getReformText());
                if (content != null) {
                    // The items come from the edited content, filtered to this store, so on-screen
                    // edits are kept. With a null content, the sheet keeps the items built from
                    // the pictures.
                    one.setOptionList(storeOptions(content, storePics));
                }
                models.add(model(one));
            }
        } else if (content != null) {
            models.add(model(content));
        }
        params.setReformModelList(models);
        HttpRequestUtils.postHttpData(params, HttpUtils.requestReform(), new ICallBack<ReformDto>() {
            @Override
            public void success(ReformDto obj) {
                // Issuing errors go to reformDetailFail, the same callback that detail failures
                // use.
                if (obj == null) {
                    mView.reformDetailFail("网络不给力");
                } else {
                    mView.reformTableSuccess(obj);
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                mView.reformDetailFail(errMsg);
            }
        }, ReformDto.class);
    }

    /**
     * Builds one store's items from the edited content. It keeps only items the store has pictures
     * for, and in each item keeps a picture that has no id, is not among the starting pictures, or
     * belongs to this store. Example: item X holds A (S1), B (S2) and a picture N with no id; S1
     * gets A and N, S2 gets B and N.
     */
    private List<ReformDetaillDto.ContentBean.OptionListBean> storeOptions(ReformDetaillDto.ContentBean content,
                                                                          List<PeformPicListDto.ContentBean.StorePicListBean> storePics) {
        List<String> own = new ArrayList<String>();
        List<String> items = new ArrayList<String>();
        for (PeformPicListDto.ContentBean.StorePicListBean pic : storePics) {
            own.add(pic.getId());
            items.add(pic.getInspectOptinId());
        }
        // Lists every starting picture's id, so pictures of other stores can be told apart from
        // pictures that are not among them.
        List<String> all = new ArrayList<String>();
        for (PeformPicListDto.ContentBean.StorePicListBean pic : pictures) {
            all.add(pic.getId());
        }
        List<ReformDetaillDto.ContentBean.OptionListBean> options = new ArrayList<ReformDetaillDto.ContentBean.OptionListBean>();
        // A content without items yields no items for any store.
        if (content.getOptionList() == null) {
            return options;
        }
        for (ReformDetaillDto.ContentBean.OptionListBean option : content.getOptionList()) {
            if (!items.contains(option.getInspectOptionId())) {
                continue;
            }
            // Copies the item with a fresh picture list, so filtering leaves the content's own
            // item untouched.
            ReformDetaillDto.ContentBean.OptionListBean copy = new ReformDetaillDto.ContentBean.OptionListBean();
            copy.setInspectOptionId(option.getInspectOptionId());
            copy.setInspectOptionName(option.getInspectOptionName());
            copy.setViolationPicsOld(new ArrayList<ReformDetaillDto.ContentBean.OptionListBean.ViolationPicsBean>());
            if (option.getViolationPicsOld() != null) {
                for (ReformDetaillDto.ContentBean.OptionListBean.ViolationPicsBean pic : option.getViolationPicsOld()) {
                    if (pic.getId() == null || !all.contains(pic.getId()) || own.contains(pic.getId())) {
                        copy.getViolationPicsOld().add(pic);
                    }
                }
            }
            options.add(copy);
        }
        return options;
    }

    /**
     * Reuses transData to group one store's pictures, then restores the pictures and storeIds that
     * transData overwrote. Without the restore, later stores in requestReformTable would be
     * filtered against this store's pictures only.
     */
    private ReformDetaillDto.ContentBean transStore(List<PeformPicListDto.ContentBean.StorePicListBean> storePics) {
        ArrayList<String> ids = new ArrayList<String>(storeIds);
        List<PeformPicListDto.ContentBean.StorePicListBean> keep = pictures;
        ReformDetaillDto.ContentBean one = transData(new ArrayList<PeformPicListDto.ContentBean.StorePicListBean>(storePics));
        pictures = keep;
        storeIds.clear();
        storeIds.addAll(ids);
        return one;
    }

    /**
     * Converts a sheet into the request's store entry, turning each item's violation pictures into
     * two lists: picture ids and picture addresses.
     */
    private static ReformParams.ReformModelListBean model(ReformDetaillDto.ContentBean content) {
        ReformParams.ReformModelListBean model = new ReformParams.ReformModelListBean();
        model.setStoreId(content.getStoreId());
        model.setStoreName(content.getStoreName());
        model.setReformText(content.getReformText());
        List<ReformParams.ReformModelListBean.ReformOptionListBean> options = new ArrayList<ReformParams.ReformModelListBean.ReformOptionListBean>();
        if (content.getOptionList() != null) {
            for (ReformDetaillDto.ContentBean.OptionListBean option : content.getOptionList()) {
                ReformParams.ReformModelListBean.ReformOptionListBean bean = new ReformParams.ReformModelListBean.ReformOptionListBean();
                bean.setInspectOptionId(option.getInspectOptionId());
                bean.setInspectOptionName(option.getInspectOptionName());
                List<String> picIds = new ArrayList<String>();
                List<String> pics = new ArrayList<String>();
                // The picture list is read without a null check, so every item that reaches here
                // needs one; transData and storeOptions always set it.
                for (ReformDetaillDto.ContentBean.OptionListBean.ViolationPicsBean pic : option.getViolationPicsOld()) {
                    // Null ids and null addresses are skipped separately, so the two lists can
                    // differ in length: a picture with an address but no id adds only to the
                    // address list.
                    if (pic.getId() != null) {
                        picIds.add(pic.getId());
                    }
                    if (pic.getPictureSrc() != null) {
                        pics.add(pic.getPictureSrc());
                    }
                }
                bean.setViolationPicIds(picIds);
                bean.setViolationPics(pics);
                options.add(bean);
            }
        }
        model.setReformOptionList(options);
        return model;
    }

    /** Sends the store's rectification pictures collected in getmEditReformParam. */
    public void requestCommit() {
        // Posts the param filled through getmEditReformParam as it stands; nothing here sets or
        // clears its fields.
        HttpRequestUtils.postHttpData(mEditReformParam, HttpUtils.requestEditReform(), new ICallBack<EditReformDto>() {
            @Override
            public void success(EditReformDto obj) {
                if (obj == null) {
                    mView.reformDetailFail("网络不给力");
                } else {
                    mView.EditReformSuccess(obj);
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                mView.reformDetailFail(errMsg);
            }
        }, EditReformDto.class);
    }

    /** The check item inspectOptionId, to photograph its rectification. */
    public void requestInspectOptionDetailInfo(String inspectOptionId, String showFiveSetType) {
        // Only the app id is set here, while the other requests also send organization and user.
        ReqExamineInspct req = new ReqExamineInspct();
        req.setAppId(ParamUtils.getAppId());
        req.setInspectOptionId(inspectOptionId);
        req.setShowFiveSetType(showFiveSetType);
        HttpRequestUtils.postHttpData(req, HttpUtils.requestComInspectOptionDetailInfoNew(), new ICallBack<ResExamineInspect>() {
            @Override
            public void success(ResExamineInspect obj) {
                if (obj == null) {
                    mView.reformDetailFail("网络不给力");
                } else {
                    mView.requestInspectOptionDetailInfSuccess(obj);
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                mView.reformDetailFail(errMsg);
            }
        }, ResExamineInspect.class);
    }

    /** Reminds the store of sheet reformId. */
    public void requestSendReformMessage(String reformId) {
        ReqSendRefromMessage req = new ReqSendRefromMessage();
        req.setAppId(ParamUtils.getAppId());
        req.setOrgId(ParamUtils.getOrgId());
        req.setUserId(ParamUtils.getUserId());
        req.setReformId(reformId);
        HttpRequestUtils.postHttpData(req, HttpUtils.requestSendReformMessage(), new ICallBack<ResSendRefromMessage>() {
            @Override
            public void success(ResSendRefromMessage obj) {
                if (obj == null) {
                    mView.reformDetailFail("网络不给力");
                } else {
                    mView.sendReformMessageSuccess(obj);
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                mView.reformDetailFail(errMsg);
            }
        }, ResSendRefromMessage.class);
    }
}
