/*
 * Handles news click events by treating the event object as a JSON description of live equipment,
 * then asking LiveListRequestPresenter for that equipment's live data. The response reaches fail
 * or one of three success handlers. Depending on the response, these open a native or H5 live
 * detail page, or the live list screen. The shared mDto field carries the clicked equipment from
 * the click into those handlers. Every other INewsInterface method has an empty body or returns
 * false.
 */
package com.jh.live.impl;

import android.content.Context;
import android.content.Intent;

import com.jh.app.util.BaseToastV;
import com.jh.common.app.application.AppSystem;
import com.jh.jhjsoncom.util.GsonUtils;
import com.jh.live.activitys.LiveDetailActivity;
import com.jh.live.activitys.LiveDetailH5Activity;
import com.jh.live.activitys.LiveListActivity;
import com.jh.live.factorys.LivePlayerFactory;
import com.jh.live.impl.dtos.LiveEquipmentDto;
import com.jh.live.personals.LiveListRequestPresenter;
import com.jh.live.personals.callbacks.ILiveRequestCallback;
import com.jh.live.tasks.dtos.results.ResFenLeiLieBiaoDto;
import com.jh.live.tasks.dtos.results.ResSheBeiLieBiaoDto;
import com.jh.live.tasks.dtos.results.ResYeQianYeDto;
import com.jh.newsinterface.interfaces.INewsInterface;
import com.jh.paymentcomponentinterface.model.CusTomTable;
import com.jh.templateinterface.event.ClickEvent;
import com.jh.turnviewinterface.event.TurnViewClickEvent;

import java.util.Date;

/**
 * Handles news click events by requesting live data and opening the matching live page.
 */
public class StartLiveActivityImpl implements INewsInterface, ILiveRequestCallback {

    /**
     * This is shared by all request callbacks. Each request's callback restores the equipment
     * data of its own click before the response is handled.
     */
    private LiveEquipmentDto mDto;

    @Override
    public boolean getCommentsRedPoint(Context context, String userid) {
        // No comments red point is ever reported.
        return false;
    }

    /**
     * These navigation entry points have empty bodies, so calling them has no effect.
     */
    @Override
    public void gotoNewsPublish(Context context) {

    }

    @Override
    public void gotoNewsComment(Context context) {

    }

    @Override
    public void gotoNewsSearch(Context context) {

    }

    @Override
    public void gotoNewsDetail(Context context, String newsId, String group, String title,
                               String gold, String detailUrl, String shareUrl, int publishMethod,
                               Date publishTime, int newsType) {

    }

    @Override
    public void newsClickEvent(ClickEvent clickEvent) {
        // The cast sits outside the try block, so only parsing and request errors are caught
        // below.
        String pdl = (String) clickEvent.getObject();
        try {
            // If Gson yields null for the string, no request is made and nothing is shown.
            mDto = GsonUtils.parseMessage(pdl, LiveEquipmentDto.class);
            if (mDto != null) {
                // The callback below delegates to this, so the outcome arrives in fail or in
                // exactly one of the three success methods below.
                final LiveEquipmentDto dto = mDto;
                // fail does not restore mDto because the toast it shows never reads the equipment
                // data.
                ILiveRequestCallback callback = new ILiveRequestCallback() {
                    @Override
                    public void fail(String errorInfo, boolean hasNet) {
                        StartLiveActivityImpl.this.fail(errorInfo, hasNet);
                    }

                    @Override
                    public void requestSheBeiLieBiaoSuccessed(ResSheBeiLieBiaoDto sheBeiLieBiaoDto) {
                        mDto = dto;
                        StartLiveActivityImpl.this.requestSheBeiLieBiaoSuccessed(sheBeiLieBiaoDto);
                    }

                    @Override
                    public void requestFenLeiLieBiaoSuccessed(ResFenLeiLieBiaoDto fenLeiLieBiaoDto) {
                        mDto = dto;
                        StartLiveActivityImpl.this.requestFenLeiLieBiaoSuccessed(fenLeiLieBiaoDto);
                    }

                    @Override
                    public void requestYeQianYeSuccessed(ResYeQianYeDto resYeQianYeDto) {
                        mDto = dto;
                        StartLiveActivityImpl.this.requestYeQianYeSuccessed(resYeQianYeDto);
                    }
                };
                // The request uses the clicked equipment's type, id and appId.
                LiveListRequestPresenter presenter = new LiveListRequestPresenter(clickEvent.getContext(), mDto.getEquipmentType(), mDto.getEquipmentId(), callback, mDto.getAppId());
                presenter.requestLiveData();
            }
        } catch (Exception e) {
            // Errors are only printed; the user sees no toast for them.
            e.printStackTrace();
        }
    }

