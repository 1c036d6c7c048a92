/*
 * Carries three sequence numbers and a table type for one sync record, and check() returns false
 * as soon as any of the four fields is null.
 */
package com.norberel.tool.erp.dto;

import lombok.Data;

@Data
public class SyncSqnoDTO {
    private Long backSqno;
    private Long useSqno;
    private Long lastDataSqno;
    private Integer tabType;

    public boolean check() {
        if (backSqno == null) {
            return false;
        }
        if (useSqno == null) {
            return false;
        }
        if (lastDataSqno == null) {
            return false;
        }
        if (tabType == null) {
            return false;
        }
        return true;
    }
}
