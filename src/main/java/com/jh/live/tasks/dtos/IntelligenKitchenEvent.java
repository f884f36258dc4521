/*
 * Carries a list of kitchen device entries; the setter stores the given reference as is, and the
 * list is null until set.
 */
package com.jh.live.tasks.dtos;

import com.jh.live.tasks.dtos.results.ResIntelligenKitchenDto;
import java.util.List;

/**
 * 智慧厨房设备列表刷新后发出的事件
 */
public class IntelligenKitchenEvent {

    private List<ResIntelligenKitchenDto.ContentBean> list;

    public List<ResIntelligenKitchenDto.ContentBean> getList() {
        return list;
    }

    public void setList(List<ResIntelligenKitchenDto.ContentBean> list) {
        this.list = list;
    }
}
