/*
 * Serializable article record with public title, url, img1 and des fields.
 */
package com.syvarel.novel.entity;

import java.io.Serializable;

public class ArticleModel implements Serializable {

    public String title, url, img1, des;

    /**
     * The three-argument form leaves des null; note that img1 comes before url here.
     */
    public ArticleModel(String title, String img1, String url) {
        this.title = title;
        this.img1 = img1;
        this.url = url;
    }

    public ArticleModel(String title, String des, String img1, String url) {
        this.title = title;
        this.des = des;
        this.img1 = img1;
        this.url = url;
    }
}
