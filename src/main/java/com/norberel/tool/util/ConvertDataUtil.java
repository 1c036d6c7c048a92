/*
 * Serializes any object to a JSON string through fastjson's JSON.toJSONString.
 */
package com.norberel.tool.util;

import com.alibaba.fastjson.JSON;

/**
 * @description 数据转换工具类
 */
public class ConvertDataUtil {

    public static String toJson(Object obj) {
        return JSON.toJSONString(obj);
    }
}
