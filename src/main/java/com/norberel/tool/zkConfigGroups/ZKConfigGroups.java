/*
 * Reads and writes configuration held in ZooKeeper. The constructor builds one config group per
 * comma-separated group name and starts its own Curator client, which it uses to snapshot each
 * group's children under rootnode/version. The string, integer and boolean getters all go through
 * getConfig, which reads from those groups and trims the values. Writes bypass the groups and go
 * straight through the client, either as a create-or-set on one path or as one transaction of
 * setData calls. configGroups and groupChildrenMap are filled once at construction, and only
 * configGroups can be replaced later.
 */
package com.norberel.tool.zkConfigGroups;

import com.dangdang.config.service.GeneralConfigGroup;
import com.dangdang.config.service.zookeeper.ZookeeperConfigGroup;
import com.dangdang.config.service.zookeeper.ZookeeperConfigProfile;
import com.google.common.base.Charsets;
import com.google.common.base.Objects;
import com.google.common.collect.Maps;
import com.norberel.tool.erp.dto.NodeDTO;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.apache.curator.framework.CuratorFramework;
import org.apache.curator.framework.CuratorFrameworkFactory;
import org.apache.curator.framework.api.transaction.CuratorTransactionBridge;
import org.apache.curator.framework.api.transaction.CuratorTransactionResult;
import org.apache.curator.framework.api.transaction.TransactionSetDataBuilder;
import org.apache.curator.retry.ExponentialBackoffRetry;
import org.apache.curator.utils.ZKPaths;
import org.apache.zookeeper.data.Stat;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * zookeeper 配置
 */
public class ZKConfigGroups implements IZKConfigGroups {

	private static final Logger log = LoggerFactory
			.getLogger(ZKConfigGroups.class);

	private Map<String, GeneralConfigGroup> configGroups;
	
	/**
	 * Child node names per group, captured once at construction; an entry is null if that read
	 * failed.
	 */
	private Map<String,List<String>> groupChildrenMap;
	
	/**
	 * Started in initClient and used for child listing and every write.
	 */
	private CuratorFramework client;
	
	
	public ZKConfigGroups(String address, String rootnode, String version,String groupNames){
		ZookeeperConfigProfile configProfile = new ZookeeperConfigProfile(address,
				rootnode, version, true, new ExponentialBackoffRetry(1000, 3));
		// The client must be started before the loop, because getGroupChildren reads through it.
		this.initClient(address);
		// Names are split on commas without trimming, so "a, b" yields a group named " b".
		String[] groupNameArr = groupNames.split(",");
		configGroups = Maps.newHashMap();
		groupChildrenMap = Maps.newHashMap();
		for(String groupName:groupNameArr){
			ZookeeperConfigGroup group = new ZookeeperConfigGroup(configProfile,groupName);
			configGroups.put(groupName, group);
			// Children are read only here, so later changes in ZooKeeper are not seen by
			// getGroupChildren(groupName).
			List<String> children = this.getGroupChildren(rootnode, version, groupName);
			groupChildrenMap.put(groupName, children);
		}
	}
	
	private void initClient(String address){
		client = CuratorFrameworkFactory.newClient(address,
				new ExponentialBackoffRetry(1000, 3));
		client.start();
	}

	@Override
	public String getConfigString(String key, String node) {
		return this.getConfig(key, node);
	}

	@Override
	public Integer getConfigInteger(String key, String node) {
		String str = this.getConfig(key, node);
		try {
			// A missing value reaches Integer.valueOf as null, which throws NumberFormatException,
			// so a missing key and text such as "4x" both return null; " 42 " arrives already
			// trimmed and returns 42.
			return Integer.valueOf(str);
		} catch (NumberFormatException e) {
			log.error("originalString is " + str, e);
			return null;
		}
	}

	@Override
	public Boolean getConfigBoolean(String key, String node) {
		String str = this.getConfig(key, node);
		try {
			// Boolean.valueOf does not throw: a missing value or any text other than "true", in
			// any case, yields false rather than null.
			return Boolean.valueOf(str);
		} catch (Exception e) {
			log.error("originalString is " + str, e);
			return null;
		}
	}

	private String getConfig(String key, String node) {
		String value = null;
		// An empty key returns null without touching any group.
		if (StringUtils.isNotEmpty(key)) {
			try {
				if (StringUtils.isNotEmpty(node)) {
					// An unknown node name also gives null rather than falling back to the other
					// groups.
					if (configGroups.get(node) != null) {
						value = configGroups.get(node).get(key);
						if (value != null) {
							value = value.trim();
						}
					}
				} else {
					// With no node, groups are searched in HashMap iteration order and the first
					// non-null value wins, so a key present in two groups has no defined winner.
					for (GeneralConfigGroup configGroup : configGroups.values()) {
						if ((value = configGroup.get(key)) != null) {
							value = value.trim();
							break;
						}
					}
				}
			} catch (Exception e) {
				// A failing group read is logged and null is returned.
				log.error(
						"----getConfig(" + key + ")@" + node + "----error--", e);
			}
		}
		return value;
	}

	@Override
	public Map<String, GeneralConfigGroup> getConfigGroups() {
		// Returns the live map, so changes made by a caller affect later lookups.
		return configGroups;
	}

	@Override
	public void setConfigGroups(Map<String, GeneralConfigGroup> configGroups) {
		// groupChildrenMap is left untouched, so the cached children may no longer match the new
		// group set.
		this.configGroups = configGroups;
	}

