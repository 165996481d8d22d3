package com.zoho.accounts.zohoaccounts.mics

/** This class is used to hold attributes from mics html
 *  This will be an part of MicsPayLoadData object */
class MicsHTMLData {
    lateinit var htmlContent: String
    lateinit var position: String
    private lateinit var bannerType: String
    lateinit var height: String
    lateinit var width: String
}
