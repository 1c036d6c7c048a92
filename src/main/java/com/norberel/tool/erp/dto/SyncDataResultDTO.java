/*
 * A result code and message, as SyncDataService.syncData returns it.
 */
package com.norberel.tool.erp.dto;

import lombok.Data;

@Data
public class SyncDataResultDTO {
    private Integer code;
    private String message;
}
