/*
 * Builds bracketed log lines about the code that calls it, found by searching the current stack
 * trace: project segment, trace id, class, method and source line, then the log head and a JSON
 * body. infoBeginLoop stores a start time under the caller's class and method name in
 * SimpleThreadLocal; a LOOP log from the same method on the same thread reads the elapsed time
 * back under that key. For LOOP, each logging overload sends a short form without the data to info
 * and the full form to debug; other heads send the full form to the levels their branch picks.
 */
package com.norberel.tool.util;

import com.alibaba.fastjson.JSONObject;
import com.norberel.tool.constant.LogParams;
import com.norberel.tool.enums.LogHeadEunm;

import java.lang.reflect.Array;
import java.util.Collection;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 总体日志组装起来	traceId[projectName] [className] [methodName] [lineNumber] [desc]
 */

public class SystemLogFormatUtil {
	private static final Logger log = LoggerFactory.getLogger(SystemLogFormatUtil.class);
	
    /**
     * 获取最后调用方法的 StackTraceElement
     * 即栈中名为methodName的方法的调用者
     */
    public static StackTraceElement getLastCallMethodElement(String methodName) {
        StackTraceElement[] stacks = Thread.currentThread().getStackTrace();
        int lastCallMethodNameIndex = 0;
        // Frame 0 is Thread.getStackTrace and frame 1 is this method, so the search starts at 2.
        // Only the method name is compared, so the first frame with that name, in any class, is
        // taken, and the frame above it is its caller. If no frame matches, the index stays 0 and
        // the getStackTrace frame is returned.
        for (int i = 2; i < stacks.length; i++) {
            StackTraceElement se = stacks[i];
            if (methodName.equals(se.getMethodName())) {
                lastCallMethodNameIndex = i + 1;
                break;
            }
        }
        return stacks[lastCallMethodNameIndex];
    }
    
    public static void infoBeginLoop() {
        // Frame 1 is this method, so methodName is "infoBeginLoop" and se is the frame that called
        // it.
        String methodName = Thread.currentThread().getStackTrace()[1].getMethodName();
        StackTraceElement se = getLastCallMethodElement(methodName);
        String callMethodName = se.getMethodName();
        String callClass = se.getClassName();
        
        // The key is the full class name, a dot and the method name, the same form LOOP logging
        // builds when it reads the time back.
        SimpleThreadLocal.setBeginTime(callClass+"."+callMethodName);
    }

    public static long getRuningTime(String methodName) {
        return SimpleThreadLocal.getRunningTime(methodName);
    }
    
