package com.jh.live.tasks.dtos.results;

import java.io.Serializable;
import java.util.List;

public class ResFenLeiLieBiaoDto implements Serializable {
    private List<?> liveCategorys;

    public List<?> getLiveCategorys() {
        return liveCategorys;
    }

    public void setLiveCategorys(List<?> liveCategorys) {
        this.liveCategorys = liveCategorys;
    }
}
