/*
 * Event whose operation name is its stored operation field, returned unchanged.
 */
package com.zoho.wms.common.pex;

public class PEXTask extends PEXEvent
{
	private String operation,tasktype;
	protected PEXTask(){super(null);}
	@Override
	public final String getOperationName()
	{
		return operation;
	}
}
