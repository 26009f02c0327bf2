package com.yy.mobile.util.taskexecutor;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Runs tasks on a background pool.
 */
public class YYTaskExecutor {
    public enum TaskType {
        NORMAL
    }

    /**
     * Four core threads; schedule() queues the rest rather than growing the pool.
     */
    private static final ScheduledExecutorService sPool = Executors.newScheduledThreadPool(4);

    /**
     * Runs task after delay milliseconds; this pool has no use for priority.
     */
    public static void execute(Runnable task, long delay, int priority, TaskType type) {
        // The type argument has no effect here either.
        sPool.schedule(task, delay, TimeUnit.MILLISECONDS);
    }
}
