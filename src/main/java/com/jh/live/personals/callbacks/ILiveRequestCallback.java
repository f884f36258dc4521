package com.jh.live.personals.callbacks;

import com.jh.live.tasks.dtos.results.ResFenLeiLieBiaoDto;
import com.jh.live.tasks.dtos.results.ResSheBeiLieBiaoDto;
import com.jh.live.tasks.dtos.results.ResYeQianYeDto;

/**
 * Results of the live list request that a menu entry starts.
 */
public interface ILiveRequestCallback {
    void fail(String errorInfo, boolean hasNet);

    void requestSheBeiLieBiaoSuccessed(ResSheBeiLieBiaoDto sheBeiLieBiaoDto);

    void requestFenLeiLieBiaoSuccessed(ResFenLeiLieBiaoDto fenLeiLieBiaoDto);

    void requestYeQianYeSuccessed(ResYeQianYeDto resYeQianYeDto);
}
