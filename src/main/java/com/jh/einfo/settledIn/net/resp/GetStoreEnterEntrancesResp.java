/*
 * Response listing merchant-entry submission entrances, which adds two StoreEnterEntranceDto
 * lists, Cooperates and moreData, to StoreEnterBaseResp; both lists stay null until set.
 */
package com.jh.einfo.settledIn.net.resp;

import com.jh.einfo.settledIn.entity.StoreEnterEntranceDto;

import java.util.List;

/**
 * 获取商家入驻提交入口
 * 
 * 
 */
public class GetStoreEnterEntrancesResp extends StoreEnterBaseResp {
    private static final long serialVersionUID = 1L;
    private List<StoreEnterEntranceDto> Cooperates;
    private List<StoreEnterEntranceDto> moreData;

    public List<StoreEnterEntranceDto> getCooperates() {
        return Cooperates;
    }

    public void setCooperates(List<StoreEnterEntranceDto> cooperates) {
        Cooperates = cooperates;
    }

    /**
     * Static accessor that returns the constant 1L and reads no instance state.
     */
    public static long getSerialversionuid() {
        return serialVersionUID;
    }

    public List<StoreEnterEntranceDto> getMoreData() {
        return moreData;
    }

    public void setMoreData(List<StoreEnterEntranceDto> moreData) {
        this.moreData = moreData;
    }
}
