/*
 * Callback set on an event through setHandler, with one method for each outcome.
 */
package com.zoho.wms.common.pex;

public interface PEXEventHandler
{
	void onSuccess();
	void onFailure();
	void onTimeout();
}
