package com.norberel.tool.erp.dto;

import lombok.Data;

/**
 * One ZooKeeper node path and the value to write to it.
 */
@Data
public class NodeDTO {
    private String node;
    private String value;
}
