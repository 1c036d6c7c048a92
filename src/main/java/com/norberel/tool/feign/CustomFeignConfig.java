/*
 * Builds five named Feign client builders that differ in how their request interceptor treats each
 * outgoing call, and supplies timeout and retry settings. Every interceptor sets a JSON content
 * type. Three of them log the method, URL and body, and one of those also adds a trace id. The
 * pick builder unwraps a quoted JSON body, and the param-null builder drops body and query. Only
 * the first three attach feignOptions and feignRetryer. Those values come from the ZKConfig4Feign
 * group, with fixed fallbacks when a key is absent or the lookup throws.
 */
package com.norberel.tool.feign;

import com.norberel.tool.util.SimpleThreadLocal;
import com.norberel.tool.zkConfigGroups.IZKConfigGroups;

import feign.CustomFeign;
import feign.Request;
import feign.RequestInterceptor;
import feign.RequestTemplate;
import feign.Retryer;
import feign.gson.GsonDecoder;
import feign.gson.GsonEncoder;

import java.util.concurrent.TimeUnit;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringEscapeUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class CustomFeignConfig {
  private static final Logger log = LoggerFactory.getLogger(CustomFeignConfig.class);

  /**
   * Injected by bean name, so this is the group built from the spring.zk.feign.* properties.
   */
  @Resource(name = "ZKConfig4Feign")
  private IZKConfigGroups ZKConfig4Feign;

  @Bean(name = "customFeignBuilder")
  public CustomFeign.Builder customFeignBuilder() {
    return CustomFeign.builder()
        .requestInterceptor(
            new RequestInterceptor() {
              @Override
              public void apply(RequestTemplate template) {
                template.header("Content-Type", "application/json;charset=utf-8");
                String traceId = SimpleThreadLocal.getTraceId();
                // Sends the value held by SimpleThreadLocal as a traceId query parameter on every
                // request from this builder.
                template.query("traceId", traceId);
                // The Request is built after the query is added, so the logged URL already carries
                // traceId.
                Request request = template.request();
                log.info("request url: {}", request.method() + " " + request.url());
                if (request.body() != null) {
                  // new String without a charset decodes with the platform default, not
                  // necessarily the UTF-8 declared in the header.
                  log.info("request body: {}", new String(request.body()));
                }
              }
            })
        .options(feignOptions())
        .encoder(new GsonEncoder())
        .decoder(new GsonDecoder())
        .retryer(feignRetryer());
  }
  @Bean(name = "customFeignBuilderNoTraceId")
  public CustomFeign.Builder customFeignBuilderNoTraceId() {
    return CustomFeign.builder()
        .requestInterceptor(
            new RequestInterceptor() {
              @Override
              public void apply(RequestTemplate template) {
                template.header("Content-Type", "application/json;charset=utf-8");
                Request request = template.request();
                log.info("request url: {}", request.method() + " " + request.url());
                if (request.body() != null) {
                  log.info("request body: {}", new String(request.body()));
                }
              }
            })
        .options(feignOptions())
        .encoder(new GsonEncoder())
        .decoder(new GsonDecoder())
        .retryer(feignRetryer());
  }

  /**
   * Sets no Gson encoder or decoder, so bodies go through whatever codec CustomFeign.Builder uses
   * by default.
   */
  @Bean(name = "customFeignBuilderNoGson")
  public CustomFeign.Builder customFeignBuilderNoGson() {
    return CustomFeign.builder()
        .requestInterceptor(
            new RequestInterceptor() {
              @Override
              public void apply(RequestTemplate template) {
                template.header("Content-Type", "application/json;charset=utf-8");
                Request request = template.request();
                log.info("request url: {}", request.method() + " " + request.url());
                if (request.body() != null) {
                  log.info("request body: {}", new String(request.body()));
                }
              }
            })
        .options(feignOptions())
        .retryer(feignRetryer());
  }

  /**
   * Expects the encoded body to be a JSON string literal and sends its content as raw JSON. For
   * example, the body "{\"a\":1}" unescapes to the nine-character text "{"a":1}". substring(1)
   * drops the first quote, and cutting at 9 - 2 = 7 leaves {"a":1}. No options or retryer are set
   * on this builder.
   */
  @Bean(name = "customFeignBuilderPick")
  public CustomFeign.Builder pickFeignBuilder() {
    return CustomFeign.builder()
        .requestInterceptor(
            new RequestInterceptor() {
              @Override
              public void apply(RequestTemplate template) {
                template.header("Content-Type", "application/json;charset=utf-8");

                // 手动做json转换
                String newBody = null;
                // newBody.length() is read from the unescaped text before substring(1), which is
                // why it subtracts 2 to drop both quotes.
                try {
                  // 将body转为字符串
                  newBody = new String(template.body(), "utf-8");
                  // 去除转义字符
                  newBody = StringEscapeUtils.unescapeJson(newBody);
                  // 去除头尾 引号
                  newBody = newBody.substring(1).substring(0, newBody.length() - 2);
                } catch (Exception e) {
                  // Execution continues after the stack trace is printed. newBody is null if the
                  // body was missing, or the unescaped but untrimmed text if trimming failed.
                  // Either value is still written back, because the setter runs inside the log
                  // call even when info logging is off.
                  e.printStackTrace();
                }
                // 将格式化后的字符串重新设置到body中
                log.info("bodyTemplate : {}", template.body(newBody));
              }
            })
        .encoder(new GsonEncoder())
        .decoder(new GsonDecoder());
  }

  /**
   * Sends requests with body and query parameters cleared, whatever the method arguments supplied.
   * Like the pick builder, it sets no options or retryer.
   */
  @Bean(name = "paramNullFeignBuilder")
  public CustomFeign.Builder paramNullFeignBuilder() {
    return CustomFeign.builder()
        .requestInterceptor(
            new RequestInterceptor() {
              @Override
              public void apply(RequestTemplate template) {
                template.header("Content-Type", "application/json;charset=utf-8");
                // 清空body和查询参数
                log.info("stat : bodyTemplate : {}, queries : {}, queryLine : {}", template.body(), template.queries(), template.queryLine());
                // Clearing happens between the two log lines, so the start and end entries show
                // what was dropped.
                template.body(null);
                template.queries(null);
                log.info("end : bodyTemplate : {}, queries : {}, queryLine : {}", template.body(), template.queries(), template.queryLine());
              }
            })
        .encoder(new GsonEncoder())
        .decoder(new GsonDecoder());
  }

  @Bean
  Retryer feignRetryer() {
    Integer retryTimes = getRetryTimes();
    // Waits start at 100 ms and grow, capped at one second. maxAttempts counts the first call, so
    // the fallback of 2 allows one retry.
    return new Retryer.Default(100, TimeUnit.SECONDS.toMillis(1), retryTimes);
  }

  @Bean
  Request.Options feignOptions() {
    Integer readTimeoutMillis = getReadTimeoutMillis();
    Integer connectTimeoutMillis = getConnectTimeoutMillis();
    // Values read under the init.*TimeoutSecond keys are used as milliseconds as stored. A stored
    // 3000 gives a three-second timeout.
    return new Request.Options(connectTimeoutMillis, readTimeoutMillis);
  }

  /**
   * Reads from the "system" group. A null result or any exception yields 2000, so the int timeout
   * never receives null.
   */
  public Integer getConnectTimeoutMillis(){
    try {
      Integer res = ZKConfig4Feign.getConfigInteger("init.connectTimeoutSecond","system");
      log.info("res: {}", res);
      if (null == res){
        res = 2000;
      }
      return res;
    }catch (Exception e){
      return 2000;
    }
  }

  /**
   * Same fallback rule as the connect timeout, with 5000 as the default.
   */
  public Integer getReadTimeoutMillis(){
    try {
      Integer res = ZKConfig4Feign.getConfigInteger("init.readTimeoutSecond","system");
      log.info("res: {}", res);
      if (null == res){
        res = 5000;
      }
      return res;
    }catch (Exception e){
      return 5000;
    }
  }

  /**
   * Falls back to 2 attempts on null or on any lookup failure.
   */
  public Integer getRetryTimes(){
    try {
      Integer res = ZKConfig4Feign.getConfigInteger("init.retryTimes","system");
      log.info("res: {}", res);
      if (null == res){
        res = 2;
      }
      return res;
    }catch (Exception e){
      return 2;
    }
  }





}
