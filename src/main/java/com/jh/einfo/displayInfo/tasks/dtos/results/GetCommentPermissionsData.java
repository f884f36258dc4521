/*
 * Holds two boolean flags, read through is-getters and replaced by setters. As primitives both
 * read false until set, so an unset value looks the same as an explicit false.
 */
package com.jh.einfo.displayInfo.tasks.dtos.results;

public class GetCommentPermissionsData {


    /**
     * CommentPermission : true
     * ReplyPermission : true
     */

    private boolean CommentPermission;
    private boolean ReplyPermission;

    public boolean isCommentPermission() {
        return CommentPermission;
    }

    public void setCommentPermission(boolean commentPermission) {
        CommentPermission = commentPermission;
    }

    public boolean isReplyPermission() {
        return ReplyPermission;
    }

    public void setReplyPermission(boolean replyPermission) {
        ReplyPermission = replyPermission;
    }
}
