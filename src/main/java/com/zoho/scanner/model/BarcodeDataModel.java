/*
 * Pairs a barcode's decoded text and format name with optional contact fields, keeping content and
 * format exactly as given. barcodeContactInfoData stays null until set, so readers need a null
 * check before using it.
 */
package com.zoho.scanner.model;

/**
 * A decoded barcode: its text, format name and, for contact codes, the contact fields.
 */
public class BarcodeDataModel {
    private String content;
    private String format;
    private BarcodeContactInfoData barcodeContactInfoData;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public BarcodeContactInfoData getBarcodeContactInfoData() {
        return barcodeContactInfoData;
    }

    public void setBarcodeContactInfoData(BarcodeContactInfoData barcodeContactInfoData) {
        this.barcodeContactInfoData = barcodeContactInfoData;
    }
}
