/*
 * Integer codes for an event's kind; PEXEvent compares its type field against these.
 */
package com.zoho.wms.common.pex;

public class PEXTypes
{
	public static final int PROG_TASK_ENGINE=2;
	public static final int TASK_ENGINE=1;
	public static final int PROG_REQUEST=4;
	public static final int REQUEST=3;
	public static final int REAUTH_TASK=5;
	public static final int UN_SUPPORTED=-1;
}
