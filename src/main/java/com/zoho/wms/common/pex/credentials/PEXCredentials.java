/*
 * Basic credential holder: a key and an integer type, plus a free-form info table for extra values
 * such as the user agent.
 */
package com.zoho.wms.common.pex.credentials;

import java.util.Hashtable;

public class PEXCredentials
{
	private String userId,username,dname,key;
	private String useragent; 
	private int type;
	private Hashtable info=new Hashtable();
	public PEXCredentials(String key,int type)
	{
		this.key=key;
		this.type=type;
	}
	final public void putInfo(String k,String v)
	{
		// Hashtable rejects null keys and values, so a null k or v throws NullPointerException.
		info.put(k, v);
	}
	final public Object getInfo(String k)
	{
		return info.get(k);
	}
	public final String getDname(){return dname;}
	public final String getKey(){return key;}
	public final int getType(){return type;}
	public final String getUseragent(){return useragent;}
	public final String getUserId(){return userId;}
	public final String getUsername(){return username;}
	public final void setKey(String key)
	{
		this.key = key;
	}
	public final void setAndroidUserAgent()
	{
		// Writes both the info table and the field, so getInfo("useragent") and getUseragent
		// agree.
		putInfo("useragent","AND");
		useragent = "AND";
	}
}
