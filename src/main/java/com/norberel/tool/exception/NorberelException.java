/*
 * Unchecked exception whose message is either a plain string or the String.valueOf text of a
 * Response. The two-argument constructor also keeps the cause.
 */
package com.norberel.tool.exception;

import com.norberel.tool.response.Response;

public class NorberelException extends RuntimeException {

    public NorberelException() {
        super();
    }

    public NorberelException(Response<String> errorResponse) {
        // String.valueOf turns a null response into the message "null" instead of throwing.
        super(String.valueOf(errorResponse));
    }

    public NorberelException(Response<String> errorResponse, Throwable e) {
        super(String.valueOf(errorResponse), e);
    }

    public NorberelException(String errorMessage) {
        super(errorMessage);
    }

}
