/*
 * Credential subclass created with a null key and type 0.
 */
package com.zoho.wms.common.pex.credentials;

public class RTCPToken extends PEXCredentials
{
	protected RTCPToken()
	{super(null, 0);}
}
