/*
 * Holds a list of sequence-number records and is valid only when the list is non-empty and every
 * element passes its own check.
 */
package com.norberel.tool.erp.dto;

import java.util.List;

import lombok.Data;

@Data
public class SyncDataDTO {
    private List<SyncSqnoDTO> sqnoList;
    public boolean check() {
        if (sqnoList == null || sqnoList.size() == 0) {
            return false;
        }
        for (SyncSqnoDTO dto : sqnoList) {
            if (!dto.check()) {
                return false;
            }
        }
        return true;
    }
}
