/*
 * Times methods marked @ControllerLog or @SystemLog and logs their arguments, result and elapsed
 * time. Each around advice runs the target and measures it. On the calling thread it then captures
 * the trace id and a map from parameter name to argument, hands log building to
 * ToolExecutor.executor(), and returns the target's result unchanged. The logging task reads the
 * annotation's slowTime through getControllerMethodProperty or getServiceMethodProperty and adds a
 * warn line when elapsed time exceeds it. Any Throwable inside the task is caught and logged
 * there, so it never reaches the caller.
 */
package com.norberel.tool.aspect;

import com.alibaba.fastjson.JSONObject;
import com.google.common.collect.Maps;
import com.norberel.tool.annotation.ControllerLog;
import com.norberel.tool.annotation.SystemLog;
import com.norberel.tool.constant.LogParams;
import com.norberel.tool.executor.ToolExecutor;
import com.norberel.tool.util.ConvertDataUtil;
import com.norberel.tool.util.ObjectJudgmentUtil;
import com.norberel.tool.util.SimpleThreadLocal;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import javassist.ClassClassPath;
import javassist.ClassPool;
import javassist.CtClass;
import javassist.CtMethod;
import javassist.Modifier;
import javassist.NotFoundException;
import javassist.bytecode.CodeAttribute;
import javassist.bytecode.LocalVariableAttribute;
import javassist.bytecode.MethodInfo;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.MethodSignature;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;
import org.springframework.web.multipart.MultipartFile;

/**
 * controller和service里的log日志拦截器
 */
@Aspect
@Component
public class SystemLogAspect {

    private static final Logger log = LoggerFactory.getLogger(SystemLogAspect.class);

    @Resource
    private ToolExecutor executor;


    //Service层注解
    @Pointcut("@annotation(com.norberel.tool.annotation.SystemLog)")
    public void systemLogAspect() {
    }

    //Controller层注解
    @Pointcut("@annotation(com.norberel.tool.annotation.ControllerLog)")
    public void controllerLogAspect() {
    }


    /**
     * 不打印的日志对象（对该基础类型的变量无需打印在日志里）
     */
    private static String[] types = {"java.lang.Integer", "java.lang.Double",
            "java.lang.Float", "java.lang.Long", "java.lang.Short",
            "java.lang.Byte", "java.lang.Boolean", "java.lang.Character", "java.lang.String", "int",
            "double", "long", "short", "byte", "boolean", "char", "float"};


