package com.zoho.wms.common.exception;

/**
 * Thrown when the messaging connection cannot be made or used; the message says why.
 */
public class WMSCommunicationException extends Exception
{
	public WMSCommunicationException(String message)
	{
		super(message);
	}
}
