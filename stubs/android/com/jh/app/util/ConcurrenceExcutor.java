/* Stand-in for the maker's framework: runs BaseTasks on a pool of worker threads. */
package com.jh.app.util;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class ConcurrenceExcutor {
    private static ConcurrenceExcutor instance;

    private final ExecutorService pool;
    private final List<BaseTask> running = new ArrayList<BaseTask>();
    private final List<Future<?>> futures = new ArrayList<Future<?>>();

    public ConcurrenceExcutor(int threads) {
        pool = Executors.newFixedThreadPool(Math.max(1, threads));
    }

    public static synchronized ConcurrenceExcutor getInstance() {
        if (instance == null) {
            instance = new ConcurrenceExcutor(5);
        }
        return instance;
    }

    /** Queues the task. */
    public void addTask(final BaseTask task) {
        if (task == null) {
            return;
        }
        synchronized (running) {
            running.add(task);
            futures.add(pool.submit(new Runnable() {
                @Override
                public void run() {
                    try {
                        task.execute();
                    } finally {
                        synchronized (running) {
                            running.remove(task);
                        }
                    }
                }
            }));
        }
    }

    public void appendTask(BaseTask task) {
        addTask(task);
    }

    /** Queues the task unless the same task is still queued or running. */
    public void executeTaskIfNotExist(BaseTask task) {
        synchronized (running) {
            if (running.contains(task)) {
                return;
            }
        }
        addTask(task);
    }

    /** Cancels every queued or running task. */
    public void clearall() {
        synchronized (running) {
            for (BaseTask t : running) {
                t.cancel();
            }
            running.clear();
            for (Future<?> f : futures) {
                f.cancel(false);
            }
            futures.clear();
        }
    }
}
