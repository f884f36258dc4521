/* Stand-in for the maker's framework: the older package's task queue; hands on to com.jh.app.taskcontrol.JHTaskExecutor. */
package com.jh.system.taskcontrol;

import com.jh.app.util.BaseTask;

public class JHTaskExecutor {
    private static final JHTaskExecutor INSTANCE = new JHTaskExecutor();

    public static JHTaskExecutor getInstance() {
        return INSTANCE;
    }

    public void addTask(BaseTask task) {
        com.jh.app.taskcontrol.JHTaskExecutor.getInstance().addTask(task);
    }
}
