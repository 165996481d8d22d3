package com.zoho.scanner.model;

/**
 * A social profile read from a card: the site code (1 Twitter) and the user id.
 */
public class Social {
    private int site;
    private String uid;

    public Social() {
    }

    public Social(int site, String uid) {
        this.site = site;
        this.uid = uid;
    }

    public int getSite() {
        return site;
    }

    public void setSite(int site) {
        this.site = site;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
