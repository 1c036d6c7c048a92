/*
 * Plain data holder for a read timeout, a connect timeout and a retry count.
 */
package com.norberel.tool.feign;

import lombok.Data;

@Data
public class FeignConfigDTO {
    private Integer readTimeoutMillis;
    private Integer connectTimeoutMillis;
    private Integer retryTimes;
}
