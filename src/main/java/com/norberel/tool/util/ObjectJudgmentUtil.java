package com.norberel.tool.util;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

/**
 * @description 对象判空工具类
 */
public class ObjectJudgmentUtil {

    /**
     * True for null, an empty String, an empty Collection or Map, and an array of length 0.
     */
    public static boolean isNullOrEmpty(Object obj) {
        if (obj == null) {
            return true;
        }
        if (obj instanceof CharSequence) {
            return ((CharSequence) obj).length() == 0;
        }
        if (obj instanceof Collection) {
            return ((Collection<?>) obj).isEmpty();
        }
        if (obj instanceof Map) {
            return ((Map<?, ?>) obj).isEmpty();
        }
        if (obj.getClass().isArray()) {
            return Array.getLength(obj) == 0;
        }
        return false;
    }
}
