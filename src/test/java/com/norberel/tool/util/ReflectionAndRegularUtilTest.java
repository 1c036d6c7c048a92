/*
 * Checks that ReflectionUtil.getFieldsValue collects field values from a class and its superclass,
 * and checks the edge cases of RegularUtil.isLenghtLegal.
 */
package com.norberel.tool.util;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ReflectionAndRegularUtilTest {

    static class Base {
        private String name = "base";
        private Integer count = 3;
    }

    static class Child extends Base {
        /**
         * The blank string and the null are both left out of the expected map, so only name, count
         * and id appear, taken from both classes.
         */
        private String note = "  ";
        private String code = null;
        private Long id = 7L;
    }

    @Test
    void getFieldsValueReadsOwnAndInheritedFieldsButSkipsBlankAndNull() {
        Map<String, Object> expected = new HashMap<>();
        expected.put("name", "base");
        expected.put("count", 3);
        expected.put("id", 7L);

        assertEquals(expected, ReflectionUtil.getFieldsValue(Child.class, new Child()));
        // A class with no fields of its own gives null, not an empty map.
        assertNull(ReflectionUtil.getFieldsValue(Object.class, new Object()));
    }

    @Test
    void isLenghtLegalAcceptsUpToTheLengthAndRejectsEmpty() {
        // The bound is inclusive: three characters pass a limit of 3 and four fail, while an empty
        // or null string also fails.
        assertTrue(RegularUtil.isLenghtLegal("abc", 3));
        assertFalse(RegularUtil.isLenghtLegal("abcd", 3));
        assertFalse(RegularUtil.isLenghtLegal("", 3));
        assertFalse(RegularUtil.isLenghtLegal(null, 3));
    }
}
