/*
 * Shares one static thread pool for the whole tool through executor().
 */
package com.norberel.tool.executor;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.springframework.stereotype.Component;

/**
 * 当前工具的线程池
 *
 */
@Component
public class ToolExecutor {
    /**
     * Work runs on up to 32 core threads, then fills the 500-slot queue, and only then starts
     * extra threads up to 256. With all full, the default policy rejects the task.
     */
    private static ThreadPoolExecutor executor = new ThreadPoolExecutor(
            32, 256, 60, TimeUnit.SECONDS,
            new ArrayBlockingQueue<Runnable>(500));

    public static ThreadPoolExecutor executor() {
        return executor;
    }
}
