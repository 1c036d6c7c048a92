package com.norberel.tool;

import com.dangdang.config.service.GeneralConfigGroup;
import com.norberel.tool.zkConfigGroups.IZKConfigGroups;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.apache.curator.framework.CuratorFramework;
import org.apache.curator.framework.CuratorFrameworkFactory;
import org.apache.curator.retry.RetryOneTime;
import org.springframework.beans.factory.ListableBeanFactory;

/**
 * Seeds and reads nodes of curator-test's in-process ZooKeeper (TestingServer), and gives the
 * spring.zk.* properties that point ZKConfigGroupsFactory's four beans at it.
 */
public final class ZooKeeperTestSupport {

    public static final String ROOT = "/norberel";
    public static final String VERSION = "1.0";

    private ZooKeeperTestSupport() {
    }

    /** Creates each path with its value: seed(connect, path1, value1, path2, value2, ...). */
    public static void seed(String connectString, String... pathsAndValues) throws Exception {
        try (CuratorFramework client = CuratorFrameworkFactory.newClient(connectString, new RetryOneTime(100))) {
            client.start();
            for (int i = 0; i < pathsAndValues.length; i += 2) {
                client.create().creatingParentsIfNeeded()
                        .forPath(pathsAndValues[i], pathsAndValues[i + 1].getBytes(StandardCharsets.UTF_8));
            }
        }
    }

    public static String read(IZKConfigGroups groups, String path) throws Exception {
        return new String(groups.getClient().getData().forPath(path), StandardCharsets.UTF_8);
    }

    /** Closes the client and the config groups that a ZKConfigGroups opened. */
    public static void close(IZKConfigGroups groups) throws Exception {
        groups.getClient().close();
        for (GeneralConfigGroup group : groups.getConfigGroups().values()) {
            group.close();
        }
    }

    /** Closes what every ZKConfigGroups bean of a context opened; Spring does not. */
    public static void closeAll(ListableBeanFactory context) throws Exception {
        for (IZKConfigGroups groups : context.getBeansOfType(IZKConfigGroups.class).values()) {
            close(groups);
        }
    }

    /** The groups of spring.zk, spring.zk.syncData, spring.zk.common and spring.zk.feign. */
    public static Map<String, Object> zkProperties(String connectString, String group, String syncDataGroups,
                                                   String commonGroup, String feignGroup) {
        Map<String, Object> properties = new HashMap<>();
        String[][] prefixesAndGroups = {{"spring.zk", group}, {"spring.zk.syncData", syncDataGroups},
                {"spring.zk.common", commonGroup}, {"spring.zk.feign", feignGroup}};
        for (String[] prefixAndGroup : prefixesAndGroups) {
            properties.put(prefixAndGroup[0] + ".address", connectString);
            properties.put(prefixAndGroup[0] + ".rootnode", ROOT);
            properties.put(prefixAndGroup[0] + ".version", VERSION);
            properties.put(prefixAndGroup[0] + ".group", prefixAndGroup[1]);
        }
        return properties;
    }

    public static String path(String group, String key) {
        return ROOT + "/" + VERSION + "/" + group + "/" + key;
    }
}