    /**
     * controller层 环绕通知
     */
    @Around("controllerLogAspect()")
    public Object AroundMethodInfoForController(final ProceedingJoinPoint jp) throws Throwable {
        //先执行业务方法再输入打印日志
        Object[] args = jp.getArgs();
        // Only proceed is timed, so building the argument map and the logging task are not counted
        // in useTime.
        Long startTime = System.currentTimeMillis();
        Object rvt;
        // Null or empty arguments go to the no-argument proceed; otherwise the same array goes
        // back in, so the target sees its arguments unchanged. If the target throws, the exception
        // reaches the caller directly and nothing is logged for the call.
        if (ObjectJudgmentUtil.isNullOrEmpty(args)) {
            rvt = jp.proceed();
        } else {
            rvt = jp.proceed(args);
        }
        // Wall-clock difference in milliseconds: a start of 1000 and an end of 1250 give 250,
        // which exceeds the default slowTime of "200" and so produces a warn line.
        Long useTime = System.currentTimeMillis() - startTime;
        // Logging runs on the executor thread so the caller is not held up. The trace id is read
        // here, on the request thread, since the executor's threads are shared by all requests.
        final String traceId = SimpleThreadLocal.getTraceId();
        // The arguments are read here too, before the container recycles the call's request.
        Signature signature = jp.getSignature();
        MethodSignature methodSignature = (MethodSignature) signature;
        // The names line up by index with jp.getArgs(), which getFieldsName relies on when it
        // pairs them.
        String[] paramNames = methodSignature.getParameterNames();
        final Map<String, Object> nameAndArgs = getFieldsName(jp, jp.getTarget().getClass(), jp.getTarget().getClass().getName(), signature.getName(), paramNames);
        // The advice does not wait for this task, so log lines can appear after the caller has
        // moved on, and lines from different calls can interleave.
        ToolExecutor.executor().execute(new Runnable() {

            @Override
            public void run() {
                // These start empty so that the catch block can still log whatever was filled in
                // before a failure. For example, sysName stays "" if extracting it throws.
                String sysName = "";
                String clsName = "";
                String medName = "";
                JSONObject logResponse = new JSONObject();
                JSONObject debugResponse = new JSONObject();
                JSONObject result = new JSONObject();

                try {
                    Class<?> clazz = jp.getTarget().getClass();
                    clsName = clazz.getName();
                    medName = jp.getSignature().getName();
                    // Finds the first public method with the same name and argument count that
                    // carries @ControllerLog. Without one, the map has no "slow" entry.
                    HashMap<String, String> methodProperty = getControllerMethodProperty(jp);
                    // The system name is the first package segment after com.norberel. For example,
                    // "class com.norberel.order.web.A" gives "order".
                    String relativeClassName = jp.getTarget().getClass().toString().replace("class com.norberel.", "");
                    // If no dot is left after the prefix is stripped, indexOf returns -1 and
                    // substring throws, which sends control to the catch block.
                    sysName = relativeClassName.substring(0, relativeClassName.indexOf("."));

                    // 返回值不是字符串时才打印日志（info日志只打印状态码和返回数据）
                    if (!(rvt instanceof String)) {
                        // A missing "code" is logged as 0. A return value that is no JSON object,
                        // such as null or a list, logs code 0 and no data.
                        String logReturn = ConvertDataUtil.toJson(rvt);
                        // The instanceof check keeps result a JSONObject, so getIntValue and
                        // getString below always have an object to read.
                        Object parsed = JSONObject.parse(logReturn);
                        result = parsed instanceof JSONObject ? (JSONObject) parsed : new JSONObject();
                        // The debug payload carries the full return value, while the info payload
                        // below keeps only code and data.
                        debugResponse.put("params", nameAndArgs);
                        debugResponse.put("result", rvt);
                        debugResponse.put("useTime", useTime + LogParams.TIME_UNIT);

                        logResponse.put("params", nameAndArgs);
                        logResponse.put("code", result.getIntValue("code"));
                        // For a return value of {"code":200,"data":{"id":1}}, the info payload
                        // gets code 200 and data as the string {"id":1}.
                        logResponse.put("data", result.getString("data"));
                        logResponse.put("useTime", useTime + LogParams.TIME_UNIT);
                        // The resulting line reads like " [order] [t1] [com.norberel.order.web.A]
                        // [list] [] [tag] [250] [{...}]", one bracketed item per getItme call.
                        log.debug(
                                getItme(sysName) +
                                        getItme(traceId) +
                                        getItme(clsName) +
                                        getItme(medName) +
                                        getItme("") +
                                        getItme(LogParams.LOG_TDEBUG) +
                                        getItme(useTime) +
                                        getItme(debugResponse.toString())
                        );
                        log.info(
                                getItme(sysName) +
                                        getItme(traceId) +
                                        getItme(clsName) +
                                        getItme(medName) +
                                        getItme("") +
                                        getItme(LogParams.LOG_TNORMAL) +
                                        getItme(useTime) +
                                        getItme(logResponse.toString())
                        );
                        //判断请求时间是否超过注解设定的慢请求界限
                        if (useTime > Long.valueOf(methodProperty.get("slow"))) {
                            // The threshold is checked against useTime, so time spent waiting in
                            // the queue does not count. A missing or non-numeric slowTime makes
                            // Long.valueOf throw, which lands in the catch block.
                            log.warn(
                                    getItme(sysName) +
                                            getItme(traceId) +
                                            getItme(clsName) +
                                            getItme(medName) +
                                            getItme("") +
                                            getItme(LogParams.LOG_TWARN) +
                                            getItme(useTime) +
                                            getItme(debugResponse.toString())
                            );
                        }
                    }
                } catch (Throwable throwable) {
                    // Unlike the success lines, this error line has no useTime item. Its payload
                    // holds only what was put into debugResponse before the failure, which may be
                    // an empty object.
                    log.error(
                            getItme(sysName) +
                                    getItme(traceId) +
                                    getItme(clsName) +
                                    getItme(medName) +
                                    getItme("") +
                                    getItme(LogParams.LOG_TERROR) +
                                    getItme(debugResponse.toString()) +
                                    getItme(throwable.getMessage())
                    );

                    log.debug(
                            getItme(sysName) +
                                    getItme(traceId) +
                                    getItme(clsName) +
                                    getItme(medName) +
                                    getItme("") +
                                    getItme(LogParams.LOG_TDEBUG) +
                                    getItme(debugResponse.toString())
                    );
                    // The info line here repeats logResponse, which may also be empty or partly
                    // filled.
                    log.info(
                            getItme(sysName) +
                                    getItme(traceId) +
                                    getItme(clsName) +
                                    getItme(medName) +
                                    getItme("") +
                                    getItme(LogParams.LOG_TNORMAL) +
                                    getItme(logResponse.toString())
                    );

                }
            }
        });
        //注意，这里必须return，否则实际调用方法返回为null
        return rvt;
    }

