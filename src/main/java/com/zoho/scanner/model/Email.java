package com.zoho.scanner.model;

/**
 * An e-mail address read from a card, with its type code.
 */
public class Email {
    private String email;
    private int type;

    public Email() {
    }

    public Email(String email, int type) {
        this.email = email;
        this.type = type;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
