/*
 * Runs one in-process ZooKeeper and one example service for every test, and copies the log events
 * of SystemLogAspect and SystemTraceIdInterceptor into a ListAppender. The log lines are written
 * on ToolExecutor threads, so messages() first waits for queued tasks to finish. adviceLine then
 * picks the line for a class and a name argument and splits it into bracketed fields.
 * ControllerLogAdvice, SystemLogAdvice and TraceId check those fields. FeignBuilders points each
 * named builder bean at a local HttpServer and checks what it receives. The context, the appender
 * and the executor are shared by all tests.
 */
package com.norberel.example;

import com.alibaba.fastjson.JSONObject;
import com.norberel.tool.ZooKeeperTestSupport;
import com.norberel.tool.annotation.ControllerLog;
import com.norberel.tool.aspect.SystemLogAspect;
import com.norberel.tool.aspect.SystemTraceIdInterceptor;
import com.norberel.tool.executor.ToolExecutor;
import com.norberel.tool.feign.CustomFeignConfig;
import com.norberel.tool.response.Response;
import com.norberel.tool.util.SimpleThreadLocal;
import com.sun.net.httpserver.HttpServer;

import feign.CustomFeign;
import feign.Param;
import feign.RequestLine;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ThreadPoolExecutor;

import ch.qos.logback.classic.Level;
import ch.qos.logback.classic.Logger;
import ch.qos.logback.classic.spi.ILoggingEvent;
import ch.qos.logback.core.read.ListAppender;

import javax.servlet.http.HttpServletRequest;

import org.apache.curator.test.TestingServer;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Nested;
import org.junit.jupiter.api.Test;
import org.slf4j.LoggerFactory;
import org.springframework.aop.aspectj.annotation.AspectJProxyFactory;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.util.StreamUtils;
import org.springframework.web.client.RestTemplate;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** The example service with the library in it, against an in-process ZooKeeper. */
class ExampleApplicationTest {

    /**
     * Static so that the nested test classes share the server and the context set up once in
     * start.
     */
    private static TestingServer zooKeeper;
    private static ConfigurableApplicationContext context;
    /**
     * The appender is never cleared between tests, so every test looks up its lines by a name
     * argument no other test uses.
     */
    private static final ListAppender<ILoggingEvent> logs = new ListAppender<>();
    private static final Class<?>[] LOGGED = {SystemLogAspect.class, SystemTraceIdInterceptor.class};

    @BeforeAll
    static void start() throws Exception {
        zooKeeper = new TestingServer(true);
        ExampleApplication.seed(zooKeeper.getConnectString());
        context = ExampleApplication.start(zooKeeper.getConnectString());
        // Logback appenders ignore events until they are started.
        logs.start();
        for (Class<?> logged : LOGGED) {
            ((Logger) LoggerFactory.getLogger(logged)).addAppender(logs);
        }
    }

    @AfterAll
    static void stop() throws Exception {
        // The appender is detached from both loggers, then ZooKeeper users are closed before the
        // context, and the server is stopped last.
        for (Class<?> logged : LOGGED) {
            ((Logger) LoggerFactory.getLogger(logged)).detachAppender(logs);
        }
        ZooKeeperTestSupport.closeAll(context);
        context.close();
        zooKeeper.close();
    }

    /**
     * The port comes from local.server.port, because the service was started with port 0.
     */
    static String get(String pathAndQuery) {
        return new RestTemplate().getForObject("http://localhost:"
                + context.getEnvironment().getProperty("local.server.port") + pathAndQuery, String.class);
    }

    /** Messages at a level, once the executor has run every logging task queued so far. */
    static List<String> messages(Level level) throws InterruptedException {
        ThreadPoolExecutor executor = ToolExecutor.executor();
        // Polls at most 500 times every 10 ms, about 5 seconds, until the completed count catches
        // up with the task count. After that it reads the logs anyway. Both counts are
        // approximate.
        for (int i = 0; i < 500 && executor.getCompletedTaskCount() < executor.getTaskCount(); i++) {
            Thread.sleep(10);
        }
        List<String> messages = new ArrayList<>();
        // Iterates over a snapshot of the list, because logging threads may still be appending.
        for (ILoggingEvent event : new ArrayList<>(logs.list)) {
            if (event.getLevel() == level) {
                messages.add(event.getFormattedMessage());
            }
        }
        return messages;
    }

