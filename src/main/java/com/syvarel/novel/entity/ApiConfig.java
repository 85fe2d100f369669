/*
 * Endpoint constants: a base URL, read once at class load from the api.baseUrl system property
 * with a fallback, plus relative API paths.
 */
package com.syvarel.novel.entity;

public class ApiConfig {
    public static final String baseUrl = System.getProperty("api.baseUrl", "http://203.0.113.10/m/");
    public static final String queryConfigByKey = "api/queryConfigByKey";
    public static final String getPolicyInfo = "api/getPolicyInfo";
}