    /**
     * 日志封装
     * @param logHeadEunm 自定义日志头的枚举
     * @param o 记录的自定义对象
     * @param desc 日志的自定义描述
     * @param e 异常对象
     */
    public static void logging(LogHeadEunm logHeadEunm,Object o,String desc,Exception e) {
    	try {
	        StringBuffer baseInfo = new StringBuffer();
	        StringBuffer debugInfo = new StringBuffer();
	        // Resolves to "logging"; this lookup and getCallStackInfo both find the first logging
	        // frame and take its caller, whichever overload was used.
	        String methodName = Thread.currentThread().getStackTrace()[1].getMethodName();
	        StackTraceElement se = getLastCallMethodElement(methodName);
	        String baseDescription = SystemLogFormatUtil.getCallStackInfo(methodName);
	        debugInfo.append(baseDescription);
	        
	        debugInfo.append(getItme(logHeadEunm.name()));
	        baseInfo.append(baseDescription);
	        baseInfo.append(getItme(logHeadEunm.name()));
	        
	        JSONObject result = new JSONObject();
	        switch(logHeadEunm) {
	        	case LOOP:
	        		Integer length = 0;
	        		// size is the element count of a Collection or the length of an array; any
	        		// other object, and one the check treats as empty, leaves 0.
	        		if(!ObjectJudgmentUtil.isNullOrEmpty(o)) {
		        		if(o instanceof Collection) {
		        			length = ObjectJudgmentUtil.isNullOrEmpty(o)?0:((Collection<?>)o).size();
		        		}
		        		if(o.getClass().isArray()){
		        			length = ObjectJudgmentUtil.isNullOrEmpty(o)?0:Array.getLength(o);
		        		}
	        		}
	        		// Reads the time stored by infoBeginLoop for this caller; without one, the
	        		// elapsed value is the current epoch millis.
	        		Long useTime = SystemLogFormatUtil.getRuningTime(se.getClassName()+"."+se.getMethodName());
	        		debugInfo.append(getItme(useTime));
	        		
	        		baseInfo.append(getItme(useTime));
	        		result.put("useTime",useTime+LogParams.TIME_UNIT);
	        		result.put("size",length);
	        		// The full body carries useTime, size and the data; the short body built next
	        		// keeps only useTime and size.
	        		result.put("data",ObjectJudgmentUtil.isNullOrEmpty(o)?null:o);
	        		debugInfo.append(getItme(result.toString()));
	        		
	        		result = new JSONObject();
	        		result.put("useTime",useTime+LogParams.TIME_UNIT);
	        		result.put("size",length);
	        		baseInfo.append(getItme(result.toString()));
	        		
	        		debugInfo.append(getItme(desc));
		        	baseInfo.append(getItme(desc));
		        	// The short form goes to info and the form with the data only to debug.
		        	log.info(baseInfo.toString());
		        	log.debug(debugInfo.toString());
		       		break;
	        	case ERROR:
	        		debugInfo.append(getItme(""));
	        		
	        		result = new JSONObject();
	        		result.put("data",ObjectJudgmentUtil.isNullOrEmpty(o)?null:o);
	        		// This body is appended without the bracket wrapper, straight after an empty "
	        		// []" item.
	        		debugInfo.append(result.toString());
	        		
	        		debugInfo.append(getItme(desc));
	        		if(!ObjectJudgmentUtil.isNullOrEmpty(e)) {
	        			debugInfo.append(getItme(e));
	        			baseInfo.append(getItme(e));
	        		}
	        		// The same text with the exception is written at error, info and debug levels.
	        		log.error(debugInfo.toString(),e);
	        		log.info(debugInfo.toString(),e);
	        		log.debug(debugInfo.toString(),e);
	        		break;
	        	default:
	        		debugInfo.append(getItme(""));
	        		
	        		result = new JSONObject();
	        		result.put("data",ObjectJudgmentUtil.isNullOrEmpty(o)?null:o);
	        		debugInfo.append(result.toString());
	        		
	        		debugInfo.append(getItme(desc));
	        		
	        		// Heads other than LOOP and ERROR get the data body at info and debug.
	        		log.info(debugInfo.toString());
	        		log.debug(debugInfo.toString());
	        		break;
	        }
    	}catch (Exception e1) {
    		// An Exception thrown while building the line, for example by the project name split,
    		// is logged here and does not reach the caller.
    		log.error("logging error",e1);
		}
    }
    
