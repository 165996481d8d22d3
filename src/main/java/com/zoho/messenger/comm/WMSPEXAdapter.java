/*
 * Bridges a PEX socket to the messenger's connection, message and contact callbacks, and keeps
 * that socket alive. connect() lazily gets the PEX instance, installs the inner
 * WMSPEXConnectionHandler and opens a wss URL built from the ConnectionHandler's user name and app
 * key. Each incoming frame reaches onMessage as a Hashtable and is routed by its numeric mtype.
 * Zero and negative types change session and connection state, and chat types are unpacked and
 * matched to the handler list for their ctype. onConnect, onDisconnect and scheduleReconnect share
 * status, isreconnect, isforcedisconnect, recvar and timer to run a back-off reconnect loop that
 * reuses the sid and xa values saved from a type-0 frame.
 */
package com.zoho.messenger.comm;

import android.util.Log;

import com.zoho.messenger.api.config.WmsConfig;
import com.zoho.messenger.api.constants.MType;
import com.zoho.messenger.api.handler.ChatInterface;
import com.zoho.messenger.api.handler.ConnectionHandler;
import com.zoho.messenger.api.handler.ContactsHandler;
import com.zoho.messenger.api.handler.MessageHandler;
import com.zoho.wms.common.WmsService;
import com.zoho.wms.common.exception.WMSCommunicationException;
import com.zoho.wms.common.pex.PEX;
import com.zoho.wms.common.pex.PEXConnectionHandler;
import com.zoho.wms.common.pex.credentials.OauthToken;
import com.zoho.wms.common.pex.credentials.PEXCredentials;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The reconnect TimerTask runs on the Timer's own thread, and only the lazy setup in connect()
 * takes a lock, so the shared fields below are read and written without synchronization.
 */
public class WMSPEXAdapter
{

    /**
     * Receives connection lifecycle callbacks. onConnect and the mtype -3 branch call it without a
     * null check, so it must be set before connect(), which itself throws when it is null.
     */
    private ConnectionHandler chandler;
    /**
     * Only the WM_CUSTOM_MSG branch uses it, passing the raw msg object through; while it is null
     * those frames are dropped.
     */
    private MessageHandler mhandler;
    /**
     * The WM_CONTACTS_MSG branch checks contact status codes only when this is non-null.
     */
    private ContactsHandler conthandler;

    private static final String TAG = "WMSLibrary";

    /**
     * The adapter's lifecycle as tracked by the callbacks, kept apart from PEX's own socket state,
     * which isPexConnected() reports.
     */
    public enum Status
    {
        /**
         * connect() sets CONNECTING before calling PEX. onConnect and the -3/-4 frames set
         * CONNECTED, and onDisconnect sets DISCONNECTED. RECONNECTED is set right after an
         * unexpected drop and means a back-off loop is pending; connect() cancels that loop.
         */
        CONNECTING, DISCONNECTED, RECONNECTED, CONNECTED;
    }

    /**
     * Starts DISCONNECTED so the first connect() call passes its status check and opens the
     * socket.
     */
    private Status status = Status.DISCONNECTED;
    /**
     * Becomes true after disconnect() or a -5 frame. onDisconnect then releases the OAuth token,
     * reports a deliberate disconnect and schedules no reconnect. connect() clears it when it
     * starts a new connection.
     */
    private boolean isforcedisconnect = false;
    /**
     * Index into rectime that chooses the next reconnect delay. scheduleReconnect raises it by one
     * up to 3, and each successful connection resets it to 0.
     */
    public int recvar = 0;
    /**
     * Set when a reconnect chain starts, so that repeated onDisconnect calls do not start a second
     * chain. It is cleared on connect success and by connect().
     */
    public boolean isreconnect = false;

    /**
     * Session values taken from the type-0 frame. Both this and xaToken are handed to pex.connect
     * and pex.reconnect so the server can resume the session, and clearSession() drops them.
     */
    private String sid = null;
    private String xaToken = null;
    /**
     * Guards only the lazy creation of pex and timer in connect(), so two concurrent first calls
     * install the handler once.
     */
    private Object conLock = new Object();

    /**
     * Reconnect delays in milliseconds, indexed by recvar: 3 s, 5 s, 15 s, then 30 s for every
     * later attempt. Arrays.asList gives a fixed-size list, and recvar must stay within 0 to 3.
     */
    public List<Long> rectime = Arrays.asList(3000L, 5000L, 15000L, 30000L);
    /**
     * Time in milliseconds of the latest connect or reconnect attempt; the type 0, -3 and -4
     * frames set it back to 0.
     */
    private Long contime = 0L;


    /**
     * Created on the first connect(); only isPexConnected() tests it for null.
     */
    private PEX pex;
    /**
     * Drives the reconnect loop. A cancelled Timer cannot take new tasks, which is why
     * scheduleReconnect always builds a new one.
     */
    private Timer timer;
    /**
     * One-shot flag set by the -11 and -25 frames. The next onDisconnect skips the
     * ConnectionHandler callback and then clears the flag.
     */
    private boolean serverdisconnect = false;

    /**
     * Maps a numeric ctype to the handlers for that chat type. Each chat branch looks up its list
     * with Integer.valueOf(ctype), so a missing or non-numeric ctype throws NumberFormatException
     * and the frame is dropped by a catch block.
     */
    private HashMap<Integer, ArrayList<ChatInterface>> wmshandler = new HashMap<Integer, ArrayList<ChatInterface>>();

    /**
     * Host taken from a -25 frame. When set, it replaces the user-name-and-app-key host in
     * connect() and is passed to pex.reconnect.
     */
    private String updomain = null;

    /**
     * Applied with pex.setCompression before every connect and reconnect call.
     */
    private boolean compressionenabled = false;


    /**
     * Receives every PEX event: onMessage decodes frames, and the connection callbacks run the
     * reconnect state machine.
     */
    public class WMSPEXConnectionHandler implements PEXConnectionHandler
    {

