/*
 * LitePal row; the two fragments read its name, type, image and content.
 */
package com.syvarel.novel.entity;

import org.litepal.crud.LitePalSupport;

public class XsModel extends LitePalSupport {
    public long id;
    public String name;
    public String type;
    public String image;
    public String content;
}
