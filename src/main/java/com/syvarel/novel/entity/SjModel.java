/*
 * LitePal row read by Bookshelf, which filters on num compared with tatol and with 0; id is a
 * boxed Long.
 */
package com.syvarel.novel.entity;

import org.litepal.crud.LitePalSupport;

public class SjModel extends LitePalSupport {
    public Long id;
    public String name;
    public String type;
    public String path;
    public String imagepath;
    public int tatol;
    public int num;
}