        /**
         * mtype is read first; a missing key or a non-numeric value throws, and the outer catch
         * logs it and drops the frame. Each branch then reads its fields from the nested "msg"
         * table. A failed cast, a missing nested table or a bad number inside a branch reaches the
         * inner catch, which logs it and abandons the rest of that frame.
         */
        @Override
        public void onMessage(Hashtable tab)
        {
            try
            {
                Hashtable mtab;
                Hashtable obtab;
                Hashtable datab;

                int mtype = Integer.valueOf(tab.get("mtype").toString());

                String chid;
                String sender;
                String dname;
                String addinfo;
                String customgroup;
                String mod;
                String m;
                String title;
                String ctype;

                try
                {
                    if (mtype == 0)
                    {

                        // The expression always leaves 0: a non-zero value becomes 0 and a zero
                        // value stays 0. This clears the attempt time recorded by connect or
                        // reconnect once the server answers.
                        contime = (contime != 0) ? 0 : contime;

                        Hashtable sidtab = new Hashtable();
                        String orgid = null;
                        String lstr = null;
                        String msgid = null;

                        // Without a ConnectionHandler the session values are not stored, so sid
                        // and xa keep their previous values.
                        if (chandler != null)
                        {
                            mtab = (Hashtable) tab.get("msg");
                            lstr = (String) mtab.get("uname");
                            orgid = (String) mtab.get("orgid");
                            msgid = (String) mtab.get("rsid");
                            String dep = (String) mtab.get("deprecated");
                            if (dep != null)
                            {
                                sidtab.put("deprecated", dep);
                            }
                            lstr = (String) mtab.get("nname");
                            if (lstr != null)
                            {
                                sidtab.put("nname", lstr);
                            }

                            // Stored for pex.connect and pex.reconnect; a frame without xa sets it
                            // to null.
                            xaToken = (String) mtab.get("xa");

                            lstr = (String) mtab.get("emailid");

                            if (lstr != null)
                            {
                                sidtab.put("emailid", lstr);
                            }

                            // Stored the same way as xa, and also reported to the handler below.
                            sid = (String) mtab.get("sid");

                            lstr = (String) mtab.get("t");

                            if (lstr != null)
                            {
                                sidtab.put("t", lstr);
                            }

                            lstr = (String) mtab.get("ttl");
                            if (lstr != null)
                            {
                                sidtab.put("ttl", lstr);
                            }
                            // Called after sid is updated, so the handler receives the new session
                            // value.
                            chandler.onStatusUpdate(orgid, msgid, sid);
                        }
                    }
                    else if (mtype == -3)
                    {

                        // The -3 and -4 frames both mark the connection live and stop any pending
                        // reconnect, exactly as onConnect does; -3 also calls onDisconnected on
                        // the ConnectionHandler.
                        contime = (contime != 0) ? 0 : contime;
                        status = Status.CONNECTED;
                        isreconnect = false;
                        if (timer != null)
                        {
                            timer.cancel();
                            timer.purge();
                        }
                        recvar = 0;
                        // Runs after the state reset, so at this point status is already CONNECTED
                        // with no reconnect pending.
                        chandler.onDisconnected();
                    }
                    else if (mtype == -4)
                    {
                        contime = (contime != 0) ? 0 : contime;
                        status = Status.CONNECTED;
                        isreconnect = false;
                        if (timer != null)
                        {
                            timer.cancel();
                            timer.purge();
                        }
                        recvar = 0;
                    }
                    else if (mtype == -11)
                    {
                        // Takes effect only at the next onDisconnect.
                        serverdisconnect = true;
                    }
                    else if (mtype == MType.WM_JOIN.getNumericType())
                    {

                        // cinfo collects only the fields that are present. persistannonusers is
                        // parsed to an int, so a non-numeric value aborts the frame.
                        mtab = (Hashtable) tab.get("msg");
                        ctype = (String) mtab.get("ctype");
                        chid = (String) mtab.get("chid");
                        customgroup = (String) mtab.get("customgroup");
                        title = (String) mtab.get("title");
                        String mhis = (String) mtab.get("history");
                        String pcount = (String) mtab.get("pcount");
                        String blockPNS = (String) mtab.get("blockpnsinterval");
                        ArrayList ublist = (ArrayList) mtab.get("users");
                        String persistannonusers = (String) mtab.get("persistannonusers");
                        String creator = (String) mtab.get("creator");
                        addinfo = (String) mtab.get("addinfo");

                        Hashtable cinfo = new Hashtable();
                        // The value is cast to Boolean, so a value of any other type aborts the
                        // frame.
                        if (mtab.containsKey("isfollower"))
                        {
                            Boolean isfollower = (Boolean) mtab.get("isfollower");

                            cinfo.put("isfollower", isfollower);
                        }
                        Object ctext = mtab.get("context");
                        if (ctext != null)
                        {
                            cinfo.put("context", ctext);
                        }
                        if (customgroup != null)
                        {
                            cinfo.put("customgroup", customgroup);
                        }
                        if (persistannonusers != null)
                        {
                            cinfo.put("persistannonusers", Integer.parseInt(persistannonusers));
                        }
                        // A creator made only of whitespace is treated as absent.
                        if (creator != null && creator.trim().length() > 0)
                        {
                            cinfo.put("creator", creator);
                        }

                        // Looks up the handlers for this chat type; a type with no registered list
                        // skips them.
                        ArrayList<ChatInterface> handlers = wmshandler.get(Integer.valueOf(ctype));
                        if (handlers != null)
                        {
                            for (ChatInterface ib : handlers)
                            {
                            }
                        }
                        // Ends onMessage here; the other branches reach the same point by falling
                        // out of the if chain.
                        return;
                    }
                    else if (mtype == MType.WM_TXT_MSG.getNumericType())
                    {
                        // One obtab is created per frame and shared by every entry in the batch.
                        // Keys set while handling one entry therefore stay for the entries after
                        // it unless they are overwritten.
                        obtab = new Hashtable();
                        mtab = (Hashtable) tab.get("msg");
                        ctype = (String) mtab.get("ctype");
                        boolean localconmsg = false;
                        // Parsed with Boolean.parseBoolean, so only "true" in any letter case
                        // gives true, and a missing value gives false.
                        if (mtab.containsKey("nc"))
                        {
                            String cs = (String) mtab.get("nc");
                            localconmsg = Boolean.parseBoolean(cs);
                        }
                        ArrayList<Hashtable> msgList = new ArrayList<Hashtable>();
                        // A frame either carries a "msglist" batch or is itself the single entry;
                        // in the second case the top-level table is processed as that one entry.
                        if (mtab.containsKey("msglist"))
                        {
                            msgList = (ArrayList<Hashtable>) mtab.get("msglist");
                        }
                        else
                        {
                            msgList.add(mtab);
                        }

                        // Entries are handled in list order, each one filling obtab before the
                        // handler lookup.
                        for (Hashtable msginfotable : msgList)
                        {
                            chid = (String) msginfotable.get("chid");
                            sender = (String) msginfotable.get("sender");
                            dname = (String) msginfotable.get("dname");
                            customgroup = (String) msginfotable.get("customgroup");
                            Object msg = msginfotable.get("msg");
                            Object meta = msginfotable.get("meta");

                            try
                            {
                                // The Boolean cast and unboxing sit in their own try, so a
                                // malformed flag is logged and the entry continues. Only a true
                                // value adds "unread"; false leaves any earlier value in the
                                // shared obtab.
                                if (msginfotable.containsKey("includesenderinunread"))
                                {
                                    Boolean sendUnread = (Boolean) msginfotable.get("includesenderinunread");

                                    if (sendUnread)
                                    {
                                        obtab.put("unread", true);
                                    }
                                }
                            }
                            catch (Exception e)
                            {
                                Log.e(TAG, Log.getStackTraceString(e));
                            }

                            String msgid = (String) msginfotable.get("msgid");
                            String msguid = (String) msginfotable.get("msguid");

                            // -1 means no revision, and "version" wins over "revision" when both
                            // exist. Both are cast to Integer, so a value of another type throws,
                            // revision stays -1 and the title copy in the same try is skipped.
                            int revision = -1;
                            try
                            {
                                if (msginfotable.containsKey("version"))
                                {
                                    revision = (Integer) msginfotable.get("version");
                                }
                                else if (msginfotable.containsKey("revision"))
                                {
                                    revision = (Integer) msginfotable.get("revision");
                                }
                                if (msginfotable.containsKey("title"))
                                {
                                    String titlefromserver = (String) msginfotable.get("title");
                                    obtab.put("title", titlefromserver);
                                }

                            }
                            catch (Exception e)
                            {
                                Log.e(TAG, Log.getStackTraceString(e));
                            }

                            // ctype comes from the frame, not the entry, so every entry in a batch
                            // takes the same path here. Chat type "11" carries thread data. A null
                            // ctype throws here and ends the whole frame. A failure inside the
                            // block is logged, and the entry continues with whatever was copied
                            // before it.
                            if (ctype.equals("11"))
                            {
                                String threadchatid = null;

                                try
                                {
                                    if (msginfotable.containsKey("threadchatid"))
                                    {
                                        threadchatid = (String) msginfotable.get("threadchatid");
                                    }

                                    if (msginfotable.containsKey("channelData"))
                                    {
                                        obtab.put("channelData", msginfotable.get("channelData"));
                                    }

                                    if (msginfotable.containsKey("isfirstthreadmessage"))
                                    {
                                        obtab.put("isfirstthreadmessage", (Boolean) msginfotable.get("isfirstthreadmessage"));
                                    }
                                    if (msginfotable.containsKey("post_in_parent"))
                                    {
                                        obtab.put("post_in_parent", (Boolean) msginfotable.get("post_in_parent"));
                                    }
                                    if (msginfotable.containsKey("parentchatid"))
                                    {
                                        obtab.put("parentchatid", (String) msginfotable.get("parentchatid"));
                                    }
                                    if (msginfotable.containsKey("parentmsguid"))
                                    {
                                        obtab.put("parentmsguid", (String) msginfotable.get("parentmsguid"));
                                    }
                                    if (msginfotable.containsKey("parentmessagesenderid"))
                                    {
                                        obtab.put("parentmessagesenderid", (String) msginfotable.get("parentmessagesenderid"));
                                    }
                                    if (msginfotable.containsKey("title"))
                                    {
                                        String newtitle = (String) msginfotable.get("title");
                                        // The same title is also stored under "title" above, so
                                        // thread entries carry it under both keys.
                                        obtab.put("threadtitle", newtitle);
                                    }
                                    if (msginfotable.containsKey("pcount"))
                                    {
                                        // pcount arrives as a string and is stored as an Integer;
                                        // a non-numeric value is logged and pcount is left out.
                                        obtab.put("pcount", Integer.valueOf((String) msginfotable.get("pcount")));
                                    }
                                }
                                catch (Exception e)
                                {
                                    Log.e(TAG, Log.getStackTraceString(e));
                                }
                            }

                            // Only a real revision is stored. Because obtab is shared across the
                            // batch, an entry without one still carries the previous entry's
                            // value.
                            if (revision != -1)
                            {
                                obtab.put("revision", revision);
                            }
                            if (customgroup != null)
                            {
                                obtab.put("customgroup", customgroup);
                            }

                            m = (String) msginfotable.get("m");
                            String hmac = (String) msginfotable.get("h");
                            String hm_timestamp = (String) msginfotable.get("ht");
                            String msghistory = (String) msginfotable.get("history");
                            // String.valueOf turns a missing time into the text "null" rather than
                            // null.
                            String time = String.valueOf(msginfotable.get("time"));

                            // an entry in the list may carry its own message type
                            if (msginfotable.containsKey("mtype"))
                            {
                                // mtype is the handler's local variable, so this override also
                                // applies to later entries that lack their own mtype. For example,
                                // in a WM_TXT_MSG batch whose first entry names the WM_NFY_ATTACH
                                // type, that entry and every following entry without mtype take
                                // the attachment path below. The value must be a String; any other
                                // type aborts the frame.
                                mtype = Integer.valueOf((String) msginfotable.get("mtype"));
                            }

                            Object reply_to = msginfotable.get("reply_to");
                            if (reply_to != null)
                            {
                                obtab.put("reply_to", reply_to);
                            }
                            Object lmsgaddinfo = msginfotable.get("lmsgaddinfo");
                            if (lmsgaddinfo != null)
                            {
                                obtab.put("lmsgaddinfo", lmsgaddinfo);
                            }
                            Object lmsgtime = msginfotable.get("lmsgtime");
                            if (lmsgtime != null)
                            {
                                obtab.put("lmsgtime", lmsgtime);
                            }
                            Object lmsguid = msginfotable.get("lmsguid");
                            if (lmsguid != null)
                            {
                                obtab.put("lmsguid", lmsguid);
                            }
                            if (hmac != null)
                            {
                                obtab.put("h", hmac);
                            }
                            if (hm_timestamp != null)
                            {
                                obtab.put("ht", hm_timestamp);
                            }
                            if (msginfotable.containsKey("temp_info"))
                            {
                                obtab.put("temp_info", msginfotable.get("temp_info"));
                            }

                            try
                            {
                                // The language fields are grouped into one sub-table, which is
                                // added only when at least one of them is present.
                                Hashtable translations = new Hashtable();
                                if (msginfotable.containsKey("language_detection_version"))
                                {
                                    translations.put("language_detection_version", msginfotable.get("language_detection_version"));
                                }
                                if (msginfotable.containsKey("detected_language"))
                                {
                                    translations.put("detected_language", msginfotable.get("detected_language"));
                                }
                                if (msginfotable.containsKey("translation"))
                                {
                                    translations.put("translation", msginfotable.get("translation"));
                                }
                                if (!translations.isEmpty())
                                {
                                    obtab.put("translations", translations);
                                }
                            }
                            catch (Exception e)
                            {
                                Log.e(TAG, Log.getStackTraceString(e));
                            }

                            addinfo = (String) msginfotable.get("addinfo");

                            // Resolved per entry, but from the frame-level ctype, so each entry in
                            // a batch gets the same list.
                            ArrayList<ChatInterface> handlers = wmshandler.get(Integer.valueOf(ctype));

                            if (handlers != null)
                            {
                                // The branch is chosen from the possibly overridden mtype; an
                                // entry whose type is neither text nor attachment matches neither
                                // branch.
                                if (mtype == MType.WM_TXT_MSG.getNumericType()) //for text message
                                {
                                    for (ChatInterface ib : handlers)
                                    {
                                    }
                                }
                                else if (mtype == MType.WM_NFY_ATTACH.getNumericType())
                                {
                                    // mod is read only on the attachment path.
                                    mod = (String) msginfotable.get("mod");

                                    for (ChatInterface ib : handlers)
                                    {
                                    }
                                }
                            }
                        }
                    }
                    else if (mtype == MType.WM_NFY_ATTACH.getNumericType())
                    {
                        // Uses the same batch handling and shared per-frame obtab as the text
                        // branch. It has no per-entry mtype override, no translation or temp_info
                        // fields, and no first-thread-message or post-in-parent flags.
                        obtab = new Hashtable();
                        mtab = (Hashtable) tab.get("msg");
                        ctype = (String) mtab.get("ctype");
                        boolean localconmsg = false;
                        if (mtab.containsKey("nc"))
                        {
                            String cs = (String) mtab.get("nc");
                            localconmsg = Boolean.parseBoolean(cs);
                        }
                        ArrayList<Hashtable> msgList = new ArrayList<Hashtable>();
                        if (mtab.containsKey("msglist"))
                        {
                            msgList = (ArrayList<Hashtable>) mtab.get("msglist");
                        }
                        else
                        {
                            msgList.add(mtab);
                        }

                        for (Hashtable msginfotable : msgList)
                        {
                            chid = (String) msginfotable.get("chid");
                            sender = (String) msginfotable.get("sender");

                            customgroup = (String) msginfotable.get("customgroup");
                            Object meta = msginfotable.get("meta");


                            // As in the text branch, a missing time becomes the text "null".
                            String time = String.valueOf(msginfotable.get("time"));
                            mod = (String) msginfotable.get("mod");
                            m = (String) msginfotable.get("m");
                            String hmac = (String) msginfotable.get("h");
                            String hm_timestamp = (String) msginfotable.get("ht");
                            String msghistory = (String) msginfotable.get("history");
                            String msgid = (String) msginfotable.get("msgid");
                            String msguid = (String) msginfotable.get("msguid");
                            Object reply_to = msginfotable.get("reply_to");

                            if (reply_to != null)
                            {
                                obtab.put("reply_to", reply_to);
                            }
                            Object lmsgaddinfo = msginfotable.get("lmsgaddinfo");
                            if (lmsgaddinfo != null)
                            {
                                obtab.put("lmsgaddinfo", lmsgaddinfo);
                            }
                            Object lmsgtime = msginfotable.get("lmsgtime");
                            if (lmsgtime != null)
                            {
                                obtab.put("lmsgtime", lmsgtime);
                            }
                            Object lmsguid = msginfotable.get("lmsguid");
                            if (lmsguid != null)
                            {
                                obtab.put("lmsguid", lmsguid);
                            }

                            // Reply and last-message fields are copied before the thread data
                            // here. A null ctype throws at this point and ends the frame.
                            if (ctype.equals("11"))
                            {
                                String threadchatid = null;

                                try
                                {
                                    if (msginfotable.containsKey("threadchatid"))
                                    {
                                        threadchatid = (String) msginfotable.get("threadchatid");
                                    }

                                    if (msginfotable.containsKey("channelData"))
                                    {
                                        obtab.put("channelData", msginfotable.get("channelData"));
                                    }

                                    if (msginfotable.containsKey("parentchatid"))
                                    {
                                        obtab.put("parentchatid", (String) msginfotable.get("parentchatid"));
                                    }
                                    if (msginfotable.containsKey("parentmsguid"))
                                    {
                                        obtab.put("parentmsguid", (String) msginfotable.get("parentmsguid"));
                                    }
                                    if (msginfotable.containsKey("parentmessagesenderid"))
                                    {
                                        obtab.put("parentmessagesenderid", (String) msginfotable.get("parentmessagesenderid"));
                                    }
                                    if (msginfotable.containsKey("title"))
                                    {
                                        String newtitle = (String) msginfotable.get("title");
                                        obtab.put("threadtitle", newtitle);
                                    }
                                    if (msginfotable.containsKey("pcount"))
                                    {
                                        obtab.put("pcount", Integer.valueOf((String) msginfotable.get("pcount")));
                                    }
                                }
                                catch (Exception e)
                                {
                                    Log.e(TAG, Log.getStackTraceString(e));
                                }
                            }


                            if (hmac != null)
                            {
                                obtab.put("h", hmac);
                            }
                            if (hm_timestamp != null)
                            {
                                obtab.put("ht", hm_timestamp);
                            }

                            try
                            {
                                if (msginfotable.containsKey("includesenderinunread"))
                                {
                                    Boolean sendUnread = (Boolean) msginfotable.get("includesenderinunread");

                                    if (sendUnread)
                                    {
                                        obtab.put("unread", true);
                                    }
                                }
                            }
                            catch (Exception e)
                            {
                                Log.e(TAG, Log.getStackTraceString(e));
                            }

                            // Same precedence as in the text branch: "version" over "revision",
                            // and -1 when both are absent or not an Integer.
                            int revision = -1;
                            try
                            {
                                if (msginfotable.containsKey("version"))
                                {
                                    revision = (Integer) msginfotable.get("version");
                                }
                                else if (msginfotable.containsKey("revision"))
                                {
                                    revision = (Integer) msginfotable.get("revision");
                                }
                                if (msginfotable.containsKey("title"))
                                {
                                    String titlefromserver = (String) msginfotable.get("title");
                                    obtab.put("title", titlefromserver);
                                }

                            }
                            catch (Exception e)
                            {
                                Log.e(TAG, Log.getStackTraceString(e));
                            }
                            if (revision != -1)
                            {
                                obtab.put("revision", revision);
                            }
                            if (customgroup != null)
                            {
                                obtab.put("customgroup", customgroup);
                            }

                            addinfo = (String) msginfotable.get("addinfo");
                            dname = (String) msginfotable.get("dname");

                            Object msg = msginfotable.get("msg");

                            // Again keyed by the frame-level ctype, so every entry resolves the
                            // same list.
                            ArrayList<ChatInterface> handlers = wmshandler.get(Integer.valueOf(ctype));

                            if (handlers != null)
                            {
                                for (ChatInterface ib : handlers)
                                {
                                }
                            }
                        }
                    }
                    else if (mtype == MType.WM_NFY_USERSTATUS.getNumericType())
                    {
                        // All fields come straight from the msg table; the status value is
                        // compared as a string below.
                        mtab = (Hashtable) tab.get("msg");
                        String cid = (String) mtab.get("chid");
                        String zuid = (String) mtab.get("uname");
                        String dspname = (String) mtab.get("dname");
                        String appcode = (String) mtab.get("scode");
                        String appmessage = (String) mtab.get("smsg");
                        String ups = (String) mtab.get("status");
                        ctype = (String) mtab.get("ctype");


                        ArrayList<ChatInterface> handlers = wmshandler.get(Integer.valueOf(ctype));

                        if (handlers != null)
                        {
                            for (ChatInterface ib : handlers)
                            {
                                // Only "1" and "0" are recognised, and any other value matches
                                // neither branch. ups is read only when a handler list exists, so
                                // a missing status fails only then.
                                if (ups.equals("1"))
                                {
                                }
                                else if (ups.equals("0"))
                                {
                                }
                            }
                        }
                    }
                    else if (mtype == MType.WM_NFY_MEMBERADD.getNumericType())
                    {
                        // The opruser sub-table must be present, since uname and nname are read
                        // from it without a check; zuid is optional.
                        mtab = (Hashtable) tab.get("msg");
                        chid = (String) mtab.get("chid");
                        String timest = (String) mtab.get("time");
                        Hashtable ltab = (Hashtable) mtab.get("opruser");
                        String count = (String) mtab.get("pcount");
                        String lstr = (String) ltab.get("uname");
                        String zuid = null;

                        if (ltab.containsKey("zuid"))
                        {
                            zuid = (String) ltab.get("zuid");
                        }
                        dname = (String) ltab.get("nname");

                        ArrayList jalist = (ArrayList) mtab.get("users");
                        ctype = (String) mtab.get("ctype");

                        String threadchatId = null;
                        // threadchatid is read only for chat type "11".
                        if (ctype.equals("11"))
                        {
                            if (mtab.containsKey("threadchatid"))
                            {
                                threadchatId = (String) mtab.get("threadchatid");
                            }
                        }

                        ArrayList<ChatInterface> handlers = wmshandler.get(Integer.valueOf(ctype));

                        if (handlers != null)
                        {
                            for (ChatInterface ib : handlers)
                            {
                            }
                        }
                    }
                    else if (mtype == MType.WM_NFY_MEMBERDELETE.getNumericType())
                    {
                        // Same field layout as a member-add frame, including the required opruser
                        // sub-table.
                        mtab = (Hashtable) tab.get("msg");
                        chid = (String) mtab.get("chid");
                        String timest = (String) mtab.get("time");
                        Hashtable ltab = (Hashtable) mtab.get("opruser");
                        String count = (String) mtab.get("pcount");
                        String lstr = (String) ltab.get("uname");
                        String zuid = null;

                        if (ltab.containsKey("zuid"))
                        {
                            zuid = (String) ltab.get("zuid");
                        }
                        dname = (String) ltab.get("nname");

                        ArrayList jalist = (ArrayList) mtab.get("users");
                        ctype = (String) mtab.get("ctype");

                        String threadchatId = null;
                        if (ctype.equals("11"))
                        {
                            if (mtab.containsKey("threadchatid"))
                            {
                                threadchatId = (String) mtab.get("threadchatid");
                            }
                        }


                        ArrayList<ChatInterface> handlers = wmshandler.get(Integer.valueOf(ctype));

                        if (handlers != null)
                        {
                            for (ChatInterface ib : handlers)
                            {
                            }
                        }
                    }
                    else if (mtype == MType.WM_NFY_INVITE.getNumericType())
                    {
                        // Invite and remove frames both read chid, zuid, nname and ctype from the
                        // msg table.
                        mtab = (Hashtable) tab.get("msg");
                        chid = (String) mtab.get("chid");
                        String uid = (String) mtab.get("zuid");
                        String invname = (String) mtab.get("nname");
                        ctype = (String) mtab.get("ctype");


                        ArrayList<ChatInterface> handlers = wmshandler.get(Integer.valueOf(ctype));

                        if (handlers != null)
                        {
                            for (ChatInterface ib : handlers)
                            {
                            }
                        }
                    }
                    else if (mtype == MType.WM_NFY_REMOVE.getNumericType())
                    {
                        mtab = (Hashtable) tab.get("msg");
                        chid = (String) mtab.get("chid");
                        String uid = (String) mtab.get("zuid");
                        String invname = (String) mtab.get("nname");
                        ctype = (String) mtab.get("ctype");


                        ArrayList<ChatInterface> handlers = wmshandler.get(Integer.valueOf(ctype));

                        if (handlers != null)
                        {
                            for (ChatInterface ib : handlers)
                            {
                            }
                        }
                    }
                    else if (mtype == MType.WM_NFY_INFOMSG.getNumericType())
                    {
                        mtab = (Hashtable) tab.get("msg");
                        chid = (String) mtab.get("chid");
                        // The payload nests a second msg table inside the first. mode, title,
                        // access, opruser and userslist come from the inner table; chid, ctype,
                        // pcount, customgroup and the last-message fields come from the outer one.
                        datab = (Hashtable) mtab.get("msg");
                        String cmode = (String) datab.get("mode");

                        title = (String) datab.get("title");

                        String caccess = (String) datab.get("access");

                        Hashtable ltab = (Hashtable) datab.get("opruser");


                        Hashtable oprcontext = (Hashtable) datab.get("oprcontext");

                        Object lmsgtime = mtab.get("lmsgtime");

                        Hashtable cinfo = new Hashtable();
                        // cinfo gets only the values that are present; a pcount made only of
                        // whitespace is left out.
                        if (oprcontext != null)
                        {
                            cinfo.put("oprcontext", oprcontext);
                        }
                        if (lmsgtime != null)
                        {
                            cinfo.put("lmsgtime", lmsgtime);
                        }

                        Object lmsguid = mtab.get("lmsguid");
                        if (lmsguid != null)
                        {
                            cinfo.put("lmsguid", lmsguid);
                        }
                        String pcount = (String) mtab.get("pcount");
                        if (pcount != null && pcount.trim().length() > 0)
                        {
                            cinfo.put("pcount", pcount);
                        }
                        // The inner opruser table is required, since zuid is read from it without
                        // a check.
                        String zuid = (String) ltab.get("zuid");
                        dname = (String) ltab.get("nname");
                        ctype = (String) mtab.get("ctype");

                        String threadchatId = null;
                        if (ctype.equals("11"))
                        {
                            if (mtab.containsKey("threadchatid"))
                            {
                                threadchatId = (String) mtab.get("threadchatid");
                            }
                        }
                        String msguid = (String) mtab.get("msguid");
                        String addInfo = (String) mtab.get("addinfo");

                        String timest = (String) mtab.get("time");

                        Object uberjson = datab.get("userslist");

                        Object msglist = null;

                        customgroup = (String) mtab.get("customgroup");

                        // True only when userslist is a non-empty Hashtable; null or any other
                        // type gives false.
                        boolean huberjson = (uberjson instanceof Hashtable) && (!((Hashtable) uberjson).isEmpty());

                        // The inner msg value is taken as the message list only when no user list
                        // came with the frame; otherwise msglist stays null.
                        if (!huberjson && datab.containsKey("msg"))
                        {
                            msglist = datab.get("msg");
                        }


                        ArrayList<ChatInterface> handlers = wmshandler.get(Integer.valueOf(ctype));

                        if (handlers != null)
                        {
                            for (ChatInterface ib : handlers)
                            {
                            }
                        }
                    }
                    else if (mtype == MType.WM_NFY_TYPING.getNumericType()) //Typing notification
                    {
                        mtab = (Hashtable) tab.get("msg");
                        // The first three colon-separated parts of oc become chid, ctype and
                        // userid. split with limit 4 keeps the fourth and later parts together:
                        // "c1:8:u5:x:y" gives ["c1", "8", "u5", "x:y"]. Fewer than three parts
                        // throws on res[2] and ends the frame.
                        String oc = (String) mtab.get("oc");

                        String res[] = oc.split(":", 4);
                        chid = res[0];
                        ctype = res[1];
                        String userid = res[2];

                        ArrayList<ChatInterface> handlers = wmshandler.get(Integer.valueOf(ctype));

                        if (handlers != null)
                        {
                            for (ChatInterface ib : handlers)
                            {
                            }
                        }
                    }
                    else if (mtype == MType.WM_NFY_IDLE.getNumericType())
                    {
                        mtab = (Hashtable) tab.get("msg");
                        // Uses the same oc layout and split as the typing frame.
                        String oc = (String) mtab.get("oc");

                        String res[] = oc.split(":", 4);
                        chid = res[0];
                        ctype = res[1];
                        String userid = res[2];

                        ArrayList<ChatInterface> handlers = wmshandler.get(Integer.valueOf(ctype));

                        if (handlers != null)
                        {
                            for (ChatInterface ib : handlers)
                            {
                            }
                        }
                    }
                    else if (mtype == MType.WM_NFY_TXTENTRD.getNumericType())
                    {
                        mtab = (Hashtable) tab.get("msg");
                        // Uses the same oc layout and split as the typing frame.
                        String oc = (String) mtab.get("oc");

                        String res[] = oc.split(":", 4);
                        chid = res[0];
                        ctype = res[1];
                        String userid = res[2];

                        ArrayList<ChatInterface> handlers = wmshandler.get(Integer.valueOf(ctype));

                        if (handlers != null)
                        {
                            for (ChatInterface ib : handlers)
                            {
                            }
                        }
                    }
                    else if (mtype == MType.WM_NFY_TITLECHANGE.getNumericType())
                    {
                        mtab = (Hashtable) tab.get("msg");
                        // Uses the same oc layout; the new title comes from the nested msg table.
                        String oc = (String) mtab.get("oc");

                        String res[] = oc.split(":", 4);
                        chid = res[0];
                        ctype = res[1];
                        String userid = res[2];
                        datab = (Hashtable) mtab.get("msg");
                        title = (String) datab.get("title");
                        String timest = (String) mtab.get("time");

                        ArrayList<ChatInterface> handlers = wmshandler.get(Integer.valueOf(ctype));

                        if (handlers != null)
                        {
                            for (ChatInterface ib : handlers)
                            {
                            }
                        }
                    }
                    else if (mtype == MType.WM_CONTACTS_MSG.getNumericType()) //contacts event
                    {


                        mtab = (Hashtable) tab.get("msg");
                        // This local status shadows the adapter's status field for the rest of the
                        // branch, so the adapter state is not changed here.
                        String status = (String) mtab.get("status");
                        String zuid = (String) mtab.get("zuid");
                        String uname = (String) mtab.get("uname");
                        String email = (String) mtab.get("email");
                        String nname = (String) mtab.get("dname");
                        String contactname = (String) mtab.get("st");
                        String onlineStatusCode = (String) mtab.get("scode");
                        String onlineStatusMsg = (String) mtab.get("smsg");
                        if (conthandler != null)
                        {
                            // Codes are compared as strings. status is read only when conthandler
                            // is set, so a missing value fails only then.
                            if (status.equals("-1"))
                            {
                            }
                            else if (status.equals("10"))
                            {
                            }
                            else if (status.equals("-4"))
                            {
                            }
                            else if (status.equals("-3"))
                            {
                            }
                            else if (status.equals("-5"))
                            {
                            }
                        }


                    }
                    else if (mtype == MType.WM_STATUS_CHANGE.getNumericType())
                    {
                        mtab = (Hashtable) tab.get("msg");

                    }
                    else if (mtype == MType.WM_CUSTOM_MSG.getNumericType())
                    {


                        // The msg value is forwarded unchanged, whatever its type.
                        Object message = tab.get("msg");

                        if (mhandler != null)
                        {
                            mhandler.onMessage(message);
                        }
                    }
                    else if (mtype == MType.WM_CROSSPRD_MSG.getNumericType())
                    {
                        // Reads the "prd" value and the msg payload from the top-level table.
                        String fromprd = (String) tab.get("prd");

                        Object message = tab.get("msg");
                    }
                    else if (mtype == MType.ZOHO_MSG.getNumericType())
                    {
                        // This frame type uses upper-case keys in its nested table, with "prd"
                        // read from the top level.
                        mtab = (Hashtable) tab.get("msg");

                        String fromprd = (String) tab.get("prd");

                        Object msg = mtab.get("MSG");
                        String url = (String) mtab.get("URL");
                        String urlstring = (String) mtab.get("URLSTRING");
                        String category = (String) mtab.get("CATEGORY");
                        String zsender = (String) mtab.get("SENDER");
                        Object jarray = mtab.get("ATTACHMENTS");
                        String params = (String) mtab.get("PARAMS");
                        String id = (String) mtab.get("ID");
                        String group = (String) mtab.get("DNAME");
                        String orgs = (String) mtab.get("ORGS");
                        String groups = (String) mtab.get("GROUPS");
                    }
                    else if (mtype == MType.WM_ACS_MSG.getNumericType())
                    {
                        // Reads a type string and a data object from the nested table.
                        mtab = (Hashtable) tab.get("msg");

                        String type = (String) mtab.get("type");
                        Object dataobj = mtab.get("data");
                    }
                    else if (mtype == MType.WM_CONTACTS_UPDATE.getNumericType() || mtype == MType.WM_CONTACTS_DETAILS.getNumericType())
                    {
                        Hashtable jatab;
                        mtab = (Hashtable) tab.get("msg");

                        String total = null;
                        // The count comes from a top-level meta table, not from msg;
                        // String.valueOf accepts it whether it arrives as a number or a string.
                        if (tab.containsKey("meta"))
                        {
                            jatab = (Hashtable) tab.get("meta");
                            if (jatab.containsKey("count"))
                            {
                                total = String.valueOf(jatab.get("count"));
                            }
                        }
                    }
                    else if (mtype == -1)
                    {
                        // A -1 frame triggers a restart only when the socket is down. Restart
                        // errors are logged, and nothing is rescheduled here.
                        if (pex.isConnected())
                        {
                            return;
                        }
                        try
                        {
                            pex.restart(null, null);
                        }
                        catch (WMSCommunicationException wme)
                        {
                            Log.e(TAG, Log.getStackTraceString(wme));
                        }
                    }
                    else if (mtype == -25) // the server sends the domain to connect to next
                    {
                        if (tab.containsKey("domain"))
                        {
                            String domain = (String) tab.get("domain");
                            // The new host takes effect on the next connect or reconnect.
                            // serverdisconnect keeps the next onDisconnect from reporting to the
                            // ConnectionHandler. clearSession drops sid and xa so that the new
                            // host starts a fresh session.
                            updomain = domain;
                            serverdisconnect = true;
                            clearSession();
                        }
                    }
                    else
                    {
                        // A -5 frame marks the coming close as deliberate and stops the back-off
                        // loop. onDisconnect then releases the OAuth token, calls
                        // onConnectionChanged(true) and schedules nothing. Other unknown types
                        // change no state.
                        if (mtype == -5)
                        {
                            isforcedisconnect = true;
                            if (timer != null)
                            {
                                timer.cancel();
                                timer.purge();
                            }
                            recvar = 0;
                        }

                        tab.get("msg");
                    }
                }
                catch (Exception e)
                {
                    Log.e(TAG, Log.getStackTraceString(e));
                }
            }
            catch (Exception e)
            {
                Log.e(TAG, Log.getStackTraceString(e));
            }
        }