	@Override
	public List<String> getGroupChildren(String rootNode, String version,
			String groupName) {
		try {
			// Builds rootNode/version/groupName; for example "/app", "1.0" and "db" give
			// "/app/1.0/db". Any failure, such as a missing node, returns null.
			String versionNode = ZKPaths.makePath(rootNode, version);
			String node = ZKPaths.makePath(versionNode, groupName);
			return client.getChildren().forPath(node);
		} catch (Exception e) {
			log.error("ZKConfigGroups.getGroupChildren error", e);
			return null;
		}
	}

	@Override
	public List<String> getGroupChildren(String groupName) {
		// Returns the constructor's snapshot, or null for a name that was not configured.
		return groupChildrenMap.get(groupName);
	}
	
	@Override
	public boolean updateProperty(String nodeName,String value){
		log.debug("update Property : [{}] = [{}]", nodeName, value);
		boolean suc = false;
		try {
			// Existing nodes are overwritten; missing ones are created together with any missing
			// parents.
			Stat stat = client.checkExists().forPath(nodeName);
			if(stat!=null){//exists
				Stat opResult = client.setData().forPath(nodeName, value.getBytes(Charsets.UTF_8));  
				suc =  (opResult!=null);
			}else{//not exists
				String opResult  = client.create().creatingParentsIfNeeded().forPath(nodeName,value.getBytes(Charsets.UTF_8));
				// create returns the path it made, so success means that path equals the one
				// requested.
				suc = Objects.equal(nodeName, opResult);
			}
		} catch (Exception e) {
			// Failures, including a null value reaching getBytes, are logged and reported as
			// false.
			log.error("ZKConfigGroups.updateProperty error", e);
		}
		return suc;
	}

	@Override
	public boolean updatePropertysButMaxSizefour(List<NodeDTO> list) {
		// An empty list matches no case below and also returns false.
		if(list.size() > 4){
			return false;
		}
		int index = 0;
		NodeDTO[] array = new NodeDTO[list.size()];
		for(NodeDTO dto : list){
			log.debug("update Property : [{}] = [{}]", dto.getNode(), dto.getValue());
			array[index++] = dto;
		}
		boolean suc = false;
		switch(index){
		// A single entry is an upsert, the same as updateProperty.
		case 1:
			try {
				Stat stat = client.checkExists().forPath(array[0].getNode());
				if(stat!=null){//exists
					Stat opResult = client.setData().forPath(array[0].getNode(), array[0].getValue().getBytes(Charsets.UTF_8));  
					suc =  (opResult!=null);
				}else{//not exists
					String opResult  = client.create().creatingParentsIfNeeded().forPath(array[0].getNode(),array[0].getValue().getBytes(Charsets.UTF_8));
					suc = Objects.equal(array[0].getNode(), opResult);
				}
			} catch (Exception e) {
				log.error("ZKConfigGroups.updateProperty error", e);
			}
			break;
		case 2:
			
			// Each --index inside getNode runs before the getValue on the same line, so path and
			// value come from the same entry. Only setData is used, so every node must already
			// exist. If any write fails, the transaction commits nothing and the result is false.
			try {
				// nodes are written from the last one back to the first in a single transaction
				Collection<CuratorTransactionResult>  commits = client.inTransaction().setData().forPath(array[--index].getNode(), array[index].getValue().getBytes(Charsets.UTF_8)).and().
				setData().forPath(array[--index].getNode(), array[index].getValue().getBytes(Charsets.UTF_8)).and().commit();
				Stat resultStat = null;
				// Success is judged from the stat of the last result only.
				for(CuratorTransactionResult obj : commits){
					resultStat  = obj.getResultStat();
				}
				suc = (resultStat!=null);
			} catch (Exception e) {
				log.error("ZKConfigGroups.updateProperty error", e);
			}
			break;
		case 3:
			try {
				// For three entries the writes go to array[2], array[1], then array[0].
				Collection<CuratorTransactionResult>  commits = client.inTransaction().setData().forPath(array[--index].getNode(), array[index].getValue().getBytes(Charsets.UTF_8)).and().
						setData().forPath(array[--index].getNode(), array[index].getValue().getBytes(Charsets.UTF_8)).and().
						setData().forPath(array[--index].getNode(), array[index].getValue().getBytes(Charsets.UTF_8)).and().commit();
				Stat resultStat = null;
				for(CuratorTransactionResult obj : commits){
					resultStat  = obj.getResultStat();
				}
				suc = (resultStat!=null);
			} catch (Exception e) {
				log.error("ZKConfigGroups.updateProperty error", e);
			}
			break;
		case 4:
			try {
				Collection<CuratorTransactionResult>  commits = client.inTransaction().setData().forPath(array[--index].getNode(), array[index].getValue().getBytes(Charsets.UTF_8)).and().
						setData().forPath(array[--index].getNode(), array[index].getValue().getBytes(Charsets.UTF_8)).and().
						setData().forPath(array[--index].getNode(), array[index].getValue().getBytes(Charsets.UTF_8)).and().
						setData().forPath(array[--index].getNode(), array[index].getValue().getBytes(Charsets.UTF_8)).and().commit();
				Stat resultStat = null;
				for(CuratorTransactionResult obj : commits){
					resultStat  = obj.getResultStat();
				}
				suc = (resultStat!=null);
			} catch (Exception e) {
				log.error("ZKConfigGroups.updateProperty error", e);
			}
			break;
		}
		return suc;
	}

	@Override
	public CuratorFramework getClient() {
		// Callers share this client, so closing it also stops child listing and writes here.
		return client;
	}
}
