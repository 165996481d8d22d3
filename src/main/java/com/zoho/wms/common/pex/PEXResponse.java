package com.zoho.wms.common.pex;

/**
 * The answer to a PEXEvent; the event records how long it took when the answer arrives.
 */
public class PEXResponse
{
	private long responsetime=0l;

	public final void setResponseTime(long responsetime){this.responsetime=responsetime;}
}
