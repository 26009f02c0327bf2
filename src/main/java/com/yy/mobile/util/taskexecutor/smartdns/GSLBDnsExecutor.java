package com.yy.mobile.util.taskexecutor.smartdns;

import com.yy.mobile.util.taskexecutor.YYTaskExecutor;

import java.util.concurrent.Executor;

/**
 * The executor that the HTTP DNS SDK runs its work on.
 */
public class GSLBDnsExecutor implements Executor {
    @Override
    public void execute(Runnable command) {
        // Runs with no delay at priority 0, on YYTaskExecutor's four-thread pool.
        YYTaskExecutor.execute(command, 0, 0, YYTaskExecutor.TaskType.NORMAL);
    }
}