    /**
     * service层和repository层的环绕通知
     */
    @Around("systemLogAspect()")
    public Object AroundMethodInfo(final ProceedingJoinPoint jp) throws Throwable {
        //先执行业务方法再输入打印日志
        Object[] args = jp.getArgs();
        // Timing and proceed follow the controller advice exactly.
        Long startTime = System.currentTimeMillis();
        Object rvt;
        if (ObjectJudgmentUtil.isNullOrEmpty(args)) {
            rvt = jp.proceed();
        } else {
            rvt = jp.proceed(args);
        }
        Long useTime = System.currentTimeMillis() - startTime;

        // Read on the request thread for the same reason as in the controller advice.
        final String traceId = SimpleThreadLocal.getTraceId();
        Signature signature = jp.getSignature();
        MethodSignature methodSignature = (MethodSignature) signature;
        String[] paramNames = methodSignature.getParameterNames();
        final Map<String, Object> nameAndArgs = getFieldsName(jp, jp.getTarget().getClass(), jp.getTarget().getClass().getName(), signature.getName(), paramNames);
        // Runs on the same shared executor as the controller logging, so the ordering caveats
        // there apply here too.
        ToolExecutor.executor().execute(new Runnable() {
            @Override
            public void run() {
                String sysName = "";
                String clsName = "";
                String medName = "";
                JSONObject logResponse = new JSONObject();
                JSONObject debugResponse = new JSONObject();
                JSONObject result = new JSONObject();

                try {
                    Class<?> clazz = jp.getTarget().getClass();
                    clsName = clazz.getName();
                    medName = jp.getSignature().getName();
                    // When no public method of that name and argument count carries @SystemLog,
                    // the map has no "slow" entry. Long.valueOf then throws below, and the call is
                    // logged through the catch block.
                    HashMap<String, String> methodProperty = getServiceMethodProperty(jp);
                    String relativeClassName = jp.getTarget().getClass().toString().replace("class com.norberel.", "");
                    sysName = relativeClassName.substring(0, relativeClassName.indexOf("."));
                    // Unlike the controller advice, String results are logged too. The return
                    // value is nested under "result", so the debug payload reads
                    // {"result":{"result":...}}.
                    result.put("result", rvt);

                    debugResponse.put("params", nameAndArgs);
                    debugResponse.put("result", result);
                    debugResponse.put("useTime", useTime + LogParams.TIME_UNIT);

                    // The info payload omits the return value and holds only the parameters and
                    // elapsed time.
                    logResponse.put("params", nameAndArgs);
                    logResponse.put("useTime", useTime + LogParams.TIME_UNIT);

                    log.debug(
                            getItme(sysName) +
                                    getItme(traceId) +
                                    getItme(clsName) +
                                    getItme(medName) +
                                    getItme("") +
                                    getItme(LogParams.LOG_TDEBUG) +
                                    getItme(useTime) +
                                    getItme(debugResponse.toString())
                    );

                    log.info(
                            getItme(sysName) +
                                    getItme(traceId) +
                                    getItme(clsName) +
                                    getItme(medName) +
                                    getItme("") +
                                    getItme(LogParams.LOG_TNORMAL) +
                                    getItme(useTime) +
                                    getItme(logResponse.toString())
                    );
                    //判断请求时间是否超过注解设定的慢请求界限
                    if (useTime > Long.valueOf(methodProperty.get("slow"))) {
                        // As in the controller advice, this threshold leaves out time spent waiting
                        // in the executor queue.
                        log.warn(
                                getItme(sysName) +
                                        getItme(traceId) +
                                        getItme(clsName) +
                                        getItme(medName) +
                                        getItme("") +
                                        getItme(LogParams.LOG_TWARN) +
                                        getItme(useTime) +
                                        getItme(debugResponse.toString())
                        );
                    }
                } catch (Throwable throwable) {
                    // This error line, unlike the controller one, includes the elapsed time.
                    log.error(
                            getItme(sysName) +
                                    getItme(traceId) +
                                    getItme(clsName) +
                                    getItme(medName) +
                                    getItme("") +
                                    getItme(LogParams.LOG_TERROR) +
                                    getItme(useTime) +
                                    getItme(debugResponse.toString()) +
                                    getItme(throwable.getMessage())
                    );

                    log.debug(
                            getItme(sysName) +
                                    getItme(traceId) +
                                    getItme(clsName) +
                                    getItme(medName) +
                                    getItme("") +
                                    getItme(LogParams.LOG_TDEBUG) +
                                    getItme(useTime) +
                                    getItme(debugResponse.toString())
                    );
                    log.info(
                            getItme(sysName) +
                                    getItme(traceId) +
                                    getItme(clsName) +
                                    getItme(medName) +
                                    getItme("") +
                                    getItme(LogParams.LOG_TNORMAL) +
                                    getItme(useTime) +
                                    getItme(logResponse.toString())
                    );
                }

            }
        });
        //注意，这里必须return，否则实际调用方法返回为null
        return rvt;
    }


