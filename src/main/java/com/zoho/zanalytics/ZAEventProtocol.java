package com.zoho.zanalytics;

/**
 * An analytics event id; each screen's enum in ZAEvents implements it.
 */
public interface ZAEventProtocol {
    long getValue();
}
