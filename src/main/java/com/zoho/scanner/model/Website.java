package com.zoho.scanner.model;

/**
 * A website read from a card, with its type code.
 */
public class Website {
    private String site;
    private int type;

    public Website() {
    }

    public Website(String site, int type) {
        this.site = site;
        this.type = type;
    }

    public String getSite() {
        return site;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /** True when no site was read. */
    public boolean isEmpty() {
        return site == null || site.trim().isEmpty();
    }
}