    /** The bracketed fields of the advice's line at that level for class.method called with name. */
    static List<String> adviceLine(Level level, String className, String name) throws InterruptedException {
        for (String message : messages(level)) {
            if (message.contains("[" + className + "]") && message.contains("\"name\":\"" + name + "\"")) {
                // Drops the first two characters and the last one, then splits on "] [". The tests
                // read field 0 as the application, 1 as the trace id, 2 as the class, 3 as the
                // method, 5 as the level tag, 6 as the elapsed milliseconds and 7 as the JSON
                // payload.
                return Arrays.asList(message.substring(2, message.length() - 1).split("\\] \\["));
            }
        }
        // The failure lists every line at that level, so a mismatch in format can be seen.
        throw new AssertionError("no " + level + " line for " + className + " " + name + " in " + messages(level));
    }

    static final String CONTROLLER = "com.norberel.example.web.ExampleController";
    static final String SERVICE = "com.norberel.example.ExampleService";

    @Nested
    class ControllerLogAdvice {

        @Test
        void logsTheCallAndItsResponse() throws Exception {
            // The traceId query parameter gives the request a known trace id for field 1.
            assertEquals("hello ann", JSONObject.parseObject(get("/greet?name=ann&traceId=t-ann")).getString("data"));

            List<String> fields = adviceLine(Level.INFO, CONTROLLER, "ann");
            assertEquals(Arrays.asList("example", "t-ann", CONTROLLER, "greet", "", "TNORMAL"), fields.subList(0, 6));
            JSONObject payload = JSONObject.parseObject(fields.get(7));
            assertEquals(0, payload.getIntValue("code"));
            assertEquals("hello ann", payload.getString("data"));
            assertEquals("ann", payload.getJSONObject("params").getString("name"));
            // The payload's useTime is the same number as field 6 with "ms" added, for example
            // "12" and "12ms".
            assertEquals(fields.get(6) + "ms", payload.getString("useTime"));
        }

        /**
         * Applies the context's SystemLogAspect bean to a plain object, so the advice runs without
         * Spring MVC. Target has no interface, so the proxy is a subclass of Target.
         */
        private <T> T advised(T target) {
            AspectJProxyFactory factory = new AspectJProxyFactory(target);
            factory.addAspect(context.getBean(SystemLogAspect.class));
            return factory.getProxy();
        }

        @Test
        void warnsOnASlowCallAndPassesResultsAndExceptionsThrough() throws Exception {
            Target target = new Target();
            Target proxy = advised(target);

            // A 30 ms sleep against a slowTime of "5" gives a WARN line tagged TWARN. The proxy
            // returns the very Response instance, not a copy.
            assertSame(target.response, proxy.slow("slow"));
            List<String> warned = adviceLine(Level.WARN, Target.class.getName(), "slow");
            assertEquals(Arrays.asList("example", "TWARN"), Arrays.asList(warned.get(0), warned.get(5)));

            // The advised call rethrows the original exception, and a method that returns a String
            // passes its value through unchanged. Neither call may leave an INFO line.
            IllegalStateException thrown = assertThrows(IllegalStateException.class, () -> proxy.fail("fail"));
            assertEquals("fail", thrown.getMessage());
            assertEquals("plain", proxy.text("text"));
            for (String message : messages(Level.INFO)) {
                assertFalse(message.contains("\"name\":\"fail\"") || message.contains("\"name\":\"text\""), message);
            }
        }

