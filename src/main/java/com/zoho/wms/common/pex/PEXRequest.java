/*
 * Event whose operation name is built from its fields as type.method@prd:url, e.g. "a", "b", "c",
 * "d" gives "a.b@c:d".
 */
package com.zoho.wms.common.pex;

import java.util.Hashtable;

public class PEXRequest extends PEXEvent
{
	private String type,method,prd;
	private Hashtable cookies;
	private String url;
	protected PEXRequest(){super(null);}
	@Override
	public final String getOperationName()
	{
		return type+"."+method+"@"+prd+":"+url;
	}
}
