/*
 * Gathers the declared fields of a class and of each superclass below Object, then reads them from
 * one object into a name-to-value map. getFieldsValue calls getAllFields, which calls getFields
 * once per class level, so fields of the given class come before inherited ones. Values that are
 * null or print as blank text are left out of the map.
 */
package com.norberel.tool.util;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * @description 反射工具类
 */
public class ReflectionUtil {

    /**
     * 获取 tClass类的所有属性
     * @param tClass class
     * @return 字段集合
     */
    public static List<Field> getAllFields(Class<?> tClass) {
        List<Field> fieldList = Lists.newArrayList();
        try {
            // The walk stops at Object; for an interface or a null class the superclass becomes
            // null, the next getSuperclass call throws, and the catch returns null instead of a
            // list.
            while (tClass != Object.class) {
                getFields(tClass, fieldList);
                tClass = tClass.getSuperclass();
            }
            return fieldList;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 通过clz，获取该fieldList
     * @param clz class
     * @param fieldList class的字段集合
     */
    public static void getFields(Class<?> clz, List<Field> fieldList) {
        if (clz != null) {
            Field[] fieldArr = clz.getDeclaredFields();
            if (fieldArr != null && fieldArr.length > 0) {
                for (int i = 0; i < fieldArr.length; i++) {
                    // Prints each field name to standard output as it is collected.
                    System.out.println(fieldArr[i].getName());
                    fieldList.add(fieldArr[i]);
                }
            }
        }
    }

    /**
     *  获取对象的属性值
     * @param tClass 获取对象的class
     * @param object 传进来的基本对象
     * @return
     */
    public static Map<String, Object> getFieldsValue(Class<?> tClass, Object object) {
        Map<String, Object> nameAndValueMap = Maps.newHashMap();
        List<Field> fieldList = getAllFields(tClass);
        if (fieldList != null && fieldList.size() > 0) {
            for (Field f : fieldList) {
                // Needed to read private fields; an inherited field with the same name maps to the
                // same key, so a non-blank superclass value, read later, replaces the subclass
                // one.
                f.setAccessible(true);
                try {
                    Object value = f.get(object);
                    if (value != null && StringUtils.isNotBlank(value.toString())) {
                        nameAndValueMap.put(f.getName(), value);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    // One failed read discards the whole map and returns null.
                    return null;
                }
            }
            return nameAndValueMap;
        }
        return null;
    }
}