    /**
     * Same layout as the four-argument form, with "no desc" as the description and no exception,
     * so the ERROR head logs without a throwable.
     */
    public static void logging(LogHeadEunm logHeadEunm,Object o) {
    	try {
	        StringBuffer baseInfo = new StringBuffer();
	        StringBuffer debugInfo = new StringBuffer();
	        String methodName = Thread.currentThread().getStackTrace()[1].getMethodName();
	        StackTraceElement se = getLastCallMethodElement(methodName);
	        String baseDescription = SystemLogFormatUtil.getCallStackInfo(methodName);
	        debugInfo.append(baseDescription);
	        
	        debugInfo.append(getItme(logHeadEunm.name()));
	        baseInfo.append(baseDescription);
	        baseInfo.append(getItme(logHeadEunm.name()));
	        
	        JSONObject result = new JSONObject();
	        switch(logHeadEunm) {
	        	case LOOP:
	        		Integer length = 0;
	        		if(!ObjectJudgmentUtil.isNullOrEmpty(o)) {
		        		if(o instanceof Collection) {
		        			length = ObjectJudgmentUtil.isNullOrEmpty(o)?0:((Collection<?>)o).size();
		        		}
		        		if(o.getClass().isArray()){
		        			length = ObjectJudgmentUtil.isNullOrEmpty(o)?0:Array.getLength(o);
		        		}
	        		}
	        		Long useTime = SystemLogFormatUtil.getRuningTime(se.getClassName()+"."+se.getMethodName());
	        		debugInfo.append(getItme(useTime));
	        		
	        		baseInfo.append(getItme(useTime));
	        		result.put("useTime",useTime+LogParams.TIME_UNIT);
	        		result.put("size",length);
	        		result.put("data",ObjectJudgmentUtil.isNullOrEmpty(o)?null:o);
	        		debugInfo.append(getItme(result.toString()));
	        		
	        		result = new JSONObject();
	        		result.put("useTime",useTime+LogParams.TIME_UNIT);
	        		result.put("size",length);
	        		baseInfo.append(getItme(result.toString()));
	        		
	        		debugInfo.append(getItme("no desc"));
		        	baseInfo.append(getItme("no desc"));
		        	log.info(baseInfo.toString());
		        	log.debug(debugInfo.toString());
		       		break;
	        	case ERROR:
	        		debugInfo.append(getItme(""));
	        		
	        		result = new JSONObject();
	        		result.put("data",ObjectJudgmentUtil.isNullOrEmpty(o)?null:o);
	        		debugInfo.append(result.toString());
	        		
	        		debugInfo.append(getItme("no desc"));
	        		
	        		log.error(debugInfo.toString());
	        		log.info(debugInfo.toString());
	        		log.debug(debugInfo.toString());
	        		break;
	        	default:
	        		debugInfo.append(getItme(""));
	        		
	        		result = new JSONObject();
	        		result.put("data",ObjectJudgmentUtil.isNullOrEmpty(o)?null:o);
	        		debugInfo.append(result.toString());
	        		
	        		debugInfo.append(getItme("no desc"));
	        		
	        		log.info(debugInfo.toString());
	        		log.debug(debugInfo.toString());
	        		break;
	        }
    	}catch (Exception e1) {
    		log.error("logging error",e1);
		}
    }
    
    /**
     * 获取调用栈信息
     * @return
     */
    public static String getCallStackInfo(String methodName) {
        StringBuffer buff = new StringBuffer();
        StackTraceElement se = getLastCallMethodElement(methodName);
        String className = se.getClassName();
        // Third package segment: com.norberel.tool.util.X gives "tool". A class with fewer than
        // three segments throws here, and the caller's catch handles it.
        String projectName = className.split("\\.")[2];
        className = className.substring(className.lastIndexOf(".") + 1);
        methodName = se.getMethodName();
        int lineNumber = se.getLineNumber();
        // Items come out in the order project segment, trace id, simple class name, method, source
        // line, for example " [tool] [id] [PriceUtil] [ride100] [n]".
        buff.append(getItme(projectName));
        // getTraceId also creates and stores an id if the thread has none yet.
        buff.append(getItme(SimpleThreadLocal.getTraceId()));
        buff.append(getItme(className));
        buff.append(getItme(methodName));
        buff.append(getItme(lineNumber));
        return buff.toString();
    }
    
    /**
     * 获取当前线程栈底的文件名与行数
     * @return
     */
    public static String getLineInfo() {
        StackTraceElement[] stacks = Thread.currentThread().getStackTrace();
        int stacksLen = stacks.length;
        // The last element is the outermost frame, where the current thread's stack began, not the
        // caller of this method.
        StackTraceElement ste = stacks[stacksLen - 1];
        
        return ste.getFileName() + ": Line " + ste.getLineNumber();
    }
    
    public static String getItme(Object value) {
        // Each item starts with a space and is wrapped in brackets; null prints as " [null]".
        return " [" + value + "]";
    }
}
