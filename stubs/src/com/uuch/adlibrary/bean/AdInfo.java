// Stand-in for AdDialog (com.uuch.adlibrary): one advert of the advert dialog.
package com.uuch.adlibrary.bean;

public class AdInfo {
    private String activityImg;
    private String url;
    private String title;

    public void setActivityImg(String activityImg) {
        this.activityImg = activityImg;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
