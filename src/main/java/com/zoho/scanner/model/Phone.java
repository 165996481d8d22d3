package com.zoho.scanner.model;

/**
 * A phone number read from a card, with its type code (1 home, 2 mobile, 3 work, 4 fax).
 */
public class Phone {
    private int type;
    private String phone;

    public Phone() {
    }

    public Phone(int type, String phone) {
        this.type = type;
        this.phone = phone;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
