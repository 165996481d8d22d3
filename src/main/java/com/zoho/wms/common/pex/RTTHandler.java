/*
 * Callback interface with a single success notification.
 */
package com.zoho.wms.common.pex;

public interface RTTHandler
{
	public void onSuccess();
}