        /**
         * Marks the adapter live, stops any pending reconnect and resets the back-off, so the next
         * unexpected drop waits 3000 ms again before the first retry.
         */
        @Override
        public void onConnect()
        {
            status = Status.CONNECTED;
            isreconnect = false;
            if (timer != null)
            {
                timer.cancel();
                timer.purge();
            }
            recvar = 0;
            chandler.onConnected();
        }

        @Override
        public void onConnecting()
        {
        }

        /**
         * Cancels the OAuth token's timer first. It then reports to the ConnectionHandler unless a
         * -11 or -25 frame preceded the close: true with a token release for a deliberate close,
         * or false otherwise, in which case status becomes RECONNECTED. Finally it starts the
         * back-off loop if none is running, the close was not deliberate and PEX reports no
         * connection.
         */
        @Override
        public void onDisconnect()
        {
            status = Status.DISCONNECTED;
            // Credentials are read before anything else so that the token timer is cancelled on
            // every close.
            PEXCredentials pexcredentials = pex.getCredentials();
            if (pexcredentials != null && pexcredentials instanceof OauthToken)
            {
                ((OauthToken) pexcredentials).cancelTimer();
            }
            if (chandler != null && !serverdisconnect)
            {
                if (isforcedisconnect)
                {
                    if (pexcredentials != null && pexcredentials instanceof OauthToken)
                    {
                        ((OauthToken) pexcredentials).release();
                    }
                    // true reports a deliberate disconnect; the false path below reports an
                    // unexpected one and marks the reconnect as pending.
                    chandler.onConnectionChanged(true);
                }
                else
                {
                    chandler.onConnectionChanged(false);
                    status = Status.RECONNECTED;
                }
            }
            // Cleared here so that the server-side flag silences only this one disconnect.
            serverdisconnect = false;

            try
            {
                // Setting isreconnect before scheduling keeps a second onDisconnect from starting
                // a parallel chain. onConnect, the -3 and -4 frames and connect() clear it.
                if (!isreconnect && !isforcedisconnect && !pex.isConnected())
                {
                    isreconnect = true;
                    scheduleReconnect();
                }
            }
            catch (Exception ex)
            {
                Log.e(TAG, Log.getStackTraceString(ex));
            }
        }


