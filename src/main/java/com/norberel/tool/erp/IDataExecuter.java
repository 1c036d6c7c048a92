/*
 * Supplies sync data for a map from table type code to its stored sequence number.
 */
package com.norberel.tool.erp;

import com.norberel.tool.erp.dto.SyncDataDTO;

import java.util.Map;

public interface IDataExecuter {
     SyncDataDTO execute(Map<Integer, Long> tabSqnoMap);
}
