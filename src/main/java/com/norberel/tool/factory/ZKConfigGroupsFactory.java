/*
 * Registers four named ZKConfigGroups beans. Each is built from the same four properties (address,
 * root node, version and group), read from the Spring Environment under a different prefix.
 * Consumers choose one by bean name, as CustomFeignConfig does with ZKConfig4Feign.
 */
package com.norberel.tool.factory;

import com.norberel.tool.zkConfigGroups.ZKConfigGroups;

import javax.annotation.Resource;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.env.Environment;

/**
 * 配置文件工厂
 *
 */
@Configuration
public class ZKConfigGroupsFactory {

    @Resource
    private Environment env;

    @Bean(name = "ZKConfigGroups")
    public ZKConfigGroups getZKConfigGroups() {
        // Environment.getProperty returns null for an absent key, so a missing property reaches
        // the constructor as null instead of failing at startup here.
        return new ZKConfigGroups(
                env.getProperty("spring.zk.address"),
                env.getProperty("spring.zk.rootnode"),
                env.getProperty("spring.zk.version"),
                env.getProperty("spring.zk.group"));
    }

    @Bean(name = "ZKConfigSyncData")
    public ZKConfigGroups getZKConfigSyncData() {
        return new ZKConfigGroups(
                env.getProperty("spring.zk.syncData.address"),
                env.getProperty("spring.zk.syncData.rootnode"),
                env.getProperty("spring.zk.syncData.version"),
                env.getProperty("spring.zk.syncData.group"));
    }

    @Bean(name = "ZKCommonConfig")
    public ZKConfigGroups getZKCommonConfig() {
        return new ZKConfigGroups(
                env.getProperty("spring.zk.common.address"),
                env.getProperty("spring.zk.common.rootnode"),
                env.getProperty("spring.zk.common.version"),
                env.getProperty("spring.zk.common.group"));
    }

    /**
     * Backs the Feign timeout and retry lookups in CustomFeignConfig.
     */
    @Bean(name = "ZKConfig4Feign")
    public ZKConfigGroups getZKConfig4Feign() {
        return new ZKConfigGroups(
                env.getProperty("spring.zk.feign.address"),
                env.getProperty("spring.zk.feign.rootnode"),
                env.getProperty("spring.zk.feign.version"),
                env.getProperty("spring.zk.feign.group"));
    }

}
