package com.norberel.tool.util;

import com.google.common.base.Strings;
import com.google.common.collect.Maps;
import com.norberel.tool.enums.LogHeadEunm;

import java.util.Map;

/**
 * @description ThreadLocal工具类
 */
public class ThreadLocalUtil {
    /**
     * Child threads inherit a copy of the map of the thread that starts them.
     */
    private static ThreadLocal<Map<String, Object>> threadLocal = new InheritableThreadLocal<Map<String, Object>>() {
        @Override
        protected Map<String, Object> initialValue() {
            return Maps.newHashMap();
        }

        @Override
        protected Map<String, Object> childValue(Map<String, Object> parentValue) {
            return Maps.newHashMap(parentValue);
        }
    };

    /**
     * The stored text "null" is treated as absent.
     */
    private static final String NULL = "null";

    static {
        // This runs only for the thread that loads the class. Other threads get a fresh map from
        // initialValue.
        threadLocal.set(Maps.newHashMap());
    }

    /**
     * 通过key，查找对应的值
     *
     * @param key key
     * @return value
     */
    public static Object getObject(String key) {
        return threadLocal.get().get(key);
    }

    /**
     * 通过key，查找对应的值的StringType
     *
     * @param key key
     * @return String type的值
     */
    public static String getString(String key) {
        String temp = null;
        if (getObject(key) == null) {
            return null;
        }
        temp = getObject(key).toString();
        // Values are trimmed. Blank text, or "null" after trimming, gives null.
        if (Strings.isNullOrEmpty(temp) || Strings.isNullOrEmpty(temp.trim())
                || temp.trim().equals(NULL)) {
            return null;
        }
        return temp.trim();
    }

    /**
     * 通过key，查找对应的值的integer
     *
     * @param key key
     * @return Integer type字段
     */
    public static Integer getInt(String key) {
        if (getObject(key) == null) {
            return null;
        }
        try {
            // This is a cast with no conversion, so a stored String "5" or a Long fails. The
            // ClassCastException is logged with the value's text, and null is returned.
            return (Integer) getObject(key);
        } catch (Exception e) {
            SystemLogFormatUtil.logging(LogHeadEunm.ERROR, getString(key), "formatException", e);
        }
        return null;
    }


    /**
     * 通过key，查找对应的值
     *
     * @param key key
     * @return Boolean type字段
     */
    public static Boolean getBool(String key) {
        if (getObject(key) == null) {
            return null;
        }
        try {
            return (Boolean) getObject(key);
        } catch (Exception e) {
            SystemLogFormatUtil.logging(LogHeadEunm.ERROR, getString(key), "formatException", e);
        }
        return null;
    }

    /**
     * 通过key，查找对应的值
     *
     * @param key key
     * @return Long type字段
     */
    public static Long getLong(String key) {
        if (getObject(key) == null) {
            return null;
        }
        try {
            return (Long) getObject(key);
        } catch (Exception e) {
            SystemLogFormatUtil.logging(LogHeadEunm.ERROR, getString(key), "formatException", e);
        }
        return null;
    }

    /**
     * 新增threadLocal
     *
     * @param key   key
     * @param value value
     */
    public static void setKV(String key, Object value) {
        threadLocal.get().put(key, value);
    }

    /**
     * 判断是否包含该key
     *
     * @param key key
     * @return 判断是否存在
     */
    public static boolean containsKey(String key) {
        return threadLocal.get().containsKey(key);
    }

    public static void removeKey(String key) {
        threadLocal.get().remove(key);
    }

    public static void flushAll() {
        // Drops this thread's whole map. The next access starts an empty one, so values do not
        // carry over to later work on a pooled thread.
        threadLocal.remove();
    }

}
