/*
 * Carries the contact fields of a decoded contact barcode as plain strings and string arrays,
 * without parsing or checking them. Every field is null until set. Array getters return the stored
 * array itself and setters keep the given reference, so writing into a returned array changes this
 * object.
 */
package com.zoho.scanner.model;

/**
 * The contact fields of a vCard/MeCard barcode.
 */
public class BarcodeContactInfoData {
    /**
     * names and nickname are arrays, so a contact can carry several of each; both are null until
     * set.
     */
    private String[] names;
    private String[] nickname;
    /**
     * phoneNumber and phoneType are separate arrays. Nothing here keeps their lengths equal or
     * pairs their entries, and the same holds for email with emailType and address with
     * addressType.
     */
    private String[] phoneNumber;
    private String[] phoneType;
    private String[] email;
    private String[] emailType;
    private String[] address;
    private String[] addressType;
    /**
     * birthday is kept as the raw string, with no date parsing or format check.
     */
    private String birthday;
    private String org;
    private String note;
    private String instantMessenger;
    /**
     * geo is an array of strings; nothing here converts its entries to numbers or fixes how many
     * there are.
     */
    private String[] geo;
    private String pronunciation;
    private String title;
    private String[] website;

    public String[] getNames() {
        return names;
    }

    public void setNames(String[] names) {
        this.names = names;
    }

    public String[] getNickname() {
        return nickname;
    }

    public void setNickname(String[] nickname) {
        this.nickname = nickname;
    }

    public String[] getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String[] phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String[] getPhoneType() {
        return phoneType;
    }

    public void setPhoneType(String[] phoneType) {
        this.phoneType = phoneType;
    }

    public String[] getEmail() {
        return email;
    }

    public void setEmail(String[] email) {
        this.email = email;
    }

    public String[] getEmailType() {
        return emailType;
    }

    public void setEmailType(String[] emailType) {
        this.emailType = emailType;
    }

    public String[] getAddress() {
        return address;
    }

    public void setAddress(String[] address) {
        this.address = address;
    }

    public String[] getAddressType() {
        return addressType;
    }

    public void setAddressType(String[] addressType) {
        this.addressType = addressType;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getOrg() {
        return org;
    }

    public void setOrg(String org) {
        this.org = org;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getInstantMessenger() {
        return instantMessenger;
    }

    public void setInstantMessenger(String instantMessenger) {
        this.instantMessenger = instantMessenger;
    }

    public String[] getGeo() {
        return geo;
    }

    public void setGeo(String[] geo) {
        this.geo = geo;
    }

    public String getPronunciation() {
        return pronunciation;
    }

    public void setPronunciation(String pronunciation) {
        this.pronunciation = pronunciation;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String[] getWebsite() {
        return website;
    }

    public void setWebsite(String[] website) {
        this.website = website;
    }
}
