/*
 * LitePal-persisted row holding an image string and a title.
 */
package com.syvarel.novel.entity;

import org.litepal.crud.LitePalSupport;

public class DataModel extends LitePalSupport {
    public String image, title;
}
