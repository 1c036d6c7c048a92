/*
 * Holds string pieces for building log lines: brackets that wrap each item, level tags, title
 * tags, a slow marker, a row of stars, the millisecond unit, a loop-size label and an exception
 * label. The last constant is a full fallback line.
 */
package com.norberel.tool.constant;

public class LogParams {

    public static final String ITEM_PACK_LEFT = "[";

    public static final String ITEM_PACK_RIGHT = "]";

    /**
     * 日志内容正常
     */
    public static final String LOG_NORMAL = "NORMAL";

    public static final String LOG_DEBUG = "DEBUG";

    public static final String LOG_WARN = "WARN";

    public static final String LOG_ERROR = "ERROR";

    /**
     * 日志标题正常
     */
    public static final String LOG_TNORMAL = "TNORMAL";

    public static final String LOG_TDEBUG = "TDEBUG";

    public static final String LOG_TWARN = "TWARN";

    /**日志标题异常**/
    public static final String LOG_TERROR = "TERROR";

    public static final String LOG_SLOW = "SLOW";

    public static final String LOG_STAR = "******";

    public static final String TIME_UNIT = "ms";

    public static final String LOOP_SIZE = "SIZE";

    public static final String LOG_EXCEPTION = "EXCEPTION";

    /**
     * A whole line already split into bracketed items, not a single tag like the constants above.
     */
    public static final String LOG_SYSTEM_ERROR = "[SYSTEM][NULL][SystemLogFormatUtil][NULL][EXCEPTION|FORMAT PATTERN IS NOT VALIDATE]";


}
