/*
 * Runs ZKConfigGroups against an in-process ZooKeeper server seeded under ROOT and VERSION. common
 * and other are loaded as groups, and a batch group is used only for writes. Reads cover trimming,
 * typed parsing and group lookup, and writes cover single updates and a transactional batch of at
 * most four nodes. One client is shared by every test. The failing-batch test compares against the
 * value read just before, so its result does not depend on which test ran first.
 */
package com.norberel.tool.zkConfigGroups;

import com.norberel.tool.erp.dto.NodeDTO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.apache.curator.test.TestingServer;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static com.norberel.tool.ZooKeeperTestSupport.ROOT;
import static com.norberel.tool.ZooKeeperTestSupport.VERSION;
import static com.norberel.tool.ZooKeeperTestSupport.close;
import static com.norberel.tool.ZooKeeperTestSupport.path;
import static com.norberel.tool.ZooKeeperTestSupport.read;
import static com.norberel.tool.ZooKeeperTestSupport.seed;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ZKConfigGroupsTest {

    private static TestingServer server;
    private static ZKConfigGroups groups;

    @BeforeAll
    static void start() throws Exception {
        server = new TestingServer(true);
        seed(server.getConnectString(),
                path("common", "name"), "  tool  ",
                path("common", "count"), "12",
                path("common", "bad"), "12a",
                path("common", "open"), "true",
                path("other", "only"), "here",
                path("batch", "a"), "0", path("batch", "b"), "0", path("batch", "c"), "0", path("batch", "d"), "0");
        // The groups to load are given as a comma list. batch is not in it, but its nodes can
        // still be written by full path.
        groups = new ZKConfigGroups(server.getConnectString(), ROOT, VERSION, "common,other");
    }

    @AfterAll
    static void stop() throws Exception {
        close(groups);
        server.close();
    }

    @Test
    void readsTrimmedAndTypedValues() {
        assertEquals("tool", groups.getConfigString("name", "common"));
        assertEquals(Integer.valueOf(12), groups.getConfigInteger("count", "common"));
        // A value that does not parse as an integer gives null rather than an exception.
        assertNull(groups.getConfigInteger("bad", "common"));
        assertEquals(Boolean.TRUE, groups.getConfigBoolean("open", "common"));
        // A key is looked up only in the named group; with an empty group name, the same key is
        // found in other.
        assertNull(groups.getConfigString("only", "common"));
        assertEquals("here", groups.getConfigString("only", ""));
    }

    @Test
    void listsTheChildrenOfAGroup() {
        assertEquals(new HashSet<>(Arrays.asList("name", "count", "bad", "open")),
                new HashSet<>(groups.getGroupChildren("common")));
        assertEquals(Arrays.asList("only"), groups.getGroupChildren(ROOT, VERSION, "other"));
        // A group that does not exist gives null, not an empty list.
        assertNull(groups.getGroupChildren(ROOT, VERSION, "missing"));
    }

    @Test
    void updatePropertyCreatesAndChangesANode() throws Exception {
        // updateProperty creates the node when it is missing and overwrites it on the next call,
        // returning true both times.
        assertTrue(groups.updateProperty(path("other", "created"), "v1"));
        assertEquals("v1", read(groups, path("other", "created")));

        assertTrue(groups.updateProperty(path("other", "created"), "v2"));
        assertEquals("v2", read(groups, path("other", "created")));
    }

    /**
     * Builds a NodeDTO holding the full path of the key under batch, not the bare key.
     */
    private static NodeDTO node(String key, String value) {
        NodeDTO nodeDTO = new NodeDTO();
        nodeDTO.setNode(path("batch", key));
        nodeDTO.setValue(value);
        return nodeDTO;
    }

    @Test
    void updatesOneNodeOrUpToFourExistingNodesInOneTransaction() throws Exception {
        // A single node may be new: single was never seeded, yet this call creates it.
        assertTrue(groups.updatePropertysButMaxSizefour(Arrays.asList(node("single", "1"))));
        assertEquals("1", read(groups, path("batch", "single")));

        // Sizes 2 to 4 touch only the seeded a to d, writing a2 and b2, then a3, b3 and c3, then
        // a4 to d4.
        for (int size = 2; size <= 4; size++) {
            List<NodeDTO> nodes = new ArrayList<>();
            for (String key : Arrays.asList("a", "b", "c", "d").subList(0, size)) {
                nodes.add(node(key, key + size));
            }
            assertTrue(groups.updatePropertysButMaxSizefour(nodes), "size " + size);
            for (NodeDTO nodeDTO : nodes) {
                assertEquals(nodeDTO.getValue(), read(groups, nodeDTO.getNode()));
            }
        }
    }

    @Test
    void aBatchWithAMissingNodeOrOverFourNodesChangesNothing() throws Exception {
        String before = read(groups, path("batch", "a"));

        // The batch is all or nothing: one absent node makes it fail, a keeps its earlier value,
        // and absent is not created.
        assertFalse(groups.updatePropertysButMaxSizefour(Arrays.asList(node("a", "x"), node("absent", "x"))));
        assertEquals(before, read(groups, path("batch", "a")));
        assertNull(groups.getClient().checkExists().forPath(path("batch", "absent")));

        // Five nodes are refused, and a again keeps its earlier value.
        assertFalse(groups.updatePropertysButMaxSizefour(Arrays.asList(
                node("a", "y"), node("b", "y"), node("c", "y"), node("d", "y"), node("single", "y"))));
        assertEquals(before, read(groups, path("batch", "a")));
    }
}
