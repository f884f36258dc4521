/*
 * Reply to a report-detail request: a success flag, a server message and content made of a title
 * and a list of title/value pairs. The fields carry no SerializedName, so a parser that maps by
 * field name reads the capitalised keys exactly as they are spelled. ReportDetailActivity shows
 * the content's title in its status line, and shows Message when the request fails.
 */
package com.jh.live.ad.network.results;

import java.io.Serializable;
import java.util.List;

/**
 * Detail of a report (complaint) as the server answers it: its items as title/value pairs.
 */
public class ReportDetailResult implements Serializable {
    private boolean IsSuccess;
    private String Message;
    private ContentBean Content;

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean isSuccess) {
        IsSuccess = isSuccess;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public ContentBean getContent() {
        return Content;
    }

    public void setContent(ContentBean content) {
        Content = content;
    }

    /**
     * Title is shown in the status line; ContentDic goes to the adapter in the order it arrives.
     */
    public static class ContentBean implements Serializable {
        private String Title;
        private List<ContentDicBean> ContentDic;

        public String getTitle() {
            return Title;
        }

        public void setTitle(String title) {
            Title = title;
        }

        public List<ContentDicBean> getContentDic() {
            return ContentDic;
        }

        public void setContentDic(List<ContentDicBean> contentDic) {
            ContentDic = contentDic;
        }

        /**
         * One line of the report: a label and its value.
         */
        public static class ContentDicBean implements Serializable {
            private String Title;
            private String Value;

            public String getTitle() {
                return Title;
            }

            public void setTitle(String title) {
                Title = title;
            }

            public String getValue() {
                return Value;
            }

            public void setValue(String value) {
                Value = value;
            }
        }
    }
}
