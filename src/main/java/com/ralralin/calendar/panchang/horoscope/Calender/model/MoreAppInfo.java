/*
 * Serializable holder describing one other app: an integer id, a name, a link and a url, each with
 * a getter and a setter. The static string constants hold the keys name, link, url and id for
 * those four values, plus a moreapps key.
 */
package com.ralralin.calendar.panchang.horoscope.Calender.model;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class MoreAppInfo implements Serializable {
    private String appName;
    private String link;
    private String url;
    private int appId;
    public static final String NAME = "name";
    public static final String LINK = "link";
    public static final String URL = "url";
    public static final String ID_KEY = "id";
    public static final String MOREAPPS = "moreapps";

    /**
     * The arguments come in the order id, url, name, link, not the field order; url and link are
     * both strings, so passing them swapped still compiles.
     */
    public MoreAppInfo(int id,
                       String url,
                       String name,
                       String link){

        appId = id;
        this.url= url;
        appName = name;
        this.link = link;
    }

    public String getAppName() {
        return appName;
    }

    public int getId() {
        return appId;
    }

    public String getLink() {
        return link;
    }

    public String getUrl() {
        return url;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setId(int id) {
         appId = id;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
