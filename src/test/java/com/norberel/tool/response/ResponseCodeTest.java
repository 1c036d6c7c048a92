/*
 * Checks that ResponseCode.getByCode maps every constant's code back to that constant and gives
 * null for an unknown or null code. It also checks that a NorberelException built from a Response
 * takes the response's toString as its message.
 */
package com.norberel.tool.response;

import com.norberel.tool.exception.NorberelException;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

class ResponseCodeTest {

    @Test
    void getByCodeFindsEachConstantByItsOwnCode() {
        // Pins 1007 as PARAM_ERROR's code, which the round-trip loop alone would not catch.
        assertSame(ResponseCode.PARAM_ERROR, ResponseCode.getByCode(1007));
        for (ResponseCode responseCode : ResponseCode.values()) {
            assertSame(responseCode, ResponseCode.getByCode(responseCode.getCode()));
        }
        assertNull(ResponseCode.getByCode(-5));
        assertNull(ResponseCode.getByCode(null));
    }

    @Test
    void exceptionMessageIsTheResponseText() {
        Response<String> response = new Response<>();
        response.setCode(ResponseCode.PARAM_ERROR.getCode());
        response.setMessage(ResponseCode.PARAM_ERROR.getMessage());
        response.setData("storeId");

        assertEquals(response.toString(), new NorberelException(response).getMessage());
        // A null response yields the text "null", as String.valueOf would give; the cast gives the
        // null argument the Response type.
        assertEquals("null", new NorberelException((Response<String>) null).getMessage());
    }
}