    @Override
    public void newsTurnViewClickEvent(TurnViewClickEvent turnViewClickEvent) {

    }

    @Override
    public void gotoUploadChromeClient(Context context, CusTomTable table) {

    }

    @Override
    public void fail(String errorInfo, boolean hasNet) {
        // hasNet is ignored; the error text is shown as a short toast regardless.
        BaseToastV.getInstance(AppSystem.getInstance().getContext()).showToastShort(errorInfo);
    }

    @Override
    public void requestSheBeiLieBiaoSuccessed(ResSheBeiLieBiaoDto sheBeiLieBiaoDto) {
        // A null response opens nothing.
        if (sheBeiLieBiaoDto != null) {
            // With a live detail the single stream opens directly; without one, the list screen
            // shows all returned live sources.
            if (sheBeiLieBiaoDto.getfLiveDetail() != null) {
                String appId = AppSystem.getInstance().getAppId();
                if(sheBeiLieBiaoDto.getLiveSources()!=null && sheBeiLieBiaoDto.getLiveSources().getLiveSources()!=null && !sheBeiLieBiaoDto.getLiveSources().getLiveSources().isEmpty()){
                    // The first live source's appId replaces the app's own id. The app id is
                    // kept when no live source is present.
                    appId=sheBeiLieBiaoDto.getLiveSources().getLiveSources().get(0).getAppId();
                }
                // The live type decides whether the native detail activity, which also gets the
                // live keys and default picture, or the H5 page is used.
                if (LivePlayerFactory.isIntegrateLiveComponent(sheBeiLieBiaoDto.getfLiveDetail().getLiveType())) {
                    LiveDetailActivity.startActivity(AppSystem.getInstance().getContext(), sheBeiLieBiaoDto.getfLiveDetail().getLiveType(), sheBeiLieBiaoDto.getfLiveDetail().getLiveId(), "", mDto.getEquipmentId(),
                            appId
                            , sheBeiLieBiaoDto.getfLiveDetail().getLiveName(), sheBeiLieBiaoDto.getfLiveDetail().getLiveKeys(), sheBeiLieBiaoDto.getfLiveDetail().getDefPicUrl());
                } else {
                    LiveDetailH5Activity.startActivity(AppSystem.getInstance().getContext(),
                            sheBeiLieBiaoDto.getfLiveDetail().getLiveName(),
                            sheBeiLieBiaoDto.getfLiveDetail().getLiveId(), mDto.getEquipmentId(),
                            appId);
                }
            } else {
                // mDto here is the equipment restored by the request's callback, not necessarily
                // the latest click.
                LiveListActivity.startActivity(AppSystem.getInstance().getContext(), mDto, sheBeiLieBiaoDto.getLiveSources());
            }
        }

    }

    @Override
    public void requestFenLeiLieBiaoSuccessed(ResFenLeiLieBiaoDto fenLeiLieBiaoDto) {
        if (fenLeiLieBiaoDto != null) {
            // Only the FenLeiLieBiao result is attached, never the YeQianYe one.
            // FLAG_ACTIVITY_NEW_TASK lets the start succeed from a non-activity context.
            Intent intent = new Intent(AppSystem.getInstance().getContext(), LiveListActivity.class);
            intent.putExtra("LiveEquipmentDto", mDto);
            intent.putExtra("ResFenLeiLieBiaoDto", fenLeiLieBiaoDto);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            AppSystem.getInstance().getContext().startActivity(intent);
        }
    }

    @Override
    public void requestYeQianYeSuccessed(ResYeQianYeDto resYeQianYeDto) {
        if (resYeQianYeDto != null) {
            // Mirrors the FenLeiLieBiao path but attaches the YeQianYe result under its own extra
            // key.
            Intent intent = new Intent(AppSystem.getInstance().getContext(), LiveListActivity.class);
            intent.putExtra("LiveEquipmentDto", mDto);
            intent.putExtra("ResYeQianYeDto", resYeQianYeDto);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            AppSystem.getInstance().getContext().startActivity(intent);
        }
    }
}
