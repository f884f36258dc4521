/*
 * Reply whose content object wraps a list of ResultLiveCommentItemDto, so readers go through
 * getContent and then getCommentLists. Gson maps both levels.
 */
package com.jh.live.tasks.dtos.results;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class ResultLiveCommentDto implements Serializable {
    @SerializedName(value = "content", alternate = {"Content"})
    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    /**
     * Static nested and Serializable, so it can be built and kept on its own. Either content or
     * commentLists may be null when their keys are absent.
     */
    public static class ContentBean implements Serializable {
        @SerializedName(value = "commentLists", alternate = {"CommentLists"})
        private List<ResultLiveCommentItemDto> commentLists;

        public List<ResultLiveCommentItemDto> getCommentLists() {
            return commentLists;
        }

        public void setCommentLists(List<ResultLiveCommentItemDto> commentLists) {
            this.commentLists = commentLists;
        }

    }
}
