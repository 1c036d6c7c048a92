/*
 * Builds ids from the local date-time to the second, the epoch millis, machineNo and a sequence
 * digit. nextId is synchronized, so the shared lastTimestamp and sequence change under one lock.
 */
package com.norberel.tool.util;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

/**
 * traceId 生成唯一ID
 */

public final class TradeSerialNoUtil {

    private static String machineNo = "00";

    /**
     * 上次时间戳
     */
    private static long lastTimestamp = -1L;
    /**
     * 自增列数
     */
    private static final long sequenceBits = 1L;
    /**
     * 防止溢出
     */
    private static final long sequenceMask = -1L ^ (-1L << sequenceBits);
    /**
     * 自增列
     */
    private static long sequence = 0L;

    private TradeSerialNoUtil() {

    }

    /**
     * 下一个时间戳
     */
    private static long tilNextMillis(long lastTimestamp) {
        long timestamp = System.currentTimeMillis();
        // Spins without sleeping until the clock moves past lastTimestamp.
        while (timestamp <= lastTimestamp) {
            timestamp = System.currentTimeMillis();
        }

        return timestamp;
    }

    /**
     * 生成唯一id
     */
    public static synchronized String nextId() {
        Long timestamp = System.currentTimeMillis();
        LocalDateTime dateTime = LocalDateTime.now();
        // Read apart from the millis and before any wait, so this text can trail the millis part.
        String s = dateTime.format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss"));
        // 同一毫秒没有生成完的情况
        if (lastTimestamp == timestamp) {
            // sequenceBits is 1, so the mask is 1 and sequence runs 0, 1 within one millisecond; a
            // third id there wraps to 0 and waits for the next millisecond.
            sequence = (sequence + 1) & sequenceMask;
            if (sequence == 0) {
                timestamp = tilNextMillis(lastTimestamp);
            }
        } else {
            sequence = 0L;
        }
        lastTimestamp = timestamp;
        return s + timestamp + machineNo + sequence;
    }
}
