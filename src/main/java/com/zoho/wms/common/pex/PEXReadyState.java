/*
 * Fixed connection states, each wrapping an integer code; toString yields the code as text, e.g.
 * CONNECTED prints "2".
 */
package com.zoho.wms.common.pex;

public class PEXReadyState
{
	public static final PEXReadyState NOT_LOADED=new PEXReadyState(0);
	public static final PEXReadyState LOADED=new PEXReadyState(1);
	public static final PEXReadyState CONNECTED=new PEXReadyState(2);
	public static final PEXReadyState LOADING=new PEXReadyState(3);
	public static final PEXReadyState COMPLETED=new PEXReadyState(4);
	public static final PEXReadyState ERROR=new PEXReadyState(-1);
	private int readystate;
	/**
	 * The constructor is public and equals is not overridden, so new PEXReadyState(2) is not equal
	 * to CONNECTED; compare by getReadystate.
	 */
	public PEXReadyState(int readystate){this.readystate=readystate;}
	final public int getReadystate(){return readystate;}
	@Override
	public final String toString(){return readystate+"";}
}
