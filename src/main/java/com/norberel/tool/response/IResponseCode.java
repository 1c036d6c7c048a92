package com.norberel.tool.response;

/**
 * A numeric code with its message key and desc text, as ResponseCode gives them.
 */
public interface IResponseCode {

    Integer getCode();

    String getMessage();

    String getDesc();
}