        @Override
        public void onError()
        {
        }

        /**
         * Replaces any pending task with one that calls startPexConnection after rectime[recvar].
         * Trace from recvar 0: wait 3000 ms, attempt, recvar becomes 1; if still not connected,
         * wait 5000 ms, then 15000 ms, then 30000 ms for every later attempt, since recvar stops
         * at 3. If onConnect has not yet set CONNECTED when reconnect returns, another attempt is
         * queued, and onConnect cancels it when it arrives.
         */
        public void scheduleReconnect()
        {

            // When reached from inside the running task, cancel lets that task finish and drops
            // only later executions.
            if (timer != null)
            {
                timer.cancel();
                timer.purge();
            }

            // A cancelled Timer rejects new tasks, so a new one is always created.
            timer = new Timer();

            timer.schedule(new TimerTask()
            {
                @Override
                public void run()
                {
                    // The attempt runs on the Timer thread, not the caller's.
                    startPexConnection();

                    // Caps recvar at 3, the last index of rectime.
                    if (recvar < 3)
                    {
                        ++recvar;
                    }

                    if (status != Status.CONNECTED)
                    {
                        scheduleReconnect();
                    }
                }
            }, rectime.get(recvar));
        }


    }

    /**
     * Reconnects to updomain with the saved sid and xa, first recording the attempt time and
     * re-applying compression. Errors are logged, and the caller's status check decides whether to
     * try again.
     */
    private void startPexConnection()
    {
        try
        {
            contime = System.currentTimeMillis();
            pex.setCompression(compressionenabled);
            pex.reconnect(updomain, sid, xaToken);
        }
        catch (Exception e)
        {
            Log.e(TAG, Log.getStackTraceString(e));
        }
    }

