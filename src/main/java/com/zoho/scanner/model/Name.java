/*
 * Holds one name as three separate strings. All are null after the no-argument constructor, and
 * nothing joins them into one display form.
 */
package com.zoho.scanner.model;

/**
 * A person's name read from a card: first, last and middle name.
 */
public class Name {
    private String fname;
    private String lname;
    private String mname;

    public Name() {
    }

    /**
     * The argument order is first, last, then middle name, not reading order.
     */
    public Name(String fname, String lname, String mname) {
        this.fname = fname;
        this.lname = lname;
        this.mname = mname;
    }

    public String getFname() {
        return fname;
    }

    public void setFname(String fname) {
        this.fname = fname;
    }

    public String getLname() {
        return lname;
    }

    public void setLname(String lname) {
        this.lname = lname;
    }

    public String getMname() {
        return mname;
    }

    public void setMname(String mname) {
        this.mname = mname;
    }
}
