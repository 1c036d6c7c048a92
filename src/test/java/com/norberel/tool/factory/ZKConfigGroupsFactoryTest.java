/*
 * Starts an in-process ZooKeeper server and seeds it with owner values for three groups and with
 * numbered positions under a sqno group. It then builds a Spring context from
 * ZKConfigGroupsFactory and SyncDataService, so the tests run against real beans. The first test
 * checks that each factory bean reads only the groups named in the properties. The others drive
 * SyncDataService.syncData with lambda executors and read the sqno nodes back. The server, context
 * and beans are static and shared by every test: only store and goodsshop are moved, and every
 * other test expects the nodes it reads to keep their seeded values.
 */
package com.norberel.tool.factory;

import com.norberel.tool.erp.IDataExecuter;
import com.norberel.tool.erp.SyncDataService;
import com.norberel.tool.erp.dto.SyncDataDTO;
import com.norberel.tool.erp.dto.SyncDataResultDTO;
import com.norberel.tool.erp.dto.SyncSqnoDTO;
import com.norberel.tool.response.ResponseCode;
import com.norberel.tool.zkConfigGroups.IZKConfigGroups;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.apache.curator.test.TestingServer;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.core.env.MapPropertySource;

import static com.norberel.tool.ZooKeeperTestSupport.ROOT;
import static com.norberel.tool.ZooKeeperTestSupport.VERSION;
import static com.norberel.tool.ZooKeeperTestSupport.closeAll;
import static com.norberel.tool.ZooKeeperTestSupport.path;
import static com.norberel.tool.ZooKeeperTestSupport.read;
import static com.norberel.tool.ZooKeeperTestSupport.seed;
import static com.norberel.tool.ZooKeeperTestSupport.zkProperties;
import static com.norberel.tool.erp.ErpEnumsAndDtoTest.sqno;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ZKConfigGroupsFactoryTest {

    private static TestingServer server;
    private static AnnotationConfigApplicationContext context;
    private static SyncDataService syncDataService;
    private static IZKConfigGroups syncData;

    @BeforeAll
    static void start() throws Exception {
        server = new TestingServer(true);
        // The goods node holds a single space, the only blank value under sqno; node/path holds
        // the full path of the sqno group itself.
        seed(server.getConnectString(),
                path("main", "owner"), "main", path("common", "owner"), "common", path("system", "owner"), "feign",
                path("sqno", "store"), "10", path("sqno", "brand"), "20", path("sqno", "vender"), "30",
                path("sqno", "goodsshop"), "40", path("sqno", "goodsshopa"), "50", path("sqno", "goods"), " ",
                path("node", "path"), ROOT + "/" + VERSION + "/sqno");
        context = new AnnotationConfigApplicationContext();
        // addFirst puts these properties ahead of every other source, so this server's connect
        // string wins. The test expects main, sqno,node, common and system to become the groups of
        // the four beans.
        context.getEnvironment().getPropertySources().addFirst(new MapPropertySource("zk",
                zkProperties(server.getConnectString(), "main", "sqno,node", "common", "system")));
        context.register(ZKConfigGroupsFactory.class, SyncDataService.class);
        // refresh must come after the property source and the registrations, since it is the call
        // that creates the beans.
        context.refresh();
        syncDataService = context.getBean(SyncDataService.class);
        // Looked up by name because four beans in this context share the IZKConfigGroups type.
        syncData = context.getBean("ZKConfigSyncData", IZKConfigGroups.class);
    }

    @AfterAll
    static void stop() throws Exception {
        // closeAll is given the context while it is still open, so its beans can still be looked
        // up.
        closeAll(context);
        context.close();
        server.close();
    }

    @Test
    void factoryMakesFourBeansEachReadingItsOwnGroups() {
        assertEquals("main", context.getBean("ZKConfigGroups", IZKConfigGroups.class).getConfigString("owner", ""));
        assertEquals("common", context.getBean("ZKCommonConfig", IZKConfigGroups.class).getConfigString("owner", ""));
        assertEquals("feign", context.getBean("ZKConfig4Feign", IZKConfigGroups.class).getConfigString("owner", ""));
        // The sync bean's groups are exactly the two names in the comma list, sqno and node.
        assertEquals(new HashSet<>(Arrays.asList("sqno", "node")), syncData.getConfigGroups().keySet());
        assertEquals("10", syncData.getConfigString("store", "sqno"));
    }

    /**
     * Wraps the given sqno entries in the DTO an executor hands back to the service.
     */
    static SyncDataDTO result(SyncSqnoDTO... entries) {
        SyncDataDTO data = new SyncDataDTO();
        data.setSqnoList(Arrays.asList(entries));
        return data;
    }

    @Test
    void syncDataHandsOnPositionsAndWritesBackTheOnesThatMovedForward() throws Exception {
        // Records each map the service passes to the executor, so the test can check there was one
        // call carrying the current positions.
        List<Map<Integer, Long>> handedOn = new ArrayList<>();
        // Codes 120 and 123 read store and goodsshop, so the executor receives {120=10, 123=40}.
        // It answers 15 and 45, both higher, and both nodes are written back.
        SyncDataResultDTO syncResult = syncDataService.syncData(positions -> {
            handedOn.add(positions);
            return result(sqno(120, 15L), sqno(123, 45L));
        }, 1, 120, 123);

        assertEquals(ResponseCode.SUCCESS.getCode(), syncResult.getCode());
        Map<Integer, Long> expected = new HashMap<>();
        expected.put(120, 10L);
        expected.put(123, 40L);
        assertEquals(Arrays.asList(expected), handedOn);
        assertEquals("15", read(syncData, path("sqno", "store")));
        assertEquals("45", read(syncData, path("sqno", "goodsshop")));
    }

    @Test
    void anEqualOrLowerPositionOrAFailedCheckWritesNothing() throws Exception {
        // 121 answers 20, equal to brand's seeded 20, and 122 answers 29, below vender's 30. The
        // call still succeeds, but neither node changes.
        SyncDataResultDTO syncResult = syncDataService.syncData(positions -> result(sqno(121, 20L), sqno(122, 29L)), 1, 121, 122);
        assertEquals(ResponseCode.SUCCESS.getCode(), syncResult.getCode());
        assertEquals("20", read(syncData, path("sqno", "brand")));
        assertEquals("30", read(syncData, path("sqno", "vender")));

        SyncSqnoDTO incomplete = sqno(124, 60L);
        // With backSqno cleared, the entry fails the service's check, so goodsshopa keeps 50 even
        // though 60 is higher.
        incomplete.setBackSqno(null);
        syncResult = syncDataService.syncData(positions -> result(incomplete), 1, 124);
        assertEquals(ResponseCode.SUCCESS.getCode(), syncResult.getCode());
        assertEquals("50", read(syncData, path("sqno", "goodsshopa")));
    }

    @Test
    void rejectsBadParametersAndAFailingExecutor() throws Exception {
        // If any call below got past validation, this executor would write 99 to brand, so the
        // final read of 20 shows that none did.
        IDataExecuter moveBrand = positions -> result(sqno(121, 99L));
        Integer paramError = ResponseCode.PARAM_ERROR.getCode();

        // Rejected in turn are a null executor, a second argument of 0 and then of 2, no codes,
        // five codes, and the unknown code 119.
        assertEquals(paramError, syncDataService.syncData(null, 1, 121).getCode());
        assertEquals(paramError, syncDataService.syncData(moveBrand, 0, 121).getCode());
        assertEquals(paramError, syncDataService.syncData(moveBrand, 1).getCode());
        assertEquals(paramError, syncDataService.syncData(moveBrand, 1, 120, 121, 122, 123, 124).getCode());
        assertEquals(paramError, syncDataService.syncData(moveBrand, 1, 119).getCode());
        assertEquals(paramError, syncDataService.syncData(moveBrand, 2, 121).getCode());
        assertEquals("20", read(syncData, path("sqno", "brand")));

        // An exception from the executor comes back as PARAM_ERROR, with the exception's own
        // message inside the response message.
        SyncDataResultDTO failed = syncDataService.syncData(positions -> {
            throw new IllegalStateException("erp down");
        }, 1, 121);
        assertEquals(paramError, failed.getCode());
        assertTrue(failed.getMessage().contains("erp down"), failed.getMessage());
    }

    @Test
    void aBlankPositionIsASystemError() {
        // Expects SYSTEM_ERROR rather than PARAM_ERROR for code 127, which the test name ties to a
        // blank stored position.
        assertEquals(ResponseCode.SYSTEM_ERROR.getCode(),
                syncDataService.syncData(positions -> result(sqno(127, 1L)), 1, 127).getCode());
    }
}
