/*
 * Holds the answer to a comment-page request: a success flag and message, the paging counts, and a
 * list of DataBean comments. The primitive fields read false or 0 until set, and Data stays null
 * until set, so a reader has to allow for a missing list.
 */
package com.pelmedor.shortvideo.network.result;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of a video's comments: PageRow is the number of comments in all, PageCount the number of
 * pages of the size asked for.
 */
public class CommentsResult {

    private boolean IsSuccess;
    private String Message;
    private int PageRow;
    private int PageCount;
    /**
     * Null until setData is called or an answer is read into the object.
     */
    private List<DataBean> Data;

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

    public int getPageRow() {
        return PageRow;
    }

    public void setPageRow(int pageRow) {
        PageRow = pageRow;
    }

    public int getPageCount() {
        return PageCount;
    }

    public void setPageCount(int pageCount) {
        PageCount = pageCount;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> data) {
        Data = data;
    }

    /** One comment: who wrote it, when, and the text (stored as the comment operation's remark). */
    public static class DataBean {
        /**
         * Id and UserId have getters but no setters; they get their values when an answer is read
         * into the object.
         */
        private String Id;
        private String UserId;
        private String UserName;
        private String UserHeadIcon;
        /**
         * Gson writes this field under CommentContent and, when reading, accepts either
         * CommentContent or Reamrk; if an answer carries both keys, the one read last wins.
         */
        @SerializedName(value = "CommentContent", alternate = {"Reamrk"})
        private String CommentContent;
        private String SubData;
        /**
         * Primitive flag, false unless the answer or setIsAuthor sets it.
         */
        private boolean IsAuthor;

        public String getId() {
            return Id;
        }

        public String getUserId() {
            return UserId;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String userName) {
            UserName = userName;
        }

        public String getUserHeadIcon() {
            return UserHeadIcon;
        }

        public void setUserHeadIcon(String userHeadIcon) {
            UserHeadIcon = userHeadIcon;
        }

        public String getCommentContent() {
            return CommentContent;
        }

        public void setCommentContent(String commentContent) {
            CommentContent = commentContent;
        }

        public String getSubData() {
            return SubData;
        }

        public void setSubData(String subData) {
            SubData = subData;
        }

        public boolean isIsAuthor() {
            return IsAuthor;
        }

        public void setIsAuthor(boolean isAuthor) {
            IsAuthor = isAuthor;
        }
    }
}
