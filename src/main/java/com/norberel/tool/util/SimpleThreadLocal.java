/*
 * Keeps one map per thread holding start times keyed by method name and a trace id under TRACE_ID.
 * setBeginTime stores the current millis and getRunningTime subtracts it, so the begin call must
 * come first on the same thread. getTraceId makes an id through TradeSerialNoUtil.nextId on first
 * use and returns that same id afterwards.
 */
package com.norberel.tool.util;

import com.google.common.collect.Maps;

import java.util.Map;

/**
 * @description ThredLocal工具类
 */
public class SimpleThreadLocal {
    public static final String TRACE_ID = "traceId";

    /**
     * InheritableThreadLocal hands child threads a copy of the parent's map, so a thread started
     * from here starts with the traceId and the begin times it had then.
     */
    private static ThreadLocal<Map<String, Object>> threadLocal = new InheritableThreadLocal<Map<String, Object>>() {
        @Override
        protected Map<String, Object> initialValue() {
            return Maps.newHashMap();

        }

        @Override
        protected Map<String, Object> childValue(Map<String, Object> parentValue) {
            // A copy, so puts made in the child and in the parent after the child starts do not
            // reach each other.
            return Maps.newHashMap(parentValue);
        }

    };

    /**
     * 设置第一次访问方法的开始时间（如果执行嵌套，谁先执行算谁
     */
    public static void setBeginTime(String methodName) {
        Long currentMillis = System.currentTimeMillis();
        // A later call with the same name replaces the stored time.
        threadLocal.get().put(methodName, currentMillis);
    }

    /**
     * 获取运行时间
     */
    public static long getRunningTime(String methodName) {
        Long currentBeginMillis = (Long) threadLocal.get().get(methodName);
        if (ObjectJudgmentUtil.isNullOrEmpty(currentBeginMillis)) {
            // With no usable start, the result is the current epoch millis rather than an elapsed
            // time.
            currentBeginMillis = 0L;
        }
        return System.currentTimeMillis() - currentBeginMillis;
    }

    /**
     * 获取追踪ID
     *
     * @return
     */
    public static String getTraceId() {
        if (ObjectJudgmentUtil.isNullOrEmpty(threadLocal.get().get(TRACE_ID))) {
            String traceId = TradeSerialNoUtil.nextId();
            threadLocal.get().put(TRACE_ID, traceId);
        }
        return (String) threadLocal.get().get(TRACE_ID);
    }

    /**
     * Always replaces the thread's id, unlike getTraceId.
     */
    public static String getNewTraceId() {
        String traceId = TradeSerialNoUtil.nextId();
        threadLocal.get().put(TRACE_ID, traceId);
        return traceId;
    }


    public static ThreadLocal<Map<String, Object>> getCurrentThreadLocal() {
        return threadLocal;
    }
}
