/*
 * Holds two independent boolean flags, each read with an is getter and written with a set method.
 */
package com.jh.live.tasks.dtos.results;

public class GetCommentPermissionsData {

    /**
     * Both flags default to false until their setters run.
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
