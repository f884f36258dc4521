/*
 * Reply with a success flag, a message and a list of module items, and ResReturnStoreDetailDto
 * inherits all three. It has getters only and no constructor that takes values, so the private
 * fields can be filled only by reflection, such as a JSON mapper.
 */
package com.jh.live.tasks.dtos.results;

import com.jh.live.livegroup.model.ResStoreModuleInfoDto;

import java.io.Serializable;
import java.util.List;

public class ResPatrolBackBaseDto implements Serializable {
    private boolean IsSuccess;
    private String Message;
    /** 巡查给出的各项（名称、内容） */
    private List<ResStoreModuleInfoDto.ModuleItem> Content;

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public String getMessage() {
        return Message;
    }

    public List<ResStoreModuleInfoDto.ModuleItem> getContent() {
        return Content;
    }
}
