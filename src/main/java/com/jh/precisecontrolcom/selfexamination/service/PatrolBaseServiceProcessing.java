package com.jh.precisecontrolcom.selfexamination.service;

import com.jh.exception.JHException;

/**
 * One background request of the patrol screens: releaseRequest runs off the main thread (sends
 * the request and keeps the parsed reply), then releaseSuccess or releaseFail reports it on the
 * main thread. Run through PatrolBaseChangeTask.
 */
public abstract class PatrolBaseServiceProcessing {

    public abstract void releaseRequest() throws JHException;

    public abstract void releaseSuccess();

    public abstract void releaseFail(String errorMessage);
}
