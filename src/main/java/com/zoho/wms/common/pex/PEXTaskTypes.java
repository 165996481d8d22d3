/*
 * Named task types, each an object wrapping the string used for that task; toString returns the
 * string, so a constant is used by converting it to text.
 */
package com.zoho.wms.common.pex;

public class PEXTaskTypes
{
	public static final PEXTaskTypes CHAT_MSG=new  PEXTaskTypes("cmsg");
	public static final PEXTaskTypes ANNON_CHAT_MSG=new  PEXTaskTypes("acmsg");
	public static final PEXTaskTypes CREATE_CHAT=new PEXTaskTypes("createchat");
	public static final PEXTaskTypes CREATE_GROUP_CHAT =new PEXTaskTypes("creategchat");
	public static final PEXTaskTypes ADD_MEMBER=new PEXTaskTypes("addmember");
	public static final PEXTaskTypes JOIN_CHAT=new PEXTaskTypes("joinchat");
	/**
	 * The string differs from the constant name here: ATTACH_JOIN_CHAT yields
	 * "attachsessionandjoin".
	 */
	public static final PEXTaskTypes ATTACH_JOIN_CHAT=new PEXTaskTypes("attachsessionandjoin");
	public static final PEXTaskTypes DELETE_MEMBER=new PEXTaskTypes("deletemember");
	public static final PEXTaskTypes QUIT_CHAT=new PEXTaskTypes("quitchat");
	public static final PEXTaskTypes CHAT_INFO_MSG=new PEXTaskTypes("sendchatinfomessage");
	public final static  PEXTaskTypes INFO_MSG=new PEXTaskTypes("sendinfomessage");
	public static final PEXTaskTypes GET_TRANSCRIPT=new PEXTaskTypes("gettranscript");
	/**
	 * SET_IDLE yields "setsessionstatus", not a string based on its name.
	 */
	public static final PEXTaskTypes SET_IDLE=new PEXTaskTypes("setsessionstatus");
	public static final PEXTaskTypes SET_USERSTATUS=new PEXTaskTypes("setuserstatus");
	public static final PEXTaskTypes SET_HISTORY=new PEXTaskTypes("sethistory");
	public static final PEXTaskTypes GET_INSID=new PEXTaskTypes("getinsid");
	public static final PEXTaskTypes REGISTER_UNS=new PEXTaskTypes("registeruns");
	public static final PEXTaskTypes UNREGISTER_UNS=new PEXTaskTypes("unregisteruns");
	public static final PEXTaskTypes CLEAR_UNREAD=new PEXTaskTypes("clearunreadchats");
	public final static PEXTaskTypes GETCONTACTINFO=new PEXTaskTypes("getcontactinfo");
	/**
	 * BLOCKPNSFORCHAT yields "mutechat", so match on the string rather than the constant name.
	 */
	public static final PEXTaskTypes BLOCKPNSFORCHAT=new PEXTaskTypes("mutechat");
	public static final PEXTaskTypes SETPNSLEEP=new PEXTaskTypes("setpnsleep");
	public final static PEXTaskTypes SYNCCONTACTS=new PEXTaskTypes("synccontacts");
	public static final PEXTaskTypes SETLOCATION=new PEXTaskTypes("setlocation");
	public final static PEXTaskTypes GETBADGE=new PEXTaskTypes("getbadge");
	public static final PEXTaskTypes LOGERROR=new PEXTaskTypes("logerror");
	public static final PEXTaskTypes SENDATTMSG=new PEXTaskTypes("sendattmessage");
	public static final PEXTaskTypes CREATE_MPCHAT=new PEXTaskTypes("creatempchat"); 
	public final static PEXTaskTypes ACK_MESSAGE = new PEXTaskTypes("ackmessage");
	public final static PEXTaskTypes REGISTER_INSID = new PEXTaskTypes("registerinsid");

 	/**
 	 * Read only by toString and never reassigned, so the value is fixed after construction.
 	 */
 	private String type;
	/**
	 * The constructor is public and equals is not overridden, so two instances with the same
	 * string are distinct under both == and equals; compare toString values when instances may
	 * come from outside this class.
	 */
	public PEXTaskTypes(String type){this.type=type;}
	@Override
	public final String toString(){return type;}
}
