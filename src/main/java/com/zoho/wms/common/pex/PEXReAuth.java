/*
 * Event with a fixed operation name: REAUTH joined to itself with "@PS:", giving
 * "pexreauth@PS:pexreauth".
 */
package com.zoho.wms.common.pex;

import java.util.Hashtable;

public class PEXReAuth extends PEXEvent
{
	private String operation= PEXReAuth.REAUTH+"@PS:"+PEXReAuth.REAUTH;
	public final static String REAUTH="pexreauth";
	public PEXReAuth(Hashtable data)
	{
		super(data);
	}
	@Override
	public final String getOperationName()
	{
		return operation;
	}
}
