/*
 * Checks the per-thread stores: ThreadLocalUtil's typed key-value map, and SimpleThreadLocal's
 * trace id and timers. It also checks that TradeSerialNoUtil.nextId does not repeat. Each test
 * that sets ThreadLocalUtil keys ends with flushAll, since tests may run on the same thread and
 * leftover keys would show up in the next one.
 */
package com.norberel.tool.util;

import java.util.HashSet;
import java.util.Set;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ThreadLocalTest {

    @Test
    void threadLocalUtilReadsTypedValues() {
        ThreadLocalUtil.setKV("count", 5);
        ThreadLocalUtil.setKV("id", 9L);
        ThreadLocalUtil.setKV("open", Boolean.TRUE);
        ThreadLocalUtil.setKV("name", "  ann ");
        // String values come back trimmed, and a value that trims to "null" reads as null.
        ThreadLocalUtil.setKV("empty", " null ");

        assertEquals(Integer.valueOf(5), ThreadLocalUtil.getInt("count"));
        assertEquals(Long.valueOf(9L), ThreadLocalUtil.getLong("id"));
        assertEquals(Boolean.TRUE, ThreadLocalUtil.getBool("open"));
        assertEquals("ann", ThreadLocalUtil.getString("name"));
        assertNull(ThreadLocalUtil.getString("empty"));
        assertNull(ThreadLocalUtil.getInt("missing"));

        ThreadLocalUtil.flushAll();
        assertFalse(ThreadLocalUtil.containsKey("count"));
    }

    @Test
    void threadLocalUtilGivesNullForAValueOfTheWrongType() {
        // The getters do not convert: the string "5" is not an Integer and the Integer 9 is not a
        // Long, so all three reads give null.
        ThreadLocalUtil.setKV("count", "5");
        ThreadLocalUtil.setKV("id", 9);

        assertNull(ThreadLocalUtil.getInt("count"));
        assertNull(ThreadLocalUtil.getLong("id"));
        assertNull(ThreadLocalUtil.getBool("count"));
        ThreadLocalUtil.flushAll();
    }

    @Test
    void aChildThreadStartsWithACopyOfTheMap() throws InterruptedException {
        ThreadLocalUtil.setKV("user", "ann");
        String[] seen = new String[1];
        // The child must see the parent's value, yet its own write must not reach the parent, so
        // it works on a copy of the map.
        Thread child = new Thread(() -> {
            seen[0] = ThreadLocalUtil.getString("user");
            ThreadLocalUtil.setKV("user", "bob");
        });
        child.start();
        // join waits for the child and makes its write to seen visible to this thread.
        child.join();

        assertEquals("ann", seen[0]);
        assertEquals("ann", ThreadLocalUtil.getString("user"));
        ThreadLocalUtil.flushAll();
    }

    @Test
    void traceIdIsKeptUntilANewOneIsMade() {
        String traceId = SimpleThreadLocal.getTraceId();
        assertEquals(traceId, SimpleThreadLocal.getTraceId());

        // getTraceId keeps returning the same id on a thread until getNewTraceId replaces it.
        String newTraceId = SimpleThreadLocal.getNewTraceId();
        assertNotEquals(traceId, newTraceId);
        assertEquals(newTraceId, SimpleThreadLocal.getTraceId());
    }

    @Test
    void runningTimeCountsFromSetBeginTime() throws InterruptedException {
        SimpleThreadLocal.setBeginTime("job");
        Thread.sleep(30);
        // The 30 ms sleep sets the lower bound, and 5000 leaves room for a slow run.
        long running = SimpleThreadLocal.getRunningTime("job");

        assertTrue(running >= 30 && running < 5000, "running " + running);
    }

    @Test
    void nextIdIsDistinctInATightLoop() {
        Set<String> ids = new HashSet<>();
        // 2000 calls in a row with no pause must all differ, and the set drops any repeat, so its
        // size counts the distinct ids.
        for (int i = 0; i < 2000; i++) {
            ids.add(TradeSerialNoUtil.nextId());
        }
        assertEquals(2000, ids.size());
    }
}
