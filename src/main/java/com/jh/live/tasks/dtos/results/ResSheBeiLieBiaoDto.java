package com.jh.live.tasks.dtos.results;

import java.io.Serializable;
import java.util.List;

public class ResSheBeiLieBiaoDto implements Serializable {
    private String fLiveDetail;
    private List<?> liveSources;

    public String getfLiveDetail() {
        return fLiveDetail;
    }

    public void setfLiveDetail(String fLiveDetail) {
        this.fLiveDetail = fLiveDetail;
    }

    public List<?> getLiveSources() {
        return liveSources;
    }

    public void setLiveSources(List<?> liveSources) {
        this.liveSources = liveSources;
    }
}