        @Test
        void logsTheRequestParametersThatTheCallSaw() throws Exception {
            Map<String, String[]> parameters = new HashMap<>();
            parameters.put("name", new String[] {"req"});
            // Every method of this proxy returns the parameters map, so reading the parameter map
            // yields it.
            HttpServletRequest request = (HttpServletRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
                    new Class<?>[] {HttpServletRequest.class}, (p, method, args) -> parameters);
            // Every logging thread waits, so the call's task runs once the container has recycled
            // the request.
            ThreadPoolExecutor executor = ToolExecutor.executor();
            // busy.await below returns only when every core thread is blocked, so the advised
            // call's logging task has to wait in the queue.
            CountDownLatch busy = new CountDownLatch(executor.getCorePoolSize());
            CountDownLatch release = new CountDownLatch(1);
            for (int i = 0; i < executor.getCorePoolSize(); i++) {
                executor.execute(() -> {
                    busy.countDown();
                    try {
                        release.await();
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                    }
                });
            }
            busy.await();
            advised(new Target()).request(request);
            // The map is emptied after the call but before the logging task can run, so the
            // assertion holds only if the parameters were captured during the call.
            parameters.clear();
            release.countDown();

            assertTrue(String.join("\n", messages(Level.INFO)).contains("\"request\":{\"name\":[\"req\"]}"));
        }
    }

    /**
     * The instance field lets slow and request hand back one object that the tests can compare by
     * identity.
     */
    public static class Target {
        final Response<String> response = new Response<>();

        /**
         * slowTime is given in milliseconds as a string.
         */
        @ControllerLog(slowTime = "5")
        public Response<String> slow(String name) throws InterruptedException {
            Thread.sleep(30);
            return response;
        }

        @ControllerLog
        public Response<String> fail(String name) {
            throw new IllegalStateException(name);
        }

        @ControllerLog
        public String text(String name) {
            return "plain";
        }

        @ControllerLog
        public Response<String> request(HttpServletRequest request) {
            return response;
        }
    }

    @Nested
    class SystemLogAdvice {

        @Test
        void logsParamsAtInfoAndTheNestedResultAtDebug() throws Exception {
            get("/greet?name=bob");

            // The service's INFO line carries the same fields as the controller's and logs the
            // argument under params.
            List<String> info = adviceLine(Level.INFO, SERVICE, "bob");
            assertEquals(Arrays.asList("example", SERVICE, "greet", "TNORMAL"),
                    Arrays.asList(info.get(0), info.get(2), info.get(3), info.get(5)));
            assertEquals("bob", JSONObject.parseObject(info.get(7)).getJSONObject("params").getString("name"));

            // At DEBUG the line is tagged TDEBUG and nests the return value as result.result.
            List<String> debug = adviceLine(Level.DEBUG, SERVICE, "bob");
            assertEquals("TDEBUG", debug.get(5));
            assertEquals("hello bob", JSONObject.parseObject(debug.get(7)).getJSONObject("result").getString("result"));
        }
    }

    @Nested
    class TraceId {

        @Test
        void aRequestKeepsItsTraceIdOrGetsANewOne() throws Exception {
            get("/greet?name=kept&traceId=t-kept");
            // A request that brings a trace id logs it and keeps it for the controller's line.
            assertTrue(messages(Level.INFO).contains("current traceId : t-kept"));
            assertEquals("t-kept", adviceLine(Level.INFO, CONTROLLER, "kept").get(1));

            get("/greet?name=fresh");
            String newTraceId = null;
            // The loop keeps the last matching line, so it holds the id created for the latest
            // request without a traceId. The id is the text after the first colon, trimmed.
            for (String message : messages(Level.INFO)) {
                if (message.startsWith("traceId is empty, set new traceId :")) {
                    newTraceId = message.substring(message.indexOf(':') + 1).trim();
                }
            }
            assertNotEquals("t-kept", newTraceId);
            assertEquals(newTraceId, adviceLine(Level.INFO, CONTROLLER, "fresh").get(1));
        }

        @Test
        void eachCallKeepsItsTraceIdOnceTheLoggingThreadsAreReused() throws Exception {
            // 40 calls with distinct ids; where the logging pool has fewer threads, threads run
            // several tasks, and each controller and service line must still carry its own call's
            // id.
            for (int i = 0; i < 40; i++) {
                get("/greet?name=n" + i + "&traceId=t" + i);
            }
            for (int i = 0; i < 40; i++) {
                assertEquals("t" + i, adviceLine(Level.INFO, CONTROLLER, "n" + i).get(1));
                assertEquals("t" + i, adviceLine(Level.INFO, SERVICE, "n" + i).get(1));
            }
        }
    }

