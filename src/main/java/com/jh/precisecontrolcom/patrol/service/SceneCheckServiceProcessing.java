/*
 * Queues a background request for scene check data and broadcasts the parsed response or the error
 * text, with status 0 for success and 1 for failure on one event name. loadSceneCheckData wraps a
 * new instance holding the request parameter in a PatrolBaseChangeTask, together with ERRMSG, and
 * adds it to the shared JHTaskExecutor. releaseRequest fills mResult from the reply, and
 * releaseSuccess sends that field.
 */
package com.jh.precisecontrolcom.patrol.service;

import android.content.Context;

import com.jh.app.taskcontrol.JHTaskExecutor;
import com.jh.common.bean.ContextDTO;
import com.jh.exception.JHException;
import com.jh.net.JHHttpClient;
import com.jh.precisecontrolcom.patrol.net.PatrolCheckManagerContants;
import com.jh.precisecontrolcom.selfexamination.net.EventHandler;
import com.jh.precisecontrolcom.selfexamination.net.dto.SceneCheckResponse;
import com.jh.precisecontrolcom.selfexamination.net.params.SceneCheckParam;
import com.jh.precisecontrolcom.selfexamination.service.PatrolBaseServiceProcessing;
import com.jh.precisecontrolcom.patrol.net.PatrolBaseChangeTask;
import com.jh.util.GsonUtil;

/**
 * Loads scene check data in the background and reports through EventHandler's onloadSceneCheckDataSuccessed event.
 */
public class SceneCheckServiceProcessing extends PatrolBaseServiceProcessing {
	private SceneCheckParam experienceReleaseReq;
	private SceneCheckResponse mResult = null;
	private final static String ERRMSG = "数据获取失败";

	private SceneCheckServiceProcessing(SceneCheckParam param) {
		this.experienceReleaseReq = param;
	}

	public static void loadSceneCheckData(SceneCheckParam experienceReleaseReq,Context context) {
		// A null context returns without queueing anything, so no onloadSceneCheckDataSuccessed event is sent at all.
		if(context==null){
			return;
		}
		// Each call makes a fresh instance, so separate loads keep separate parameters and
		// results.
		SceneCheckServiceProcessing processingService = new SceneCheckServiceProcessing(
				experienceReleaseReq);
		PatrolBaseChangeTask mChangeTask = new PatrolBaseChangeTask(context,
				processingService, ERRMSG);
		JHTaskExecutor.getInstance().addTask(mChangeTask);
	}

	@Override
	public void releaseRequest() {
		try {
			JHHttpClient client = ContextDTO.getWebClient();
			String result = client.request(PatrolCheckManagerContants
					.loadSceneCheckData(),
					GsonUtil.format(experienceReleaseReq));
			System.out.println("执行了,结果为" + result);
			mResult = GsonUtil.parseMessage(result, SceneCheckResponse.class);
		} catch (ContextDTO.UnInitiateException e) {
			e.printStackTrace();
			// Only an uninitialised web client is mapped to ERRMSG; network or parse exceptions
			// pass through unchanged.
			throw new JHException(ERRMSG);
		}
	}

	@Override
	public void releaseSuccess() {
		EventHandler.notifyEvent(EventHandler.Event.onloadSceneCheckDataSuccessed, 0,
				mResult, this);
	}

	@Override
	public void releaseFail(String errorMessage) {
		// Failures reuse the success-named event, so listeners tell the cases apart by status 1
		// and receive the message string instead of a response.
		EventHandler.notifyEvent(EventHandler.Event.onloadSceneCheckDataSuccessed, 1, errorMessage);
	}
}
