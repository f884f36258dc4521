/*
 * Holds the reply to the check-item detail query as a tree: the store name and a list of classes.
 * Each class holds its check items, each item holds the persons who submitted it, and each person
 * holds the pictures they sent. Every level is made of plain fields whose setters and getters
 * store and return values unchanged, and every list getter returns the stored list itself.
 */
package com.jh.precisecontrolcom.patrol.model.res;

import java.util.List;

/**
 * The check items of a class of a store's self-inspection and who submitted which pictures.
 */
public class ResInspectDetail {
    private boolean IsSuccess;
    private String Message;
    /**
     * StoreName sits beside Content at the top level, so it is one name for the whole reply rather
     * than one per class.
     */
    private String StoreName;
    /**
     * Content stays null when it is never set, so code that walks it has to handle null as well as
     * an empty list.
     */
    private List<ContentBean> Content;

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean isSuccess) {
        this.IsSuccess = isSuccess;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        this.Message = message;
    }

    public String getStoreName() {
        return StoreName;
    }

    public void setStoreName(String storeName) {
        this.StoreName = storeName;
    }

    public List<ContentBean> getContent() {
        return Content;
    }

    public void setContent(List<ContentBean> content) {
        this.Content = content;
    }

    /**
     * A class entry: ClassificationId and ClassificationName identify it, and OptionList holds its
     * items in the order they were set.
     */
    public static class ContentBean {
        private String ClassificationId;
        private String ClassificationName;
        /**
         * Change is a plain boolean that stays false unless setChange(true) runs; isChange reads
         * it.
         */
        private boolean Change;
        /**
         * OptionList keeps the order it was given; nothing here sorts it or removes duplicate
         * items.
         */
        private List<OptionListBean> OptionList;

        public String getClassificationId() {
            return ClassificationId;
        }

        public void setClassificationId(String classificationId) {
            this.ClassificationId = classificationId;
        }

        public String getClassificationName() {
            return ClassificationName;
        }

        public void setClassificationName(String classificationName) {
            this.ClassificationName = classificationName;
        }

        public boolean isChange() {
            return Change;
        }

        public void setChange(boolean change) {
            this.Change = change;
        }

        public List<OptionListBean> getOptionList() {
            return OptionList;
        }

        public void setOptionList(List<OptionListBean> optionList) {
            this.OptionList = optionList;
        }

        /**
         * An item entry holds two separate ids, InspectOptionId and OptionTaskId, which can
         * differ. ReqExamineState carries a field with the same name and type as OptionTaskId.
         */
        public static class OptionListBean {
            private String InspectOptionId;
            private String OptionTaskId;
            private String Text;
            /**
             * ClassificationName is repeated on each item, beside the same-named field of the
             * enclosing class entry, and nothing here keeps the two equal.
             */
            private String ClassificationName;
            private String Picture;
            private String Remark;
            /**
             * Status and StatusText are Strings and StatusValue is an int. The three are set
             * separately, nothing here keeps them consistent, and StatusValue reads 0 when it is
             * never set.
             */
            private String Status;
            private int StatusValue;
            private String StatusText;
            /**
             * ExecutorList holds one entry per submitting person, each with its own pictures. The
             * list is null until set.
             */
            private List<ExecutorListBean> ExecutorList;

            public String getInspectOptionId() {
                return InspectOptionId;
            }

            public void setInspectOptionId(String inspectOptionId) {
                this.InspectOptionId = inspectOptionId;
            }

            public String getOptionTaskId() {
                return OptionTaskId;
            }

            public void setOptionTaskId(String optionTaskId) {
                this.OptionTaskId = optionTaskId;
            }

            public String getText() {
                return Text;
            }

            public void setText(String text) {
                this.Text = text;
            }

            public String getClassificationName() {
                return ClassificationName;
            }

            public void setClassificationName(String classificationName) {
                this.ClassificationName = classificationName;
            }

            public String getPicture() {
                return Picture;
            }

            public void setPicture(String picture) {
                this.Picture = picture;
            }

            public String getRemark() {
                return Remark;
            }

            public void setRemark(String remark) {
                this.Remark = remark;
            }

            public String getStatus() {
                return Status;
            }

            public void setStatus(String status) {
                this.Status = status;
            }

            public int getStatusValue() {
                return StatusValue;
            }

            public void setStatusValue(int statusValue) {
                this.StatusValue = statusValue;
            }

            public String getStatusText() {
                return StatusText;
            }

            public void setStatusText(String statusText) {
                this.StatusText = statusText;
            }

            /**
             * getExecutorList returns the stored list, so adding to it changes this item.
             */
            public List<ExecutorListBean> getExecutorList() {
                return ExecutorList;
            }

            public void setExecutorList(List<ExecutorListBean> executorList) {
                this.ExecutorList = executorList;
            }

            /**
             * A submitter entry: the user's name, the submit time as text, and the pictures they
             * sent. SubmitTime is not parsed here.
             */
            public static class ExecutorListBean {
                private String UserName;
                private String SubmitTime;
                /**
                 * PictureList is null until set, just like the other lists in this tree.
                 */
                private List<PictureListBean> PictureList;

                public String getUserName() {
                    return UserName;
                }

                public void setUserName(String userName) {
                    this.UserName = userName;
                }

                public String getSubmitTime() {
                    return SubmitTime;
                }

                public void setSubmitTime(String submitTime) {
                    this.SubmitTime = submitTime;
                }

                public List<PictureListBean> getPictureList() {
                    return PictureList;
                }

                public void setPictureList(List<PictureListBean> pictureList) {
                    this.PictureList = pictureList;
                }

                /**
                 * One submitted picture or video, with its text, two picture strings, a type code,
                 * a video id, and the ids and names of the item, result and store it belongs to.
                 */
                public static class PictureListBean {
                    private String Id;
                    private String Text;
                    private String Picture;
                    /**
                     * Picture and PictureSrc are separate Strings, and no rule here links them.
                     */
                    private String PictureSrc;
                    /**
                     * PicType is an int that reads 0 when unset; this class attaches no meaning to
                     * its values.
                     */
                    private int PicType;
                    private String VideoId;
                    /**
                     * The accessors keep the field spellings InspectOptinId, InspectOptinName and
                     * InspectOptionReusltId, so they differ from getInspectOptionId on the item
                     * entry above.
                     */
                    private String InspectOptinId;
                    private String InspectOptinName;
                    private String InspectOptionReusltId;
                    /**
                     * StoreId and StoreName repeat store data on each picture, and nothing here
                     * checks them against the reply's top-level StoreName.
                     */
                    private String StoreId;
                    private String StoreName;

                    public String getId() {
                        return Id;
                    }

                    public void setId(String id) {
                        this.Id = id;
                    }

                    public String getText() {
                        return Text;
                    }

                    public void setText(String text) {
                        this.Text = text;
                    }

                    public String getPicture() {
                        return Picture;
                    }

                    public void setPicture(String picture) {
                        this.Picture = picture;
                    }

                    public String getPictureSrc() {
                        return PictureSrc;
                    }

                    public void setPictureSrc(String pictureSrc) {
                        this.PictureSrc = pictureSrc;
                    }

                    public int getPicType() {
                        return PicType;
                    }

                    public void setPicType(int picType) {
                        this.PicType = picType;
                    }

                    public String getVideoId() {
                        return VideoId;
                    }

                    public void setVideoId(String videoId) {
                        this.VideoId = videoId;
                    }

                    public String getInspectOptinId() {
                        return InspectOptinId;
                    }

                    public void setInspectOptinId(String inspectOptinId) {
                        this.InspectOptinId = inspectOptinId;
                    }

                    public String getInspectOptinName() {
                        return InspectOptinName;
                    }

                    public void setInspectOptinName(String inspectOptinName) {
                        this.InspectOptinName = inspectOptinName;
                    }

                    public String getInspectOptionReusltId() {
                        return InspectOptionReusltId;
                    }

                    public void setInspectOptionReusltId(String inspectOptionReusltId) {
                        this.InspectOptionReusltId = inspectOptionReusltId;
                    }

                    public String getStoreId() {
                        return StoreId;
                    }

                    public void setStoreId(String storeId) {
                        this.StoreId = storeId;
                    }

                    public String getStoreName() {
                        return StoreName;
                    }

                    public void setStoreName(String storeName) {
                        this.StoreName = storeName;
                    }
                }
            }
        }
    }
}
