/*
 * Wires the example service to a ZooKeeper for demonstration and for ExampleApplicationTest. seed
 * must run before start, because the config groups read the seeded nodes when the context comes
 * up. seed creates nodes and does not overwrite them, so it runs once per server. main then builds
 * a Feign client from the context, calls SyncDataService.syncData with a callback that returns the
 * new positions, and reads the stored position back. It closes things in a fixed order: the
 * logging executor first, then the ZooKeeper clients held by the context's beans, then the
 * context, then the server.
 */
package com.norberel.example;

import com.norberel.tool.ZooKeeperTestSupport;
import com.norberel.tool.erp.SyncDataService;
import com.norberel.tool.erp.dto.SyncDataDTO;
import com.norberel.tool.erp.dto.SyncDataResultDTO;
import com.norberel.tool.erp.dto.SyncSqnoDTO;
import com.norberel.tool.erp.enums.ErpNodeTypeEnum;
import com.norberel.tool.erp.enums.TableNodeTypeEnum;
import com.norberel.tool.executor.ToolExecutor;
import com.norberel.tool.response.Response;
import com.norberel.tool.zkConfigGroups.IZKConfigGroups;

import feign.CustomFeign;
import feign.Param;
import feign.RequestLine;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.apache.curator.test.TestingServer;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.ConfigurableApplicationContext;

import static com.norberel.tool.ZooKeeperTestSupport.ROOT;
import static com.norberel.tool.ZooKeeperTestSupport.VERSION;
import static com.norberel.tool.ZooKeeperTestSupport.path;

/**
 * A com.norberel service in its smallest form: scanning com.norberel makes the library's beans
 * part of it. main runs curator-test's in-process TestingServer in place of the service's
 * ZooKeeper ensemble, starts the service on a free port, calls its controller through the
 * customFeignBuilder client and moves the store table's sync position forward.
 */
@SpringBootApplication(scanBasePackages = "com.norberel")
public class ExampleApplication {

    /** ExampleController as a Feign client calls it. */
    public interface ExampleClient {
        @RequestLine("GET /greet?name={name}")
        Response<String> greet(@Param("name") String name);
    }

    /** The feign group "system" (also read by spring.zk and spring.zk.common) and the syncData groups "sqno,node". */
    public static void seed(String connectString) throws Exception {
        // path builds "/norberel/1.0/<group>/<key>", so the store position lives at
        // "/norberel/1.0/sqno/store" with 10 as its start. The node group's "path" value is the
        // sqno group's own base path.
        ZooKeeperTestSupport.seed(connectString,
                path("system", "init.connectTimeoutSecond"), "3000",
                path("system", "init.readTimeoutSecond"), "6000",
                path("system", "init.retryTimes"), "3",
                path("sqno", "store"), "10",
                path("node", "path"), ROOT + "/" + VERSION + "/sqno");
    }

    public static ConfigurableApplicationContext start(String connectString) {
        // spring.zk, spring.zk.common and spring.zk.feign all read the "system" group;
        // spring.zk.syncData reads the two groups "sqno" and "node".
        Map<String, Object> properties = ZooKeeperTestSupport.zkProperties(connectString, "system", "sqno,node", "system", "system");
        // Port 0 makes the embedded server bind a free port, which it publishes as
        // local.server.port.
        properties.put("server.port", 0);
        SpringApplication application = new SpringApplication(ExampleApplication.class);
        // Default properties have the lowest precedence, so application properties or arguments
        // with the same keys override them.
        application.setDefaultProperties(properties);
        return application.run();
    }

    public static void main(String[] args) throws Exception {
        // Passing true starts the server at once; try-with-resources stops it only after the inner
        // context block has closed.
        try (TestingServer zooKeeper = new TestingServer(true)) {
            seed(zooKeeper.getConnectString());
            try (ConfigurableApplicationContext context = start(zooKeeper.getConnectString())) {
                // The URL uses the port the server actually bound, not server.port, which is 0.
                ExampleClient client = context.getBean("customFeignBuilder", CustomFeign.Builder.class)
                        .target(ExampleClient.class, "http://localhost:" + context.getEnvironment().getProperty("local.server.port"));
                System.out.println("controller response: " + client.greet("norberel"));

                int store = TableNodeTypeEnum.STORE.getTabType();
                // The callback receives the current positions keyed by table type. If the store
                // entry holds the seeded 10, the returned entry has back position 10 and use and
                // last-data positions 15.
                SyncDataResultDTO result = context.getBean(SyncDataService.class).syncData(positions -> {
                    SyncSqnoDTO moved = new SyncSqnoDTO();
                    moved.setTabType(store);
                    moved.setBackSqno(positions.get(store));
                    moved.setUseSqno(positions.get(store) + 5);
                    moved.setLastDataSqno(positions.get(store) + 5);
                    SyncDataDTO data = new SyncDataDTO();
                    data.setSqnoList(Collections.singletonList(moved));
                    return data;
                }, ErpNodeTypeEnum.EFUTURE.getErpType(), store);
                // The syncData groups bean's own client reads the node back, which shows the
                // stored position after the sync.
                IZKConfigGroups syncData = context.getBean("ZKConfigSyncData", IZKConfigGroups.class);
                System.out.println("sync result: " + result + ", store position now "
                        + ZooKeeperTestSupport.read(syncData, path("sqno", "store")));

                // Lets queued logging tasks finish, waiting up to 10 seconds, before their beans
                // and the ZooKeeper connection go away.
                ToolExecutor.executor().shutdown();
                ToolExecutor.executor().awaitTermination(10, TimeUnit.SECONDS);
                // Closes the ZooKeeper clients and config groups that the beans opened, because
                // closing the context does not, while the server is still up.
                ZooKeeperTestSupport.closeAll(context);
            }
        }
    }
}
