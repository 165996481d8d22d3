/*
 * Throwable carrying a numeric code and a message; getMessage returns the message given to the
 * constructor.
 */
package com.zoho.wms.common.pex;

public class PEXException extends Throwable
{
	private static final long serialVersionUID = 1L;
	private int code;
	private String msg;
	public PEXException(int code,String msg)
	{
		this.code=code;
		this.msg=msg;
	}
	@Override
    public final String getMessage()
	{
		return msg;
	}
}
