/*
 * Response model for a single reform record. The envelope carries message, success flag, code and
 * untyped data and detail, and Content holds one ContentBean with store, text, time range,
 * examiner, state, source and a list of OptionListBean items. Each option holds a reform picture
 * string and a list of violation picture strings. From that list it derives, on first request, a
 * cached list of ViolationPicsBean objects. The flags isCheck, isHidePhoto and isReorganizeImg
 * have no counterpart in the sample response and are stored alongside the response fields.
 */
package com.jh.precisecontrolcom.selfexamination.net.dto;

import java.util.ArrayList;
import java.util.List;

public class ReformDetaillDto {
    /**
     * Message : 成功
     * IsSuccess : true
     * Code : 0
     * Data : null
     * Detail : null
     * Content : {"Id":"****9,//复整Id","StoreId":"****","StoreName":"****","ReformText":"****","ReformStartTime": " 2018-12-04T10:19:25.98+08:00","ReformEndTime":"2018-12-04T17:00:00.98+08:00","ExamineUserName":"****","ExamineUserId":"****","OptionList":[{"ReformPics":"****","ViolationPics":["****"],"InspectOptionId":"****","InspectOptionName":"****","ReformOptionId":"****"}]}
     */

    private String Message;
    private boolean IsSuccess;
    private String Code;
    /**
     * Data and Detail are both typed as Object, so the deserializer decides the runtime type of
     * any value they receive.
     */
    private Object Data;
    private Object Detail;
    private ContentBean Content;

    public ContentBean getContent() {
        return Content;
    }

