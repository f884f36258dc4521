/*
 * Request body for querying inspection results: an Option describing one inspect option for a
 * user, store and app, plus a separate top-level list of option task ids. Option holds a list of
 * OptionImg entries, each a picture or video with its order, id, text, type, video id and
 * original-picture path. Both nested classes are inner classes, so an OptionImg needs an Option
 * instance and an Option needs an InspectCheckOptionParam instance to be created with new. Nothing
 * here validates or copies values.
 */
package com.jh.precisecontrolcom.selfexamination.net.params;

import java.util.List;

/**
 * 首页AI评分获取低分相关 操作--查询巡店检查结果 请求 参数实体
 * <p/>
 * 运营巡查 Option RequestParamDto
 */
public class InspectCheckOptionParam {

    private Option option;

    public List<String> getOptionTaskIds() {
        return optionTaskIds;
    }

    public void setOptionTaskIds(List<String> optionTaskIds) {
        this.optionTaskIds = optionTaskIds;
    }

    /**
     * Independent of option: it sits at the top level beside it and is never copied into Option.
     */
    private List<String> optionTaskIds;


    public Option getOption() {
        return option;
    }

    public void setOption(Option option) {
        this.option = option;
    }

    /**
     * Describes one inspect option; ClassificationId, per its note, holds the place or subject id.
     */
    public class Option {
        private String UserId;
        private String StoreId;
        private String AppId;
        private String InspectOptionId;
        /**
         * A String, so if values are compared as text, "10" sorts before "9".
         */
        private String Order;//排序
        private String InspectOptionText;
        private String ClassificationId;//空	placeId 主体id

        /**
         * Argument order differs from field order: inspectOptionText comes before order, and
         * optionPicsList before classificationId. Swapping two String arguments still compiles but
         * stores each value in the other field.
         */
        public Option(String userId, String storeId, String appId, String inspectOptionId, String inspectOptionText, String order, List<OptionImg> optionPicsList, String classificationId) {
            UserId = userId;
            StoreId = storeId;
            AppId = appId;
            InspectOptionId = inspectOptionId;
            InspectOptionText = inspectOptionText;
            Order = order;
            OptionPicsList = optionPicsList;
            ClassificationId = classificationId;
        }

        public Option() {
        }

        /**
         * Stored by reference through the constructor or setOptionPicsList; null when the
         * no-argument constructor is used.
         */
        private List<OptionImg> OptionPicsList;

        public String getUserId() {
            return UserId;
        }

        public void setUserId(String userId) {
            UserId = userId;
        }

        public String getStoreId() {
            return StoreId;
        }

        public void setStoreId(String storeId) {
            StoreId = storeId;
        }

        public String getAppId() {
            return AppId;
        }

        public void setAppId(String appId) {
            AppId = appId;
        }

        public String getInspectOptionId() {
            return InspectOptionId;
        }

        public void setInspectOptionId(String inspectOptionId) {
            InspectOptionId = inspectOptionId;
        }

        public String getInspectOptionText() {
            return InspectOptionText;
        }

        public void setInspectOptionText(String inspectOptionText) {
            InspectOptionText = inspectOptionText;
        }

        public String getOrder() {
            return Order;
        }

        public void setOrder(String order) {
            Order = order;
        }

        public List<OptionImg> getOptionPicsList() {
            return OptionPicsList;
        }

        public void setOptionPicsList(List<OptionImg> optionPicsList) {
            OptionPicsList = optionPicsList;
        }

        public String getClassificationId() {
            return ClassificationId;
        }

        public void setClassificationId(String classificationId) {
            ClassificationId = classificationId;
        }

        /**
         * One picture or video attached to the option; as an inner class of Option it is created
         * as option.new OptionImg(...).
         */
        public class OptionImg {
            private String Picture;
            private String Order;//排序
            private String Id;
            private String Text;

            public String getPicType() {
                return PicType;
            }

            public void setPicType(String picType) {
                PicType = picType;
            }

            public String getVideoId() {
                return VideoId;
            }

            public void setVideoId(String videoId) {
                VideoId = videoId;
            }

            private String PicType; //1 照片 2视频
            private String VideoId;//视频APPID

            public OptionImg() {
            }

            /**
             * Picture-only form: PicType, VideoId and originalPicture stay null.
             */
            public OptionImg(String picture, String order, String id, String text) {
                Picture = picture;
                Order = order;
                Id = id;
                Text = text;
            }

            /**
             * The parameter OriginalPicture (capitalized) is stored into the lowercase field
             * originalPicture; the other six map to the same-named fields.
             */
            public OptionImg(String picture, String order, String id, String text, String picType, String videoId, String OriginalPicture) {
                Picture = picture;
                Order = order;
                Id = id;
                Text = text;
                PicType = picType;
                VideoId = videoId;
                originalPicture=OriginalPicture;
            }

            /**
             * Named PictureSrc but reads and writes the Picture field; the class has no getPicture
             * or setPicture.
             */
            public String getPictureSrc() {
                return Picture;
            }

            public void setPictureSrc(String picture) {
                Picture = picture;
            }

            public String getOrder() {
                return Order;
            }

            public void setOrder(String order) {
                Order = order;
            }

            public String getId() {
                return Id;
            }

            public void setId(String id) {
                Id = id;
            }

            public String getText() {
                return Text;
            }

            public void setText(String text) {
                Text = text;
            }


            /**
             * Filled only by the seven-argument constructor or setOriginalPicture; null otherwise.
             */
            private String originalPicture;
            public String getOriginalPicture() {
                return originalPicture;
            }

            public void setOriginalPicture(String originalPicture) {
                this.originalPicture=originalPicture;
            }
        }

    }
}
