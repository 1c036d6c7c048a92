/*
 * Checks that the ERP enum lookups return a constant only for known values and null otherwise, and
 * that SyncDataDTO.check accepts a sqno list only when it is non-empty and every entry is
 * complete. sqno builds a complete entry, and the test then blanks one field.
 */
package com.norberel.tool.erp;

import com.norberel.tool.erp.dto.SyncDataDTO;
import com.norberel.tool.erp.dto.SyncSqnoDTO;
import com.norberel.tool.erp.enums.ErpNodeTypeEnum;
import com.norberel.tool.erp.enums.TableNodeTypeEnum;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

public class ErpEnumsAndDtoTest {

    @Test
    void getByValueFindsKnownValuesOnly() {
        // 120 and 136 are known table types, while 137 and 0 give null rather than an exception.
        assertSame(TableNodeTypeEnum.STORE, TableNodeTypeEnum.getByValue(120));
        assertSame(TableNodeTypeEnum.ORIGINAREA, TableNodeTypeEnum.getByValue(136));
        assertNull(TableNodeTypeEnum.getByValue(137));
        assertNull(TableNodeTypeEnum.getByValue(0));

        // 1 maps to EFUTURE; 2 and 0 map to nothing.
        assertSame(ErpNodeTypeEnum.EFUTURE, ErpNodeTypeEnum.getByValue(1));
        assertNull(ErpNodeTypeEnum.getByValue(2));
        assertNull(ErpNodeTypeEnum.getByValue(0));
    }

    /** A complete entry: table type and used position, with back and last-data positions. */
    public static SyncSqnoDTO sqno(Integer tabType, Long useSqno) {
        SyncSqnoDTO dto = new SyncSqnoDTO();
        // Back and last-data positions are fixed, so callers vary only the table type and the used
        // position.
        dto.setBackSqno(1L);
        dto.setUseSqno(useSqno);
        dto.setLastDataSqno(99L);
        dto.setTabType(tabType);
        return dto;
    }

    @Test
    void checkNeedsAListOfCompleteEntries() {
        SyncDataDTO data = new SyncDataDTO();
        data.setSqnoList(Arrays.asList(sqno(120, 11L), sqno(121, 5L)));
        assertTrue(data.check());

        // A single entry with a null used position makes the whole list fail the check.
        data.setSqnoList(Arrays.asList(sqno(120, 11L), sqno(121, null)));
        assertFalse(data.check());

        // An empty list fails the check as well.
        data.setSqnoList(new ArrayList<>());
        assertFalse(data.check());
    }
}
