package com.norberel.tool.enums;

/**
 * Categories for the head field of a log line.
 */
public enum LogHeadEunm {
    //	normal	正常业务流程中的正常输出（此类日志请注意，不要打印大量低级别多的日志）
    NORMAL,
    //    	有null的地方,如null!=name
    NULL,
    //    for循环执行业务逻辑
    LOOP,
    //    	if..else..,if..调用其他代码
    BRANCH,
    //    	业务书数据较大或请求时间较长
    SLOW,
    //    	业务未到错误级别，但是违反正常业务逻辑
    VIOLATIVE,
    //    	超时x秒的业务操作
    TIMEOUT,
    //    	报错信息的打印
    ERROR;

}
