/*
 * Carries header and data Hashtables that are empty after construction, and returns them together
 * as a two-entry table holding the same instances rather than copies.
 */
package com.zoho.wms.common;

import java.io.Serializable;
import java.util.Hashtable;

public class WmsEvent implements Serializable{
	private Hashtable header = null;
	private Hashtable data = null;
	
	public final Hashtable toHashtable() {
		Hashtable table = new Hashtable();
		table.put("header",header);
		table.put("data",data);
		return table;
	}
	
	public WmsEvent(){
		header = new Hashtable();
		data = new Hashtable();
	}
	
	 @Override
	 public final String toString() {
		 return  "header="+header+" data="+data;
	  }
}
