package com.jh.precisecontrolcom.selfexamination.net.params;

import java.util.List;

/**
 * A rectification sheet as the government issues it (HttpUtils.requestReform): per store
 * (ReformModelList) the explanation and the check items with their violation pictures; the time
 * span, the auditor, the source (ReformSource: 0 self-inspection, else the patrol kind with its
 * SourceId) and, for a re-issue, the sheet's ReformId. With ReformId alone it names the sheet to
 * mark rectified (HttpUtils.requestUpdateReformed).
 */
public class ReformParams {
    private String AppId;
    private String OrgId;
    private String UserId;
    private String ExamineUserId;
    private String ExamineUserName;
    private String ReformStartTime;
    private String ReformEndTime;
    private String ReformId;
    private String ReformSource;
    private String SourceId;
    private List<ReformModelListBean> ReformModelList;

    public void setAppId(String appId) {
        AppId = appId;
    }

    public void setOrgId(String orgId) {
        OrgId = orgId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public void setExamineUserId(String examineUserId) {
        ExamineUserId = examineUserId;
    }

    public void setExamineUserName(String examineUserName) {
        ExamineUserName = examineUserName;
    }

    public void setReformStartTime(String reformStartTime) {
        ReformStartTime = reformStartTime;
    }

    public void setReformEndTime(String reformEndTime) {
        ReformEndTime = reformEndTime;
    }

    public void setReformId(String reformId) {
        ReformId = reformId;
    }

    public void setReformSource(String reformSource) {
        ReformSource = reformSource;
    }

    public void setSourceId(String sourceId) {
        SourceId = sourceId;
    }

    public void setReformModelList(List<ReformModelListBean> reformModelList) {
        ReformModelList = reformModelList;
    }

    /** The sheet of one store. */
    public static class ReformModelListBean {
        private String StoreId;
        private String StoreName;
        private String ReformText;
        private List<ReformOptionListBean> ReformOptionList;

        public void setStoreId(String storeId) {
            StoreId = storeId;
        }

        public void setStoreName(String storeName) {
            StoreName = storeName;
        }

        public void setReformText(String reformText) {
            ReformText = reformText;
        }

        public void setReformOptionList(List<ReformOptionListBean> reformOptionList) {
            ReformOptionList = reformOptionList;
        }

        /** One check item to rectify, with the ids and addresses of its violation pictures. */
        public static class ReformOptionListBean {
            private String InspectOptionId;
            private String InspectOptionName;
            private List<String> ViolationPicIds;
            private List<String> ViolationPics;

            public void setInspectOptionId(String inspectOptionId) {
                InspectOptionId = inspectOptionId;
            }

            public void setInspectOptionName(String inspectOptionName) {
                InspectOptionName = inspectOptionName;
            }

            public void setViolationPicIds(List<String> violationPicIds) {
                ViolationPicIds = violationPicIds;
            }

            public void setViolationPics(List<String> violationPics) {
                ViolationPics = violationPics;
            }
        }
    }
}
