package com.norberel.tool.response;

import lombok.Data;

/**
 * The body a service returns: a code, its message and the data.
 */
@Data
public class Response<T> {
    private Integer code;
    private String message;
    private T data;
}
