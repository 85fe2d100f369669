/*
 * Plain data holder for an ad configuration response: a status code and message, the closeAd and
 * vacation integers, and a string-to-string map in obj, read and written only through getters and
 * setters.
 */
package com.syvarel.novel.entity;

import java.util.Map;

/**
 * 广告模型类
 */

public class AdConfigModel {
    /**
     * Class-level status values; no code in this class compares code against them, so callers
     * decide how code is checked.
     */
    public static final int SUCCESSCODE = 200;
    public static final int USEREXISTCODE = 1;
    public static final int ERRORCODE = 0;

    private int closeAd;
    private int code;
    private String msg;
    private int vacation;

    /**
     * Starts null until setObj is called; getObj hands back the stored map itself, so a caller's
     * changes to it are seen here.
     */
    private Map<String, String> obj;

    public int getCloseAd() {
        return closeAd;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Map<String, String> getObj() {
        return obj;
    }

    public int getVacation() {
        return vacation;
    }

    public void setCloseAd(int closeAd) {
        this.closeAd = closeAd;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setObj(Map<String, String> obj) {
        this.obj = obj;
    }

    public void setVacation(int vacation) {
        this.vacation = vacation;
    }
}
