/*
 * Holds one address as separate strings plus a full-text form and an int type code. No field is
 * derived from another, so each setter changes only its own field and nothing keeps fullAddress in
 * step with the parts.
 */
package com.zoho.scanner.model;

/**
 * A postal address read from a card; the parts and the full text, with its type code.
 */
public class Address {
    private String city;
    private String country;
    private String state;
    private String street;
    private String zipCode;
    private String fullAddress;
    /**
     * A bare int code that nothing here checks or names; the no-argument constructor leaves it 0.
     */
    private int type;

    public Address() {
    }

    /**
     * Takes the fields in the order city, country, state, street, zipCode, fullAddress, type.
     * Swapping two string arguments still compiles without any error.
     */
    public Address(String city, String country, String state, String street, String zipCode, String fullAddress, int type) {
        this.city = city;
        this.country = country;
        this.state = state;
        this.street = street;
        this.zipCode = zipCode;
        this.fullAddress = fullAddress;
        this.type = type;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public String getFullAddress() {
        return fullAddress;
    }

    public void setFullAddress(String fullAddress) {
        this.fullAddress = fullAddress;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
