/*
 * Moves stored sync positions forward for the tables of one ERP type. syncData reads each
 * requested table's position from the injected config group and passes the table-to-position map
 * to the caller's executor. When the returned data passes check(), it writes back each position
 * that moved forward under the ERP's node path, making up to three attempts. Every outcome comes
 * back as a code and message in a SyncDataResultDTO.
 */
package com.norberel.tool.erp;

import com.alibaba.fastjson.JSONObject;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.norberel.tool.erp.dto.NodeDTO;
import com.norberel.tool.erp.dto.SyncDataDTO;
import com.norberel.tool.erp.dto.SyncDataResultDTO;
import com.norberel.tool.erp.dto.SyncSqnoDTO;
import com.norberel.tool.erp.enums.ErpNodeTypeEnum;
import com.norberel.tool.erp.enums.TableNodeTypeEnum;
import com.norberel.tool.response.ResponseCode;
import com.norberel.tool.zkConfigGroups.IZKConfigGroups;

import java.util.ArrayList;
import java.util.HashMap;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class SyncDataService {

    private static final Logger log = LoggerFactory.getLogger(SyncDataService.class);
    /**
     * Config group that both holds the current positions (property "sqno" per table) and receives
     * the updated node values.
     */
    @Resource(name = "ZKConfigSyncData")
    private IZKConfigGroups ZKConfigSyncData;

    /**
     * Failures come back through the code and message of the result rather than as thrown
     * exceptions. Between one and four table types may be given, and erpType must not be 0.
     */
    public SyncDataResultDTO syncData(IDataExecuter dataExecutor, int erpType, int... tabType) {
        SyncDataResultDTO syncDataResultDTO = new SyncDataResultDTO();
        try {
            // Each of these inputs fails fast with PARAM_ERROR before anything is read or run.
            if (null == dataExecutor || 0 == erpType || null == tabType || tabType.length == 0 || tabType.length > 4) {
                syncDataResultDTO.setCode(ResponseCode.PARAM_ERROR.getCode());
                syncDataResultDTO.setMessage(" parameter is Null ERROR,DataExecuter:" + dataExecutor + "erpType:" + erpType + "tabType:" + tabType + " OR tabTypeSize<0");
                return syncDataResultDTO;
            }
            HashMap<Integer, Long> tabSqnoMap = Maps.newHashMap();
            // 从zk上取出同步的位点信息
            for (int tab : tabType) {
                // An unknown table code ends the call with PARAM_ERROR before the executor runs.
                TableNodeTypeEnum tabEnum = TableNodeTypeEnum.getByValue(tab);
                if (null == tabEnum) {
                    syncDataResultDTO.setCode(ResponseCode.PARAM_ERROR.getCode());
                    syncDataResultDTO.setMessage("tabType IS\u3000UNDIFINED ERROR,TYPE:" + tab);
                    return syncDataResultDTO;
                }
                String sqno = ZKConfigSyncData.getConfigString(tabEnum.getTabValue(), "sqno");
                // A table with no stored position ends the call with SYSTEM_ERROR, and the table
                // key is logged.
                if (StringUtils.isBlank(sqno)) {
                    log.error("【SyncDataService】（syncData） THE NODE IS　UNDIFINED ERROR,node key:{}", tabEnum.getTabValue());
                    syncDataResultDTO.setCode(ResponseCode.SYSTEM_ERROR.getCode());
                    syncDataResultDTO.setMessage(ResponseCode.SYSTEM_ERROR.getMessage());
                    return syncDataResultDTO;
                }
                // A value that is not a number makes Long.valueOf throw, which the outer catch
                // turns into SYSTEM_ERROR. A repeated table code just overwrites its own entry.
                tabSqnoMap.put(tab, Long.valueOf(sqno));
            }
            SyncDataDTO syncDataDTO = null;
            // 获取同步数据库的信息
            try {
                // Any exception from the executor becomes PARAM_ERROR carrying its message. A null
                // return instead fails at check() below and lands in the outer catch.
                syncDataDTO = dataExecutor.execute(tabSqnoMap);
            } catch (Exception e) {
                syncDataResultDTO.setCode(ResponseCode.PARAM_ERROR.getCode());
                syncDataResultDTO.setMessage("IDataExecuter ERROR:" + e.getLocalizedMessage());
                return syncDataResultDTO;
            }
            // When check() returns false, nothing is written and the call still falls through to
            // SUCCESS.
            if (syncDataDTO.check()) {
                // The ERP path value is appended with no separator added. For example, base "/s"
                // and path value "/e" make "/s/e", and a table value "t" then gives node "/s/e/t".
                String nodeFromPath = ZKConfigSyncData.getConfigString("path", "node");
                // An unknown erpType is caught only here, after the executor has already run.
                ErpNodeTypeEnum erpEnum = ErpNodeTypeEnum.getByValue(erpType);
                if (null == erpEnum) {
                    log.error("【SyncDataService】（syncData）ErpNodeTypeEnum IS　UNDIFINED ERROR,TYPE:{}", erpType);
                    syncDataResultDTO.setCode(ResponseCode.PARAM_ERROR.getCode());
                    syncDataResultDTO.setMessage("tabType IS　UNDIFINED ERROR,TYPE:" + erpType);
                    return syncDataResultDTO;
                }
                String erpNode = nodeFromPath + erpEnum.getPathValue();
                ArrayList<NodeDTO> nodeList = Lists.newArrayList();
                for (SyncSqnoDTO dto : syncDataDTO.getSqnoList()) {
                    Long useSqno = dto.getUseSqno();
                    Integer dtoTabType = dto.getTabType();
                    TableNodeTypeEnum tabEnum = TableNodeTypeEnum.getByValue(dtoTabType);
                    // An entry with an unknown or null table type ends the call with PARAM_ERROR.
                    // Because writes only happen after the loop, no node has been changed yet.
                    String tabValue = null == tabEnum ? null : tabEnum.getTabValue();
                    if (null == tabValue) {
                        syncDataResultDTO.setCode(ResponseCode.PARAM_ERROR.getCode());
                        syncDataResultDTO.setMessage("tabType IS　UNDIFINED ERROR,TYPE:" + dtoTabType);
                        return syncDataResultDTO;
                    }
                    // 只记录比zk上位点更新的节点
                    log.info("【SyncDataService】（syncData） UPDATA SQNO USE_INDEX:{},MAX_INDEX:{},TABLE:{}", useSqno, dto.getLastDataSqno(), tabValue);
                    // The stored value is re-read here rather than taken from tabSqnoMap. A node
                    // is queued only if useSqno is strictly greater, so equal or older positions
                    // are skipped.
                    String sqno = ZKConfigSyncData.getConfigString(tabValue, "sqno");
                    // Worked case: stored "100" with useSqno 120 queues value "120", while useSqno
                    // 100 queues nothing. A null useSqno or stored value throws and ends in
                    // SYSTEM_ERROR.
                    if (Long.valueOf(sqno) < useSqno) {
                        NodeDTO nodeDTO = new NodeDTO();
                        nodeDTO.setNode(erpNode + "/" + tabValue);
                        nodeDTO.setValue(String.valueOf(useSqno));
                        nodeList.add(nodeDTO);
                    }
                }
                // Only one to four queued nodes reach the update. An empty list means nothing is
                // newer. Five or more also return SUCCESS with nothing written.
                if (nodeList.size() <= 0 || nodeList.size() >= 5) {
                    syncDataResultDTO.setCode(ResponseCode.SUCCESS.getCode());
                    syncDataResultDTO.setMessage(ResponseCode.SUCCESS.getMessage());
                    return syncDataResultDTO;
                }
                // retry counts failed attempts. It rises only through retry++ inside the log call
                // below, so moving that call without the increment would make the loop endless.
                int retry = 1;
                while (retry <= 3){
                    // Every failed attempt is followed by a 10 s sleep, the third one included.
                    boolean updateProperty = ZKConfigSyncData.updatePropertysButMaxSizefour(nodeList);
                    if(updateProperty){
                        break;
                    }
                    log.error("【SyncDataService】（syncData） DB ERROR updata node value fail, retry:{},parameters:{}", retry++, JSONObject.toJSONString(nodeList));
                    try {
                        Thread.sleep(10000l);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        // The interrupt is kept for the caller, so later sleeps here end at once.
                        Thread.currentThread().interrupt();
                    }
                }
                // retry passes 3 only when all three attempts fail. Failing twice and then
                // succeeding stops at retry 3 and reports SUCCESS.
                if (retry > 3) {
                    syncDataResultDTO.setCode(ResponseCode.INSERT_UPDATE_FAIL.getCode());
                    syncDataResultDTO.setMessage(ResponseCode.INSERT_UPDATE_FAIL.getMessage());
                    return syncDataResultDTO;
                }
            }
            // Reached when check() is false or after a write that succeeded.
            syncDataResultDTO.setCode(ResponseCode.SUCCESS.getCode());
            syncDataResultDTO.setMessage(ResponseCode.SUCCESS.getMessage());
            return syncDataResultDTO;
        } catch (Exception e) {
            log.error("【SyncDataService】（syncData）ERROR :", e);
            syncDataResultDTO.setCode(ResponseCode.SYSTEM_ERROR.getCode());
            syncDataResultDTO.setMessage(ResponseCode.SYSTEM_ERROR.getMessage());
            return syncDataResultDTO;
        }
    }

}
