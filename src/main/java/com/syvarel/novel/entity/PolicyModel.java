/*
 * Public-field response shape: code, msg and an Obj that carries only privContent; each starts as
 * 0 or null.
 */
package com.syvarel.novel.entity;

public class PolicyModel {
    public static final int SUCCESSCODE = 200;
    public static final int USEREXISTCODE = 1;
    public static final int ERRORCODE = 0;

    public int code;
    public String msg;
    public Obj obj;


    public static class Obj {
        public String privContent;
    }

}
