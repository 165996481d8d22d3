/*
 * Base for the messages sent over PEX. Each instance gets a random UUID id and its creation time
 * when it is built, and subclasses supply only the operation name. toHashtable packs the id,
 * operation, optional headers, data and optional config under one-letter keys. recordResponse
 * later attaches the reply along with the time elapsed since creation, and getCtime feeds the
 * timeout check.
 */
package com.zoho.wms.common.pex;

import java.util.Hashtable;
import java.util.UUID;

abstract public class PEXEvent
{
	private int type=PEXTypes.UN_SUPPORTED;
	private int status=0;
	private String id=UUID.randomUUID().toString();
	private long ctime=0l,restime=0l;
	private Object data;
	private Hashtable<String,String> header,config;
	private PEXEventHandler handler;
	private PEXResponse response;
	public PEXEvent(Hashtable data)
	{
		// Every event built through this constructor gets type REAUTH_TASK, and no shown code
		// changes it afterwards.
		type=PEXTypes.REAUTH_TASK;
		ctime=System.currentTimeMillis();
		this.data=data;
		this.header=new Hashtable<String,String>();
		this.config=new Hashtable<String, String>();
	}
	public abstract String getOperationName();
	final public void setHandler(PEXEventHandler handler){this.handler=handler;}
	final public PEXEventHandler getHandler(){return handler;}
	final public boolean isTaskEngine(){return type==PEXTypes.TASK_ENGINE;}
	final public boolean isProgTaskEngine(){return type==PEXTypes.PROG_TASK_ENGINE;}
	final public boolean isProgRequest(){return type==PEXTypes.PROG_REQUEST;}
	final public long getCtime(){return ctime;}
	final public void markSent(){status=1;}
	final public void recordResponse(PEXResponse response)
	{
		// Elapsed time counts from construction, not from markSent, so time spent waiting before
		// sending is included; e.g. created at 1000 and answered at 1450 gives 450.
		restime=System.currentTimeMillis()-ctime;
		response.setResponseTime(restime);
		this.response=response;
	}
	final public int getStatus(){return status;}
	final public String getId(){return id;}
	final public PEXResponse getResponse(){return response;}
	final public Hashtable toHashtable()
	{
		Hashtable request=new Hashtable();
		request.put("i",id);
		request.put("o",getOperationName());
		// Headers and config are added only when non-empty, so the keys "h" and "c" may be absent
		// from the map.
		if(!header.isEmpty()){request.put("h",header);}
		// Hashtable rejects null values, so the operation name must be non-null here; null data is written as an empty table.
		request.put("d",data!=null?data:new Hashtable());
		if(!config.isEmpty()){request.put("c", config);}
		return request;
	}
	final public void setMobileHeader()
	{
		header.put("X-PEX-MOBILE", "true");
	}
	@Override
	final public String toString()
	{
		return toHashtable()+"";
	}
}
