/* Stand-in for the maker's framework: a background task run by ConcurrenceExcutor / JHTaskExecutor. */
package com.jh.app.util;

import com.jh.exception.JHException;

/**
 * doTask runs on a worker thread; then success() or, when doTask threw, fail(message) runs on the
 * main thread. A cancelled task gets neither.
 */
public abstract class BaseTask {
    private volatile boolean cancelled;

    /** The work; throw a JHException (or any exception) to fail with its message. */
    public abstract void doTask() throws JHException;

    /** Runs on the main thread after doTask returned. */
    public void success() {
    }

    /** Runs on the main thread after doTask threw; errorMessage is the exception's message. */
    public void fail(String errorMessage) {
    }

    /** Stops the result from being delivered. */
    public void cancel() {
        cancelled = true;
    }

    public boolean isCancel() {
        return cancelled;
    }

    /** Runs doTask here and delivers the outcome on the main thread (what the executors call). */
    public void execute() {
        String error = null;
        boolean failed = false;
        try {
            doTask();
        } catch (Throwable e) {
            e.printStackTrace();
            failed = true;
            error = e instanceof JHException ? e.getMessage() : (e.getMessage() == null ? e.toString() : e.getMessage());
        }
        final boolean hasFailed = failed;
        final String message = error;
        MainHandler.getHandler().post(new Runnable() {
            @Override
            public void run() {
                if (isCancel()) {
                    return;
                }
                if (hasFailed) {
                    fail(message);
                } else {
                    success();
                }
            }
        });
    }
}
