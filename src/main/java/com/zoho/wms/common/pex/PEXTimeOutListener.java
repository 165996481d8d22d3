/*
 * Decides expiry from each event's creation time and the PEX object's timeout, then hands each
 * expired event back to that object.
 */
package com.zoho.wms.common.pex;

import com.zoho.wms.common.TimeOutListener;

import java.util.ArrayList;

public class PEXTimeOutListener extends TimeOutListener
{
	private PEX pexobj;
	public PEXTimeOutListener(PEX pexobj)
	{
		super();
		this.pexobj=pexobj;
	}
	@Override
	public final boolean isTimedOut(Object obj)
	{
		PEXEvent event=(PEXEvent) obj;
		// The check is strictly greater: with ctime 1000 and timeout 5000, an event is live at
		// 6000 and timed out at 6001.
		return ((System.currentTimeMillis()-event.getCtime()) > pexobj.getTimeout());
	}
	@Override
	public final void onTimedOut(ArrayList objects)
	{
		for(Object obj:objects )
		{
			PEXEvent event = (PEXEvent) obj ;
			pexobj.onEventTimeout(event);
		}
	}
}