    /**
     * 获取控制层注解定义的属性
     *
     * @param joinPoint
     * @return HashMap<String, String>
     * @throws Exception
     */
    public static HashMap<String, String> getControllerMethodProperty(JoinPoint joinPoint) throws Exception {
        // The runtime class of the target is loaded again by name. A ClassNotFoundException from
        // Class.forName is thrown before the try block, so it leaves the method.
        String targetName = joinPoint.getTarget().getClass().getName();
        String methodName = joinPoint.getSignature().getName();
        Object[] arguments = joinPoint.getArgs();
        Class targetClass = Class.forName(targetName);
        // getMethods returns only public methods, inherited ones included, so an annotated
        // non-public method is never found.
        Method[] methods = targetClass.getMethods();
        HashMap<String, String> methodProperty = Maps.newHashMap();
        try {
            // Overloads with the same parameter count are told apart only by @ControllerLog, and
            // the first annotated match wins.
            for (Method method : methods) {
                if (method.getName().equals(methodName)) {
                    Class[] paramTypes = method.getParameterTypes();
                    // Methods are matched by name and argument count only. If foo(String) and
                    // foo(Long) both carry @ControllerLog, a call to foo(5L) may get foo(String)'s
                    // slowTime, because the order of getMethods is not specified.
                    if (paramTypes.length == arguments.length && method.isAnnotationPresent(ControllerLog.class)) {
                        methodProperty.put("slow", method.getAnnotation(ControllerLog.class).slowTime());
                        return methodProperty;
                    }
                }
            }
        } catch (Exception e) {
            // Any failure while scanning is printed, and the map built so far is returned, usually
            // without "slow".
            e.printStackTrace();
        }

        return methodProperty;

    }


    /**
     * 获取服务层注解注入属性
     *
     * @param joinPoint
     * @return HashMap<String, String>
     * @throws Exception
     */
    public static HashMap<String, String> getServiceMethodProperty(JoinPoint joinPoint) throws Exception {
        // Same lookup as getControllerMethodProperty, but without its try block, so every
        // exception propagates to the caller.
        String targetName = joinPoint.getTarget().getClass().getName();
        String methodName = joinPoint.getSignature().getName();
        Object[] arguments = joinPoint.getArgs();
        Class targetClass = Class.forName(targetName);
        Method[] methods = targetClass.getMethods();
        HashMap<String, String> methodProperty = Maps.newHashMap();
        // As for controllers, a method without @SystemLog is passed over.
        for (Method method : methods) {
            if (method.getName().equals(methodName)) {
                Class[] paramTypes = method.getParameterTypes();
                // The first public method with this name and argument count that carries
                // @SystemLog supplies slowTime.
                if (paramTypes.length == arguments.length && method.isAnnotationPresent(SystemLog.class)) {
                    methodProperty.put("slow", method.getAnnotation(SystemLog.class).slowTime());
                    return methodProperty;
                }
            }
        }
        // An empty map here means no annotated match was found.
        return methodProperty;
    }

