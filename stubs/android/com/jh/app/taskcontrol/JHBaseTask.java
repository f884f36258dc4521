/* Stand-in for the maker's framework: a background task run by JHTaskExecutor. */
package com.jh.app.taskcontrol;

import com.jh.app.util.BaseTask;

/** doTask runs on a worker thread; success() or fail(message) then run on the main thread. */
public abstract class JHBaseTask extends BaseTask {
}
