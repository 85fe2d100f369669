/*
 * LitePal-persisted record made only of string fields, including sysId, title, type and image;
 * even values such as score are kept as strings.
 */
package com.syvarel.novel.entity;

import org.litepal.crud.LitePalSupport;

public class YouxiModel extends LitePalSupport {
    public String sysId;
    public String title;
    public String type;//分类
    public String image;
    public String yunyingshang;
    public String renqi;
    public String biaoqian;
    public String score;
    public String huamian;

}
