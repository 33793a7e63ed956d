/*
 * Plain holder for one catalog entry: the logo image URL and the link a tile opens when tapped.
 */
package com.fast.hdvideo.converter.pstr.utils;

public class AppItem {
    private String logo, link;

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
