/*
 * Declares the contract for reading typed configuration values from named ZooKeeper config groups.
 * It also covers listing each group's child nodes and writing node values, one at a time or in a
 * small batch, through an exposed Curator client.
 */
package com.norberel.tool.zkConfigGroups;

import com.dangdang.config.service.GeneralConfigGroup;
import com.norberel.tool.erp.dto.NodeDTO;

import java.util.List;
import java.util.Map;

import org.apache.curator.framework.CuratorFramework;

public interface IZKConfigGroups {

	public String getConfigString(String key, String node);

	public Integer getConfigInteger(String key, String node);

	public Boolean getConfigBoolean(String key, String node);
	
	/**
	 * nodeName is taken as a full node path, not a key inside a group; the result reports whether
	 * the write succeeded.
	 */
	public boolean updateProperty(String nodeName, String value);

	public Map<String, GeneralConfigGroup> getConfigGroups();

	public void setConfigGroups(
			Map<String, GeneralConfigGroup> configGroups);
	
	
	public List<String> getGroupChildren(String rootNode, String version, String groupName);
	
	public List<String> getGroupChildren(String groupName);
	
	/**
	 * 支持事务的批量修改(最大四条数据)
	 */
	public boolean updatePropertysButMaxSizefour(List<NodeDTO> list);

	public CuratorFramework getClient();
	
}
