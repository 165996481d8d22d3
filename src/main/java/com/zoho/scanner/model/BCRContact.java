/*
 * Collects what was read from one business card: a single name and lists of companies, jobs,
 * emails, phones, addresses, websites and social profiles. It also keeps the card's text both as
 * lines and as one string, and the image path. It only stores values: getters return the fields
 * themselves, and setters keep the given reference without copying.
 */
package com.zoho.scanner.model;

import java.util.ArrayList;

/**
 * The contact recognised on a business card, with the card's text lines and image path.
 */
public class BCRContact {
    /**
     * Starts null, as do cardString and imgPath, until set.
     */
    private Name name;
    /**
     * Each list starts empty, so its getter returns an empty list rather than null until a setter
     * replaces it, possibly with null. The lists are returned live, so adding to a returned list
     * changes this contact.
     */
    private ArrayList<Company> company = new ArrayList<>();
    private ArrayList<Job> job = new ArrayList<>();
    private ArrayList<Email> email = new ArrayList<>();
    private ArrayList<Phone> phone = new ArrayList<>();
    private ArrayList<Address> address = new ArrayList<>();
    private ArrayList<Website> website = new ArrayList<>();
    private ArrayList<Social> social = new ArrayList<>();
    /**
     * cardTextList and cardString are set separately, and neither is built from the other.
     */
    private ArrayList<String> cardTextList = new ArrayList<>();
    private String cardString;
    private String imgPath;

    public Name getName() {
        return name;
    }

    public void setName(Name name) {
        this.name = name;
    }

    public ArrayList<Company> getCompany() {
        return company;
    }

    public void setCompany(ArrayList<Company> company) {
        this.company = company;
    }

    public ArrayList<Job> getJob() {
        return job;
    }

    public void setJob(ArrayList<Job> job) {
        this.job = job;
    }

    public ArrayList<Email> getEmail() {
        return email;
    }

    public void setEmail(ArrayList<Email> email) {
        this.email = email;
    }

    public ArrayList<Phone> getPhone() {
        return phone;
    }

    public void setPhone(ArrayList<Phone> phone) {
        this.phone = phone;
    }

    public ArrayList<Address> getAddress() {
        return address;
    }

    public void setAddress(ArrayList<Address> address) {
        this.address = address;
    }

    public ArrayList<Website> getWebsite() {
        return website;
    }

    public void setWebsite(ArrayList<Website> website) {
        this.website = website;
    }

    public ArrayList<Social> getSocial() {
        return social;
    }

    public void setSocial(ArrayList<Social> social) {
        this.social = social;
    }

    public ArrayList<String> getCardTextList() {
        return cardTextList;
    }

    public void setCardTextList(ArrayList<String> cardTextList) {
        this.cardTextList = cardTextList;
    }

    public String getCardString() {
        return cardString;
    }

    public void setCardString(String cardString) {
        this.cardString = cardString;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }
}
