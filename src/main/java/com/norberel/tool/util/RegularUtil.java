package com.norberel.tool.util;

import org.springframework.util.StringUtils;

/**
 * @description common verification 公共验证工具类
 */
public class RegularUtil {

    /**
     * 验证字符串长度
     *
     * @param str    原字符串
     * @param length 指定长度
     * @return 字符串长度小于等于指定长度
     */
    public  static boolean isLenghtLegal(String str, Integer length) {
        // Null or empty text is rejected even though its length 0 would fit. A null length throws
        // on unboxing.
        if (StringUtils.isEmpty(str)) {
            return false;
        }
        return str.length() <= length;
    }
}
