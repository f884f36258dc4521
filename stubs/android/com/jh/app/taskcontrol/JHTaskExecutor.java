/* Stand-in for the maker's framework: the app-wide task queue. */
package com.jh.app.taskcontrol;

import com.jh.app.util.BaseTask;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/** Runs tasks on a few worker threads in queue order; addTaskFirst puts a task at the front. */
public class JHTaskExecutor {
    private static final JHTaskExecutor INSTANCE = new JHTaskExecutor();

    private final LinkedBlockingDeque<Runnable> queue = new LinkedBlockingDeque<Runnable>();
    private final ThreadPoolExecutor pool = new ThreadPoolExecutor(4, 4, 30, TimeUnit.SECONDS, queue);

    private JHTaskExecutor() {
        pool.allowCoreThreadTimeOut(true);
    }

    public static JHTaskExecutor getInstance() {
        return INSTANCE;
    }

    private Runnable wrap(final BaseTask task) {
        return new Runnable() {
            @Override
            public void run() {
                if (!task.isCancel()) {
                    task.execute();
                }
            }
        };
    }

    public void addTask(BaseTask task) {
        if (task != null) {
            pool.execute(wrap(task));
        }
    }

    /** Queues the task ahead of the waiting ones. */
    public void addTaskFirst(BaseTask task) {
        if (task == null) {
            return;
        }
        if (pool.getActiveCount() < pool.getCorePoolSize()) {
            pool.execute(wrap(task));
        } else {
            queue.offerFirst(wrap(task));
            pool.prestartCoreThread();
        }
    }
}
