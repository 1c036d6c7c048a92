/*
 * Sets the trace id for each call into a web-package public method before the method runs. The id
 * comes from the request's "traceId" parameter, or from SimpleThreadLocal.getNewTraceId when that
 * parameter is empty. An id supplied in the request is stored in the thread-local map under
 * SimpleThreadLocal.TRACE_ID, which SystemLogAspect later reads through getTraceId.
 */
package com.norberel.tool.aspect;

import com.norberel.tool.util.SimpleThreadLocal;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang.StringUtils;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;
import org.springframework.web.context.request.RequestAttributes;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * 系统访问traceid
 */
@Aspect
@Component
public class SystemTraceIdInterceptor {

    private static final Logger log = LoggerFactory.getLogger(SystemTraceIdInterceptor.class);

    /**
     * 切点（web包下的所有public方法）
     */
    @Pointcut("execution(public * com.norberel.*.web.*.*(..))")
    public void traceIdAspect() {
    }


    /**
     * 拦截器具体实现
     */
    @Before("traceIdAspect()")
    public void doBefore(JoinPoint joinPoint) throws Throwable {
        // Runs before each public method of a type directly inside a com.norberel.*.web package.
        // Failures are logged and swallowed so the web method still runs.
        try {
            log.info("=========dobefore traceId=========");
            // Outside a request-bound thread this is null, and no trace id is set.
            RequestAttributes requestAttributes = RequestContextHolder.getRequestAttributes();
            if (null != requestAttributes) {
                // If the attributes are not servlet-based, the cast throws ClassCastException,
                // which the catch below logs.
                HttpServletRequest request = ((ServletRequestAttributes) requestAttributes).getRequest();
                // Reads a query or form parameter only; headers are not consulted.
                String traceId = request.getParameter("traceId");
                //如果为空
                if (StringUtils.isEmpty(traceId)) {
                    traceId = SimpleThreadLocal.getNewTraceId();
                    log.info("traceId is empty, set new traceId :  {}", traceId);
                } else {
                    // If the thread-local map is null, this throws NullPointerException, which the
                    // catch logs, and no trace id is stored.
                    SimpleThreadLocal.getCurrentThreadLocal().get().put(SimpleThreadLocal.TRACE_ID, traceId);
                    log.info("current traceId : {}", traceId);
                }
            }
        } catch (Exception e) {
            log.error("traceIdAspect error", e);
        }
    }

}
