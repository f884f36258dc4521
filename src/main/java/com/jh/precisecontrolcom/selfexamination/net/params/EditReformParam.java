/*
 * Request body for editing the rectification items of one record: the record Id plus a list of
 * ReformOptionListBean. Each entry names one item by ReformOptinId and carries its pictures both
 * as a ReformPics string and as a list of ReformPicInfoBean pairs. Field names match the keys in
 * the sample comments, and the classes only store values.
 */
package com.jh.precisecontrolcom.selfexamination.net.params;

import java.util.List;

/**
 * 编辑整改项请求 RequestParamDto
 */
public class EditReformParam {

    /**
     * Id : 63826617005551661
     * ReformOptionList : [{"ReformOptinId":"6382661700619783734","ReformPics":""},{"ReformOptinId":"6382661700632153717","ReformPics":""},{"ReformOptinId":"6382661700644629747","ReformPics":""}]
     */

    private String Id;
    /**
     * Null until set; setReformOptionList keeps the caller's list reference rather than copying
     * it.
     */
    private List<ReformOptionListBean> ReformOptionList;

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public List<ReformOptionListBean> getReformOptionList() {
        return ReformOptionList;
    }

    public void setReformOptionList(List<ReformOptionListBean> ReformOptionList) {
        this.ReformOptionList = ReformOptionList;
    }

    /**
     * Static nested, so entries can be built with new EditReformParam.ReformOptionListBean()
     * without an outer instance.
     */
    public static class ReformOptionListBean {
        /**
         * ReformOptinId : 6382661700619783734
         * ReformPics :
         */

        private String ReformOptinId;
        private String ReformPics;
        /**
         * Carries per-picture detail alongside the flat ReformPics string; the two are set
         * separately and the class does not keep them in step.
         */
        private List<ReformPicInfoBean> ReformPicInfo;
        public List<ReformPicInfoBean> getReformPicInfo() {
            return ReformPicInfo;
        }

        public void setReformPicInfo(List<ReformPicInfoBean> reformPicInfo) {
            ReformPicInfo = reformPicInfo;
        }

        //"ReformPicInfo":[
        // {
        //          "Pic":""
        //          "OriginalPic"：""
        //
        //  }]
        public String getReformOptinId() {
            return ReformOptinId;
        }

        public void setReformOptinId(String ReformOptinId) {
            this.ReformOptinId = ReformOptinId;
        }

        public String getReformPics() {
            return ReformPics;
        }

        public void setReformPics(String ReformPics) {
            this.ReformPics = ReformPics;
        }
        /**
         * Each entry pairs a Pic value with its OriginalPic, the shape shown in the comment block
         * above getReformOptinId.
         */
        public static class ReformPicInfoBean {
             private String Pic;
            private String OriginalPic;

            public String getPic() {
                return Pic;
            }

            public void setPic(String pic) {
                Pic = pic;
            }

            public String getOriginalPic() {
                return OriginalPic;
            }

            public void setOriginalPic(String originalPic) {
                OriginalPic = originalPic;
            }
        }
    }
}