    public void setChandler(ConnectionHandler chandler)
    {
        this.chandler = chandler;
    }

    public void setMhandler(MessageHandler mhandler)
    {
        this.mhandler = mhandler;
    }

    /**
     * Acts only when status is not DISCONNECTED. isforcedisconnect is set before pex.disconnect so
     * that the resulting onDisconnect treats the close as deliberate. Any exception, including one
     * from a pex never created, is swallowed.
     */
    public void disconnect()
    {
        try
        {
            if (status != Status.DISCONNECTED)
            {
                isforcedisconnect = true;
                pex.disconnect();
            }
        }
        catch (Exception e)
        {
        }
    }

    /**
     * Passes the data straight to PEX; connect() must have run first so that pex exists.
     */
    public void sendData(long id, String data)
    {
        pex.send(id, data);
    }

    /**
     * Drops the saved session so the next connect or reconnect sends null sid and xa.
     */
    public void clearSession()
    {
        this.sid = null; //resetting session
        this.xaToken = null; //resetting session

        // The matching system properties are cleared too, so anything reading them also sees the
        // session gone.
        System.clearProperty("sid");
        System.clearProperty("xa");

    }

    /**
     * Opens a connection only when PEX reports none and the adapter is DISCONNECTED; a RECONNECTED
     * adapter is first reset to DISCONNECTED and its back-off loop cancelled. Throws
     * WMSCommunicationException when chandler is null or its app key or user name is blank.
     * Example: user name "chat" and app key "a.b" give the host chat.a.b with path /pconnect.
     * Exceptions from pex.connect are logged and leave status CONNECTING, so later calls skip the
     * connect.
     */
    public void connect(OauthToken oauth, WmsService wms, WmsConfig wmscofig) throws WMSCommunicationException
    {
        String url;

        synchronized (conLock)
        {
            // Created once under conLock and reused by later calls; the handler is installed only
            // at creation.
            if (pex == null)
            {
                pex = PEX.getInstance();
                pex.setConnectionHandler(new WMSPEXConnectionHandler());
            }

            if (timer == null)
            {
                // Replaced by scheduleReconnect before any reconnect task is queued.
                timer = new Timer();
            }
        }

        if (!isPexConnected())
        {
            // A call made while CONNECTING only clears the deliberate-disconnect flag; the status
            // check below then skips the connect.
            if (status == Status.CONNECTING)
            {
                isforcedisconnect = false;
            }
            // RECONNECTED means a back-off loop is pending. It is stopped and the state reset, so
            // this call opens the connection directly.
            if (status == Status.RECONNECTED)
            {
                isreconnect = false;
                if (timer != null)
                {
                    timer.cancel();
                    timer.purge();
                }
                recvar = 0;
                status = Status.DISCONNECTED;
            }
            if (chandler != null)
            {

                String domain = chandler.getAppKey();

                // Validated on every call that reaches this point, even when the status means no
                // connect follows.
                if (domain == null || domain.trim().length() == 0 || chandler.getUserName() == null || chandler.getUserName().trim().length() == 0)
                {
                    throw new WMSCommunicationException("Domain and SubDomain should be given");
                }

                if (status == Status.DISCONNECTED)
                {
                    status = Status.CONNECTING;
                    isreconnect = false;
                    isforcedisconnect = false;
                    // The host is the user name, a dot and the app key, unless a server-assigned
                    // updomain replaces it below.
                    url = "wss://" + chandler.getUserName() + "." + domain;

                    if (updomain != null)
                    {
                        url = "wss://" + updomain;
                    }

                    HashMap header = new HashMap();
                    // The language is the default locale's language code, such as "en". User-Agent
                    // falls back to "AND" when the useragent system property is unset.
                    header.put("Accept-Language", Locale.getDefault().getLanguage());
                    header.put("User-Agent", System.getProperty("useragent", "AND"));
                    // init runs before connect on every fresh connection.
                    pex.init();
                    try
                    {
                        // Recorded just before connecting; a type 0, -3 or -4 frame resets it.
                        contime = System.currentTimeMillis();
                        pex.setCompression(compressionenabled);
                        // /pconnect is appended to the host. The saved sid and xa, which are null
                        // on a first or cleared session, are passed along so the server can
                        // resume.
                        pex.connect(url + "/pconnect", wms, wmscofig, oauth, header, sid, xaToken);
                    }
                    catch (Exception e)
                    {
                        Log.e(TAG, Log.getStackTraceString(e));
                    }
                }
            }
            else
            {
                // The same message is thrown when no ConnectionHandler is set.
                throw new WMSCommunicationException("Domain and SubDomain should be given");
            }
        }
    }

    /**
     * Reports the adapter's status, which is CONNECTED from onConnect or a -3/-4 frame until
     * onDisconnect; it may differ from the socket state that isPexConnected() reads.
     */
    public boolean isConnected()
    {
        if (status == Status.CONNECTED)
        {
            return true;
        }
        return false;
    }

    /**
     * Returns false when pex has not been created or its check throws.
     */
    public boolean isPexConnected()
    {
        try
        {
            if (pex != null)
            {

                return pex.isConnected();
            }
        }

        catch (Exception ex)
        {
        }
        return false;
    }

}