    public interface Echo {
        @RequestLine("POST /echo?q={q}")
        void send(@Param("q") String q, String body);
    }

    @Nested
    class FeignBuilders {

        /**
         * A concurrent map, because the server's handler thread writes what the test thread reads.
         * Each request overwrites the previous values.
         */
        private final Map<String, String> received = new ConcurrentHashMap<>();
        private HttpServer server;

        @BeforeEach
        void startServer() throws Exception {
            // Port 0 picks a free port, and a backlog of 0 uses the system default.
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", exchange -> {
                // String.valueOf turns a missing query or header into the text "null", which
                // paramNullFeignBuilder's test expects.
                received.put("query", String.valueOf(exchange.getRequestURI().getRawQuery()));
                received.put("type", String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type")));
                received.put("body", StreamUtils.copyToString(exchange.getRequestBody(), StandardCharsets.UTF_8));
                // A length of -1 sends the 200 status with no response body.
                exchange.sendResponseHeaders(200, -1);
                exchange.close();
            });
            server.start();
        }

        @AfterEach
        void stopServer() {
            server.stop(0);
        }

        private Echo client(String builder) {
            return context.getBean(builder, CustomFeign.Builder.class)
                    .target(Echo.class, "http://127.0.0.1:" + server.getAddress().getPort());
        }

        @Test
        void customFeignBuilderSendsJsonAndTheTraceId() {
            client("customFeignBuilder").send("x", "text");
            assertEquals("application/json;charset=utf-8", received.get("type"));
            // The builder appends the calling thread's trace id from SimpleThreadLocal to the
            // query and JSON-encodes the body, so text becomes "\"text\"".
            assertEquals("q=x&traceId=" + SimpleThreadLocal.getTraceId(), received.get("query"));
            assertEquals("\"text\"", received.get("body"));

            // The NoTraceId builder keeps the JSON content type but leaves the query as q=x.
            client("customFeignBuilderNoTraceId").send("x", "text");
            assertEquals("q=x", received.get("query"));
            assertEquals("application/json;charset=utf-8", received.get("type"));
        }

        @Test
        void bodiesAsTheyAreAsRawJsonOrNone() {
            // customFeignBuilderNoGson and customFeignBuilderPick send the body text byte for
            // byte. paramNullFeignBuilder sends neither a query nor a body.
            client("customFeignBuilderNoGson").send("x", "plain \"text\"");
            assertEquals("plain \"text\"", received.get("body"));

            client("customFeignBuilderPick").send("x", "{\"a\":\"b c\"}");
            assertEquals("{\"a\":\"b c\"}", received.get("body"));

            client("paramNullFeignBuilder").send("x", "text");
            assertEquals("null", received.get("query"));
            assertEquals("", received.get("body"));
        }

        @Test
        void timeoutsAndRetriesComeFromTheFeignGroupOrFallBack() throws Exception {
            CustomFeignConfig config = context.getBean(CustomFeignConfig.class);
            // These are the init.* values that ExampleApplication.seed wrote into the "system"
            // group.
            assertEquals(Arrays.asList(3000, 6000, 3),
                    Arrays.asList(config.getConnectTimeoutMillis(), config.getReadTimeoutMillis(), config.getRetryTimes()));

            // A config whose ZKConfig4Feign field points at the syncData groups, which have no
            // init.* keys, falls back to 2000, 5000 and 2.
            CustomFeignConfig unset = new CustomFeignConfig();
            Field groups = CustomFeignConfig.class.getDeclaredField("ZKConfig4Feign");
            groups.setAccessible(true);
            groups.set(unset, context.getBean("ZKConfigSyncData"));
            assertEquals(Arrays.asList(2000, 5000, 2),
                    Arrays.asList(unset.getConnectTimeoutMillis(), unset.getReadTimeoutMillis(), unset.getRetryTimes()));
        }
    }
}