    public void setContent(ContentBean Content) {
        this.Content = Content;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean IsSuccess) {
        this.IsSuccess = IsSuccess;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public Object getData() {
        return Data;
    }

    public void setData(Object Data) {
        this.Data = Data;
    }

    public Object getDetail() {
        return Detail;
    }

    public void setDetail(Object Detail) {
        this.Detail = Detail;
    }

    public static class ContentBean {
        /**
         * Id : ****9,//复整Id
         * StoreId : ****
         * StoreName : ****
         * ReformText : ****
         * ReformStartTime :  2018-12-04T10:19:25.98+08:00
         * ReformEndTime : 2018-12-04T17:00:00.98+08:00
         * ExamineUserName : ****
         * ExamineUserId : ****
         * OptionList : [{"ReformPics":"****","ViolationPics":["****"],"InspectOptionId":"****","InspectOptionName":"****","ReformOptionId":"****"}]
         */

        private String Id;
        private String StoreId;
        private String StoreName;
        private String ReformText;
        /**
         * Start and end times stay as strings; nothing here parses or validates them.
         */
        private String ReformStartTime;
        private String ReformEndTime;
        private String ExamineUserName;
        private String ExamineUserId;
        private List<OptionListBean> OptionList;
        /**
         * A boxed Boolean, so an absent value stays null, which is distinct from false. Unboxing
         * getInspected() into a boolean throws NullPointerException when it is null.
         */
        private Boolean IsInspected;
        private String ReformState;
        private String SourceId;
        /**
         * Primitive int, so an absent value reads as 0.
         */
        private int ReformSource;
        /**
         * Unlike the other flags, it starts as true on a new instance and stays so until
         * setCheck(false) is called.
         */
        private boolean isCheck = true;

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getStoreId() {
            return StoreId;
        }

        public void setStoreId(String StoreId) {
            this.StoreId = StoreId;
        }

        public String getStoreName() {
            return StoreName;
        }

        public void setStoreName(String StoreName) {
            this.StoreName = StoreName;
        }

        public String getReformText() {
            return ReformText;
        }

        public void setReformText(String ReformText) {
            this.ReformText = ReformText;
        }

        public String getReformStartTime() {
            return ReformStartTime;
        }

        public void setReformStartTime(String ReformStartTime) {
            this.ReformStartTime = ReformStartTime;
        }

        public String getReformEndTime() {
            return ReformEndTime;
        }

        public void setReformEndTime(String ReformEndTime) {
            this.ReformEndTime = ReformEndTime;
        }

        public String getExamineUserName() {
            return ExamineUserName;
        }

        public void setExamineUserName(String ExamineUserName) {
            this.ExamineUserName = ExamineUserName;
        }

        public String getExamineUserId() {
            return ExamineUserId;
        }

        public void setExamineUserId(String ExamineUserId) {
            this.ExamineUserId = ExamineUserId;
        }

        public List<OptionListBean> getOptionList() {
            return OptionList;
        }

        public void setOptionList(List<OptionListBean> OptionList) {
            this.OptionList = OptionList;
        }

        public String getSourceId() {
            return SourceId;
        }

        public void setSourceId(String sourceId) {
            SourceId = sourceId;
        }

        public String getReformState() {
            return ReformState;
        }

        public void setReformState(String reformState) {
            ReformState = reformState;
        }

        public Boolean getInspected() {
            return IsInspected;
        }

        public void setInspected(Boolean inspected) {
            IsInspected = inspected;
        }

        public int getReformSource() {
            return ReformSource;
        }

        public void setReformSource(int reformSource) {
            ReformSource = reformSource;
        }

        public static class OptionListBean {
            /**
             * ReformPics : ****
             * ViolationPics : ["****"]
             * InspectOptionId : ****
             * InspectOptionName : ****
             * ReformOptionId : ****
             */
            private String InspectOptionName;
            private String InspectOptionId;
            private String ReformOptionId;
            /**
             * A single string, whereas ViolationPics is a list.
             */
            private String ReformPics;
            private List<String> ViolationPics;
            /**
             * Cache that getViolationPicsOld builds lazily from ViolationPics; null means it has
             * not been built yet.
             */
            private List<ViolationPicsBean> ViolationPicsOld;
            /**
             * Both flags start false, and neither appears in the sample response keys.
             */
            private boolean isHidePhoto;
            private boolean isReorganizeImg;

            public boolean isReorganizeImg() {
                return isReorganizeImg;
            }

            public void setReorganizeImg(boolean reorganizeImg) {
                isReorganizeImg = reorganizeImg;
            }

            public boolean isHidePhoto() {
                return isHidePhoto;
            }

            public void setHidePhoto(boolean hidePhoto) {
                isHidePhoto = hidePhoto;
            }

            public String getInspectOptionName() {
                return InspectOptionName;
            }

            public void setInspectOptionName(String InspectOptionName) {
                this.InspectOptionName = InspectOptionName;
            }

            public String getInspectOptionId() {
                return InspectOptionId;
            }

            public void setInspectOptionId(String InspectOptionId) {
                this.InspectOptionId = InspectOptionId;
            }

            public String getReformOptionId() {
                return ReformOptionId;
            }

            public void setReformOptionId(String ReformOptionId) {
                this.ReformOptionId = ReformOptionId;
            }

            public String getReformPics() {
                return ReformPics;
            }

            public void setReformPics(String ReformPics) {
                this.ReformPics = ReformPics;
            }

            public List<String> getViolationPics() {
                return ViolationPics;
            }

            public void setViolationPics(List<String> ViolationPics) {
                this.ViolationPics = ViolationPics;
            }

            /**
             * On the first call with a null cache, it wraps each ViolationPics entry in a
             * ViolationPicsBean with only PictureSrc set (Id stays null), stores the list and
             * returns it. For example, ViolationPics ["a","b"] gives two beans with PictureSrc "a"
             * and "b". Null or empty ViolationPics yields an empty list, so the result is never
             * null. Later calls return the same cached list, even after setViolationPics, and
             * edits to that list change the stored state.
             */
            public List<ViolationPicsBean> getViolationPicsOld() {
                if (ViolationPicsOld == null) {
                    ViolationPicsOld = new ArrayList<>();
                    if (ViolationPics != null && ViolationPics.size() > 0) {
                        for (int i = 0; i < ViolationPics.size(); i++) {
                            ViolationPicsBean violationPicsBean = new ViolationPicsBean();
                            violationPicsBean.setPictureSrc(ViolationPics.get(i));
                            ViolationPicsOld.add(violationPicsBean);
                        }
                    }
                }
                return ViolationPicsOld;
            }

            /**
             * Replaces the cache; passing null makes the next getViolationPicsOld call rebuild it
             * from ViolationPics.
             */
            public void setViolationPicsOld(List<ViolationPicsBean> violationPicsOld) {
                ViolationPicsOld = violationPicsOld;
            }

            /**
             * Picture entry with a source and an id; entries derived in getViolationPicsOld get
             * only a source.
             */
            public static class ViolationPicsBean {
                private String PictureSrc;
                private String Id;

                public String getId() {
                    return Id;
                }

                public void setId(String id) {
                    Id = id;
                }

                public String getPictureSrc() {
                    return PictureSrc;
                }

                public void setPictureSrc(String PictureSrc) {
                    this.PictureSrc = PictureSrc;
                }
            }
        }

    }
}
