package com.jh.orgManage.interfaces;

/**
 * A step of the organisation management run by EmployeeInfoInitTask: releaseRequest does the
 * server work on a worker thread, then success or fail runs on the main thread; processingData
 * shows the result on the screen's view.
 */
public interface IServiceProcessing<T> {
    void releaseRequest();

    void processingData(T view);

    void success();

    void fail(String errorMessage);
}
