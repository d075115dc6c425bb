/*
 * Declares a key-value configuration store with typed setters, getters that take defaults, and a
 * load step whose completion isLoadConfig reports.
 */
package com.belnevia.sdk.config;

/**
 * 配置持久化接口
 *
 */
public interface IConfig {
    void loadConfig();

    void setBoolean(String key,Boolean value);

    void setString(String key, String value);

    void setLong(String key, long value);

    boolean getBoolean(String key,Boolean defValue);

    long getLong(String key, Long defValue);

    String getString(String key, String defValue);

    Boolean isLoadConfig();
}