    private static String[] getFieldsName(Class cls, String clazzName, String methodName) throws NotFoundException {
        ClassPool pool = ClassPool.getDefault();
        //把目标类所在的类路径加入类池
        ClassClassPath classPath = new ClassClassPath(cls);
        pool.insertClassPath(classPath);

        CtClass cc = pool.get(clazzName);
        CtMethod cm = cc.getDeclaredMethod(methodName);
        MethodInfo methodInfo = cm.getMethodInfo();
        CodeAttribute codeAttribute = methodInfo.getCodeAttribute();
        LocalVariableAttribute attr = (LocalVariableAttribute) codeAttribute.getAttribute(LocalVariableAttribute.tag);

        if (cm.getParameterTypes().length == 0)
            return new String[0];

        String[] paramNames = new String[cm.getParameterTypes().length];
        // 非静态方法的第一个局部变量是this
        int pos = Modifier.isStatic(cm.getModifiers()) ? 0 : 1;
        for (int i = 0; i < paramNames.length; i++) {
            paramNames[i] = attr.variableName(i + pos);
        }
        return paramNames;
    }


    /**
     * Returns "" when the object itself is a primitive wrapper or a String. Otherwise it returns a
     * JSON object of its own declared fields whose types appear in types. A null object throws
     * NullPointerException at getClass.
     */
    public static String getFieldsValue(Object object) {
        Field[] fields = object.getClass().getDeclaredFields();//获取所有成员变量
        String typeName = object.getClass().getTypeName();
        for (String t : types
        ) {
            // An exact type-name match is needed, so a subclass or an array type never matches
            // here.
            if (t.equals(typeName)) {
                return "";
            }
        }
        JSONObject parameter = new JSONObject();
        if (fields == null) {
            return parameter.toJSONString();
        }
        // Fields inherited from superclasses are not included, and fields of other types are
        // skipped. For example, int id=3, String name="a" and List tags give {"id":3,"name":"a"}.
        for (Field f : fields) {
            f.setAccessible(true);//设置可以访问私有成员变量
            try {
                for (String str : types) {
                    if (f.getType().getName().equals(str)) {
                        // A field whose value is null is put as null, and JSONObject drops such a
                        // key when it serializes.
                        parameter.put(f.getName(), f.get(object));
                    }
                }
            } catch (IllegalArgumentException e) {
                // A field that fails to read is printed and skipped, and the remaining fields are
                // still collected.
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return parameter.toJSONString();
    }

    /**
     * Builds the map from parameter name to argument value that both advices log. It is filled on
     * the request thread so that request data is copied before the logging task runs.
     */
    private Map<String, Object> getFieldsName(JoinPoint jp, Class cls, String clazzName, String methodName, Object[] paramNames) throws NotFoundException {
        Map<String, Object> nameAndArgs = Maps.newHashMap();
        try {
            // A null paramNames throws NullPointerException here, which the catch below turns into
            // an empty map.
            if (paramNames.length == 0) {
                return nameAndArgs;
            } else {
                for (int i = 0; i < paramNames.length; i++) {
                    if (jp.getArgs()[i] instanceof HttpServletRequest) {
                        HttpServletRequest request = (HttpServletRequest) jp.getArgs()[i];
                        // The parameter map is copied into a new HashMap, so its entries stay
                        // readable after the request is finished. The value arrays themselves are
                        // shared, not copied.
                        nameAndArgs.put(paramNames[i].toString(), Maps.newHashMap(request.getParameterMap()));
                    } else if (jp.getArgs()[i] instanceof MultipartFile) {
                        MultipartFile file = (MultipartFile) jp.getArgs()[i];
                        // Only the uploaded file's original name is logged, never its content.
                        nameAndArgs.put(paramNames[i].toString(), file.getOriginalFilename());
                    } else if (jp.getArgs()[i] instanceof File) {
                        File file = (File) jp.getArgs()[i];
                        // Only the file's name is kept, without its directory path.
                        nameAndArgs.put(paramNames[i].toString(), file.getName());
                    } else {
                        // Other arguments are stored by reference and serialized later on the
                        // executor thread. Changes the target or caller makes after returning can
                        // therefore show up in the log.
                        nameAndArgs.put(paramNames[i].toString(), jp.getArgs()[i]);
                    }
                }
            }
        } catch (Exception e) {
            // On failure, the entries added so far are kept and returned.
            e.printStackTrace();
        }
        return nameAndArgs;
    }


    //create a string which needs to be print
    public static String getItme(Object ob) {
        // getItme(12) gives " [12]", getItme(null) gives " [null]", and getItme("") gives " []",
        // so items joined together read " [a] [b]".
        return " [" + ob + "]";
    }

}
