/*
 * Captures what SystemLogFormatUtil logs by attaching a logback ListAppender to its logger before
 * each test and detaching it afterwards, then takes the captured lines apart. Each line is
 * expected to start with the tool tag, this thread's trace id and the calling class and method.
 * After that come the log kind, an empty bracket pair, the data as JSON and the description.
 */
package com.norberel.tool.util;

import com.norberel.tool.enums.LogHeadEunm;

import java.util.Arrays;

import ch.qos.logback.classic.Level;
import ch.qos.logback.classic.Logger;
import ch.qos.logback.classic.spi.ILoggingEvent;
import ch.qos.logback.core.read.ListAppender;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.slf4j.LoggerFactory;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

class SystemLogFormatUtilTest {

    /**
     * The cast needs logback as the SLF4J binding. JUnit makes a new test instance per test by
     * default, so each test starts with an empty appender.
     */
    private final Logger logger = (Logger) LoggerFactory.getLogger(SystemLogFormatUtil.class);
    private final ListAppender<ILoggingEvent> logs = new ListAppender<>();

    @BeforeEach
    void attach() {
        // The appender records nothing until it is started.
        logs.start();
        logger.addAppender(logs);
    }

    @AfterEach
    void detach() {
        logger.detachAppender(logs);
    }

    /**
     * Returns the first captured event at that level, so a later line at the same level has to be
     * read from logs.list directly.
     */
    private ILoggingEvent event(Level level) {
        for (ILoggingEvent event : logs.list) {
            if (event.getLevel() == level) {
                return event;
            }
        }
        throw new AssertionError("no " + level + " line in " + logs.list);
    }

    private static String head(String method) {
        // The log line must name the calling test method and this class, so each test passes its
        // own method name.
        return " [tool] [" + SimpleThreadLocal.getTraceId() + "] [" + SystemLogFormatUtilTest.class.getSimpleName() + "] [" + method + "] [";
    }

    @Test
    void normalLineCarriesDataAndDesc() {
        SystemLogFormatUtil.logging(LogHeadEunm.NORMAL, Arrays.asList("a"), "saved", null);

        String line = event(Level.INFO).getFormattedMessage();
        assertTrue(line.startsWith(head("normalLineCarriesDataAndDesc")), line);
        // With a null throwable the line ends right after the bracketed description.
        assertTrue(line.endsWith(" [NORMAL] []{\"data\":[\"a\"]} [saved]"), line);
    }

    @Test
    void errorLineCarriesTheException() {
        IllegalStateException failure = new IllegalStateException("broken");
        SystemLogFormatUtil.logging(LogHeadEunm.ERROR, "order 7", "failed", failure);

        ILoggingEvent error = event(Level.ERROR);
        assertTrue(error.getFormattedMessage().endsWith(
                " [ERROR] []{\"data\":\"order 7\"} [failed] [java.lang.IllegalStateException: broken]"), error.getFormattedMessage());
        // Besides appearing as text after the description, the exception is attached to the event
        // as its throwable, as the very same instance.
        assertSame(failure, ((ch.qos.logback.classic.spi.ThrowableProxy) error.getThrowableProxy()).getThrowable());
    }

    @Test
    void loopLineCarriesSizeAndTimeSinceInfoBeginLoop() throws InterruptedException {
        // infoBeginLoop marks the start that the LOOP line measures from. The 30 ms sleep sets a
        // lower bound, and 5000 ms is slack for a slow run.
        SystemLogFormatUtil.infoBeginLoop();
        Thread.sleep(30);
        SystemLogFormatUtil.logging(LogHeadEunm.LOOP, Arrays.asList(1, 2, 3), "looped", null);
        SystemLogFormatUtil.logging(LogHeadEunm.LOOP, new int[] {4, 5});

        String info = event(Level.INFO).getFormattedMessage();
        assertTrue(info.startsWith(head("loopLineCarriesSizeAndTimeSinceInfoBeginLoop")), info);
        // Splitting from [LOOP] on "] [" gives, in order, "[LOOP", the elapsed milliseconds, the
        // JSON {"size":3,"useTime":"Nms"} and "looped]".
        String[] fields = info.substring(info.indexOf("[LOOP]")).split("\\] \\[");
        long useTime = Long.parseLong(fields[1]);
        assertTrue(useTime >= 30 && useTime < 5000, info);
        assertEquals("{\"size\":3,\"useTime\":\"" + useTime + "ms\"}", fields[2]);
        assertEquals("looped]", fields[3]);

        // The same LOOP call also logs at DEBUG, carrying the data itself instead of its size.
        String debug = event(Level.DEBUG).getFormattedMessage();
        assertTrue(debug.contains("\"data\":[1,2,3]") && debug.endsWith(" [looped]"), debug);
        // Index 2 is the second call's INFO line, because the first call logged two events. With
        // no description it ends in [no desc] and reports the int array's size of 2.
        String secondInfo = logs.list.get(2).getFormattedMessage();
        assertTrue(secondInfo.contains("{\"size\":2,") && secondInfo.endsWith(" [no desc]"), secondInfo);
    }
}
