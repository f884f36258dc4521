/*
 * Holds a reply whose only content is the list of live sources, each a ResLiveSourcesSubDto from
 * the einfo display package, read from liveSources or LiveSources.
 */
package com.jh.live.tasks.dtos.results;

import com.google.gson.annotations.SerializedName;
import com.jh.einfo.displayInfo.tasks.dtos.results.ResLiveSourcesSubDto;

import java.io.Serializable;
import java.util.List;

public class ResLiveSourcesDto implements Serializable {
    @SerializedName(value = "liveSources", alternate = {"LiveSources"})
    private List<ResLiveSourcesSubDto> liveSources;

    public List<ResLiveSourcesSubDto> getLiveSources() {
        return liveSources;
    }

    public void setLiveSources(List<ResLiveSourcesSubDto> liveSources) {
        this.liveSources = liveSources;
    }
}
