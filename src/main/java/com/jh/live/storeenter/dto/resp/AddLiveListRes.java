/*
 * Reply when loading a store's live-streaming options. getTitle and getLiveEquipments return
 * String and List<LiveAreaValueGetDto>, the two types IAddLiveListCallback.setData takes.
 */
package com.jh.live.storeenter.dto.resp;

import com.jh.live.storeenter.dto.entity.LiveAreaValueGetDto;

import java.util.List;

/**
 * 门店的直播方式：标题与门店上次保存的设置（Content.Lives 为各方式；没保存过时 Content 为空）
 */
public class AddLiveListRes {
    private boolean IsSuccess;
    private String Message;
    private String Title;
    private LiveSetting Content;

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

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        this.Title = title;
    }

    public LiveSetting getContent() {
        return Content;
    }

    public void setContent(LiveSetting content) {
        this.Content = content;
    }

    /** 已保存的各直播方式；没保存过时为null */
    public List<LiveAreaValueGetDto> getLiveEquipments() {
        // Returns null both when Content is null and when Content exists but its Lives is null, so
        // one null check covers both cases. A non-null result is the list held in Content itself.
        return Content == null ? null : Content.getLives();
    }

    /**
     * 门店保存的直播设置
     */
    public static class LiveSetting {
        private String StoreId;
        /**
         * Lives is returned as stored, and getLiveEquipments exposes this same list.
         */
        private List<LiveAreaValueGetDto> Lives;

        public String getStoreId() {
            return StoreId;
        }

        public void setStoreId(String storeId) {
            this.StoreId = storeId;
        }

        public List<LiveAreaValueGetDto> getLives() {
            return Lives;
        }

        public void setLives(List<LiveAreaValueGetDto> lives) {
            this.Lives = lives;
        }
    }
}
