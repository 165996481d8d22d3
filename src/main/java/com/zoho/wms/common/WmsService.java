/*
 * Gives each named service constant a two-letter product code, which getProductCode and toString
 * return as given. The constants are ordinary instances rather than enum values, and the public
 * constructor lets callers create more. equals and hashCode come from Object, so only the same
 * instance compares equal.
 */
package com.zoho.wms.common;

public class WmsService {
	
	/**
	 * Assigned only in the constructor; a null code makes getProductCode and toString return null.
	 */
	private String productCode;
	
	/**
	 * Each constant is built once at class initialisation. new WmsService("CR") is a different
	 * object from CRM and does not equal it, so compare codes through getProductCode when
	 * instances may come from elsewhere.
	 */
	public final static WmsService CRM=new WmsService("CR");
	public final static WmsService MAIL=new WmsService("VO");
	public final static WmsService BUSSINESS=new WmsService("ZO");
	public final static WmsService PROJECTS=new WmsService("PR");
	public final static WmsService SHEET=new WmsService("ST");
	public final static WmsService CHAT=new WmsService("CT");
	public final static WmsService WRITER=new WmsService("WR");
	public final static WmsService SHOW=new WmsService("SW");
	public final static WmsService MEETING=new WmsService("MT");
	public final static WmsService PLANNER=new WmsService("PL");
	public final static WmsService NOTEBOOK=new WmsService("NB");
	public final static WmsService FORUMS=new WmsService("FM");
	public final static WmsService ACCOUNTS=new WmsService("AC");
	public final static WmsService EXPLORER=new WmsService("EX");
	public final static WmsService SHARE=new WmsService("SO");
	public final static WmsService CALENDAR=new WmsService("CL");
	public final static WmsService CONTACTS=new WmsService("CO");
	public final static WmsService CREATOR=new WmsService("CE");
	public final static WmsService PEOPLE=new WmsService("HR");
	public final static WmsService CONNECTS=new WmsService("ZC");
	public final static WmsService STORE=new WmsService("SR");
	public final static WmsService SEARCH=new WmsService("SE");
	public final static WmsService ZOHOFOX=new WmsService("ZF");
	public final static WmsService VIDEOS=new WmsService("VI");
	public final static WmsService WIKI=new WmsService("WK");
	public final static WmsService SUPPORT=new WmsService("ZS");
	public final static WmsService CAMPAIGN=new WmsService("CA");
	public final static WmsService DESKTOP=new WmsService("ZD");
	public final static WmsService BLOGS=new WmsService("BL");
    public final static WmsService MOBILE=new WmsService("MB");
	public final static WmsService REMOTE_AGENT=new WmsService("RM");
	public final static WmsService TELE_ADAPTER=new WmsService("ZT");
	public final static WmsService ISSUE_TRACKER=new WmsService("IS");
    public final static WmsService SERVICE_DESK=new WmsService("SD");
    public final static WmsService OPMANAGER=new WmsService("OP");
    public final static WmsService CONTACTS_MANAGER=new WmsService("CM");
    public final static WmsService PULSE=new WmsService("PU");
    public final static WmsService INTRANET=new WmsService("IN");
    public final static WmsService SITE24_7=new WmsService("SI");
    public final static WmsService REACH=new WmsService("ZR");
    public final static WmsService AC_SERVER=new WmsService("AS");
    public final static WmsService LIVEDESK=new WmsService("LD");
    public final static WmsService JABBER_SERVER=new WmsService("JS");
    public final static WmsService PAYMENTS=new WmsService("ZP");
    /**
     * PIE and SHOWTIME both carry ZI, so their product codes compare equal and a lookup from code
     * to constant cannot tell them apart.
     */
    public final static WmsService PIE=new WmsService("ZI");
    public final static WmsService HOME=new WmsService("ZH");
    public final static WmsService SHOWTIME=new WmsService("ZI");
    public final static WmsService RECRUIT=new WmsService("ZA");
    public final static WmsService START=new WmsService("SA");
    public final static WmsService ZOHOMOBILE=new WmsService("ZM");
    public final static WmsService ZOHOPAD=new WmsService("PD");
    public final static WmsService ZOHOFORMS=new WmsService("FO");
    public final static WmsService ZOHOSUBSCRIPTIONS=new WmsService("SB");
    public final static WmsService ZOHOSITES=new WmsService("SZ");
    public final static WmsService ZOHOEXPENSE=new WmsService("ZE");
    public final static WmsService ZOHOBOOKS=new WmsService("ZB");
    public final static WmsService ALARMCENTRAL=new WmsService("AL");
    public final static WmsService STARTWITH=new WmsService("WH");
    public final static WmsService TABLES=new WmsService("ZL");
    public final static WmsService RTCP=new WmsService("RT");
    public final static WmsService ZOHOASSIST=new WmsService("AT");
    public final static WmsService SOLO=new WmsService("RS");
	
	/**
	 * The code is stored as passed, with no check on its length, its case or its uniqueness
	 * against the constants.
	 */
	public WmsService(String proCode){
		productCode=proCode;
	}
	
	/**
	 * Returns the code exactly as passed to the constructor; CRM.getProductCode() gives CR.
	 */
	public final String getProductCode(){
		return this.productCode;
	}
	
	/**
	 * Because toString returns the bare code, concatenating a service into a string inserts its
	 * code, so "x" + MAIL gives xVO.
	 */
	@Override public final String toString() { 
        return productCode; 
    }
	
}
