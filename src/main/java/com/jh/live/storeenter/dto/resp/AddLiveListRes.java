package com.jh.live.storeenter.dto.resp;

import com.jh.live.storeenter.dto.entity.LiveAreaValueGetDto;
import java.util.List;

/**
 * 门店的直播方式：标题与已保存的各方式
 */
public class AddLiveListRes {
    private boolean IsSuccess;
    private String Message;
    private String Title;
    private List<LiveAreaValueGetDto> LiveEquipments;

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

    public List<LiveAreaValueGetDto> getLiveEquipments() {
        return LiveEquipments;
    }

    public void setLiveEquipments(List<LiveAreaValueGetDto> liveEquipments) {
        this.LiveEquipments = liveEquipments;
    }
}
