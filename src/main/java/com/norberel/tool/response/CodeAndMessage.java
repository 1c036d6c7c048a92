package com.norberel.tool.response;

import lombok.Data;

/**
 * A code and its message, as an IChecker reports them for one object.
 */
@Data
public class CodeAndMessage {
    private Integer code;
    private String message;
}
